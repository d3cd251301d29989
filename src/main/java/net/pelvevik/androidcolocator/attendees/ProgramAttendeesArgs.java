/*
 * Carries the session and event ids of the session attendees screen and converts them to and from
 * a Bundle. The session id is stored under the key "programId", not "sessionId", so toBundle and
 * fromBundle must keep that key in step. fromBundle rejects a bundle that lacks either id.
 */
package net.pelvevik.androidcolocator.attendees;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments of the session attendees screen, as written by the details screen's
 * attendees action ("programId", "eventId").
 */
public final class ProgramAttendeesArgs {
    public static final Companion Companion = new Companion();
    /**
     * Written to and read from the bundle as "programId".
     */
    private final String sessionId;
    private final String eventId;

    public ProgramAttendeesArgs(String sessionId, String eventId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        this.sessionId = sessionId;
        this.eventId = eventId;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final String getEventId() {
        return eventId;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("programId", sessionId);
        bundle.putString("eventId", eventId);
        return bundle;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ProgramAttendeesArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(ProgramAttendeesArgs.class.getClassLoader());
            // Read under "programId", the key toBundle writes the session id to.
            String programId = bundle.getString("programId");
            if (programId == null) {
                throw new IllegalArgumentException("Required argument \"programId\" is missing or null");
            }
            String eventId = bundle.getString("eventId");
            if (eventId == null) {
                throw new IllegalArgumentException("Required argument \"eventId\" is missing or null");
            }
            // Checked again in the constructor, where null is rejected.
            return new ProgramAttendeesArgs(programId, eventId);
        }
    }
}
