/*
 * Binds one SummarySection into the session summary card: title, image, tags, time range, place,
 * type, seat limit, bookmark buttons and one main action button. That button's text, colors and
 * click target come from a three-way branch on roundtable, discussion and seat state. Taps are
 * only forwarded to the Callbacks given at construction. Each bind ends by starting an RxJava
 * interval whose ticks post a RefreshRunnable, which calls back into refreshLiveBadge to toggle
 * the live badge and the minutes-left text. The subscription sits in liveRefreshDisposable and is
 * disposed before every new subscribe and in onRecycled, so one holder runs at most one interval
 * at a time.
 */
package com.dravono.apps.feature.sessions.details.recycler;

import com.dravono.apps.android.confex.R;
import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravono.apps.core.data.model.general.Discussion;
import com.dravono.apps.core.ui.adapter.program.ProgramFormat;
import com.dravono.apps.core.ui.adapter.tags.TextTag;
import com.dravono.apps.core.ui.adapter.vh.VideoStream;
import com.varunest.sparkbutton.SparkButton;
import com.dravono.apps.core.ui.widget.TimerCountDown;
import com.dravono.apps.feature.chat.video.client.VideoCallMode;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import androidx.core.graphics.ColorUtils;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import net.pelvevik.androidcolocator.date.DatePattern;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.databinding.DetailScreenBinding;

import net.pelvevik.androidcolocator.theme.Coloring;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.Duration;
import com.varunest.sparkbutton.SparkEventListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.program2.RoundtableComponent2;
import net.pelvevik.androidcolocator.program2.SummarySection;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import net.pelvevik.androidcolocator.tags.TagAdapter;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.TextFormatter;
import net.pelvevik.androidcolocator.ui.TimeFormatter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.util.DateProvider;

public final class SessionSummaryViewHolder
        extends BaseViewHolder<SummarySection>
        implements SparkEventListener {

    /**
     * Receives all user actions from the card. onDiscussionOpened comes from the discussion arrow
     * and the live discussion button, and onJoinClick from the roundtable join button.
     * onLimitClick comes from spark button taps and from the enter button when bookmark change is
     * allowed.
     */
    public interface Callbacks {
        void onDiscussionOpened(Discussion discussion, VideoStream stream, String imageUrl);

        void onJoinClick();

        void onLimitClick();
    }

    private final Callbacks callbacks;
    private final TextView titleView;
    private final ImageView imageView;
    private final CardView imageCard;
    private final ImageView limitIcon;
    private final TextView limitText;
    private final SparkButton bookmarkSparkButton;
    private final FloatingActionButton bookmarkButton;
    private final RecyclerView tagsRecyclerView;
    private final TextView timeText;
    private final ImageView placeIcon;
    private final TextView placeText;
    private final ImageView typeIcon;
    private final TextView typeText;
    private final TextView timeLeft;
    private final TextView liveBadge;
    private final ImageView discussionButton;
    private final Button actionButton;
    private final TimerCountDown counter;
    private final ImageView startsAtIcon;
    private final TextView startAtText;
    private final ImageView timeIcon;
    /**
     * Tag chip adapter, created once per holder and refilled on each bind.
     */
    private final TagAdapter tagsAdapter = new TagAdapter(0, false, 3, null);
    /**
     * Start of the item's video stream, not of the session itself; null when the item has no
     * stream. It drives the countdown and the stream start line.
     */
    private ZonedDateTime startsAt;
    /**
     * Running live badge subscription, or null when none runs.
     */
    private Disposable liveRefreshDisposable;

    /**
     * Localized strings read once at construction from the item context and reused by every bind
     * to build the time line.
     */
    private final String commonToText;
    private final String durationText;
    /**
     * Clock for the countdown window in bind; the live badge in refreshLiveBadge uses the base
     * class getNow() instead.
     */
    private final DateProvider clock = new DateProvider();

    /**
     * Every spark tap reports onLimitClick, whatever the checked state; bind also disables the
     * button when the item does not allow bookmark change.
     */
    @Override
    public void onEvent(ImageView view, boolean buttonState) {
        this.callbacks.onLimitClick();
    }

    /**
     * Taps are already reported by onEvent, so nothing happens when the animation ends.
     */
    @Override
    public void onEventAnimationEnd(ImageView view, boolean buttonState) {
    }

    /**
     * Nothing to do when the animation starts either.
     */
    @Override
    public void onEventAnimationStart(ImageView view, boolean buttonState) {
    }

    /**
     * Binding field names differ from the roles they take here, for example locationView becomes
     * the title and emailView the stream start text. Find a view by the field it is assigned to,
     * not by its binding name. Two localized strings are read through the item context and cached
     * for all later binds.
     */
    public SessionSummaryViewHolder(DetailScreenBinding binding, Callbacks callbacks) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");

        this.callbacks = callbacks;

        TextView textView = binding.locationView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.locationView");
        titleView = textView;

        ImageView imageView2 = binding.photoView;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.photoView");
        imageView = imageView2;

        CardView cardView = binding.cardView;
        Intrinsics.checkNotNullExpressionValue(cardView, "binding.cardView");
        imageCard = cardView;

        ImageView imageView3 = binding.iconView;
        Intrinsics.checkNotNullExpressionValue(imageView3, "binding.iconView");
        limitIcon = imageView3;

        TextView textView2 = binding.subtitleView;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.subtitleView");
        limitText = textView2;

        SparkButton sparkButton = binding.sparkButton;
        Intrinsics.checkNotNullExpressionValue(sparkButton, "binding.sparkButton");
        bookmarkSparkButton = sparkButton;

        FloatingActionButton floatingActionButton = binding.floatingButton;
        Intrinsics.checkNotNullExpressionValue(floatingActionButton, "binding.floatingButton");
        bookmarkButton = floatingActionButton;

        RecyclerView recyclerView = binding.listView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.listView");
        tagsRecyclerView = recyclerView;

        TextView textView3 = binding.timeView;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.timeView");
        timeText = textView3;

        ImageView imageView4 = binding.logoView;
        Intrinsics.checkNotNullExpressionValue(imageView4, "binding.logoView");
        placeIcon = imageView4;

        TextView textView4 = binding.headerView;
        Intrinsics.checkNotNullExpressionValue(textView4, "binding.headerView");
        placeText = textView4;

        ImageView imageView5 = binding.badgeView;
        Intrinsics.checkNotNullExpressionValue(imageView5, "binding.badgeView");
        typeIcon = imageView5;

        TextView textView5 = binding.nameView;
        Intrinsics.checkNotNullExpressionValue(textView5, "binding.nameView");
        typeText = textView5;

        TextView textView6 = binding.dateView;
        Intrinsics.checkNotNullExpressionValue(textView6, "binding.dateView");
        timeLeft = textView6;

        TextView textView7 = binding.footerView;
        Intrinsics.checkNotNullExpressionValue(textView7, "binding.footerView");
        liveBadge = textView7;

        ImageView imageView6 = binding.arrowView;
        Intrinsics.checkNotNullExpressionValue(imageView6, "binding.arrowView");
        discussionButton = imageView6;

        Button button = binding.actionButton;
        Intrinsics.checkNotNullExpressionValue(button, "binding.actionButton");
        actionButton = button;

        TimerCountDown timerCountDown = binding.timerCountDown;
        Intrinsics.checkNotNullExpressionValue(timerCountDown, "binding.timerCountDown");
        counter = timerCountDown;

        ImageView imageView7 = binding.statusView;
        Intrinsics.checkNotNullExpressionValue(imageView7, "binding.statusView");
        startsAtIcon = imageView7;

        TextView textView8 = binding.emailView;
        Intrinsics.checkNotNullExpressionValue(textView8, "binding.emailView");
        startAtText = textView8;

        ImageView imageView8 = binding.avatarView;
        Intrinsics.checkNotNullExpressionValue(imageView8, "binding.avatarView");
        timeIcon = imageView8;

        String toText = ViewExtensionsKt.getItemContext(this).getString(R.string.common_to);
        Intrinsics.checkNotNullExpressionValue(toText, "context.getString(R.string.common_to)");
        commonToText = toText;

        String durationFormat = ViewExtensionsKt.getItemContext(this).getString(
                R.string.planning_event_time_linker_duration
        );
        Intrinsics.checkNotNullExpressionValue(durationFormat, "context.getString(R.string.planning_event_time_linker_duration)");
        durationText = durationFormat;

        setDateFormatter(getDateFormatter().withAuto());

        // Flexbox lets the tag chips wrap over several lines.
        tagsRecyclerView.setAdapter(tagsAdapter);
        tagsRecyclerView.setLayoutManager(new FlexboxLayoutManager(ViewExtensionsKt.getItemContext(this)));
        // Spark taps are delivered to onEvent on this holder.
        bookmarkSparkButton.setEventListener(this);
    }

    /**
     * Stops the running interval, if any, and clears the field so a second call does nothing; it
     * is called before every subscribe and on recycle.
     */
    private final void disposeLiveRefresh() {
        Disposable disposable = liveRefreshDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        liveRefreshDisposable = null;
    }

    /**
     * Runs on each interval tick and reads the bound item, so it only makes sense after bind. The
     * session counts as live only strictly between its start and end by getNow(). Both timeLeft
     * and liveBadge show only when the session is live and the item displays its start.
     */
    private final void refreshLiveBadge() {
        boolean shouldDisplayLive =
                getItem().getStartsAt().isBefore(getNow()) &&
                        getItem().getEndsAt().isAfter(getNow());
        // Whole minutes to the end, truncated toward zero: 150 seconds left gives 2, 59 seconds
        // gives 0, and 90 seconds past the end gives -1.
        int minLeft = (int) ((getItem().getEndsAt().toEpochSecond() - getNow().toEpochSecond()) / 60);

        TextView[] textViews = {timeLeft, liveBadge};
        for (int i = 0; i < 2; i++) {
            boolean isVisible = shouldDisplayLive && getItem().isDisplayStartsAt();
            textViews[i].setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        // With under one whole minute left the text keeps its previous value; once the end passes,
        // the loop above hides the view anyway.
        if (minLeft > 0) {
            Duration ofMinutes = Duration.ofMinutes(minLeft);
            Intrinsics.checkNotNullExpressionValue(ofMinutes, "ofMinutes(minLeft.toLong())");
            String durationToString = TimeFormatter.durationToString(ofMinutes, ViewExtensionsKt.getItemContext(this));
            timeLeft.setText(ViewExtensionsKt.getItemContext(this).getString(
                    R.string.time_left_format,
                    durationToString));
        }
    }

    /**
     * Disposes any previous subscription first, then ticks at once and every 10 seconds after on
     * the main thread. The badge is therefore updated right after bind and then within 10 seconds
     * of a change.
     */
    private final void scheduleLiveRefresh() {
        disposeLiveRefresh();
        Observable<Long> observeOn = Observable.interval(0L, 10L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "interval(0, 10, TimeUnit.SECONDS)\n            .observeOn(AndroidSchedulers.mainThread())");

        // Posts a live badge refresh on every tick.
        final class LiveRefreshTick extends Lambda implements Function1 {
            LiveRefreshTick() {
                super(1);
            }

            /**
             * Hands the refresh to a RefreshRunnable on the main looper; the runnable holds this
             * holder until it runs.
             */
            public final void onTick(Long tick) {
                new Handler(Looper.getMainLooper()).post(new RefreshRunnable(SessionSummaryViewHolder.this));
            }

            @Override
            public Object invoke(Object tick) {
                onTick((Long) tick);
                return Unit.INSTANCE;
            }
        }

        Function1 onTick = new LiveRefreshTick();

        // The subscription keeps the tick, and through it this holder, alive until it is disposed
        // in the next bind or in onRecycled; stream errors go to LiveBadgeErrorLogger.
        liveRefreshDisposable = observeOn.subscribe(
                onTick::invoke,
                LiveBadgeErrorLogger.INSTANCE::invoke);
    }

    /**
     * Static entry so RefreshRunnable can reach the private refreshLiveBadge.
     */
    public static final void runLiveBadgeRefresh(SessionSummaryViewHolder holder) {
        holder.refreshLiveBadge();
    }

    /**
     * Discussion arrow handler; it does nothing when the item has no discussion. The item is the
     * one captured by the listener at bind time.
     */
    private static final void onDiscussionClick(SummarySection item, SessionSummaryViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Discussion discussion = item.getDiscussion();
        if (discussion != null) {
            holder.callbacks.onDiscussionOpened(discussion, item.getStream(), item.getImageUrl());
        }
    }

    private static final void onJoinClick(SessionSummaryViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        holder.callbacks.onJoinClick();
    }

    /**
     * Live discussion button handler. bind sets it only in the branch reached with a non-null
     * discussion, so unlike onDiscussionClick it does no null check.
     */
    private static final void onLiveDiscussionClick(SummarySection item, SessionSummaryViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Discussion discussion = item.getDiscussion();
        holder.callbacks.onDiscussionOpened(discussion, item.getStream(), item.getImageUrl());
    }

    /**
     * Handler for the enter, watch, view and get access labels; it reports onLimitClick only when
     * bookmark change is allowed and otherwise ignores the tap.
     */
    private static final void onEnterClick(SummarySection item, SessionSummaryViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        if (item.getAllowBookmarkChange()) {
            holder.callbacks.onLimitClick();
        }
    }

    /**
     * Stops the live badge interval when the row is recycled, so off-screen rows stop ticking and
     * the subscription lets go of the holder.
     */
    @Override
    public void onRecycled() {
        super.onRecycled();
        disposeLiveRefresh();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(SummarySection item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");

        super.bind(item, coloring);

        VideoStream stream = item.getStream();
        ZonedDateTime dateTime = stream == null ? null : stream.getStartsAt();
        // Cleared to null when the new item has no stream, which hides the countdown and the
        // stream start line below.
        startsAt = dateTime;

        View view = counter;
        // Countdown window is (ref, ref + 24 h), with ref from clock.currentDateTime(). With ref
        // 09:00, a stream at 20:00 shows the countdown and one at 09:30 the next day does not.
        boolean shouldShowCountdown =
                ((dateTime != null && dateTime.isAfter(clock.currentDateTime()))
                        && (startsAt != null && startsAt.isBefore(clock.currentDateTime().plusHours(24L)))
                        && item.isDisplayStartsAt());

        view.setVisibility(shouldShowCountdown ? View.VISIBLE : View.GONE);

        // The countdown target is set whenever a stream start exists, even when the countdown
        // itself is hidden.
        ZonedDateTime dateTime2 = startsAt;
        if (dateTime2 != null) {
            counter.setCountDown(dateTime2);
            Unit unit = Unit.INSTANCE;
        }

        titleView.setText(item.getTitle());

        String imageUrl = item.getImageUrl();
        // The card shows for any non-null URL; the loader below runs either way.
        imageCard.setVisibility(imageUrl != null ? View.VISIBLE : View.GONE);

        ImageLoaderKt.loadOptimizedImage(imageView, item.getImageUrl(), null, null, CollectionsKt.emptyList());

        // The checked state mirrors the bookmark; the button is enabled only when bookmark change
        // is allowed.
        bookmarkSparkButton.setChecked(item.isBookmarked());
        bookmarkSparkButton.setEnabled(item.getAllowBookmarkChange());

        discussionButton.setOnClickListener(v -> onDiscussionClick(item, this, v));

        // Seats left; zero or less when full. Example: limit 10 with 7 attendees gives 3, and
        // limit -1 with 5 attendees gives -6.
        int remainingSeats = item.getSeatLimit() - item.getAttendeesCount();
        // Seats count as available only when bookmark change is allowed and either some remain or
        // the limit is below zero. Limit 10 with 10 attendees gives false, limit -1 gives true,
        // limit 0 gives false.
        boolean hasSeats = item.getAllowBookmarkChange() &&
                (remainingSeats > 0 || item.getSeatLimit() < 0);

        // Both bookmark buttons show when the item is bookmarked or has seats, and hide otherwise.
        // The first two branches below set them again, so this result stands only in the live
        // discussion branch.
        View[] buttons = {bookmarkSparkButton, bookmarkButton};
        for (int i = 0; i < 2; i++) {
            boolean isVisible = !item.isBookmarked() && !hasSeats;
            buttons[i].setVisibility(isVisible ? View.GONE : View.VISIBLE);
        }

        // On demand items use one image for both spark states, so checked and unchecked share the
        // same image.
        if (item.getFormat() == ProgramFormat.ON_DEMAND) {
            bookmarkSparkButton.setActiveImage(
                    R.drawable.ic_spark_on_demand_active);
            bookmarkSparkButton.setActiveImageTint(coloring.getPrimary());
            bookmarkSparkButton.setInactiveImage(
                    R.drawable.ic_spark_on_demand_active);
        } else {
            bookmarkSparkButton.setActiveImage(
                    R.drawable.ic_spark_live_active);
            bookmarkSparkButton.setActiveImageTint(coloring.getPrimary());
            bookmarkSparkButton.setInactiveImage(
                    R.drawable.ic_spark_live_inactive);
        }

        // Action button mode: roundtable join when the roundtable allows joining. Otherwise enter
        // or access when the discussion is not live and seats are available, or when there is no
        // discussion. Otherwise live discussion.
        RoundtableComponent2 roundtable = item.getRoundtable();
        boolean canJoinRoundtable = roundtable != null && roundtable.getCanJoin();

        if (canJoinRoundtable) {
            actionButton.setVisibility(View.VISIBLE);

            boolean showDiscussion = item.getDiscussion() != null;
            discussionButton.setVisibility(showDiscussion ? View.VISIBLE : View.GONE);

            // In join mode the bookmark buttons show only to moderators, and only when seats are
            // available.
            for (View button : buttons) {
                boolean isVisible = item.getRoundtable().getCanModerate() && hasSeats;
                button.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }

            // Audio roundtables get the audio icon; any other call type gets the video icon.
            int imageResId = item.getRoundtable().getCallType() == VideoCallMode.ROUNDTABLE_AUDIO
                    ? R.drawable.ic_roundtable_audio
                    : R.drawable.ic_roundtable_video;

            String joinText = ViewExtensionsKt.getItemContext(this).getString(
                    R.string.common_join);
            Intrinsics.checkNotNullExpressionValue(joinText, "context.getString(R.string.common_join)");

            actionButton.setText(TextFormatter.prependImage$default(
                    joinText,
                    ViewExtensionsKt.getItemContext(this),
                    imageResId,
                    null, null, 12, null));

            actionButton.setTextColor(ViewExtensionsKt.getContextColor(
                    ViewExtensionsKt.getItemContext(this),
                    R.color.text_on_primary));

            actionButton.setBackgroundTintList(
                    ViewExtensionsKt.toColorStateList(coloring.getPrimary()));

            actionButton.setOnClickListener(v -> onJoinClick(this, v));
        } else if (!item.isDiscussionLive() && hasSeats || item.getDiscussion() == null) {
            boolean showDiscussion = item.getDiscussion() != null;
            discussionButton.setVisibility(showDiscussion ? View.VISIBLE : View.GONE);

            // Bookmark buttons are always hidden in this mode.
            for (View button : buttons) {
                button.setVisibility(View.GONE);
            }
            // Without bookmark change the button is hidden, though its text and listener are still
            // set below.
            actionButton.setVisibility(item.getAllowBookmarkChange() ? View.VISIBLE : View.GONE);

            // Bookmarked items get a light button: primary text on a primary background at alpha
            // 20 of 255, about 8 percent opacity.
            if (item.isBookmarked()) {
                int textResId = item.getFormat() == ProgramFormat.ON_DEMAND
                        ? R.string.common_watch
                        : R.string.common_enter;

                int iconResId = item.getFormat() == ProgramFormat.ON_DEMAND
                        ? R.drawable.ic_on_demand_button
                        : R.drawable.ic_live_bookmarked_button;

                Pair<String, Integer> pair = TuplesKt.to(
                        ViewExtensionsKt.getItemContext(this).getString(textResId),
                        iconResId);

                String buttonText = pair.getFirst();
                int buttonIcon = pair.getSecond();

                Intrinsics.checkNotNullExpressionValue(buttonText, "mainButtonText");

                actionButton.setText(TextFormatter.prependImage$default(
                        buttonText,
                        ViewExtensionsKt.getItemContext(this),
                        buttonIcon,
                        coloring.getPrimary(),
                        null, 8, null));

                actionButton.setTextColor(coloring.getPrimary());

                int backgroundColor = ColorUtils.setAlphaComponent(
                        coloring.getPrimary(), 20);
                actionButton.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
            } else {
                int textResId = item.getFormat() == ProgramFormat.ON_DEMAND
                        ? R.string.common_view
                        : R.string.common_get_access;

                int iconResId = item.getFormat() == ProgramFormat.ON_DEMAND
                        ? R.drawable.ic_on_demand_button
                        : R.drawable.ic_live_button;

                Pair<String, Integer> pair = TuplesKt.to(
                        ViewExtensionsKt.getItemContext(this).getString(textResId),
                        iconResId);

                String buttonText = pair.getFirst();
                int buttonIcon = pair.getSecond();

                Intrinsics.checkNotNullExpressionValue(buttonText, "mainButtonText");

                actionButton.setText(TextFormatter.prependImage$default(
                        buttonText,
                        ViewExtensionsKt.getItemContext(this),
                        buttonIcon,
                        ViewExtensionsKt.getContextColor(
                                ViewExtensionsKt.getItemContext(this),
                                R.color.text_on_primary),
                        null, 8, null));

                actionButton.setTextColor(ViewExtensionsKt.getContextColor(
                        ViewExtensionsKt.getItemContext(this),
                        R.color.text_on_primary));

                actionButton.setBackgroundTintList(
                        ViewExtensionsKt.toColorStateList(coloring.getPrimary()));
            }

            // One handler for all four labels; it acts only when bookmark change is allowed.
            actionButton.setOnClickListener(v -> onEnterClick(item, this, v));
        } else {
            // Reached only with a non-null discussion that is live or has no seats available. The
            // arrow is hidden because the main button opens the same discussion.
            discussionButton.setVisibility(View.GONE);
            actionButton.setVisibility(View.VISIBLE);

            String liveDiscussionText = ViewExtensionsKt.getItemContext(this).getString(
                    R.string.common_live_discussion);
            Intrinsics.checkNotNullExpressionValue(liveDiscussionText, "context.getString(R.string.common_live_discussion)");

            actionButton.setText(TextFormatter.prependImage$default(
                    liveDiscussionText,
                    ViewExtensionsKt.getItemContext(this),
                    R.drawable.ic_live_discussion,
                    ViewExtensionsKt.getContextColor(
                            ViewExtensionsKt.getItemContext(this),
                            R.color.text_on_primary),
                    null, 8, null));

            actionButton.setBackgroundTintList(
                    ViewExtensionsKt.toColorStateList(coloring.getPrimary()));

            actionButton.setTextColor(ViewExtensionsKt.getContextColor(
                    ViewExtensionsKt.getItemContext(this),
                    R.color.text_on_primary));

            actionButton.setOnClickListener(v -> onLiveDiscussionClick(item, this, v));
        }

        // Null tags become an empty list, so the previous item's chips are cleared.
        TagAdapter tagAdapter = tagsAdapter;
        List<TextTag> tags = item.getTags();
        BaseRecyclerAdapter.setItems$default(tagAdapter,
                tags == null ? CollectionsKt.emptyList() : tags, false, 2, null);

        // Session length from the item's own start and end, not from the stream start.
        Duration duration = Duration.between(item.getStartsAt(), item.getEndsAt());
        // Under 24 whole hours the end shows as a time only; otherwise it shows as a full date and
        // time. Hours are truncated, so 23 h 59 min still counts as under 24.
        if (((int) duration.toHours()) < 24) {
            timeText.setText(
                    StringsKt.capitalize(
                            getDateFormatter().formatWithFormat(
                                    item.getStartsAt(), DatePattern.DATETIME_FULL
                            )
                    ) +
                            " " + commonToText + " " +
                            getDateFormatter().formatWithFormat(
                                    item.getEndsAt(), DatePattern.TIME_ONLY
                            )
            );
        } else {
            timeText.setText(
                    StringsKt.capitalize(
                            getDateFormatter().formatWithFormat(
                                    item.getStartsAt(), DatePattern.DATETIME_FULL
                            )
                    ) +
                            " " + commonToText + " " +
                            getDateFormatter().formatWithFormat(
                                    item.getEndsAt(), DatePattern.DATETIME_FULL
                            )
            );
        }

        // Appends the linker and the formatted length to the text just set, so this must follow
        // the branch above.
        timeText.setText(timeText.getText() + " " + durationText + " " +
                TimeFormatter.durationToString(duration, ViewExtensionsKt.getItemContext(this)));

        // The time line is hidden for on demand items.
        View[] timeViews = {timeText, timeIcon};
        for (View timeView : timeViews) {
            boolean isVisible = item.getFormat() != ProgramFormat.ON_DEMAND;
            timeView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        ZonedDateTime dateTime3 = startsAt;
        // The stream start text is set only when a stream start exists; when it is null the old
        // text stays, but the views are hidden below.
        if (dateTime3 != null) {
            String capitalizedStart = StringsKt.capitalize(getDateFormatter().formatWithFormat(dateTime3, DatePattern.DATE_FULL_YEAR));
            String capitalizedTime = StringsKt.capitalize(getDateFormatter().formatWithFormat(dateTime3, DatePattern.TIME_ONLY));

            String prefix = ViewExtensionsKt.getItemContext(this).getString(R.string.stream_start);
            Intrinsics.checkNotNullExpressionValue(prefix, "context.getString(R.string.stream_start)");

            // stream_start takes two arguments, date then time; String.format here uses the
            // default locale.
            String formatted = String.format(prefix, Arrays.copyOf(new Object[]{capitalizedStart, capitalizedTime}, 2));
            Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(this, *args)");

            startAtText.setText(formatted);
            Unit unit2 = Unit.INSTANCE;
        }

        View[] startAtViews = {startAtText, startsAtIcon};
        for (View startAtView : startAtViews) {
            boolean isVisible = this.startsAt != null && item.isDisplayStartsAt();
            startAtView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        placeText.setText(item.getPlace());

        View[] placeViews = {placeIcon, placeText};
        for (View placeView : placeViews) {
            // The place row hides when the place is null or only whitespace; the type row below
            // follows the same rule.
            boolean isVisible = !(item.getPlace() == null || StringsKt.isBlank(item.getPlace()));
            placeView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        typeText.setText(item.getType());

        View[] typeViews = {typeIcon, typeText};
        for (View typeView : typeViews) {
            boolean isVisible = !(item.getType() == null || StringsKt.isBlank(item.getType()));
            typeView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        // The seat limit row shows only for a positive limit, so the unlimited text chosen below
        // is set but never visible.
        View[] limitViews = {limitIcon, limitText};
        for (View limitView : limitViews) {
            boolean isVisible = item.getSeatLimit() > 0;
            limitView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        // When seats remain: warning color and the seats_left plural for that count, for example
        // 3.
        if (remainingSeats > 0) {
            int warningColor = ViewExtensionsKt.getContextColor(
                    ViewExtensionsKt.getItemContext(this), R.color.warning_color);

            ColorStateList warningColorStateList = ViewExtensionsKt.toColorStateList(warningColor);

            limitIcon.setImageTintList(warningColorStateList);
            limitText.setTextColor(warningColorStateList);

            TextView textView = limitText;
            String quantityString = ViewExtensionsKt.getItemContext(this).getResources()
                    .getQuantityString(R.plurals.seats_left,
                            remainingSeats, remainingSeats);

            textView.setText(quantityString);
        } else {
            // No seats left, or no positive limit: secondary color. A positive limit shows the
            // zero form of seats_left; any other limit gets the unlimited text.
            int colorStateList = ViewExtensionsKt.getContextColor(
                    ViewExtensionsKt.getItemContext(this), R.color.secondary_text);

            limitIcon.setImageTintList(ColorStateList.valueOf(colorStateList));
            limitText.setTextColor(colorStateList);

            TextView textView = limitText;
            String unlimitedText = item.getSeatLimit() > 0
                    ? ViewExtensionsKt.getItemContext(this).getResources()
                            .getQuantityString(R.plurals.seats_left, 0, 0)
                    : ViewExtensionsKt.getItemContext(this).getString(
                            R.string.common_unlimited);

            textView.setText(unlimitedText);
        }

        // Restarts the live badge interval for this item; the previous one is disposed first.
        scheduleLiveRefresh();

        // Colors from coloring are applied on every bind, after the interval is started.
        titleView.setTextColor(coloring.getTextColor());
        tagAdapter.setColoring(coloring);

        // Both spark color arguments use the primary color.
        bookmarkSparkButton.setColors(
                coloring.getPrimary(),
                coloring.getPrimary()
        );

        bookmarkSparkButton.setActiveImageTint(coloring.getPrimary());
    }

    /**
     * Stateless creator, used through the single FACTORY instance; the private constructor allows
     * no other instance.
     */
    public static final class Factory {
        private Factory() {
        }

        /**
         * Inflates section_program_summary under parent, binds it and wraps it in a new holder
         * that reports to callbacks.
         */
        public final SessionSummaryViewHolder create(ViewGroup parent,
                                                     Callbacks callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");

            DetailScreenBinding binding = DetailScreenBinding.bind(
                    ViewExtensionsKt.inflate2(
                            parent, R.layout.section_program_summary, false)
            );
            Intrinsics.checkNotNullExpressionValue(binding, "bind(parent.inflateView(R.layout.section_program_summary))");

            return new SessionSummaryViewHolder(binding, callbacks);
        }
    }

    public static final Factory FACTORY;

    static {
        FACTORY = new Factory();
    }
}
