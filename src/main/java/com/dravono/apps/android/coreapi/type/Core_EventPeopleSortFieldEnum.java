package com.dravono.apps.android.coreapi.type;

import net.pelvevik.androidcolocator.a4.f;
import net.pelvevik.androidcolocator.ok.j;

public enum Core_EventPeopleSortFieldEnum implements f {
    CREATED_AT("CREATED_AT"),
    LAST_NAME("LAST_NAME"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    Core_EventPeopleSortFieldEnum(String rawValue) {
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
         * Never reads the marker, and the static field constructs this with null.
         */
        public Companion(net.pelvevik.androidcolocator.ok.f marker) {
            this();
        }

        /**
         * Only the CREATED_AT and LAST_NAME raw values can select a real sort field. For any other
         * string the loop finishes and UNKNOWN__ is returned, so callers get no exception.
         */
        public final Core_EventPeopleSortFieldEnum safeValueOf(String rawValue) {
            j.h(rawValue, "rawValue");
            Core_EventPeopleSortFieldEnum[] values = Core_EventPeopleSortFieldEnum.values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                Core_EventPeopleSortFieldEnum next = values[i];
                if (j.d(next.getRawValue(), rawValue)) {
                    return next;
                }
            }
            return Core_EventPeopleSortFieldEnum.UNKNOWN__;
        }
    }
}
