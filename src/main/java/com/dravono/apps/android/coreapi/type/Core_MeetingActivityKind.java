/*
 * Names meeting activity kinds, covering accepted, declined, canceled and reminder events. Each
 * kind is tied to a raw string that getRawValue returns for Apollo's EnumValue. safeValueOf turns
 * a string back into a constant and returns UNKNOWN__ for any string not listed.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_MeetingActivityKind implements EnumValue {
    MEETING_RECEIVED_ACCEPTED("MEETING_RECEIVED_ACCEPTED"),
    MEETING_CANCELED_BY_OTHER("MEETING_CANCELED_BY_OTHER"),
    MEETING_RECEIVED_DECLINED("MEETING_RECEIVED_DECLINED"),
    MEETING_SENT_ACCEPTED("MEETING_SENT_ACCEPTED"),
    MEETING_CANCELED_BY_ME("MEETING_CANCELED_BY_ME"),
    MEETING_SENT_DECLINED("MEETING_SENT_DECLINED"),
    MEETING_REMINDER_BEFORE("MEETING_REMINDER_BEFORE"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Equal to the constant name for every constant shown, but the lookup matches this string, not
     * name().
     */
    private final String rawValue;

    Core_MeetingActivityKind(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_MeetingActivityKind.safeValueOf(..).
     */
    public static Core_MeetingActivityKind safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Checks up to eight constants in declaration order: "MEETING_SENT_DECLINED" stops at i=5,
         * while "MEETING_SENT" passes every constant and gives UNKNOWN__. Null input throws at the
         * parameter check before any scan.
         */
        public final Core_MeetingActivityKind safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_MeetingActivityKind[] values = Core_MeetingActivityKind.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    return Core_MeetingActivityKind.UNKNOWN__;
                }
                Core_MeetingActivityKind value = values[i];
                if (Intrinsics.areEqual(value.getRawValue(), rawValue)) {
                    return value;
                }
                i++;
            }
        }
    }

    /**
     * Single shared instance.
     */
    public static final Companion Companion = new Companion(null);
}
