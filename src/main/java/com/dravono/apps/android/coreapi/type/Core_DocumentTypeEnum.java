package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_DocumentTypeEnum implements EnumValue {
    FILE("FILE"),
    IMAGE("IMAGE"),
    VIDEO("VIDEO"),
    DOCUMENT("DOCUMENT"),
    LINK("LINK"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_DocumentTypeEnum.safeValueOf(..).
     */
    public static Core_DocumentTypeEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    Core_DocumentTypeEnum(String rawValue) {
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
         * The argument is never read, and the static field passes null.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Walks values() in declaration order and returns the first constant whose raw value Intrinsics.areEqual
         * accepts against rawValue. When none is accepted, UNKNOWN__ is returned instead of an
         * exception.
         */
        public final Core_DocumentTypeEnum safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_DocumentTypeEnum[] values = Core_DocumentTypeEnum.values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                Core_DocumentTypeEnum next = values[i];
                if (Intrinsics.areEqual(next.getRawValue(), rawValue)) {
                    return next;
                }
            }
            return Core_DocumentTypeEnum.UNKNOWN__;
        }
    }
}
