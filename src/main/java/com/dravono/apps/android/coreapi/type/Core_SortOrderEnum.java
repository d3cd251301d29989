/*
 * Maps sort direction strings to ASC, DESC or the UNKNOWN__ fallback. Each constant holds its
 * string for getRawValue, and safeValueOf compares the input against those strings in declaration
 * order.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Core_SortOrderEnum implements EnumValue {
    ASC("ASC"),
    DESC("DESC"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;
    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_SortOrderEnum.safeValueOf(..).
     */
    public static Core_SortOrderEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    Core_SortOrderEnum(String rawValue) {
        this.rawValue = rawValue;
    }
    @Override
    public String getRawValue() {
        return rawValue;
    }
    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        private Companion() {}
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        /**
         * Example: "DESC" matches on the second comparison and returns DESC; "desc" matches
         * nothing and returns UNKNOWN__; null throws.
         */
        public final Core_SortOrderEnum safeValueOf(String rawValue) {
            // Null is rejected with an exception rather than mapped to UNKNOWN__.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_SortOrderEnum[] values = Core_SortOrderEnum.values();
            for (Core_SortOrderEnum v : values) {
                if (Intrinsics.areEqual(v.getRawValue(), rawValue)) {
                    return v;
                }
            }
            return Core_SortOrderEnum.UNKNOWN__;
        }
    }
}
