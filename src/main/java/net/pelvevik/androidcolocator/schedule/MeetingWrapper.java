/*
 * Wraps a BookedMeeting as a schedule list entry. The meeting's id and start time are copied out
 * at construction to serve as the row id and sort time. Equality and hash depend on the wrapped
 * meeting alone.
 */
package net.pelvevik.androidcolocator.schedule;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.meetings.BookedMeeting;
import net.pelvevik.androidcolocator.base.Identifiable;
import org.threeten.bp.ZonedDateTime;

public final class MeetingWrapper extends ScheduleItem implements Identifiable {
    private final ZonedDateTime beginsAt;
    private final BookedMeeting meeting;
    private final String meetingId;

    public MeetingWrapper(BookedMeeting meeting) {
        super(null);
        Intrinsics.checkNotNullParameter(meeting, "meeting");
        this.meeting = meeting;
        this.meetingId = meeting.getId();
        // Read once here, so getId and getTime keep returning these values while this wrapper
        // exists.
        this.beginsAt = meeting.getBeginsAt();
    }

    @Override
    public String getId() {
        return this.meetingId;
    }

    @Override
    public ZonedDateTime getTime() {
        return this.beginsAt;
    }

    public final BookedMeeting getMeeting() {
        return this.meeting;
    }

    /**
     * Two wrappers are equal exactly when their meetings are equal, so the cached id and time play
     * no part.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof MeetingWrapper) && Intrinsics.areEqual(this.meeting, ((MeetingWrapper) other).meeting);
    }

    public int hashCode() {
        return this.meeting.hashCode();
    }

    public String toString() {
        return "MeetingWrapper(meeting=" + this.meeting + ')';
    }
}
