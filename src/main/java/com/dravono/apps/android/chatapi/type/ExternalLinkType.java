/*
 * Pairs each ExternalLinkType constant with the string Apollo's EnumValue exposes through
 * getRawValue, and lets Companion.safeValueOf turn such a string back into a constant without
 * throwing on values it does not know.
 */
package com.dravono.apps.android.chatapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ExternalLinkType implements EnumValue {
    EVENT("EVENT"),
    VIEW("VIEW"),
    PLANNING("PLANNING"),
    UNKNOWN__("UNKNOWN__");
    
    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Compares the input against each raw value in declaration order via Intrinsics.areEqual;
         * "VIEW" matches on the second check, while "view", null or any other string ends the loop
         * with a null result.
         */
        public final ExternalLinkType safeValueOf(String rawValue) {
            ExternalLinkType externalLinkType;
            ExternalLinkType[] values = ExternalLinkType.values();
            int i = 0;
            int length = values.length;
            while (true) {
                if (i >= length) {
                    externalLinkType = null;
                    break;
                }
                ExternalLinkType it = values[i];
                if (Intrinsics.areEqual(it.getRawValue(), rawValue)) {
                    externalLinkType = it;
                    break;
                }
                i++;
            }
            // Unmatched input becomes UNKNOWN__, so the return is never null.
            return externalLinkType != null ? externalLinkType : ExternalLinkType.UNKNOWN__;
        }
    }

    private ExternalLinkType(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }
}
