package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_EventMeetingStatus implements EnumValue {
    REQUEST_RECEIVED("REQUEST_RECEIVED"),
    REQUEST_SENT("REQUEST_SENT"),
    CONFIRMED("CONFIRMED"),
    AVAILABLE("AVAILABLE"),
    UNAVAILABLE("UNAVAILABLE"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_EventMeetingStatus.safeValueOf(..).
     */
    public static Core_EventMeetingStatus safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    Core_EventMeetingStatus(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The argument only selects this overload and is never read.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the first of the six constants, in declaration order, whose raw value Intrinsics.areEqual
         * accepts against rawValue. Each raw value equals its constant name. If none is accepted,
         * UNKNOWN__ comes back.
         */
        public final Core_EventMeetingStatus safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_EventMeetingStatus[] values = Core_EventMeetingStatus.values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                Core_EventMeetingStatus next = values[i];
                if (Intrinsics.areEqual(next.getRawValue(), rawValue)) {
                    return next;
                }
            }
            return Core_EventMeetingStatus.UNKNOWN__;
        }
    }
}
