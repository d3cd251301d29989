/*
 * Immutable value made of two flags, one to join and one to moderate, plus a video call mode that
 * must not be null. Equality compares all three fields, with the mode compared by reference. The
 * hash mixes them in the same order, so equal instances hash alike.
 */
package net.pelvevik.androidcolocator.program2;

import com.dravono.apps.feature.chat.video.client.VideoCallMode;

import kotlin.jvm.internal.Intrinsics;

public final class RoundtableComponent2 {
    private final boolean canJoin;

    private final boolean canModerate;

    private final VideoCallMode callType;

    public RoundtableComponent2(boolean canJoin, boolean canModerate, VideoCallMode callType) {
        // Throws before any field is set, naming "callType", when the mode is null; the two flags
        // need no check.
        Intrinsics.checkNotNullParameter(callType, "callType");


        this.canJoin = canJoin;
        this.canModerate = canModerate;
        this.callType = callType;
    }

    public final VideoCallMode getCallType() {
        return this.callType;
    }

    public final boolean getCanJoin() {
        return this.canJoin;
    }

    public final boolean getCanModerate() {
        return this.canModerate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundtableComponent2)) {
            return false;
        }
        RoundtableComponent2 roundtableComponent = (RoundtableComponent2) obj;
        if (this.canJoin != roundtableComponent.canJoin) {
            return false;
        }
        if (this.canModerate != roundtableComponent.canModerate) {
            return false;
        }
        return this.callType == roundtableComponent.callType;
    }

    @Override
    public int hashCode() {
        // Each flag contributes 1 when true and 0 when false.
        int hashCode = this.canJoin ? 1 : 0;

        int hashCode2 = this.canModerate ? 1 : 0;
        // Example: canJoin true, canModerate false and a mode hashing to 7 give (1*31+0)*31+7 =
        // 968.
        return ((((hashCode * 31) + hashCode2) * 31) + this.callType.hashCode());
    }

    @Override
    public String toString() {
        return "RoundtableComponent(canJoin=" + this.canJoin + ", canModerate=" + this.canModerate + ", callType=" + this.callType + ")";
    }
}
