/*
 * Reads the linked-exhibitors screen's single argument, a required non-null program id, from a
 * navigation Bundle and wraps it in an immutable value. Both the static fromBundle and
 * Companion.fromBundle end in ArgsParser.fromBundle. That method rejects a missing or null entry
 * with IllegalArgumentException.
 */
package net.pelvevik.androidcolocator.program2;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramLinkedExhibitorsFragmentArgs {
    public static final ArgsParser Companion = new ArgsParser(null);
    private final String programId;

    public ProgramLinkedExhibitorsFragmentArgs(String programId) {
        Intrinsics.checkNotNullParameter(programId, "programId");
        this.programId = programId;
    }

    public static final ProgramLinkedExhibitorsFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final String getProgramId() {
        return this.programId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgramLinkedExhibitorsFragmentArgs)) {
            return false;
        }
        ProgramLinkedExhibitorsFragmentArgs o = (ProgramLinkedExhibitorsFragmentArgs) other;
        if (!Intrinsics.areEqual(this.programId, o.programId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.programId.hashCode();
    }

    @Override
    public String toString() {
        return "ProgramLinkedExhibitorsFragmentArgs(programId=" + this.programId + ")";
    }

    public static final class ArgsParser {
        private ArgsParser() {
        }

        public ArgsParser(DefaultConstructorMarker marker) {
            this();
        }

        public final ProgramLinkedExhibitorsFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Points the bundle at this class's loader before reading, so any entry that needs
            // class loading while unparcelling is resolved through that loader.
            bundle.setClassLoader(ProgramLinkedExhibitorsFragmentArgs.class.getClassLoader());
            // An absent key and a key holding null are told apart, and each fails with its own
            // message.
            if (bundle.containsKey("programId")) {
                String value = bundle.getString("programId");
                if (value != null) {
                    return new ProgramLinkedExhibitorsFragmentArgs(value);
                }
                throw new IllegalArgumentException("Argument \"programId\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"programId\" is missing and does not have an android:defaultValue");
        }
    }
}
