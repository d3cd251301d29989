/*
 * Maps message-type strings to MessageType constants and back: getRawValue supplies the stored
 * string for Apollo's EnumValue, and Companion.safeValueOf resolves incoming strings, sending
 * unknown ones to UNKNOWN__.
 */
package com.dravono.apps.android.chatapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum MessageType implements EnumValue {
    REGULAR("REGULAR"),
    QUESTION("QUESTION"),
    UNKNOWN__("UNKNOWN__");
    
    /**
     * One Companion instance, built during class initialisation with a null marker; the public
     * marker constructor only delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Linear search in declaration order, first match wins; returns UNKNOWN__ when no raw
         * value passes Intrinsics.areEqual, never null.
         */
        public final MessageType safeValueOf(String rawValue) {
            MessageType messageType;
            MessageType[] values = MessageType.values();
            int i = 0;
            int length = values.length;
            while (true) {
                if (i >= length) {
                    messageType = null;
                    break;
                }
                MessageType it = values[i];
                if (Intrinsics.areEqual(it.getRawValue(), rawValue)) {
                    messageType = it;
                    break;
                }
                i++;
            }
            // Raw values are distinct, so at most one constant can match and order changes only
            // the number of checks: "QUESTION" matches on the second.
            return messageType != null ? messageType : MessageType.UNKNOWN__;
        }
    }

    private MessageType(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }
}
