package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_EventPlanningListViewDisplayMode implements EnumValue {
    LIST("LIST"),
    LIVE("LIVE"),
    GRID("GRID"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_EventPlanningListViewDisplayMode.safeValueOf(..).
     */
    public static Core_EventPlanningListViewDisplayMode safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    Core_EventPlanningListViewDisplayMode(String rawValue) {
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
         * Takes an ignored argument and delegates to the private no-argument constructor.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Checks LIST, LIVE, GRID and UNKNOWN__ in that order through Intrinsics.areEqual and returns the first
         * accepted one. If none is accepted, UNKNOWN__ is returned rather than an exception.
         */
        public final Core_EventPlanningListViewDisplayMode safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_EventPlanningListViewDisplayMode[] values = Core_EventPlanningListViewDisplayMode.values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                Core_EventPlanningListViewDisplayMode next = values[i];
                if (Intrinsics.areEqual(next.getRawValue(), rawValue)) {
                    return next;
                }
            }
            return Core_EventPlanningListViewDisplayMode.UNKNOWN__;
        }
    }
}
