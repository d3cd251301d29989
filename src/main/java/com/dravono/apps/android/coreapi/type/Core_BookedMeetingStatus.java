/*
 * Maps meeting-status strings to Core_BookedMeetingStatus constants: getRawValue returns each
 * constant's stored string for Apollo's EnumValue, and safeValueOf, on Companion or via the static
 * wrapper, resolves a string back, with UNKNOWN__ for unknown input.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_BookedMeetingStatus implements EnumValue {
    REQUEST_RECEIVED("REQUEST_RECEIVED"),
    REQUEST_SENT("REQUEST_SENT"),
    CONFIRMED("CONFIRMED"),
    UNKNOWN__("UNKNOWN__");
    
    public static final Companion Companion = new Companion(null);
    /**
     * Final, set only in the private constructor.
     */
    private final String rawValue;

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Linear scan over values() in declaration order, keeping the first constant whose raw
         * value passes Intrinsics.areEqual; raw values are distinct, so at most one can match.
         */
        public final Core_BookedMeetingStatus safeValueOf(String rawValue) {
            Core_BookedMeetingStatus core_BookedMeetingStatus;
            Core_BookedMeetingStatus[] values = Core_BookedMeetingStatus.values();
            int i = 0;
            int length = values.length;
            while (true) {
                if (i >= length) {
                    core_BookedMeetingStatus = null;
                    break;
                }
                Core_BookedMeetingStatus it = values[i];
                if (Intrinsics.areEqual(it.getRawValue(), rawValue)) {
                    core_BookedMeetingStatus = it;
                    break;
                }
                i++;
            }
            // "CONFIRMED" matches at index 2 after three checks; "Confirmed" or null fails all
            // four and returns UNKNOWN__, never null.
            return core_BookedMeetingStatus != null ? core_BookedMeetingStatus : Core_BookedMeetingStatus.UNKNOWN__;
        }
    }

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_BookedMeetingStatus.safeValueOf(..).
     */
    public static Core_BookedMeetingStatus safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    private Core_BookedMeetingStatus(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }
}
