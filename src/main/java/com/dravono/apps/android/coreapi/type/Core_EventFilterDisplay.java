/*
 * Pairs each of TAGS, LIST and TREE with an identical raw string and turns strings back into
 * constants. The static safeValueOf hands off to the single Companion instance. Its scan ends in
 * UNKNOWN__ for any string it does not find.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_EventFilterDisplay implements EnumValue {
    TAGS("TAGS"),
    LIST("LIST"),
    TREE("TREE"),
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_EventFilterDisplay.safeValueOf(..).
     */
    public static Core_EventFilterDisplay safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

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

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans values() in declaration order and returns the first constant whose raw value
         * equals rawValue. "TREE" stops at the third entry, while "tree" runs all four comparisons
         * and returns UNKNOWN__.
         */
        public final Core_EventFilterDisplay safeValueOf(String rawValue) {
            // A null rawValue throws here, before the scan starts.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_EventFilterDisplay[] values = Core_EventFilterDisplay.values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                Core_EventFilterDisplay next = values[i];
                if (Intrinsics.areEqual(next.getRawValue(), rawValue)) {
                    return next;
                }
            }
            return Core_EventFilterDisplay.UNKNOWN__;
        }
    }
}
