package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_EventStatusEnum implements EnumValue {
    PAST("PAST"),
    ON_GOING("ON_GOING"),
    UPCOMING("UPCOMING"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_EventStatusEnum.safeValueOf(..).
     */
    public static Core_EventStatusEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    Core_EventStatusEnum(String rawValue) {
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
         * The argument is ignored, and only the private constructor runs.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns PAST, ON_GOING or UPCOMING when Intrinsics.areEqual accepts that constant's raw value against
         * rawValue, checking in that order. Otherwise the loop ends and UNKNOWN__ is returned.
         */
        public final Core_EventStatusEnum safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_EventStatusEnum[] values = Core_EventStatusEnum.values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                Core_EventStatusEnum next = values[i];
                if (Intrinsics.areEqual(next.getRawValue(), rawValue)) {
                    return next;
                }
            }
            return Core_EventStatusEnum.UNKNOWN__;
        }
    }
}
