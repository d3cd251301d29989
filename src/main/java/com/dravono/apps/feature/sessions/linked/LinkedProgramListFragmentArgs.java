/*
 * Parses the linked sessions screen's arguments from a Bundle, requiring the program id and
 * allowing the label to be absent.
 */
package com.dravono.apps.feature.sessions.linked;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments of the linked sessions screen, as written by the details screen's linked
 * programs action ("programId", "label").
 */
public final class LinkedProgramListFragmentArgs {
    public static final Companion Companion = new Companion();
    private final String programId;
    private final String label;

    public LinkedProgramListFragmentArgs(String programId, String label) {
        Intrinsics.checkNotNullParameter(programId, "programId");
        this.programId = programId;
        this.label = label;
    }

    public final String getProgramId() {
        return programId;
    }

    public final String getLabel() {
        return label;
    }

    public static final class Companion {
        private Companion() {
        }

        public final LinkedProgramListFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Set before any value is read, so the bundle unparcels its contents with the app's
            // class loader.
            bundle.setClassLoader(LinkedProgramListFragmentArgs.class.getClassLoader());
            String programId = bundle.getString("programId");
            // A missing key and a stored null both end here, since getString returns null for
            // both.
            if (programId == null) {
                throw new IllegalArgumentException("Required argument \"programId\" is missing or null");
            }
            // A missing label becomes null.
            return new LinkedProgramListFragmentArgs(programId, bundle.getString("label"));
        }
    }
}
