package com.dravono.apps.android.coreapi.type;

import net.pelvevik.androidcolocator.a4.f;
import net.pelvevik.androidcolocator.ok.j;

public enum Core_EventFilterDisplay implements f {
    TAGS("TAGS"),
    LIST("LIST"),
    TREE("TREE"),
    /**
     * Catch-all constant for strings that no other raw value accepts.
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    Core_EventFilterDisplay(String rawValue) {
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
         * Ignores its marker argument and delegates to the private constructor.
         */
        public Companion(net.pelvevik.androidcolocator.ok.f marker) {
            this();
        }

        /**
         * An unrecognised string never throws here: the loop simply ends and UNKNOWN__ is
         * returned.
         */
        public final Core_EventFilterDisplay safeValueOf(String rawValue) {
            j.h(rawValue, "rawValue");
            Core_EventFilterDisplay[] values = Core_EventFilterDisplay.values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                Core_EventFilterDisplay next = values[i];
                if (j.d(next.getRawValue(), rawValue)) {
                    return next;
                }
            }
            return Core_EventFilterDisplay.UNKNOWN__;
        }
    }
}
