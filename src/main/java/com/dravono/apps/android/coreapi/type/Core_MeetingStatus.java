/*
 * Lists meeting states (confirmed, canceled, declined, pending, no-show and rescheduled) with one
 * raw string each. getRawValue returns that string for Apollo's EnumValue, and safeValueOf
 * resolves a string, giving UNKNOWN__ when no constant matches.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_MeetingStatus implements EnumValue {
    CONFIRMED("CONFIRMED"),
    CANCELED("CANCELED"),
    DECLINED("DECLINED"),
    PENDING("PENDING"),
    NO_SHOW("NO_SHOW"),
    RESCHEDULED("RESCHEDULED"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Set by the constructor; it is the only field the lookup reads.
     */
    private final String rawValue;

    Core_MeetingStatus(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_MeetingStatus.safeValueOf(..).
     */
    public static Core_MeetingStatus safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Scans values() in declaration order: "NO_SHOW" matches at i=4, while "NOSHOW" runs past
         * all seven constants and returns UNKNOWN__. Callers therefore must handle that constant
         * as a possible result.
         */
        public final Core_MeetingStatus safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_MeetingStatus[] values = Core_MeetingStatus.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    return Core_MeetingStatus.UNKNOWN__;
                }
                Core_MeetingStatus value = values[i];
                if (Intrinsics.areEqual(value.getRawValue(), rawValue)) {
                    return value;
                }
                i++;
            }
        }
    }

    /**
     * Shared instance; the static method resolves the name Companion to this field.
     */
    public static final Companion Companion = new Companion(null);
}
