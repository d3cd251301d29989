package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_EventTypeEnum implements EnumValue {
    PHYSICAL("PHYSICAL"),
    VIRTUAL("VIRTUAL"),
    HYBRID("HYBRID"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_EventTypeEnum.safeValueOf(..).
     */
    public static Core_EventTypeEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    Core_EventTypeEnum(String rawValue) {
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
         * The marker is never read, and the static field passes null.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call scans a fresh values() array of four constants, PHYSICAL through UNKNOWN__. It
         * returns early on the first Intrinsics.areEqual acceptance and falls back to UNKNOWN__ after all four.
         */
        public final Core_EventTypeEnum safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_EventTypeEnum[] values = Core_EventTypeEnum.values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                Core_EventTypeEnum next = values[i];
                if (Intrinsics.areEqual(next.getRawValue(), rawValue)) {
                    return next;
                }
            }
            return Core_EventTypeEnum.UNKNOWN__;
        }
    }
}
