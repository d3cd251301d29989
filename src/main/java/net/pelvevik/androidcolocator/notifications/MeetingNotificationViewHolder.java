/*
 * Fills one list row for a meeting notification. The Factory inflates the meeting layout and wraps
 * it with the shared callbacks. The constructor looks up the child views once and wires the reply
 * and see-more buttons. Each bind call then shows or hides the user, exhibitor, reply, see-more
 * and meeting-call views for the item. bind first replaces the date formatter with one adjusted
 * for the item's event, and formatTimeRange reads that formatter afterwards, so the replacement
 * must come before the time text is built. titleText and detailsText turn the item's string
 * resources into text, filling format arguments only when the raw resource contains a '%'.
 */
package net.pelvevik.androidcolocator.notifications;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.data.db.room.model.event.Event;
import com.dravono.apps.core.ui.model.ConnectionStatus;
import com.dravono.apps.core.ui.widget.ButtonUnderlined;
import com.dravono.apps.core.ui.widget.SmallExhibitorInfoView;
import com.dravono.apps.core.ui.widget.SmallUserInfoView;

import java.util.Arrays;

import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.date.AdjustedDateFormatter;
import net.pelvevik.androidcolocator.date.DatePattern;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.inbox.MeetingNotification;
import net.pelvevik.androidcolocator.inbox.PendingStatus;
import kotlin.jvm.internal.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.theme.Coloring;
import org.threeten.bp.ZonedDateTime;
import net.pelvevik.androidcolocator.ui.TextFormatter;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class MeetingNotificationViewHolder extends ActivityViewHolder<MeetingNotification> {

    /**
     * FACTORY, built in the static block below, is the only Factory instance created here, and
     * holders come from its create method.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Inflates with attach set to false, so the row is not added to the parent here and the
         * list adds it itself.
         */
        public final MeetingNotificationViewHolder create(ViewGroup parent, ActivityViewHolder.ActivityCallbacks callbacks) {
            return new MeetingNotificationViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_notif_activity_meeting, false), callbacks);
        }
    }

    private final TextView timeText;
    private final TextView detailText;
    private final TextView exhibitorName;
    private final ImageView exhibitorIcon;
    private final SmallUserInfoView userInfo;
    private final SmallExhibitorInfoView exhibitorInfo;
    private final Button replyButton;
    private final ButtonUnderlined seeMoreButton;
    private final Button meetingCallButton;
    private final ImageButton moreButtonUser;
    private final ImageButton exhibitorMoreButton;
    private final ImageView webinarIcon;
    /**
     * The icon the layout gives the description view, kept so that a non-webinar item can put it
     * back after a reused row showed the webinar icon.
     */
    private final Drawable defaultDescriptionIcon;
    /**
     * fromText and toText are read once from resources and placed around the dates by
     * formatTimeRange.
     */
    private final CharSequence fromText;
    private final String toText;
    public static final Factory FACTORY;

    static {
        FACTORY = new Factory(null);
    }

    public MeetingNotificationViewHolder(View view, ActivityViewHolder.ActivityCallbacks callbacks) {
        super(view, callbacks);
        Context context = ViewExtensionsKt.getItemContext(this);
        this.toText = context.getString(R.string.common_to);
        this.fromText = ViewExtensionsKt.getItemContext(this).getText(R.string.common_from);
        this.userInfo = (SmallUserInfoView) view.findViewById(R.id.userInfo);
        this.moreButtonUser = (ImageButton) view.findViewById(R.id.moreButtonUser);
        this.exhibitorMoreButton = (ImageButton) view.findViewById(R.id.exhibitorMoreButton);
        this.meetingCallButton = (Button) view.findViewById(R.id.meetingCallButton);
        this.timeText = (TextView) view.findViewById(R.id.date);
        this.detailText = (TextView) view.findViewById(R.id.description);
        this.webinarIcon = (ImageView) view.findViewById(R.id.descriptionIcon);
        // Must run right after the icon lookup and before any bind swaps the image, or the
        // layout's own drawable would be lost.
        this.defaultDescriptionIcon = this.webinarIcon.getDrawable();
        this.exhibitorName = (TextView) view.findViewById(R.id.exhibitor);
        this.exhibitorIcon = (ImageView) view.findViewById(R.id.exhibitorIcon);
        this.exhibitorInfo = (SmallExhibitorInfoView) view.findViewById(R.id.exhibitorInfo);
        this.replyButton = (Button) view.findViewById(R.id.replyButton);
        this.seeMoreButton = (ButtonUnderlined) view.findViewById(R.id.seeMoreButton);
        // These two listeners are set only once because they read the current item through getItem
        // when clicked. The more, call and long-press listeners are set again on every bind
        // because they hold the item itself.
        this.seeMoreButton.setOnClickListener(v -> onSeeMoreClick(callbacks, this, v));
        this.replyButton.setOnClickListener(v -> onReplyClick(callbacks, this, v));
    }

    /**
     * See-more and reply both report onItemSelected, so the two buttons behave the same and differ
     * only in when bind shows them.
     */
    private static final void onSeeMoreClick(ActivityViewHolder.ActivityCallbacks activityCallbacks, MeetingNotificationViewHolder holder, View it) {
        activityCallbacks.onItemSelected(holder.getItem());
    }

    private static final void onReplyClick(ActivityViewHolder.ActivityCallbacks activityCallbacks, MeetingNotificationViewHolder holder, View it) {
        activityCallbacks.onItemSelected(holder.getItem());
    }

    /**
     * Reports a header click first and then an action taken, in that order, for the same item.
     */
    private static final void onMoreClick(MeetingNotificationViewHolder holder, MeetingNotification item, View it) {
        holder.getCallbacks().onHeaderClicked(item);
        holder.getCallbacks().onItemActionTaken(item);
    }

    /**
     * The call button reports a header long-click rather than a click.
     */
    private static final void onMeetingCallClick(MeetingNotificationViewHolder holder, MeetingNotification item, View view) {
        holder.getCallbacks().onHeaderLongClicked(item);
    }

    // A long press only acts while one of the more buttons is shown
    private static final boolean onMoreLongClick(MeetingNotificationViewHolder holder, MeetingNotification item, View it) {
        // Returning false leaves the long press unconsumed. bind always hides exhibitorMoreButton,
        // so this test in practice follows moreButtonUser.
        if (holder.moreButtonUser.getVisibility() != View.VISIBLE && holder.exhibitorMoreButton.getVisibility() != View.VISIBLE) {
            return false;
        }
        holder.getCallbacks().onHeaderClicked(item);
        return true;
    }

    // Same day: the date once, then start and end times; otherwise full start and end
    private final String formatTimeRange(ZonedDateTime start, ZonedDateTime end) {
        StringBuilder sb;
        DatePattern pattern;
        // Only the day of the year is compared, so dates with the same day number in different
        // years take the same-day branch.
        if (start.getDayOfYear() == end.getDayOfYear()) {
            sb = new StringBuilder();
            sb.append(getDateFormatter().formatWithFormat(start, DatePattern.DATE_FULL_YEAR)).append(" \u2022 ");
            pattern = DatePattern.TIME_ONLY;
        } else {
            sb = new StringBuilder();
            sb.append((Object) this.fromText).append(' ');
            pattern = DatePattern.DATETIME_SHORT;
        }
        // Both branches end the same way: start, then toText, then end, each formatted with the
        // pattern chosen above.
        return sb.append(getDateFormatter().formatWithFormat(start, pattern)).append(' ').append(this.toText).append(' ').append(getDateFormatter().formatWithFormat(end, pattern)).toString();
    }

    /**
     * Picks the format arguments for the details resource from whether the item has a user and an
     * exhibitor.
     */
    private final String buildRemainderText(MeetingNotification activity) {
        // This test is false only for the remainder resource without a user, which falls through
        // to the exhibitor-name-only formatting at the end of the method.
        if (activity.getDetailsRes() != R.string.activity_meeting_detail_remainder || activity.getUser() != null) {
            String text;
            if (activity.getDetailsRes() == R.string.activity_meeting_detail_remainder && activity.getUser() != null) {
                // For the remainder resource with a user, the argument is the first name alone, or
                // the first name followed by the exhibitor name in parentheses when an exhibitor
                // exists.
                if (activity.getExhibitorInfo() == null) {
                    text = ViewExtensionsKt.getItemContext(this).getString(R.string.activity_meeting_detail_remainder, activity.getUser().getFirstName());
                } else {
                    text = ViewExtensionsKt.getItemContext(this).getString(R.string.activity_meeting_detail_remainder, new Object[]{activity.getUser().getFirstName() + " (" + (activity.getExhibitorInfo() != null ? activity.getExhibitorInfo().getName() : null) + ')'});
                }
            } else if (activity.getDetailsRes() == R.string.notificatins_activities_exhibitor_meeting_sent && activity.getUser() != null && this.exhibitorName != null) {
                // The sent-meeting resource takes two arguments in this order: the exhibitor name,
                // then the user's full name.
                String format = ViewExtensionsKt.getItemContext(this).getString(R.string.notificatins_activities_exhibitor_meeting_sent);
                Object[] args = new Object[]{activity.getExhibitorInfo() != null ? activity.getExhibitorInfo().getName() : null, activity.getUser().getName()};
                text = String.format(format, Arrays.copyOf(args, 2));
            } else {
                // Any other resource gets the first name and the exhibitor name, or just the
                // exhibitor name when there is no user. Arguments the format does not use are
                // ignored.
                if (activity.getUser() != null) {
                    Object[] args = new Object[]{activity.getUser().getFirstName(), activity.getExhibitorInfo() != null ? activity.getExhibitorInfo().getName() : null};
                    text = ViewExtensionsKt.getItemContext(this).getString(activity.getDetailsRes(), args);
                } else {
                    text = ViewExtensionsKt.getItemContext(this).getString(activity.getDetailsRes(), new Object[]{activity.getExhibitorInfo() != null ? activity.getExhibitorInfo().getName() : null});
                }
            }
            return text;
        }
        Context context = ViewExtensionsKt.getItemContext(this);
        Object[] args = new Object[]{activity.getExhibitorInfo() != null ? activity.getExhibitorInfo().getName() : null};
        String text = context.getString(R.string.activity_meeting_detail_remainder, args);
        return text;
    }

    @Override
    public void bind(MeetingNotification item, Coloring coloring) {
        super.bind(item, coloring);
        Event event = item.getEvent();
        // With no event, the formatter drops any adjustment. Resetting it on every bind keeps a
        // reused row from keeping the last item's event adjustment.
        AdjustedDateFormatter adjusted = event == null ? null : this.getDateFormatter().withEvent(event);
        this.setDateFormatter(adjusted == null ? this.getDateFormatter().withoutAdjustment() : adjusted);
        // Both info views are made visible first because rows are reused. The checks below hide
        // whichever one does not apply.
        this.userInfo.setVisibility(View.VISIBLE);
        this.exhibitorInfo.setVisibility(View.VISIBLE);
        Person user = item.getUser();
        // With a user, the person card is shown and the exhibitor card is hidden.
        if (user != null) {
            this.userInfo.bindPerson(user);
            this.exhibitorInfo.setVisibility(View.GONE);
        }
        ImageButton[] moreButtons = new ImageButton[]{this.moreButtonUser, this.exhibitorMoreButton};
        for (ImageButton button : moreButtons) {
            button.setOnClickListener(v -> onMoreClick(this, item, v));
        }
        Person person = item.getUser();
        // The user more button is hidden when there is no user or when the user is the viewer's
        // own profile (SELF). The exhibitor more button is always hidden here.
        this.moreButtonUser.setVisibility(person != null && person.getStatus() != ConnectionStatus.SELF ? View.VISIBLE : View.GONE);
        this.exhibitorMoreButton.setVisibility(View.GONE);
        PendingStatus pendingStatus = item.getPendingStatus();
        // A pending status shows reply, and a non-pending status shows see-more. With a null
        // status, both stay hidden.
        this.replyButton.setVisibility(pendingStatus != null && pendingStatus.isPending() ? View.VISIBLE : View.GONE);
        this.replyButton.setBackgroundTintList(ViewExtensionsKt.toColorStateList(coloring.getPrimaryColor()));
        PendingStatus pendingStatus2 = item.getPendingStatus();
        this.seeMoreButton.setVisibility(pendingStatus2 != null && !pendingStatus2.isPending() ? View.VISIBLE : View.GONE);
        ButtonUnderlined buttonUnderlined = this.seeMoreButton;
        ViewColoringKt.tintTextView(buttonUnderlined, coloring.getPrimaryColor());
        // The call button needs all of these: a webinar that has not ended yet, a start within the
        // next hour, a user, no pending status, and the reminder header. For example, with a 14:00
        // to 15:00 meeting, at 13:30 the check 14:30 after 14:00 passes, but at 12:30 the check
        // 13:30 fails.
        boolean showCall = item.isWebinar() && this.getNow().isBefore(item.getAction().getEnd()) && this.getNow().plusHours(1L).isAfter(item.getAction().getStart()) && item.getUser() != null && item.getPendingStatus() == null && item.getHeaderRes() == R.string.activity_meeting_title_remainder;
        this.meetingCallButton.setVisibility(showCall ? View.VISIBLE : View.GONE);
        // The label gets the video-call icon placed in front of its text.
        this.meetingCallButton.setText(TextFormatter.prependImage$default(ViewExtensionsKt.getItemContext(this).getString(R.string.common_meeting_call), ViewExtensionsKt.getItemContext(this), R.drawable.ic_video_call, null, null, 12, null));
        this.meetingCallButton.setOnClickListener(v -> onMeetingCallClick(this, item, v));
        this.itemView.setOnLongClickListener(v -> onMoreLongClick(this, item, v));
        this.exhibitorName.setVisibility(View.VISIBLE);
        this.exhibitorIcon.setVisibility(View.VISIBLE);
        // With no exhibitor, the exhibitor name, icon and card are all hidden.
        if (item.getExhibitorInfo() == null) {
            this.exhibitorName.setVisibility(View.GONE);
            this.exhibitorIcon.setVisibility(View.GONE);
            this.exhibitorInfo.setVisibility(View.GONE);
        }
        // With no user, the user card is hidden and only the exhibitor card remains, bound when an
        // exhibitor exists. With neither a user nor an exhibitor, all of these views end up
        // hidden.
        if (item.getUser() == null) {
            this.exhibitorName.setVisibility(View.GONE);
            this.exhibitorIcon.setVisibility(View.GONE);
            Exhibitor exhibitor = item.getExhibitorInfo();
            if (exhibitor != null) {
                this.exhibitorInfo.bind(exhibitor.getName(), exhibitor.getType(), exhibitor.getSubtitle(), exhibitor.getImage());
            }
            this.userInfo.setVisibility(View.GONE);
        }
        TextView textView = this.exhibitorName;
        Exhibitor exhibitor = item.getExhibitorInfo();
        // Set even while the view is hidden, so it shows null text when there is no exhibitor.
        textView.setText(exhibitor == null ? null : exhibitor.getName());
        this.userInfo.applyColors(coloring);
        for (TextView view : new TextView[]{this.timeText, this.detailText}) {
            view.setTextColor(coloring.getTextColor());
        }
        // Uses the formatter chosen at the top of bind, so times appear in the event's adjusted
        // zone when there is an event.
        this.timeText.setText(this.formatTimeRange(item.getAction().getStart(), item.getAction().getEnd()));
        this.detailText.setText(item.getAction().getLocation());
        View[] descriptionViews = new View[]{this.detailText, this.webinarIcon};
        // The detail text and its icon are shown together, only when the location is not null and
        // not blank.
        for (View v : descriptionViews) {
            String description = item.getAction().getLocation();
            v.setVisibility(description != null && !StringsKt.isBlank(description) ? View.VISIBLE : View.GONE);
        }
        // The icon is chosen even when it is hidden, so a reused row never keeps the webinar icon
        // for a plain meeting.
        if (item.isWebinar()) {
            this.webinarIcon.setImageResource(R.drawable.ic_webinar);
        } else {
            this.webinarIcon.setImageDrawable(this.defaultDescriptionIcon);
        }
    }

    @Override
    public String detailsText(MeetingNotification activity) {
        String text;
        String details = ViewExtensionsKt.getItemContext(this).getString(activity.getDetailsRes());
        // A '%' in the raw resource marks it as a format string that needs arguments, so it goes
        // through buildRemainderText. Otherwise the plain string is used.
        if (StringsKt.contains((CharSequence) details, '%', false)) {
            text = this.buildRemainderText(activity);
        } else {
            text = ViewExtensionsKt.getItemContext(this).getString(activity.getDetailsRes());
        }
        return text;
    }

    @Override
    public String titleText(MeetingNotification activity) {
        String text;
        String header = ViewExtensionsKt.getItemContext(this).getString(activity.getHeaderRes());
        // A title with a '%' gets the exhibitor name as its only argument, which is null when
        // there is no exhibitor.
        if (StringsKt.contains((CharSequence) header, '%', false)) {
            text = ViewExtensionsKt.getItemContext(this).getString(activity.getHeaderRes(), activity.getExhibitorInfo() != null ? activity.getExhibitorInfo().getName() : null);
        } else {
            text = ViewExtensionsKt.getItemContext(this).getString(activity.getHeaderRes());
        }
        return text;
    }
}
