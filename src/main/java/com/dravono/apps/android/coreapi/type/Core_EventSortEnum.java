/*
 * Ties the single sort key BEGINS_AT, plus the UNKNOWN__ fallback, to raw strings equal to their
 * names. getRawValue returns the stored string. The Companion singleton, also reached through the
 * static safeValueOf, maps strings back to a constant.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_EventSortEnum implements EnumValue {
    BEGINS_AT("BEGINS_AT"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_EventSortEnum.safeValueOf(..).
     */
    public static Core_EventSortEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    Core_EventSortEnum(String rawValue) {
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
         * With two constants the scan makes at most two comparisons. "BEGINS_AT" returns at the
         * first, and any other string, such as "ENDS_AT", fails both and gets UNKNOWN__. A null
         * argument throws before the scan.
         */
        public final Core_EventSortEnum safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_EventSortEnum[] values = Core_EventSortEnum.values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                Core_EventSortEnum next = values[i];
                if (Intrinsics.areEqual(next.getRawValue(), rawValue)) {
                    return next;
                }
            }
            return Core_EventSortEnum.UNKNOWN__;
        }
    }
}
