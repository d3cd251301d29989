/*
 * Converts between GRID, LIST and UNKNOWN__ and the matching raw strings. getRawValue gives the
 * string for a constant. The Companion instance created in the static field does the reverse
 * lookup, which the static safeValueOf also reaches, and any unlisted string resolves to
 * UNKNOWN__.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_EventPeopleListViewModeEnum implements EnumValue {
    GRID("GRID"),
    LIST("LIST"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_EventPeopleListViewModeEnum.safeValueOf(..).
     */
    public static Core_EventPeopleListViewModeEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    Core_EventPeopleListViewModeEnum(String rawValue) {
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
         * Takes a marker argument it never reads and delegates to the private constructor; the
         * static Companion field calls it with null.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Compares rawValue with each constant's raw value in declaration order and returns the
         * first equal one. "LIST" returns at the second step, while "CARD" fails all three and
         * falls through to UNKNOWN__. checkNotNullParameter rejects a null rawValue with an
         * exception.
         */
        public final Core_EventPeopleListViewModeEnum safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_EventPeopleListViewModeEnum[] values = Core_EventPeopleListViewModeEnum.values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                Core_EventPeopleListViewModeEnum next = values[i];
                if (Intrinsics.areEqual(next.getRawValue(), rawValue)) {
                    return next;
                }
            }
            return Core_EventPeopleListViewModeEnum.UNKNOWN__;
        }
    }
}
