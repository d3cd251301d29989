package com.dravono.apps.android.coreapi.type;

import net.pelvevik.androidcolocator.a4.f;
import net.pelvevik.androidcolocator.ok.j;

public enum Core_EventSortEnum implements f {
    BEGINS_AT("BEGINS_AT"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    Core_EventSortEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Reports the constructor string unchanged.
     */
    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The parameter is ignored, and the static field supplies null.
         */
        public Companion(net.pelvevik.androidcolocator.ok.f marker) {
            this();
        }

        /**
         * BEGINS_AT is the only real option. Every path returns a constant, so the result is never
         * null, and an unaccepted string yields UNKNOWN__.
         */
        public final Core_EventSortEnum safeValueOf(String rawValue) {
            j.h(rawValue, "rawValue");
            Core_EventSortEnum[] values = Core_EventSortEnum.values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                Core_EventSortEnum next = values[i];
                if (j.d(next.getRawValue(), rawValue)) {
                    return next;
                }
            }
            return Core_EventSortEnum.UNKNOWN__;
        }
    }
}
