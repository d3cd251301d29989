/*
 * Holds a carousel screen's two navigation arguments, a start position and a fragment factory, and
 * converts them to and from an Android Bundle under the keys "startPosition" and "factory".
 * toBundle writes the factory as a Parcelable when its declared type is one, otherwise as a
 * Serializable. fromBundle reads it back with a generic get, so both sides depend on the same key
 * strings. fromBundle, reached statically or through the Companion, rejects a bundle that lacks
 * either key or holds a null factory.
 */
package net.pelvevik.androidcolocator.program2;

import android.os.Bundle;
import android.os.Parcelable;

import com.dravono.apps.feature.sessions.details.ProgramFragmentFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ProgramCarouselFragmentArgs {

    /**
     * Shared holder for fromBundle; the static fromBundle on the outer class just forwards to it.
     */
    public static final Companion Companion = new Companion(null);
    private final int startPosition;
    private final ProgramFragmentFactory factory;

    public ProgramCarouselFragmentArgs(int startPosition, ProgramFragmentFactory programFragmentFactory) {
        Intrinsics.checkNotNullParameter(programFragmentFactory, "factory");

        this.startPosition = startPosition;
        this.factory = programFragmentFactory;
    }

    public static final ProgramCarouselFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final ProgramFragmentFactory getFactory() {
        return this.factory;
    }

    public final int getStartPosition() {
        return this.startPosition;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("startPosition", this.startPosition);
        // The test is on the declared class, not the runtime object, so every instance takes the
        // same branch; a type that is both Parcelable and Serializable goes the Parcelable way.
        if (Parcelable.class.isAssignableFrom(ProgramFragmentFactory.class)) {
            bundle.putParcelable("factory", (Parcelable) (Object) this.factory);
        } else {
            if (!Serializable.class.isAssignableFrom(ProgramFragmentFactory.class)) {
                // Reached only when the factory type is neither Parcelable nor Serializable;
                // startPosition was already put, but the bundle is never returned.
                throw new UnsupportedOperationException(Intrinsics.stringPlus(ProgramFragmentFactory.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("factory", this.factory);
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgramCarouselFragmentArgs)) {
            return false;
        }
        ProgramCarouselFragmentArgs args = (ProgramCarouselFragmentArgs) obj;
        if (this.startPosition != args.startPosition) {
            return false;
        }
        return Intrinsics.areEqual(this.factory, args.factory);
    }

    @Override
    public int hashCode() {
        // Example: startPosition 2 and a factory hashing to 5 give 2*31+5 = 67; it covers the same
        // two fields equals compares.
        return (this.startPosition * 31) + this.factory.hashCode();
    }

    @Override
    public String toString() {
        return "ProgramCarouselFragmentArgs(startPosition=" + this.startPosition + ", factory=" + this.factory + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ProgramCarouselFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Lets the bundle find the app's classes when it unparcels or deserializes the factory
            // below.
            bundle.setClassLoader(ProgramCarouselFragmentArgs.class.getClassLoader());
            // Presence is checked first because getInt yields 0 for a missing key, which would
            // hide the absence.
            if (!bundle.containsKey("startPosition")) {
                throw new IllegalArgumentException("Required argument \"startPosition\" is missing and does not have an android:defaultValue");
            }
            int startPosition = bundle.getInt("startPosition");
            if (!bundle.containsKey("factory")) {
                throw new IllegalArgumentException("Required argument \"factory\" is missing and does not have an android:defaultValue");
            }
            if (!Parcelable.class.isAssignableFrom(ProgramFragmentFactory.class) && !Serializable.class.isAssignableFrom(ProgramFragmentFactory.class)) {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(ProgramFragmentFactory.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            // get returns whatever toBundle stored, so the cast works for both the parcelable and
            // the serializable branch; a value of another type would throw ClassCastException
            // here.
            ProgramFragmentFactory programFragmentFactory = (ProgramFragmentFactory) bundle.get("factory");
            if (programFragmentFactory == null) {
                throw new IllegalArgumentException("Argument \"factory\" is marked as non-null but was passed a null value.");
            }
            return new ProgramCarouselFragmentArgs(startPosition, programFragmentFactory);
        }
    }
}
