/*
 * Tells users apart from contacts, with one raw string per constant. getRawValue returns that
 * string for Apollo's EnumValue, and safeValueOf maps a string back, using UNKNOWN__ for any other
 * value.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_PersonTypeEnum implements EnumValue {
    USER("USER"),
    CONTACT("CONTACT"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Unique per constant; safeValueOf returns the first constant whose value equals the input.
     */
    private final String rawValue;

    Core_PersonTypeEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_PersonTypeEnum.safeValueOf(..).
     */
    public static Core_PersonTypeEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Core_PersonTypeEnum safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_PersonTypeEnum[] values = Core_PersonTypeEnum.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    return Core_PersonTypeEnum.UNKNOWN__;
                }
                Core_PersonTypeEnum value = values[i];
                // Uses exact string equality: "CONTACT" matches at i=1, while "Contact" falls
                // through to UNKNOWN__ after all three constants.
                if (Intrinsics.areEqual(value.getRawValue(), rawValue)) {
                    return value;
                }
                i++;
            }
        }
    }

    /**
     * The one instance, created at class initialization, that the static safeValueOf calls.
     */
    public static final Companion Companion = new Companion(null);
}
