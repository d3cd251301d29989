/*
 * Lists six activity kinds plus UNKNOWN__, each paired with a raw string identical to its constant
 * name. getRawValue gives the string for a constant. The Companion singleton, called directly or
 * through the static safeValueOf, turns a string back into a constant. Any string outside the set
 * resolves to UNKNOWN__ instead of an exception, so a new kind's string resolves to something
 * other than the fallback only once its constant is declared here.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_ExhibitorMeetingUnassignedActivityKind implements EnumValue {
    EXHIBITOR_MEETING_UNASSIGNED_REQUEST_RECEIVED("EXHIBITOR_MEETING_UNASSIGNED_REQUEST_RECEIVED"),
    EXHIBITOR_MEETING_UNASSIGNED_SENT_ACCEPTED("EXHIBITOR_MEETING_UNASSIGNED_SENT_ACCEPTED"),
    EXHIBITOR_MEETING_UNASSIGNED_SENT_DECLINED("EXHIBITOR_MEETING_UNASSIGNED_SENT_DECLINED"),
    EXHIBITOR_MEETING_UNASSIGNED_CANCELED_BY_EXHIBITOR("EXHIBITOR_MEETING_UNASSIGNED_CANCELED_BY_EXHIBITOR"),
    EXHIBITOR_MEETING_UNASSIGNED_CANCELED_BY_ME("EXHIBITOR_MEETING_UNASSIGNED_CANCELED_BY_ME"),
    EXHIBITOR_MEETING_UNASSIGNED_REMINDER_BEFORE("EXHIBITOR_MEETING_UNASSIGNED_REMINDER_BEFORE"),
    /**
     * Declared last, so it is compared only after all six kinds. Its own raw string resolves to it
     * through the loop, and every other unlisted string reaches it through the fallback return.
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_ExhibitorMeetingUnassignedActivityKind.safeValueOf(..).
     */
    public static Core_ExhibitorMeetingUnassignedActivityKind safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    /**
     * Stores the string getRawValue returns, which stays fixed per constant for the life of the
     * enum.
     */
    Core_ExhibitorMeetingUnassignedActivityKind(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores its marker argument and delegates to the private constructor; the static
         * Companion field creates the one instance this way, passing null.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Tries the six activity kinds and then UNKNOWN__ in declaration order, returning the
         * first whose raw value Intrinsics.areEqual accepts. An unaccepted string costs seven Intrinsics.areEqual calls and
         * returns UNKNOWN__ instead of throwing.
         */
        public final Core_ExhibitorMeetingUnassignedActivityKind safeValueOf(String rawValue) {
            // A null rawValue throws here, before values() is read.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_ExhibitorMeetingUnassignedActivityKind[] values = Core_ExhibitorMeetingUnassignedActivityKind.values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                Core_ExhibitorMeetingUnassignedActivityKind next = values[i];
                // The comparison is exact: "EXHIBITOR_MEETING_UNASSIGNED_SENT_DECLINED" returns on
                // the third check, while a lowercase copy matches nothing.
                if (Intrinsics.areEqual(next.getRawValue(), rawValue)) {
                    return next;
                }
            }
            return Core_ExhibitorMeetingUnassignedActivityKind.UNKNOWN__;
        }
    }
}
