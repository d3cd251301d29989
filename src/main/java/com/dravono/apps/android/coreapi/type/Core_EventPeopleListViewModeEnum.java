package com.dravono.apps.android.coreapi.type;

import net.pelvevik.androidcolocator.a4.f;
import net.pelvevik.androidcolocator.ok.j;

public enum Core_EventPeopleListViewModeEnum implements f {
    GRID("GRID"),
    LIST("LIST"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    Core_EventPeopleListViewModeEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Returns the constructor string, which for every constant here is its own name.
     */
    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(net.pelvevik.androidcolocator.ok.f marker) {
            this();
        }

        /**
         * Linear search with an early return on the first accepted constant. A string accepted by
         * none of the three gives UNKNOWN__, never an exception.
         */
        public final Core_EventPeopleListViewModeEnum safeValueOf(String rawValue) {
            j.h(rawValue, "rawValue");
            Core_EventPeopleListViewModeEnum[] values = Core_EventPeopleListViewModeEnum.values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                Core_EventPeopleListViewModeEnum next = values[i];
                if (j.d(next.getRawValue(), rawValue)) {
                    return next;
                }
            }
            return Core_EventPeopleListViewModeEnum.UNKNOWN__;
        }
    }
}
