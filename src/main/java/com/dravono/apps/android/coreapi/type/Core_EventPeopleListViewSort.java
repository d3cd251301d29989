package com.dravono.apps.android.coreapi.type;

import net.pelvevik.androidcolocator.a4.f;
import net.pelvevik.androidcolocator.ok.j;

public enum Core_EventPeopleListViewSort implements f {
    DEFAULT("DEFAULT"),
    NAME("NAME"),
    TYPE("TYPE"),
    CREATED_AT("CREATED_AT"),
    RECOMMENDATION("RECOMMENDATION"),
    /**
     * Returned by safeValueOf whenever no constant's raw value is accepted.
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    Core_EventPeopleListViewSort(String rawValue) {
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
         * The argument is unused.
         */
        public Companion(net.pelvevik.androidcolocator.ok.f marker) {
            this();
        }

        /**
         * values() returns a fresh copy on each call. An unaccepted string runs j.d against all
         * six constants before UNKNOWN__ is returned.
         */
        public final Core_EventPeopleListViewSort safeValueOf(String rawValue) {
            j.h(rawValue, "rawValue");
            Core_EventPeopleListViewSort[] values = Core_EventPeopleListViewSort.values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                Core_EventPeopleListViewSort next = values[i];
                if (j.d(next.getRawValue(), rawValue)) {
                    return next;
                }
            }
            return Core_EventPeopleListViewSort.UNKNOWN__;
        }
    }
}
