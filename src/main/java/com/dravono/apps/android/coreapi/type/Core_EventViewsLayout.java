/*
 * Maps GRID and LIST, plus UNKNOWN__, to raw strings spelled like the constant names. The
 * constructor fixes each raw value that getRawValue returns. The Companion instance held in the
 * static field resolves strings back to constants, and the static safeValueOf is a shortcut to it.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_EventViewsLayout implements EnumValue {
    GRID("GRID"),
    LIST("LIST"),
    /**
     * Serves as the result safeValueOf gives for any string that no constant matches, as well as
     * for "UNKNOWN__" itself.
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_EventViewsLayout.safeValueOf(..).
     */
    public static Core_EventViewsLayout safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    Core_EventViewsLayout(String rawValue) {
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
         * Unlike valueOf, a string that none of GRID, LIST or UNKNOWN__ accepts through Intrinsics.areEqual yields
         * UNKNOWN__ rather than an exception.
         */
        public final Core_EventViewsLayout safeValueOf(String rawValue) {
            // Throws for a null rawValue, so callers must pass a string.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_EventViewsLayout[] values = Core_EventViewsLayout.values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                Core_EventViewsLayout next = values[i];
                // The comparison is exact and case-sensitive: "Grid" matches nothing and ends in
                // UNKNOWN__.
                if (Intrinsics.areEqual(next.getRawValue(), rawValue)) {
                    return next;
                }
            }
            return Core_EventViewsLayout.UNKNOWN__;
        }
    }
}
