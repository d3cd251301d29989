package com.dravono.apps.android.coreapi.type;

import net.pelvevik.androidcolocator.a4.f;
import net.pelvevik.androidcolocator.ok.j;

/**
 * Five formats plus UNKNOWN__. Each raw value equals its constant name, and safeValueOf resolves
 * strings by that raw value.
 */
public enum Core_PlanningFormatEnum implements f {
    ON_DEMAND("ON_DEMAND"),
    LIVE_STREAM("LIVE_STREAM"),
    ROUNDTABLE("ROUNDTABLE"),
    PRE_RECORDED("PRE_RECORDED"),
    PHYSICAL("PHYSICAL"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;

    Core_PlanningFormatEnum(String str) {
        this.rawValue = str;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(net.pelvevik.androidcolocator.ok.f defaultConstructorMarker) {
            this();
        }

        /**
         * Unlike Enum.valueOf, an unmatched string does not throw. After all six constants are
         * compared, the method returns UNKNOWN__.
         */
        public final Core_PlanningFormatEnum safeValueOf(String rawValue) {
            j.h(rawValue, "rawValue");
            Core_PlanningFormatEnum[] values = Core_PlanningFormatEnum.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    return Core_PlanningFormatEnum.UNKNOWN__;
                }
                Core_PlanningFormatEnum value = values[i];
                if (j.d(value.getRawValue(), rawValue)) {
                    return value;
                }
                i++;
            }
        }
    }

    /**
     * The single Companion instance, built during class initialization.
     */
    public static final Companion Companion = new Companion(null);
}
