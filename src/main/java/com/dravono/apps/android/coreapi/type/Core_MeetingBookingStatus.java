/*
 * Represents a meeting booking as confirmed, pending received or pending sent, storing each status
 * string for Apollo's EnumValue through getRawValue. safeValueOf maps a string to its constant and
 * falls back to UNKNOWN__ when nothing matches.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_MeetingBookingStatus implements EnumValue {
    CONFIRMED("CONFIRMED"),
    PENDING_RECEIVED("PENDING_RECEIVED"),
    PENDING_SENT("PENDING_SENT"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;

    Core_MeetingBookingStatus(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_MeetingBookingStatus.safeValueOf(..).
     */
    public static Core_MeetingBookingStatus safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the first constant whose raw value exactly equals the argument: "PENDING_SENT"
         * is found at i=2, while "PENDING" matches none of the four and yields UNKNOWN__.
         */
        public final Core_MeetingBookingStatus safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_MeetingBookingStatus[] values = Core_MeetingBookingStatus.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    return Core_MeetingBookingStatus.UNKNOWN__;
                }
                Core_MeetingBookingStatus value = values[i];
                // Uses equality, not prefix matching, so partial status names never resolve.
                if (Intrinsics.areEqual(value.getRawValue(), rawValue)) {
                    return value;
                }
                i++;
            }
        }
    }

    /**
     * Instance used by the static safeValueOf.
     */
    public static final Companion Companion = new Companion(null);
}
