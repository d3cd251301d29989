/*
 * Maps user status strings from the API to one of five constants, with UNKNOWN__ for any string
 * not listed. getRawValue returns the stored string and safeValueOf matches an input string
 * against the constants in declaration order.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Core_UserStatusEnum implements EnumValue {
    NONE("NONE"),
    REQUESTED_CONNECTION("REQUESTED_CONNECTION"),
    CONNECTION("CONNECTION"),
    SELF("SELF"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;
    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_UserStatusEnum.safeValueOf(..).
     */
    public static Core_UserStatusEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    Core_UserStatusEnum(String rawValue) {
        this.rawValue = rawValue;
    }
    @Override
    public String getRawValue() {
        return rawValue;
    }
    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        private Companion() {}
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        public final Core_UserStatusEnum safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_UserStatusEnum[] values = Core_UserStatusEnum.values();
            for (Core_UserStatusEnum v : values) {
                // First exact match wins; as the raw strings are distinct, order only affects how
                // many comparisons a lookup takes, from one for "NONE" to five for "UNKNOWN__".
                if (Intrinsics.areEqual(v.getRawValue(), rawValue)) {
                    return v;
                }
            }
            return Core_UserStatusEnum.UNKNOWN__;
        }
    }
}
