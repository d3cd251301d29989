/*
 * Pairs a joining flag with an optional JoinRoundtable; equality, hash and text form follow both
 * fields, and the roundtable may be null.
 */
package net.pelvevik.androidcolocator.program2;

import kotlin.jvm.internal.Intrinsics;

public final class JoiningRoundtable {
    private final boolean isJoining;
    private final JoinRoundtable roundtable;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JoiningRoundtable)) {
            return false;
        }
        JoiningRoundtable joiningRoundtable = (JoiningRoundtable) other;
        // The flag is compared first, so instances that differ only in isJoining are unequal even
        // with the same roundtable.
        if (this.isJoining != joiningRoundtable.isJoining) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roundtable, joiningRoundtable.roundtable)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int joiningHash = this.isJoining ? 1 : 0;
        int result = joiningHash * 31;
        JoinRoundtable joinRoundtable = this.roundtable;
        // The flag counts as 1 or 0 and is multiplied by 31 before the roundtable hash is added,
        // with null as 0; isJoining true and no roundtable give 31.
        return result + (joinRoundtable == null ? 0 : joinRoundtable.hashCode());
    }

    public final JoinRoundtable getRoundtable() {
        return this.roundtable;
    }

    public final boolean isJoining() {
        return this.isJoining;
    }

    public String toString() {
        return "JoiningRoundtable(isJoining=" + this.isJoining + ", roundtable=" + this.roundtable + ")";
    }

    public JoiningRoundtable(boolean isJoining, JoinRoundtable joinRoundtable) {
        // Neither argument is checked, so a null roundtable is allowed.
        this.isJoining = isJoining;
        this.roundtable = joinRoundtable;
    }
}
