/*
 * Maps message channel strings, covering requests, invitations and signup notices, to enum
 * constants and back. getRawValue supplies the string for Apollo's EnumValue, and safeValueOf
 * returns the matching constant or UNKNOWN__.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_MessageChannelEnum implements EnumValue {
    ASK_CONNECTION("ASK_CONNECTION"),
    ASK_MEETING("ASK_MEETING"),
    INVITE_COMPANY("INVITE_COMPANY"),
    INVITE_TEAM("INVITE_TEAM"),
    NOTIFY_SIGNUP("NOTIFY_SIGNUP"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;

    /**
     * Only stores the string; the constants are built once, when the enum class initializes.
     */
    Core_MessageChannelEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_MessageChannelEnum.safeValueOf(..).
     */
    public static Core_MessageChannelEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Rejects null first, then tests each of the six constants in order: "INVITE_TEAM" returns
         * at i=3, while "INVITE" returns UNKNOWN__ once i reaches six.
         */
        public final Core_MessageChannelEnum safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_MessageChannelEnum[] values = Core_MessageChannelEnum.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    return Core_MessageChannelEnum.UNKNOWN__;
                }
                Core_MessageChannelEnum value = values[i];
                if (Intrinsics.areEqual(value.getRawValue(), rawValue)) {
                    return value;
                }
                i++;
            }
        }
    }

    /**
     * Declared after the constants, so it exists once class initialization completes; the static
     * safeValueOf uses it.
     */
    public static final Companion Companion = new Companion(null);
}
