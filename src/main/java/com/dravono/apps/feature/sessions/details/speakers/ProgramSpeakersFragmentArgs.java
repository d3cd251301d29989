/*
 * Parses the session speakers screen's arguments from a Bundle: a program id and an event id, both
 * required, and an optional title.
 */
package com.dravono.apps.feature.sessions.details.speakers;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments of the session speakers screen, as written by the details screen's speakers
 * action ("programId", "eventId", "title").
 */
public final class ProgramSpeakersFragmentArgs {
    /**
     * Companion's constructor is private, so this field holds the only instance.
     */
    public static final Companion Companion = new Companion();
    private final String programId;
    private final String eventId;
    private final String title;

    public ProgramSpeakersFragmentArgs(String programId, String eventId, String title) {
        // Both ids are required even when the arguments are built directly instead of from a
        // Bundle; title may be null.
        Intrinsics.checkNotNullParameter(programId, "programId");
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        this.programId = programId;
        this.eventId = eventId;
        this.title = title;
    }

    public final String getProgramId() {
        return programId;
    }

    public final String getEventId() {
        return eventId;
    }

    public final String getTitle() {
        return title;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ProgramSpeakersFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(ProgramSpeakersFragmentArgs.class.getClassLoader());
            String programId = bundle.getString("programId");
            String eventId = bundle.getString("eventId");
            // getString returns null for both a missing key and a stored null, so either case
            // fails here with one combined message that does not say which id was absent.
            if (programId == null || eventId == null) {
                throw new IllegalArgumentException("Required arguments \"programId\" and \"eventId\" are missing or null");
            }
            return new ProgramSpeakersFragmentArgs(programId, eventId, bundle.getString("title"));
        }
    }
}
