/*
 * Links CREATED_AT and LAST_NAME to raw strings that equal their names and resolves strings back
 * to constants. The constructor stores the string that getRawValue returns. The Companion
 * singleton, also reached through the static safeValueOf, does the reverse search and returns
 * UNKNOWN__ when nothing matches.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_EventPeopleSortFieldEnum implements EnumValue {
    CREATED_AT("CREATED_AT"),
    LAST_NAME("LAST_NAME"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_EventPeopleSortFieldEnum.safeValueOf(..).
     */
    public static Core_EventPeopleSortFieldEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    Core_EventPeopleSortFieldEnum(String rawValue) {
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
         * Walks values() in declaration order and returns the first constant whose raw value
         * equals rawValue. For "LAST_NAME", CREATED_AT fails and LAST_NAME matches on the second
         * pass. "FIRST_NAME" fails all three and gets UNKNOWN__.
         */
        public final Core_EventPeopleSortFieldEnum safeValueOf(String rawValue) {
            // Throws on a null rawValue, so the loop only compares against a non-null string.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_EventPeopleSortFieldEnum[] values = Core_EventPeopleSortFieldEnum.values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                Core_EventPeopleSortFieldEnum next = values[i];
                if (Intrinsics.areEqual(next.getRawValue(), rawValue)) {
                    return next;
                }
            }
            return Core_EventPeopleSortFieldEnum.UNKNOWN__;
        }
    }
}
