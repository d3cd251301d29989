/*
 * Names two planning reminder kinds, one sent before and one for rating, each tied to a raw string
 * that getRawValue returns for Apollo's EnumValue. safeValueOf converts a string back, returning
 * UNKNOWN__ for anything else.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_PlanningActivityKind implements EnumValue {
    PLANNING_REMINDER_BEFORE("PLANNING_REMINDER_BEFORE"),
    PLANNING_REMINDER_RATING("PLANNING_REMINDER_RATING"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;

    Core_PlanningActivityKind(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_PlanningActivityKind.safeValueOf(..).
     */
    public static Core_PlanningActivityKind safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Forwards to the private constructor; the marker argument is never read.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Scans the three constants in order: "PLANNING_REMINDER_RATING" matches at i=1, while
         * "REMINDER_RATING" is compared against all three and yields UNKNOWN__.
         */
        public final Core_PlanningActivityKind safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_PlanningActivityKind[] values = Core_PlanningActivityKind.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    // Guarantees callers get a constant, never null, for unknown strings.
                    return Core_PlanningActivityKind.UNKNOWN__;
                }
                Core_PlanningActivityKind value = values[i];
                if (Intrinsics.areEqual(value.getRawValue(), rawValue)) {
                    return value;
                }
                i++;
            }
        }
    }

    public static final Companion Companion = new Companion(null);
}
