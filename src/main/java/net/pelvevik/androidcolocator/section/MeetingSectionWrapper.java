/*
 * Section that wraps one non-null ExhibitorSection and takes its equality, hashing and printing
 * from it.
 */
package net.pelvevik.androidcolocator.section;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.meeting.ExhibitorSection;

public final class MeetingSectionWrapper extends Section {
    private final ExhibitorSection meeting;

    /**
     * Throws at once if meeting is null, so hashCode can call meeting.hashCode without a null
     * check.
     */
    public MeetingSectionWrapper(ExhibitorSection meeting2) {
        super(null);
        Intrinsics.checkNotNullParameter(meeting2, "meeting");
        this.meeting = meeting2;
    }

    public final ExhibitorSection getMeeting() {
        return this.meeting;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingSectionWrapper)) {
            return false;
        }
        // Two wrappers are equal only when their wrapped meetings are equal by that type's equals.
        if (!Intrinsics.areEqual(this.meeting, ((MeetingSectionWrapper) other).meeting)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.meeting.hashCode();
    }

    @Override
    public String toString() {
        return "MeetingSectionWrapper(meeting=" + this.meeting + ")";
    }
}
