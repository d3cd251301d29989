/*
 * Holds five sort keys plus UNKNOWN__, each paired with a raw string equal to its name.
 * getRawValue gives the string for a constant. Lookups by string go through the Companion
 * singleton, reached directly or via the static safeValueOf, which falls back to UNKNOWN__ for any
 * unlisted string.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_EventPeopleListViewSort implements EnumValue {
    DEFAULT("DEFAULT"),
    NAME("NAME"),
    TYPE("TYPE"),
    CREATED_AT("CREATED_AT"),
    RECOMMENDATION("RECOMMENDATION"),
    /**
     * Comes last, so the lookup loop tests it only after the five sort keys; the string
     * "UNKNOWN__" and an unlisted string both end up here.
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_EventPeopleListViewSort.safeValueOf(..).
     */
    public static Core_EventPeopleListViewSort safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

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

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * values() returns a fresh copy on each call. An unaccepted string runs Intrinsics.areEqual against all
         * six constants before UNKNOWN__ is returned.
         */
        public final Core_EventPeopleListViewSort safeValueOf(String rawValue) {
            // A null argument throws before values() is read.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_EventPeopleListViewSort[] values = Core_EventPeopleListViewSort.values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                Core_EventPeopleListViewSort next = values[i];
                // Equality is exact: "CREATED_AT" returns at the fourth comparison, but
                // "created_at" matches nothing.
                if (Intrinsics.areEqual(next.getRawValue(), rawValue)) {
                    return next;
                }
            }
            return Core_EventPeopleListViewSort.UNKNOWN__;
        }
    }
}
