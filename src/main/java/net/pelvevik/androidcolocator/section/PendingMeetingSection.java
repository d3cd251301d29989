/*
 * Puts one booked meeting on the exhibitor page as a card; equality, hashing and the text form all
 * come from that meeting alone.
 */
package net.pelvevik.androidcolocator.section;

import net.pelvevik.androidcolocator.meetings.BookedMeeting;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exhibitor page card of a meeting with the exhibitor that waits for an answer.
 */
public final class PendingMeetingSection extends Section {
    private final BookedMeeting meeting;

    public PendingMeetingSection(BookedMeeting meeting) {
        super(null);
        // Null is refused here, so hashCode and every reader of getMeeting get a meeting.
        Intrinsics.checkNotNullParameter(meeting, "meeting");
        this.meeting = meeting;
    }

    public final BookedMeeting getMeeting() {
        return this.meeting;
    }

    @Override
    public boolean equals(Object other) {
        // Other kinds of Section never equal this one, because of the class check.
        return this == other || (other instanceof PendingMeetingSection && Intrinsics.areEqual(this.meeting, ((PendingMeetingSection) other).meeting));
    }

    @Override
    public int hashCode() {
        return this.meeting.hashCode();
    }

    @Override
    public String toString() {
        return "PendingMeetingSection(meeting=" + this.meeting + ")";
    }
}
