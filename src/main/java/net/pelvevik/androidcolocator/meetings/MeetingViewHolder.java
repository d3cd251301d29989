/*
 * Binds one BookedMeeting into a list row and passes each tap to the Callbacks given at
 * construction. bind recomputes every view from the item, including visibilities and click
 * listeners, so a reused row carries nothing over from its previous meeting. The meeting's status
 * decides which controls show. Only a received request gets accept and decline buttons, and only a
 * sent one gets the withdraw label for the row actions.
 */
package net.pelvevik.androidcolocator.meetings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravono.apps.android.confex.R;

import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.date.DatePattern;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.TextFormatter;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;

/**
 * Row of a booked meeting or a pending meeting request: its time, who it is with, its place and,
 * for a request waiting for the user's answer, accept and decline buttons. The name opens the
 * person or the exhibitor, the chat button the chat with the person, and a tap on the row the
 * meeting actions.
 */
public final class MeetingViewHolder extends BaseViewHolder<BookedMeeting> {

    public interface Callbacks {
        void onAcceptClick(BookedMeeting meeting);

        void onDeclineClick(BookedMeeting meeting);

        void onUserClick(Person user);

        void onExhibitorClick(Exhibitor exhibitor);

        void onChatClick(BookedMeeting meeting);

        /**
         * cancelText is a string resource id for the actions' cancel entry, or -1 when the row
         * passes none.
         */
        void showMeetingActions(BookedMeeting meeting, int cancelText);
    }

    private final Callbacks callbacks;
    /**
     * When true, the event title is appended to the name line, so a list spanning several events
     * stays readable.
     */
    private final boolean showEventName;
    private final TextView timeText;
    private final TextView nameText;
    private final TextView placeText;
    private final TextView statusText;
    private final Button acceptButton;
    private final Button declineButton;
    private final Button chatButton;
    private final View separator;

    public MeetingViewHolder(View view, Callbacks callbacks, boolean showEventName) {
        super(view);
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
        this.showEventName = showEventName;
        this.timeText = view.findViewById(R.id.meetingTime);
        this.nameText = view.findViewById(R.id.meetingName);
        this.placeText = view.findViewById(R.id.meetingPlace);
        this.statusText = view.findViewById(R.id.meetingStatus);
        this.acceptButton = view.findViewById(R.id.acceptButton);
        this.declineButton = view.findViewById(R.id.declineButton);
        this.chatButton = view.findViewById(R.id.chatButton);
        this.separator = view.findViewById(R.id.separator);
        // The formatter is switched to its auto mode once here and reused by every bind.
        setDateFormatter(getDateFormatter().withAuto());
    }

    public final View getSeparator() {
        return separator;
    }

    @Override
    public void bind(BookedMeeting item, Coloring coloring) {
        // Example: 10:00 to 10:30 becomes "10:00", the separator string and "10:30", joined with
        // spaces. The whole text then has its digits localized for the context.
        super.bind(item, coloring);
        // The row stands under its day's header: it shows its hours, "start - end".
        timeText.setText(TextFormatter.localizeDigits(getDateFormatter().formatWithFormat(item.getBeginsAt(), DatePattern.TIME_ONLY) + ' '
                + itemView.getContext().getString(R.string.time_range_separator) + ' '
                + getDateFormatter().formatWithFormat(item.getEndsAt(), DatePattern.TIME_ONLY), itemView.getContext()));
        Person user = item.getUser();
        Exhibitor exhibitor = item.getExhibitor();
        // The user wins over the exhibitor, matching the click handler below. With neither, the
        // name is null.
        String name = user != null ? user.getName() : exhibitor != null ? exhibitor.getName() : null;
        if (showEventName && item.getEvent() != null) {
            // With an event shown, "name • event title" is used. A meeting with neither user nor
            // exhibitor shows only the event title.
            name = name == null ? item.getEvent().getTitle() : name + " • " + item.getEvent().getTitle();
        }
        nameText.setText(name);
        nameText.setTextColor(coloring.getTextColor());
        nameText.setOnClickListener(v -> {
            if (user != null) {
                callbacks.onUserClick(user);
            } else if (exhibitor != null) {
                callbacks.onExhibitorClick(exhibitor);
            }
        });
        placeText.setText(item.getLocation());
        // A meeting without a place hides the place line instead of leaving an empty gap.
        placeText.setVisibility(item.getLocation() == null ? View.GONE : View.VISIBLE);

        MeetingStatus status = item.getStatus();
        // The status text is set even when hidden. For CONFIRMED it is gone, and any other status
        // picks the received or sent string.
        statusText.setVisibility(status == MeetingStatus.CONFIRMED ? View.GONE : View.VISIBLE);
        statusText.setText(status == MeetingStatus.RECEIVED ? R.string.meeting_request_received : R.string.meeting_request_sent);
        // A sent request cannot be answered by its sender, so only RECEIVED shows the accept and
        // decline buttons.
        boolean answerable = status == MeetingStatus.RECEIVED;
        acceptButton.setVisibility(answerable ? View.VISIBLE : View.GONE);
        declineButton.setVisibility(answerable ? View.VISIBLE : View.GONE);
        // Listeners are replaced on each bind so they capture the current item, not one from an
        // earlier binding.
        acceptButton.setOnClickListener(v -> callbacks.onAcceptClick(item));
        declineButton.setOnClickListener(v -> callbacks.onDeclineClick(item));
        ViewColoringKt.tintTextView(acceptButton, coloring.getPrimaryColor());

        // Chat needs a person with a user id. Exhibitor-only meetings, or persons without an
        // account, hide the button.
        chatButton.setVisibility(user != null && user.getUserId() != null ? View.VISIBLE : View.GONE);
        chatButton.setOnClickListener(v -> callbacks.onChatClick(item));
        ViewColoringKt.tintTextView(chatButton, coloring.getPrimaryColor());

        // Only a sent request passes the withdraw string. Other statuses pass -1.
        itemView.setOnClickListener(v -> callbacks.showMeetingActions(item,
                status == MeetingStatus.SENT ? R.string.meeting_actions_withdraw : -1));
    }
}
