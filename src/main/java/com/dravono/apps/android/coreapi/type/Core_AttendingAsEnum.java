package com.dravono.apps.android.coreapi.type;

import net.pelvevik.androidcolocator.a4.f;
import net.pelvevik.androidcolocator.ok.j;

/**
 * Raw values equal the constant names; any other role string maps to UNKNOWN__.
 */
public enum Core_AttendingAsEnum implements f {
    AS_ATTENDEE("AS_ATTENDEE"),
    AS_SPEAKER("AS_SPEAKER"),
    UNKNOWN__("UNKNOWN__");
    
    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    public static final class Companion {
        public Companion(net.pelvevik.androidcolocator.ok.f $constructor_marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Searches values() in declaration order and returns the first raw-value match; an
         * unmatched input falls back to UNKNOWN__, so the result is never null.
         */
        public final Core_AttendingAsEnum safeValueOf(String rawValue) {
            Core_AttendingAsEnum core_AttendingAsEnum;
            Core_AttendingAsEnum[] values = Core_AttendingAsEnum.values();
            int i = 0;
            int length = values.length;
            while (true) {
                if (i >= length) {
                    core_AttendingAsEnum = null;
                    break;
                }
                Core_AttendingAsEnum it = values[i];
                if (j.d(it.getRawValue(), rawValue)) {
                    core_AttendingAsEnum = it;
                    break;
                }
                i++;
            }
            return core_AttendingAsEnum != null ? core_AttendingAsEnum : Core_AttendingAsEnum.UNKNOWN__;
        }
    }

    private Core_AttendingAsEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }
}
