/*
 * Holds the single label argument of the people help screen and parses it from a Bundle.
 * fromBundle goes through the shared factory, and equality and hashing reduce to the label string.
 */
package net.pelvevik.androidcolocator.peoplelist2;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PeopleHelpFragmentArgs {
    private final String label;
    public static final PeopleHelpFragmentArgsFactory factory = new PeopleHelpFragmentArgsFactory(null);

    /**
     * The label must be non-null; an empty label is accepted.
     */
    public PeopleHelpFragmentArgs(String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
    }

    public static final PeopleHelpFragmentArgs fromBundle(Bundle bundle) {
        return factory.parseBundle(bundle);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PeopleHelpFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.label, ((PeopleHelpFragmentArgs) other).label);
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * Equal labels give equal hashes, matching equals.
     */
    public int hashCode() {
        return this.label.hashCode();
    }

    public String toString() {
        return "PeopleHelpFragmentArgs(label=" + this.label + ")";
    }

    public static final class PeopleHelpFragmentArgsFactory {
        private PeopleHelpFragmentArgsFactory() {
        }

        public PeopleHelpFragmentArgsFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The label key must be present and hold a non-null String. An absent key and a null value
         * throw IllegalArgumentException with different messages, so the message tells which case
         * occurred.
         */
        public final PeopleHelpFragmentArgs parseBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Set before reading so unparcelling from this bundle uses this class's loader.
            bundle.setClassLoader(PeopleHelpFragmentArgs.class.getClassLoader());
            String labelKey = "label";
            if (!bundle.containsKey(labelKey)) {
                throw new IllegalArgumentException("Required argument \"label\" is missing and does not have an android:defaultValue");
            }
            String label = bundle.getString(labelKey);
            if (label != null) {
                return new PeopleHelpFragmentArgs(label);
            }
            throw new IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.");
        }
    }
}
