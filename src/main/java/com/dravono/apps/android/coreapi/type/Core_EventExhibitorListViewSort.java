/*
 * Maps the three constants to their raw strings and back. The constructor stores each constant's
 * raw value, and getRawValue returns it. The reverse lookup runs through the single Companion
 * instance, which the static safeValueOf forwards to, so a string outside the set becomes
 * UNKNOWN__ rather than failing.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_EventExhibitorListViewSort implements EnumValue {
    NAME("NAME"),
    TYPE("TYPE"),
    /**
     * UNKNOWN__ is also the fallback of safeValueOf, so the string "UNKNOWN__" and an unlisted
     * string such as "DATE" both come back as this constant.
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_EventExhibitorListViewSort.safeValueOf(..).
     */
    public static Core_EventExhibitorListViewSort safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    Core_EventExhibitorListViewSort(String rawValue) {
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
         * Compares rawValue with NAME, TYPE and UNKNOWN__ in that order via Intrinsics.areEqual, so at most three
         * comparisons run before the UNKNOWN__ fallback.
         */
        public final Core_EventExhibitorListViewSort safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_EventExhibitorListViewSort[] values = Core_EventExhibitorListViewSort.values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                Core_EventExhibitorListViewSort next = values[i];
                // The match is exact and case-sensitive: "name" fails against "NAME", so it ends
                // in UNKNOWN__.
                if (Intrinsics.areEqual(next.getRawValue(), rawValue)) {
                    return next;
                }
            }
            return Core_EventExhibitorListViewSort.UNKNOWN__;
        }
    }
}
