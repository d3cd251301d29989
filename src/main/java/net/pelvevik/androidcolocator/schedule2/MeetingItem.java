/*
 * Wraps a BookedMeeting as a schedule entry. Its id, start time and end time are read once in the
 * constructor, and the getters return those stored values. Equality and hashing delegate to the
 * wrapped meeting.
 */
package net.pelvevik.androidcolocator.schedule2;

import net.pelvevik.androidcolocator.base.Identifiable;
import org.threeten.bp.ZonedDateTime;
import net.pelvevik.androidcolocator.meetings.BookedMeeting;
import kotlin.jvm.internal.Intrinsics;

public final class MeetingItem extends ScheduleItem implements Identifiable {
    private final BookedMeeting meeting;
    private final String id;
    private final ZonedDateTime startTime;
    /**
     * These shadow ScheduleItem's private time fields, which stay null. The overridden getters
     * return these copies instead.
     */
    private final ZonedDateTime endTime;

    public MeetingItem(BookedMeeting meeting) {
        super(null);
        Intrinsics.checkNotNullParameter(meeting, "meeting");
        this.meeting = meeting;
        this.id = meeting.getId();
        this.startTime = meeting.getStartTime();
        // The meeting's getEndsAt supplies what the schedule reads as getEndTime.
        this.endTime = meeting.getEndsAt();
    }

    public final BookedMeeting getMeeting() {
        return meeting;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MeetingItem)) {
            return false;
        }
        MeetingItem other = (MeetingItem) o;
        // Two items are equal exactly when their meetings are equal by BookedMeeting.equals. The
        // stored id and times play no part.
        if (!Intrinsics.areEqual(meeting, other.meeting)) {
            return false;
        }
        return true;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int hashCode() {
        return meeting.hashCode();
    }

    @Override
    public ZonedDateTime getStartTime() {
        return startTime;
    }

    @Override
    public ZonedDateTime getEndTime() {
        return endTime;
    }

    @Override
    public String toString() {
        return "MeetingWrapper(meeting=" + meeting + ")";
    }
}
