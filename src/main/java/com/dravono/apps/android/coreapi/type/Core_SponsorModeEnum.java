/*
 * Maps sponsor display mode strings to NORMAL, FULL_WIDTH or UNKNOWN__. getRawValue gives back the
 * string each constant was built with, and safeValueOf reverses that mapping by scanning the
 * constants, without throwing for an unlisted string.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Core_SponsorModeEnum implements EnumValue {
    NORMAL("NORMAL"),
    FULL_WIDTH("FULL_WIDTH"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;
    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_SponsorModeEnum.safeValueOf(..).
     */
    public static Core_SponsorModeEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    Core_SponsorModeEnum(String rawValue) {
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
        /**
         * Passing "UNKNOWN__" also returns UNKNOWN__, found by the loop since that constant is
         * listed like the others.
         */
        public final Core_SponsorModeEnum safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_SponsorModeEnum[] values = Core_SponsorModeEnum.values();
            for (Core_SponsorModeEnum v : values) {
                if (Intrinsics.areEqual(v.getRawValue(), rawValue)) {
                    return v;
                }
            }
            return Core_SponsorModeEnum.UNKNOWN__;
        }
    }
}
