/*
 * Maps device platform strings to ANDROID, IOS or UNKNOWN__, with the same string stored in each
 * constant for getRawValue. safeValueOf checks the input is non-null, then compares it with each
 * constant's string and returns UNKNOWN__ when none match.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum DeviceType implements EnumValue {
    ANDROID("ANDROID"),
    IOS("IOS"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Final and set once per constant, so lookups and getRawValue see the same string.
     */
    private final String rawValue;
    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write DeviceType.safeValueOf(..).
     */
    public static DeviceType safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    DeviceType(String rawValue) {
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
        public final DeviceType safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            // Example: "IOS" matches the second constant; "iOS" matches none, so the loop ends and
            // UNKNOWN__ is returned.
            DeviceType[] values = DeviceType.values();
            for (DeviceType v : values) {
                if (Intrinsics.areEqual(v.getRawValue(), rawValue)) {
                    return v;
                }
            }
            return DeviceType.UNKNOWN__;
        }
    }
}
