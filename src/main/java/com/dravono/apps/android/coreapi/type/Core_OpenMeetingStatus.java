/*
 * Models availability as AVAILABLE or UNAVAILABLE, keeping each constant's string for getRawValue
 * under Apollo's EnumValue. safeValueOf maps a string back to a constant and returns UNKNOWN__
 * when the string is neither.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_OpenMeetingStatus implements EnumValue {
    AVAILABLE("AVAILABLE"),
    UNAVAILABLE("UNAVAILABLE"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;

    Core_OpenMeetingStatus(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_OpenMeetingStatus.safeValueOf(..).
     */
    public static Core_OpenMeetingStatus safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Checks the three constants in order: "UNAVAILABLE" returns at i=1. "available" matches
         * nothing because the comparison is case-sensitive, so it yields UNKNOWN__. A null
         * argument throws before the loop.
         */
        public final Core_OpenMeetingStatus safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_OpenMeetingStatus[] values = Core_OpenMeetingStatus.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    return Core_OpenMeetingStatus.UNKNOWN__;
                }
                Core_OpenMeetingStatus value = values[i];
                if (Intrinsics.areEqual(value.getRawValue(), rawValue)) {
                    return value;
                }
                i++;
            }
        }
    }

    /**
     * Created when the enum class initializes; the static safeValueOf reaches the lookup through
     * this field.
     */
    public static final Companion Companion = new Companion(null);
}
