/*
 * Maps attendee-status strings to Core_AttendeeStatusEnum constants: each constant stores a raw
 * value that getRawValue exposes for Apollo's EnumValue, and safeValueOf, via Companion or the
 * static wrapper, turns a string back into a constant, with UNKNOWN__ for anything else.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_AttendeeStatusEnum implements EnumValue {
    ATTENDING("ATTENDING"),
    NOT_ATTENDING("NOT_ATTENDING"),
    PENDING("PENDING"),
    UNKNOWN__("UNKNOWN__");
    
    public static final Companion Companion = new Companion(null);
    /**
     * Final and assigned only in the private constructor; each raw value equals its constant's
     * name and no two are equal.
     */
    private final String rawValue;

    public static final class Companion {
        /**
         * Only called with null, by the static Companion field; it does nothing but delegate to
         * the private constructor.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        /**
         * First constant whose raw value passes Intrinsics.areEqual wins; with no match the result is UNKNOWN__,
         * never null.
         */
        public final Core_AttendeeStatusEnum safeValueOf(String rawValue) {
            Core_AttendeeStatusEnum core_AttendeeStatusEnum;
            Core_AttendeeStatusEnum[] values = Core_AttendeeStatusEnum.values();
            int i = 0;
            int length = values.length;
            while (true) {
                if (i >= length) {
                    core_AttendeeStatusEnum = null;
                    break;
                }
                Core_AttendeeStatusEnum it = values[i];
                if (Intrinsics.areEqual(it.getRawValue(), rawValue)) {
                    core_AttendeeStatusEnum = it;
                    break;
                }
                i++;
            }
            // "PENDING" is found at index 2 after three checks; "pending" or null fails all four
            // and becomes UNKNOWN__ here.
            return core_AttendeeStatusEnum != null ? core_AttendeeStatusEnum : Core_AttendeeStatusEnum.UNKNOWN__;
        }
    }

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_AttendeeStatusEnum.safeValueOf(..).
     */
    public static Core_AttendeeStatusEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    private Core_AttendeeStatusEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }
}
