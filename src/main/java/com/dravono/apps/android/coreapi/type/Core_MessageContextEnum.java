/*
 * Distinguishes the SCANNED and MATCHMAKING message contexts, with UNKNOWN__ for everything else.
 * getRawValue returns the string that Apollo's EnumValue needs, and safeValueOf turns a string
 * back into a constant.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_MessageContextEnum implements EnumValue {
    SCANNED("SCANNED"),
    MATCHMAKING("MATCHMAKING"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Must equal the string that safeValueOf should accept for this constant.
     */
    private final String rawValue;

    Core_MessageContextEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_MessageContextEnum.safeValueOf(..).
     */
    public static Core_MessageContextEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * With three constants the loop runs at most three times: "MATCHMAKING" returns at i=1,
         * while "scanned" differs in case from every raw value and returns UNKNOWN__.
         */
        public final Core_MessageContextEnum safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_MessageContextEnum[] values = Core_MessageContextEnum.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    return Core_MessageContextEnum.UNKNOWN__;
                }
                Core_MessageContextEnum value = values[i];
                if (Intrinsics.areEqual(value.getRawValue(), rawValue)) {
                    return value;
                }
                i++;
            }
        }
    }

    /**
     * Single instance behind the static safeValueOf.
     */
    public static final Companion Companion = new Companion(null);
}
