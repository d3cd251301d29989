/*
 * Maps attendance-role strings to Core_AttendingAsEnum constants: getRawValue gives each
 * constant's stored string for Apollo's EnumValue, and safeValueOf, on Companion or as a static
 * call, resolves a string back, returning UNKNOWN__ for strings it does not know.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_AttendingAsEnum implements EnumValue {
    AS_ATTENDEE("AS_ATTENDEE"),
    AS_SPEAKER("AS_SPEAKER"),
    UNKNOWN__("UNKNOWN__");
    
    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Scans values() in declaration order and returns the first constant whose raw value
         * passes Intrinsics.areEqual, which also tolerates a null input; e.g. "AS_SPEAKER" matches
         * at index 1.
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
                if (Intrinsics.areEqual(it.getRawValue(), rawValue)) {
                    core_AttendingAsEnum = it;
                    break;
                }
                i++;
            }
            // Any string outside the three raw values, null included, ends the loop with null and
            // is turned into UNKNOWN__ here.
            return core_AttendingAsEnum != null ? core_AttendingAsEnum : Core_AttendingAsEnum.UNKNOWN__;
        }
    }

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_AttendingAsEnum.safeValueOf(..).
     */
    public static Core_AttendingAsEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    private Core_AttendingAsEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }
}
