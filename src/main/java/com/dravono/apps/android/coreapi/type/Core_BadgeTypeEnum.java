/*
 * Maps badge-format strings to Core_BadgeTypeEnum constants: getRawValue supplies each constant's
 * stored string for Apollo's EnumValue, and safeValueOf, through Companion or the static wrapper,
 * resolves a string back, defaulting to UNKNOWN__.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_BadgeTypeEnum implements EnumValue {
    QR_CODE("QR_CODE"),
    FILE("FILE"),
    BARCODE_C128("BARCODE_C128"),
    BARCODE_C39("BARCODE_C39"),
    BARCODE_UPC("BARCODE_UPC"),
    UNKNOWN__("UNKNOWN__");
    
    public static final Companion Companion = new Companion(null);
    /**
     * Set once in the private constructor and equal to the constant's name, so matching in
     * safeValueOf is exact and case-sensitive.
     */
    private final String rawValue;

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns the first constant whose raw value passes Intrinsics.areEqual against the input, or UNKNOWN__
         * when none does; never null.
         */
        public final Core_BadgeTypeEnum safeValueOf(String rawValue) {
            Core_BadgeTypeEnum core_BadgeTypeEnum;
            // A fresh copy of all six constants, so each lookup costs at most six comparisons.
            Core_BadgeTypeEnum[] values = Core_BadgeTypeEnum.values();
            int i = 0;
            int length = values.length;
            while (true) {
                if (i >= length) {
                    core_BadgeTypeEnum = null;
                    break;
                }
                Core_BadgeTypeEnum it = values[i];
                if (Intrinsics.areEqual(it.getRawValue(), rawValue)) {
                    core_BadgeTypeEnum = it;
                    break;
                }
                i++;
            }
            // "BARCODE_UPC" is found at index 4 after five checks; "barcode_upc" or null runs all
            // six, leaves null and returns UNKNOWN__.
            return core_BadgeTypeEnum != null ? core_BadgeTypeEnum : Core_BadgeTypeEnum.UNKNOWN__;
        }
    }

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_BadgeTypeEnum.safeValueOf(..).
     */
    public static Core_BadgeTypeEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    private Core_BadgeTypeEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }
}
