package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_ExhibitorMeetingAssignedActivityKind implements EnumValue {
    EXHIBITOR_MEETING_ASSIGNED_SENT_ACCEPTED("EXHIBITOR_MEETING_ASSIGNED_SENT_ACCEPTED"),
    EXHIBITOR_MEETING_ASSIGNED_TO_ME("EXHIBITOR_MEETING_ASSIGNED_TO_ME"),
    EXHIBITOR_MEETING_ASSIGNED_REMINDER_BEFORE("EXHIBITOR_MEETING_ASSIGNED_REMINDER_BEFORE"),
    /**
     * Fallback for any string no other raw value accepts.
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_ExhibitorMeetingAssignedActivityKind.safeValueOf(..).
     */
    public static Core_ExhibitorMeetingAssignedActivityKind safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    Core_ExhibitorMeetingAssignedActivityKind(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Checks the three activity kinds and then UNKNOWN__ in declaration order through Intrinsics.areEqual. The
         * first accepted constant is returned, and if none is accepted the method still returns
         * UNKNOWN__, so the result is never null.
         */
        public final Core_ExhibitorMeetingAssignedActivityKind safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_ExhibitorMeetingAssignedActivityKind[] values = Core_ExhibitorMeetingAssignedActivityKind.values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                Core_ExhibitorMeetingAssignedActivityKind next = values[i];
                if (Intrinsics.areEqual(next.getRawValue(), rawValue)) {
                    return next;
                }
            }
            return Core_ExhibitorMeetingAssignedActivityKind.UNKNOWN__;
        }
    }
}
