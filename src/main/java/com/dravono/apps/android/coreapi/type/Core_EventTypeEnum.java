package com.dravono.apps.android.coreapi.type;

import net.pelvevik.androidcolocator.a4.f;
import net.pelvevik.androidcolocator.ok.j;

public enum Core_EventTypeEnum implements f {
    PHYSICAL("PHYSICAL"),
    VIRTUAL("VIRTUAL"),
    HYBRID("HYBRID"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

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
        public Companion(net.pelvevik.androidcolocator.ok.f marker) {
            this();
        }

        /**
         * Each call scans a fresh values() array of four constants, PHYSICAL through UNKNOWN__. It
         * returns early on the first j.d acceptance and falls back to UNKNOWN__ after all four.
         */
        public final Core_EventTypeEnum safeValueOf(String rawValue) {
            j.h(rawValue, "rawValue");
            Core_EventTypeEnum[] values = Core_EventTypeEnum.values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                Core_EventTypeEnum next = values[i];
                if (j.d(next.getRawValue(), rawValue)) {
                    return next;
                }
            }
            return Core_EventTypeEnum.UNKNOWN__;
        }
    }
}
