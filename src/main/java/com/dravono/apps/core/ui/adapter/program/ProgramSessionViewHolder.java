/*
 * Binds one program session to a list row, filling title, date range, seat counts, tags,
 * attachment rows, an exhibitor grid, a countdown and two toggle buttons. Factory inflates either
 * the regular or the compact row layout and passes the date pattern and compact flag to the
 * constructor, which looks up the child views and attaches the three child adapters once. Every
 * bind then sets texts, visibility, colours and listeners again for the new item, so a reused
 * holder shows nothing from its previous item. The countdown bar calls onTick back on this holder,
 * and user taps reach the ItemCallbacks passed at construction.
 */
package com.dravono.apps.core.ui.adapter.program;

import com.dravono.apps.android.confex.R;
import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravono.apps.core.ui.adapter.tags.TextTag;
import com.dravono.apps.core.ui.utils.SparkButton;
import com.dravono.apps.core.ui.widget.NonTouchableRecyclerView;
import com.dravono.apps.core.ui.widget.TimeProgressBar;

import java.util.List;

import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.aggregation.DateAggregation;
import net.pelvevik.androidcolocator.date.DatePattern;
import net.pelvevik.androidcolocator.exhibitor.ExhibitorAdapter;
import net.pelvevik.androidcolocator.info.InfoRow;
import net.pelvevik.androidcolocator.info.InfoRowAdapter;
import net.pelvevik.androidcolocator.program.Program;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.adapter.SpacingItemDecoration;
import com.varunest.sparkbutton.SparkEventListener;
import net.pelvevik.androidcolocator.tags.TagAdapter;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.TimeFormatter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.util.CrashReporter;

public final class ProgramSessionViewHolder extends BaseViewHolder<Program>
        implements TimeProgressBar.OnStateChangedListener {
    /**
     * The private Factory constructor makes this the only Factory instance.
     */
    public static final Factory FACTORY = new Factory();
    private final ItemCallbacks callbacks;
    private final DatePattern dateFormat;
    /**
     * Independent of which layout Factory inflated: it alone decides whether the banner is loaded
     * and shown and whether the action button can appear.
     */
    private final boolean compact;
    private final TagAdapter tagsAdapter;
    private final InfoRowAdapter attachmentsAdapter;
    private final ExhibitorAdapter gridAdapter;
    private final View separator;
    private final TextView titleText;
    private final ImageView attendeeIcon;
    private final TextView attendeeCount;
    private final SparkButton attendButton;
    private final TimeProgressBar countdownBar;
    private final TextView startTimeText;
    private final TextView timeLeftText;
    private final TextView countdownLabel;
    private final TextView dateText;
    private final Button actionButton;
    private final ImageView bannerImage;
    private final SparkButton bookmarkButton;
    private final ImageView dateIcon;
    private final String toLabel;
    private final RecyclerView tagsList;
    private final NonTouchableRecyclerView attachmentsList;
    private final NonTouchableRecyclerView gridList;

    private ProgramSessionViewHolder(
            final View view,
            final ItemCallbacks callbacks,
            final DatePattern dateFormat,
            final boolean compact
    ) {
        super(view);
        this.callbacks = callbacks;
        this.dateFormat = dateFormat;
        this.compact = compact;
        this.tagsAdapter = new TagAdapter(0, false, 1, null);
        this.attachmentsAdapter = new InfoRowAdapter(0, true, 1, null);
        this.gridAdapter = new ExhibitorAdapter(callbacks, true, false, false, 8, null);
        this.separator = view.findViewById(R.id.separator);
        this.titleText = (TextView) view.findViewById(R.id.session_title);
        this.attendeeIcon = (ImageView) view.findViewById(R.id.attendee_icon);
        this.attendeeCount = (TextView) view.findViewById(R.id.attendee_count);
        this.attendButton = (SparkButton) view.findViewById(R.id.attend_button);
        this.countdownBar = (TimeProgressBar) view.findViewById(R.id.time_progress_bar);
        this.startTimeText = (TextView) view.findViewById(R.id.start_time);
        this.timeLeftText = (TextView) view.findViewById(R.id.time_left);
        this.countdownLabel = (TextView) view.findViewById(R.id.countdown_label);
        this.dateText = (TextView) view.findViewById(R.id.session_date);
        this.actionButton = (Button) view.findViewById(R.id.action_button);
        this.bannerImage = (ImageView) view.findViewById(R.id.banner_image);
        this.bookmarkButton = (SparkButton) view.findViewById(R.id.bookmark_button);
        this.dateIcon = (ImageView) view.findViewById(R.id.date_icon);
        // Read once per holder and placed between start and end in every label buildDateText
        // returns.
        this.toLabel = ViewExtensionsKt.getItemContext(this).getString(R.string.common_to);
        this.tagsList = (RecyclerView) view.findViewById(R.id.tags_list);
        this.attachmentsList = (NonTouchableRecyclerView) view.findViewById(R.id.attachments_list);
        this.gridList = (NonTouchableRecyclerView) view.findViewById(R.id.grid_list);
        this.setDateFormatter(getDateFormatter().withAuto());
        RecyclerView[] lists = {this.tagsList, this.gridList};

        // Tags and the grid are only shown for the time-only layout.
        for(int i = 0; i < 2; ++i) {
            View it = lists[i];
            // View.VISIBLE and View.GONE are the pair used for every visibility
            // toggle in this class.
            it.setVisibility((DatePattern.TIME_ONLY == dateFormat) ? View.VISIBLE : View.GONE);
        }

        this.tagsList.setAdapter(this.tagsAdapter);
        // A flexbox layout wraps tags onto further lines instead of scrolling them sideways.
        this.tagsList.setLayoutManager(new FlexboxLayoutManager(ViewExtensionsKt.getItemContext(this)));
        this.attachmentsList.setAdapter(this.attachmentsAdapter);
        this.attachmentsList.setLayoutManager(new LinearLayoutManager(ViewExtensionsKt.getItemContext(this)));
        this.attachmentsList.addItemDecoration(new SpacingItemDecoration(ViewExtensionsKt.getItemContext(this), 8.0F, 0.0F, 0.0F, 0.0F, 28, null));
        this.gridList.setAdapter(this.gridAdapter);
        // Exhibitors are laid out three to a row.
        this.gridList.setLayoutManager(new GridLayoutManager(ViewExtensionsKt.getItemContext(this), 3));
        // Clips the banner's drawing to the view's outline, so the image follows the shape of its
        // outline rather than its rectangular bounds.
        this.bannerImage.setClipToOutline(true);
    }

    /**
     * The clicked view is ignored; only the item captured at bind time is forwarded.
     */
    private static final void handleDetailsClick(ProgramSessionViewHolder this$0, Program item, View view) {
        this$0.callbacks.onSessionClick(item);
    }

    /**
     * Chooses a DateTextStyle and returns the label from buildDateText. For example, with a
     * pattern other than DATE_FULL_YEAR, the item ending two calendar days after it begins in the
     * same year, and neither aggregation nor sub-navigation a DateAggregation, duration is 2 and
     * the style is FULL. With a DateAggregation and both dates equal, duration is 0 and the style
     * is TIME. This method never picks DATE_DIFF.
     */
    private final String buildDateLabel() {
        // Counts whole calendar days between the local dates, ignoring clock times: 23:00 to 01:00
        // next day gives 1.
        int duration = (int)org.threeten.bp.temporal.ChronoUnit.DAYS.between(this.getItem().getBeginsAt().toLocalDate(), this.getItem().getEndsAt().toLocalDate());
        boolean sameDay = this.getItem().getBeginsAt().getYear() == this.getItem().getEndsAt().getYear();
        // A DATE_FULL_YEAR pattern, or begin and end differing on getYear(), always gives the FULL
        // two-date layout, whatever the aggregation.
        if (this.dateFormat != DatePattern.DATE_FULL_YEAR && sameDay) {
            // A DateAggregation on the item or its sub-navigation gives the time-only styles;
            // otherwise a date line is included. A nonzero day count adds the day difference or
            // the end date.
            DateTextStyle style = !(this.getItem().getAggregation() instanceof DateAggregation) && !(this.getItem().getSubNavigation() instanceof DateAggregation) ? (duration > 0 ? DateTextStyle.FULL : DateTextStyle.DATE) : (duration > 0 ? DateTextStyle.TIME_DIFF : DateTextStyle.TIME);
            return this.buildDateText(style);
        } else {
            return this.buildDateText(DateTextStyle.FULL);
        }
    }

    /**
     * All four formatted strings and the day-difference suffix are built before the switch,
     * whichever style is asked for. Parts are separated by " \n ", so a multi-line style has a
     * space on either side of each line break.
     */
    private final String buildDateText(
            final DateTextStyle style
    ) {
        String dateStart = this.getDateFormatter().formatWithFormat(this.getItem().getBeginsAt(), DatePattern.DATE_FULL_YEAR);
        String timeStart = this.getDateFormatter().formatWithFormat(this.getItem().getBeginsAt(), DatePattern.TIME_ONLY);
        String endTime = this.getDateFormatter().formatWithFormat(this.getItem().getEndsAt(), DatePattern.DATE_FULL_YEAR);
        String endTimeClockTime = this.getDateFormatter().formatWithFormat(this.getItem().getEndsAt(), DatePattern.TIME_ONLY);
        long diffInDays = org.threeten.bp.temporal.ChronoUnit.DAYS.between(this.getItem().getBeginsAt().toLocalDate(), this.getItem().getEndsAt().toLocalDate());
        // Example: a difference of 2 days gives "(+ 2 " plus the plural "days" resource chosen for
        // 2, then ")".
        String dayDiffText = "(+ " + diffInDays + " " + ViewExtensionsKt.getItemContext(this).getResources().getQuantityString(R.plurals.days, (int)diffInDays) + ')';
        switch(style) {
        case FULL:
            // FULL is the only style that shows the end date as well as the end time.
            return dateStart + " \n " + timeStart + ' ' + this.toLabel + ' ' + endTime + " \n " + endTimeClockTime;
        case TIME:
            return timeStart + ' ' + this.toLabel + ' ' + endTimeClockTime;
        case DATE:
            return dateStart + " \n " + timeStart + ' ' + this.toLabel + ' ' + endTimeClockTime;
        case TIME_DIFF:
            return timeStart + ' ' + this.toLabel + ' ' + endTimeClockTime + ' ' + dayDiffText;
        case DATE_DIFF:
            return dateStart + " \n " + timeStart + ' ' + this.toLabel + ' ' + endTimeClockTime + ' ' + dayDiffText;
        default:
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Called by the countdown bar and once from bind. Integer division drops partial minutes, so
     * 125 seconds gives 2 minutes and anything under 60 seconds gives 0.
     */
    @Override
    public void onTick(final long remainingSeconds) {
        // Both checks are strict, so at exactly the begin or end instant the timer views are
        // hidden.
        boolean visible = this.getItem().getBeginsAt().isBefore(this.getNow()) && this.getItem().getEndsAt().isAfter(this.getNow());
        int remainingMinutes = (int)(remainingSeconds / 60);
        View[] timerViews = new View[]{this.countdownBar, this.timeLeftText, this.startTimeText, this.countdownLabel};


        for(int i = 0; i < 4; ++i) {
            View it = timerViews[i];
            it.setVisibility((visible && (this.getItem().getFormat() != ProgramFormat.ON_DEMAND)) ? View.VISIBLE : View.GONE);
        }

        this.startTimeText.setText(this.getDateFormatter().formatWithFormat(this.getItem().getBeginsAt(), DatePattern.TIME_ONLY));
        // At 0 minutes the time-left text is not rewritten and keeps its previous value.
        if (remainingMinutes != 0) {
            org.threeten.bp.Duration timeSpan = org.threeten.bp.Duration.ofMinutes(remainingMinutes);
            String timeFormatted = TimeFormatter.durationToString(timeSpan, ViewExtensionsKt.getItemContext(this));
            this.timeLeftText.setText(timeFormatted);
        }

    }

    @Override
    public void onFinish() {
    }

    /**
     * Reads nullable tags and info rows defensively but passes exhibitors straight through. The
     * later calls to buildDateLabel and onTick read the item through getItem(), not through this
     * parameter.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void bind(final Program item, final Coloring coloring) {
        super.bind(item, coloring);
        TagAdapter tagAdapter = this.tagsAdapter;
        List<TextTag> tags = item.getTags();
        // A null list becomes an empty one, so the adapter is cleared rather than keeping the
        // previous item's tags.
        if (tags == null) {
            tags = kotlin.collections.CollectionsKt.emptyList();
        }

        BaseRecyclerAdapter.setItems$default(tagAdapter, tags, false, 2, null);
        InfoRowAdapter infoAdapter = this.attachmentsAdapter;
        List<InfoRow> infoRows = item.getInfoItems();
        if (infoRows == null) {
            infoRows = kotlin.collections.CollectionsKt.emptyList();
        }

        BaseRecyclerAdapter.setItems$default(infoAdapter, infoRows, false, 2, null);
        BaseRecyclerAdapter.setItems$default(this.gridAdapter, item.getExhibitors(), false, 2, null);
        this.titleText.setText(item.getTitle());
        this.dateText.setText(this.buildDateLabel());
        View[] attendeeViews = new View[]{this.attendeeIcon, this.attendeeCount};

        for(int i = 0; i < 2; ++i) {
            View it = attendeeViews[i];
            // Attendee icon and count appear only when the session has a positive attendee limit.
            int visibility = item.getAttendeesLimit() > 0 ? View.VISIBLE : View.GONE;
            it.setVisibility(visibility);
        }

        // A positive seat count is passed to the plural lookup both as quantity and as format
        // argument. Zero or a negative count takes the unavailable colour and the fixed no-seats
        // text.
        if (item.getAvailableSeats() > 0) {
            ColorStateList tint = ViewExtensionsKt.toColorStateList(ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.seats_available));
            this.attendeeIcon.setImageTintList(tint);
            this.attendeeCount.setTextColor(tint);
            this.attendeeCount.setText(ViewExtensionsKt.getItemContext(this).getResources().getQuantityString(R.plurals.seats_left, item.getAvailableSeats(), item.getAvailableSeats()));
        } else {
            int color = ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.seats_unavailable);
            this.attendeeIcon.setImageTintList(ColorStateList.valueOf(color));
            this.attendeeCount.setTextColor(color);
            this.attendeeCount.setText(ViewExtensionsKt.getItemContext(this).getString(R.string.no_seats_left));
        }

        if (this.compact) {
            ImageView banner = this.bannerImage;
            // The banner is only loaded in compact mode, matching its visibility set further down.
            ImageLoaderKt.loadImage(banner, item.getBannerUrl(), R.drawable.banner_placeholder);
        }

        this.bookmarkButton.setActiveImage(R.drawable.bookmark_active);
        this.bookmarkButton.setActiveImageTint(coloring.getAccentColor());
        // Local alias used by the click lambda and the spark listeners below.
        ProgramSessionViewHolder holder = this;
        int position = holder.getBindingAdapterPosition();
        View separatorView = holder.separator;
        // The separator shows only when holder.getBindingAdapterPosition() is above zero.
        separatorView.setVisibility((position > 0) ? View.VISIBLE : View.GONE);
        this.attendButton.setChecked(item.isBookmarked());
        this.attendButton.setEnabled(item.getAllowBookmarkChange());
        View attendView = this.attendButton;
        // Hidden when the bookmark can't be changed and isn't set, or the format is ON_DEMAND. A
        // bookmarked item that can't be changed still shows the button, checked and possibly
        // disabled.
        attendView.setVisibility((!item.canChangeBookmark() && !item.isBookmarked() || item.getFormat() == ProgramFormat.ON_DEMAND) ? View.GONE : View.VISIBLE);
        // findViewById returns null when the inflated layout has no such view, so the action
        // button is optional in either layout.
        if (this.actionButton != null) {
            this.actionButton.setVisibility((item.getHasStream() && this.compact) ? View.VISIBLE : View.GONE);
        }

        ImageView bannerView = this.bannerImage;
        bannerView.setVisibility(this.compact ? View.VISIBLE : View.GONE);
        this.bookmarkButton.setChecked(item.isBookmarked());
        this.bookmarkButton.setEnabled(item.getAllowBookmarkChange());
        View bookmarkView = this.bookmarkButton;
        // The format test is the reverse of the attend button's: this button shows only for
        // ON_DEMAND, so at most one of the two buttons is visible for a given item.
        bookmarkView.setVisibility((!item.canChangeBookmark() && !item.isBookmarked() || item.getFormat() != ProgramFormat.ON_DEMAND) ? View.GONE : View.VISIBLE);
        View[] dateViews = new View[]{this.dateText, this.dateIcon};

        for(int i = 0; i < 2; ++i) {
            View it = dateViews[i];
            // ON_DEMAND sessions show no date text or date icon.
            int visibility = item.getFormat() != ProgramFormat.ON_DEMAND ? View.VISIBLE : View.GONE;
            it.setVisibility(visibility);
        }

        // A false result is only logged; binding goes on with the rest of the row.
        if (!this.countdownBar.setTimeRange(item.getBeginsAt(), item.getEndsAt())) {
            CrashReporter.instance.logMessage("endsAt is before startsAt for a session: " + item);
        }

        // Runs one tick at once so the timer views and texts match the new item before the bar
        // reports its first tick.
        this.onTick(this.countdownBar.getSecondsLeft());
        // Set again on every bind because the holder and its bar are reused across items.
        this.countdownBar.setOnStateChangedListener(this);
        this.countdownBar.applyColoring(coloring);
        this.attachmentsAdapter.setColoring(coloring);
        this.tagsAdapter.setColoring(coloring);
        this.gridAdapter.setColoring(coloring);
        this.titleText.setTextColor(ViewExtensionsKt.toColorStateList(coloring.getTextColor()));
        Button button = this.actionButton;
        if (button != null) {
            button.setBackgroundTintList(ColorStateList.valueOf(coloring.getAccentColor()));
        }

        this.attendButton.setColors(coloring.getAccentColor(), coloring.getAccentColor());
        this.attendButton.setActiveImageTint(coloring.getAccentColor());
        this.bookmarkButton.setColors(coloring.getAccentColor(), coloring.getAccentColor());
        // Replaced on each bind so a click reports the currently bound item.
        holder.itemView.setOnClickListener((it) -> {
            handleDetailsClick(holder, item, it);
        });
        SparkButton[] sparkButtons = new SparkButton[]{this.attendButton, this.bookmarkButton};
        int index = 0;

        // Both buttons get the same behaviour: each reports onAttendanceToggle, not a separate
        // bookmark callback.
        for(int count = sparkButtons.length; index < count; ++index) {
            SparkButton sparkButton = sparkButtons[index];
            sparkButton.setEventListener(new SparkEventListener() {
                @Override
                public void onEventAnimationStart(ImageView view, boolean buttonState) {
                }

                @Override
                public void onEventAnimationEnd(ImageView view, boolean buttonState) {
                    // Every onEvent call forwards the item. An animation that ends with the button
                    // inactive also forwards it from here.
                    if (!buttonState) {
                        holder.callbacks.onAttendanceToggle(item);
                    }

                }

                @Override
                public void onEvent(ImageView button, boolean isActive) {
                    holder.callbacks.onAttendanceToggle(item);
                }
            });
        }

    }

    /**
     * Gives callers the separator view whose visibility bind sets from the adapter position.
     */
    public final View getSeparator() {
        return this.separator;
    }

    /**
     * Label layouts for buildDateText: DATE and FULL start with the start date, the *_DIFF styles
     * append the day count.
     */
    private static enum DateTextStyle {
        DATE,
        TIME,
        FULL,
        TIME_DIFF,
        DATE_DIFF;
    }

    /**
     * Extends the exhibitor callbacks because the same object is handed to the grid's
     * ExhibitorAdapter.
     */
    public interface ItemCallbacks extends ExhibitorAdapter.Callbacks {
        void onSessionClick(Program item);

        void onAttendanceToggle(Program item);
    }

    public static final class Factory {
        private Factory() {
        }

        // Bit 4 of the mask selects the default date format, bit 8 the default compact flag.
        public static ProgramSessionViewHolder createDefault(ProgramSessionViewHolder.Factory factory, ViewGroup parent, ItemCallbacks callbacks, DatePattern dateFormat, boolean compact, int mask, Object marker) {
            // For example, a mask of 12 sets both bits, giving TIME_ONLY and a non-compact holder
            // whatever was passed in.
            if ((mask & 4) != 0) {
                dateFormat = DatePattern.TIME_ONLY;
            }

            if ((mask & 8) != 0) {
                compact = false;
            }

            return factory.create(parent, callbacks, dateFormat, compact);
        }

        /**
         * Same defaulting as createDefault, but it inflates the compact layout; the compact flag
         * still defaults to false.
         */
        public static ProgramSessionViewHolder createCompactDefault(ProgramSessionViewHolder.Factory factory, ViewGroup parent, ItemCallbacks callbacks, DatePattern dateFormat, boolean compact, int mask, Object marker) {
            if ((mask & 4) != 0) {
                dateFormat = DatePattern.TIME_ONLY;
            }

            if ((mask & 8) != 0) {
                compact = false;
            }

            return factory.createCompact(parent, callbacks, dateFormat, compact);
        }

        public final ProgramSessionViewHolder create(ViewGroup parent,
                                                     ItemCallbacks callbacks,
                                                     DatePattern dateFormat, boolean compact) {
            // Both create methods differ only in the layout resource; the compact flag is passed
            // through unchanged.
            View view = ViewExtensionsKt.inflate(parent, R.layout.item_program_session);
            return new ProgramSessionViewHolder(view, callbacks, dateFormat, compact);
        }

        public final ProgramSessionViewHolder createCompact(ViewGroup parent, ItemCallbacks callbacks, DatePattern dateFormat, boolean compact) {
            View view = ViewExtensionsKt.inflate(parent, R.layout.item_program_session_compact);
            return new ProgramSessionViewHolder(view, callbacks, dateFormat, compact);
        }
    }
}
