/*
 * Maps filter-operation strings to enum constants and back. getRawValue, required by Apollo's
 * EnumValue, returns each constant's string, and safeValueOf reverses it. Any string that matches
 * no constant becomes UNKNOWN__ instead of an error.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_FilterOperation implements EnumValue {
    /**
     * Requires all the values to match
     */
    ALL_MUST_MATCH("ALL_MUST_MATCH"),
    /**
     * At least one of the values must match
     */
    SOME_SHOULD_MATCH("SOME_SHOULD_MATCH"),
    /**
     * None of the values must match
     */
    NONE_MUST_MATCH("NONE_MUST_MATCH"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Must stay unique per constant, because the lookup returns the first match.
     */
    private final String rawValue;

    Core_FilterOperation(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_FilterOperation.safeValueOf(..).
     */
    public static Core_FilterOperation safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Does a linear, case-sensitive scan in declaration order. "NONE_MUST_MATCH" matches at
         * i=2, while "none_must_match" passes all four constants and returns UNKNOWN__. Null input
         * throws at the check.
         */
        public final Core_FilterOperation safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_FilterOperation[] values = Core_FilterOperation.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    return Core_FilterOperation.UNKNOWN__;
                }
                Core_FilterOperation value = values[i];
                if (Intrinsics.areEqual(value.getRawValue(), rawValue)) {
                    return value;
                }
                i++;
            }
        }
    }

    /**
     * This is the single instance the static safeValueOf delegates to. In that expression the name
     * Companion resolves to this field, not to the nested class.
     */
    public static final Companion Companion = new Companion(null);
}
