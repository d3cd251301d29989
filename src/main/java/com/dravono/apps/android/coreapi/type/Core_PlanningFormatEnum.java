/*
 * Lists planning formats (on demand, live stream, roundtable, pre-recorded and physical) with one
 * raw string each. getRawValue returns that string for Apollo's EnumValue, and safeValueOf
 * resolves a string to a constant or UNKNOWN__.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_PlanningFormatEnum implements EnumValue {
    ON_DEMAND("ON_DEMAND"),
    LIVE_STREAM("LIVE_STREAM"),
    ROUNDTABLE("ROUNDTABLE"),
    PRE_RECORDED("PRE_RECORDED"),
    PHYSICAL("PHYSICAL"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Set once by the constructor; it is also the key the lookup matches.
     */
    private final String rawValue;

    Core_PlanningFormatEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_PlanningFormatEnum.safeValueOf(..).
     */
    public static Core_PlanningFormatEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Checks the six constants in declaration order: "PHYSICAL" returns at i=4, while
         * "LIVESTREAM" misses every raw value and returns UNKNOWN__. Adding a constant needs only
         * a new entry, since values() already includes it.
         */
        public final Core_PlanningFormatEnum safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_PlanningFormatEnum[] values = Core_PlanningFormatEnum.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    return Core_PlanningFormatEnum.UNKNOWN__;
                }
                Core_PlanningFormatEnum value = values[i];
                if (Intrinsics.areEqual(value.getRawValue(), rawValue)) {
                    return value;
                }
                i++;
            }
        }
    }

    /**
     * Single shared instance used by the static safeValueOf.
     */
    public static final Companion Companion = new Companion(null);
}
