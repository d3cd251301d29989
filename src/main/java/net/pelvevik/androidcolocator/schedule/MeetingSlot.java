/*
 * Immutable schedule entry for one meeting slot, with an id, start and end times and an
 * availability flag. getTime returns the start time, which replaces the base ScheduleItem value.
 * Changes produce new instances through copy and copy$default, which toggleAvailability uses to
 * flip the flag while keeping the other fields.
 */
package net.pelvevik.androidcolocator.schedule;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.Identifiable;
import org.threeten.bp.ZonedDateTime;

public final class MeetingSlot extends ScheduleItem implements Identifiable {
    private final ZonedDateTime beginsAt;
    private final ZonedDateTime endsAt;
    private final boolean isAvailable;
    private final String slotId;

    public MeetingSlot(String id, ZonedDateTime beginsAt, ZonedDateTime endsAt, boolean isAvailable) {
        super(null);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(beginsAt, "beginsAt");
        Intrinsics.checkNotNullParameter(endsAt, "endsAt");
        this.slotId = id;
        this.beginsAt = beginsAt;
        this.endsAt = endsAt;
        this.isAvailable = isAvailable;
    }

    @Override
    public String getId() {
        return this.slotId;
    }

    @Override
    public ZonedDateTime getTime() {
        return this.beginsAt;
    }

    /**
     * Each set mask bit keeps the slot's own value instead of the argument: 1 is id, 2 is start, 4
     * is end and 8 is availability. Mask 7 therefore keeps id and both times and takes the given
     * flag.
     */
    public static MeetingSlot copy$default(MeetingSlot meetingSlot, String id, ZonedDateTime beginsAt, ZonedDateTime endsAt, boolean isAvailable, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = meetingSlot.getId();
        }
        if ((mask & 2) != 0) {
            beginsAt = meetingSlot.getTime();
        }
        if ((mask & 4) != 0) {
            endsAt = meetingSlot.endsAt;
        }
        if ((mask & 8) != 0) {
            isAvailable = meetingSlot.isAvailable;
        }
        // Goes through copy so the null checks on id and both times run again.
        return meetingSlot.copy(id, beginsAt, endsAt, isAvailable);
    }

    public final MeetingSlot copy(String id, ZonedDateTime beginsAt, ZonedDateTime endsAt, boolean isAvailable) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(beginsAt, "beginsAt");
        Intrinsics.checkNotNullParameter(endsAt, "endsAt");
        return new MeetingSlot(id, beginsAt, endsAt, isAvailable);
    }

    /**
     * Equal only when id, start, end and availability all match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingSlot)) {
            return false;
        }
        MeetingSlot meetingSlot = (MeetingSlot) other;
        if (!Intrinsics.areEqual(getId(), meetingSlot.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(getTime(), meetingSlot.getTime())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endsAt, meetingSlot.endsAt)) {
            return false;
        }
        return this.isAvailable == meetingSlot.isAvailable;
    }

    public int hashCode() {
        // Combines the four fields with multiplier 31, in the same order equals compares them.
        int hashCode = ((((getId().hashCode() * 31) + getTime().hashCode()) * 31) + this.endsAt.hashCode()) * 31;
        boolean isAvailable = this.isAvailable;
        // Availability adds 1 when true and 0 when false.
        int availableHash = 1;
        if (!isAvailable) {
            availableHash = isAvailable ? 1 : 0;
        }
        return hashCode + availableHash;
    }

    public String toString() {
        return "MeetingSlot(id=" + getId() + ", beginsAt=" + getTime() + ", endsAt=" + this.endsAt + ", isAvailable=" + this.isAvailable + ')';
    }

    public final ZonedDateTime getEndsAt() {
        return this.endsAt;
    }

    public final boolean isAvailable() {
        return this.isAvailable;
    }

    public final MeetingSlot toggleAvailability() {
        // With mask 7 only isAvailable comes from the argument, so an available slot yields a new
        // slot with the same id and times but marked unavailable.
        return copy$default(this, null, null, null, !this.isAvailable, 7, null);
    }
}
