/*
 * Classifies phone numbers as mobile, landline or fax, each with its raw string. getRawValue
 * returns that string for Apollo's EnumValue, and safeValueOf maps a string back, or to UNKNOWN__
 * when it matches none.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_PhoneNumberEnum implements EnumValue {
    MOBILE("MOBILE"),
    LANDLINE("LANDLINE"),
    FAX("FAX"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Read by getRawValue and by the lookup.
     */
    private final String rawValue;

    Core_PhoneNumberEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_PhoneNumberEnum.safeValueOf(..).
     */
    public static Core_PhoneNumberEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Does a linear search over the four constants: "FAX" returns at i=2, while "fax" or
         * "CELL" exhausts the loop and returns UNKNOWN__. The check rejects null first.
         */
        public final Core_PhoneNumberEnum safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_PhoneNumberEnum[] values = Core_PhoneNumberEnum.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    return Core_PhoneNumberEnum.UNKNOWN__;
                }
                Core_PhoneNumberEnum value = values[i];
                if (Intrinsics.areEqual(value.getRawValue(), rawValue)) {
                    return value;
                }
                i++;
            }
        }
    }

    /**
     * Instance the static safeValueOf delegates to.
     */
    public static final Companion Companion = new Companion(null);
}
