/*
 * Fills a meeting card from a BookedMeeting. The date, start and end times go through one string
 * resource with digits localized, and the place line hides when there is none. Accept and decline
 * show only when showActions is set and the status is RECEIVED. Each tap goes to the Callbacks
 * given at construction: accept, decline, or the card itself with its current adapter position.
 */
package net.pelvevik.androidcolocator.section;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravono.apps.android.confex.R;

import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.date.DatePattern;
import net.pelvevik.androidcolocator.meetings.BookedMeeting;
import net.pelvevik.androidcolocator.meetings.MeetingStatus;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.TextFormatter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Card of a meeting with the exhibitor that waits for an answer: its time and place, and accept
 * and decline buttons when the holder shows actions and the viewer received the request.
 */
public final class PendingMeetingViewHolder extends BaseViewHolder<BookedMeeting> {
    private final Callbacks callbacks;
    private final boolean showActions;
    private final TextView timeText;
    private final TextView placeText;
    private final Button acceptButton;
    private final Button declineButton;

    public PendingMeetingViewHolder(View view, Callbacks callbacks, boolean showActions) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
        this.showActions = showActions;
        this.timeText = view.findViewById(R.id.meetingTime);
        this.placeText = view.findViewById(R.id.meetingPlace);
        this.acceptButton = view.findViewById(R.id.acceptButton);
        this.declineButton = view.findViewById(R.id.declineButton);
    }

    @Override
    public void bind(BookedMeeting item, Coloring coloring) {
        super.bind(item, coloring);
        // The start time supplies both the date (short pattern) and the start time, the end time
        // only its time; the three strings fill the meeting_slot_time resource in that order
        // before the digits are localized for the context.
        timeText.setText(TextFormatter.localizeDigits(itemView.getContext().getString(R.string.meeting_slot_time,
                getDateFormatter().formatWithFormat(item.getBeginsAt(), DatePattern.DATE_SHORT),
                getDateFormatter().formatWithFormat(item.getBeginsAt(), DatePattern.TIME_ONLY),
                getDateFormatter().formatWithFormat(item.getEndsAt(), DatePattern.TIME_ONLY)), itemView.getContext()));
        placeText.setText(item.getLocation());
        // GONE rather than INVISIBLE, so a meeting without a place leaves no empty line.
        placeText.setVisibility(item.getLocation() == null ? View.GONE : View.VISIBLE);
        // Only a request the viewer received waits for the viewer's answer.
        boolean answerable = showActions && item.getStatus() == MeetingStatus.RECEIVED;
        acceptButton.setVisibility(answerable ? View.VISIBLE : View.GONE);
        declineButton.setVisibility(answerable ? View.VISIBLE : View.GONE);
        ViewExtensionsKt.applyColoring(acceptButton, coloring);
        // Listeners are set anew on each bind, so a reused holder reports the item it shows now,
        // not an earlier one.
        acceptButton.setOnClickListener(v -> callbacks.onAcceptClicked(item));
        declineButton.setOnClickListener(v -> callbacks.onDeclineClicked(item));
        // The position is read when the tap happens, so it follows moves in the adapter since
        // binding; it can be NO_POSITION if the holder is no longer bound.
        itemView.setOnClickListener(v -> callbacks.onMeetingClicked(item, getBindingAdapterPosition()));
    }

    public interface Callbacks {
        void onMeetingClicked(BookedMeeting meeting, int position);

        void onAcceptClicked(BookedMeeting meeting);

        void onDeclineClicked(BookedMeeting meeting);
    }
}
