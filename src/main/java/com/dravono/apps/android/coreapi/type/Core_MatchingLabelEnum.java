/*
 * Enumerates the label kinds JOB_TITLE, LABEL and INDUSTRY, with one string per constant.
 * getRawValue exposes that string through Apollo's EnumValue, and safeValueOf maps a string back,
 * giving UNKNOWN__ for anything not listed.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_MatchingLabelEnum implements EnumValue {
    JOB_TITLE("JOB_TITLE"),
    LABEL("LABEL"),
    INDUSTRY("INDUSTRY"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Set once per constant by the constructor and never changed.
     */
    private final String rawValue;

    Core_MatchingLabelEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_MatchingLabelEnum.safeValueOf(..).
     */
    public static Core_MatchingLabelEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Walks all four constants in order: "INDUSTRY" returns at i=2, while "Industry" finishes
         * the loop and returns UNKNOWN__. Raw strings must stay distinct, or the earlier constant
         * would shadow a later one.
         */
        public final Core_MatchingLabelEnum safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_MatchingLabelEnum[] values = Core_MatchingLabelEnum.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    return Core_MatchingLabelEnum.UNKNOWN__;
                }
                Core_MatchingLabelEnum value = values[i];
                if (Intrinsics.areEqual(value.getRawValue(), rawValue)) {
                    return value;
                }
                i++;
            }
        }
    }

    /**
     * Created once when the class loads; the static safeValueOf calls through it.
     */
    public static final Companion Companion = new Companion(null);
}
