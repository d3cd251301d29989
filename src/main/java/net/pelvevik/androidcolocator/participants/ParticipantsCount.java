/*
 * Overflow entry standing for participants who are not shown individually. Its avatar text, and
 * therefore its name, is a plus sign followed by the hidden count.
 */
package net.pelvevik.androidcolocator.participants;

import kotlin.jvm.internal.Intrinsics;

public final class ParticipantsCount extends Participant {
    private final int totalCount;
    private final int visibleCount;
    private final String overflowLabel;

    public ParticipantsCount(int totalCount, int visibleCount) {
        super(null);
        this.totalCount = totalCount;
        this.visibleCount = visibleCount;
        // For totalCount 7 and visibleCount 4 the label is "+3". When visibleCount is larger than
        // totalCount the difference is negative, so 3 and 5 give "+-2".
        this.overflowLabel = Intrinsics.stringPlus("+", totalCount - visibleCount);
    }

    @Override
    public String getAvatarText() {
        return overflowLabel;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParticipantsCount)) {
            return false;
        }
        if (totalCount != ((ParticipantsCount) other).totalCount) {
            return false;
        }
        return visibleCount == ((ParticipantsCount) other).visibleCount;
    }

    public int hashCode() {
        return (31 * totalCount) + visibleCount;
    }

    public String toString() {
        return "ParticipantsCount(totalCount=" + totalCount + ", visibleCount=" + visibleCount + ')';
    }
}
