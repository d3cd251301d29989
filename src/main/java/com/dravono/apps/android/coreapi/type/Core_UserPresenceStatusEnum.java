/*
 * Converts a presence string from the API into ONLINE, OFFLINE or UNKNOWN__, and back through
 * getRawValue. The static safeValueOf forwards to the Companion instance, whose method checks the
 * input for null and then tests each constant's raw string in order.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Core_UserPresenceStatusEnum implements EnumValue {
    ONLINE("ONLINE"),
    OFFLINE("OFFLINE"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;
    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_UserPresenceStatusEnum.safeValueOf(..).
     */
    public static Core_UserPresenceStatusEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    Core_UserPresenceStatusEnum(String rawValue) {
        this.rawValue = rawValue;
    }
    @Override
    public String getRawValue() {
        return rawValue;
    }
    /**
     * Single shared instance, created with a null marker that the constructor never reads.
     */
    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        private Companion() {}
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        public final Core_UserPresenceStatusEnum safeValueOf(String rawValue) {
            // Throws on null, so callers holding an optional string must check it first; an empty
            // string is accepted and yields UNKNOWN__.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_UserPresenceStatusEnum[] values = Core_UserPresenceStatusEnum.values();
            for (Core_UserPresenceStatusEnum v : values) {
                if (Intrinsics.areEqual(v.getRawValue(), rawValue)) {
                    return v;
                }
            }
            return Core_UserPresenceStatusEnum.UNKNOWN__;
        }
    }
}
