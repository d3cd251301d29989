/*
 * Converts form-type strings, the poll kinds and survey, to enum constants and back. getRawValue
 * supplies the string that Apollo's EnumValue interface expects, and safeValueOf maps a string to
 * its constant, falling back to UNKNOWN__.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_FormType implements EnumValue {
    /**
     * A poll of type opinion
     */
    POLL_OPINION("POLL_OPINION"),
    /**
     * A poll of type text
     */
    POLL_TEXT("POLL_TEXT"),
    /**
     * A poll of type rating
     */
    POLL_RATING("POLL_RATING"),
    /**
     * A poll of type quiz
     */
    POLL_QUIZ("POLL_QUIZ"),
    /**
     * A survey
     */
    SURVEY("SURVEY"),
    UNKNOWN__("UNKNOWN__");

    /**
     * This is the exact string that getRawValue returns and that safeValueOf compares against.
     */
    private final String rawValue;

    Core_FormType(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_FormType.safeValueOf(..).
     */
    public static Core_FormType safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes an unused marker argument and delegates to the private constructor, which is how
         * the static field below gets its one instance.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Core_FormType safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_FormType[] values = Core_FormType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                // Reached when no raw string matched after all six constants were checked, for
                // example "QUIZ" or "poll_quiz". Returning UNKNOWN__ keeps unrecognized input from
                // throwing.
                if (i >= length) {
                    return Core_FormType.UNKNOWN__;
                }
                Core_FormType value = values[i];
                if (Intrinsics.areEqual(value.getRawValue(), rawValue)) {
                    return value;
                }
                i++;
            }
        }
    }

    public static final Companion Companion = new Companion(null);
}
