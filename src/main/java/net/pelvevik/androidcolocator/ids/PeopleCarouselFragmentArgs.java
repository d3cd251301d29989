/*
 * Carries the arguments of the people carousel screen, a start position and a required
 * PeopleFragmentFactory, to and from a Bundle. toBundle writes both under the keys startPosition
 * and factory, and fromBundle reads the same keys back. fromBundle fails with
 * IllegalArgumentException when either key is missing or factory is null. The factory is stored as
 * Parcelable or Serializable depending on its declared class.
 */
package net.pelvevik.androidcolocator.ids;

import android.os.Bundle;
import android.os.Parcelable;

import com.dravono.apps.feature.people.PeopleFragmentFactory;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PeopleCarouselFragmentArgs {
    public static final Companion Companion = new Companion(null);
    private final PeopleFragmentFactory factory;
    private final int startPosition;

    public PeopleCarouselFragmentArgs(int startPosition, PeopleFragmentFactory factory) {
        // Only factory is checked; startPosition is a plain int with no range test, so negative
        // values pass through.
        Intrinsics.checkNotNullParameter(factory, "factory");
        this.startPosition = startPosition;
        this.factory = factory;
    }

    public static final PeopleCarouselFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final PeopleFragmentFactory getFactory() {
        return this.factory;
    }

    public final int getStartPosition() {
        return this.startPosition;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("startPosition", this.startPosition);
        // The choice depends on the declared PeopleFragmentFactory class, not the instance, so
        // every call takes the same branch; Parcelable wins if the class is both.
        if (Parcelable.class.isAssignableFrom(PeopleFragmentFactory.class)) {
            bundle.putParcelable("factory", (Parcelable) (Object) this.factory);
        } else if (Serializable.class.isAssignableFrom(PeopleFragmentFactory.class)) {
            bundle.putSerializable("factory", this.factory);
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(PeopleFragmentFactory.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PeopleCarouselFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Sets this class's loader on the bundle before any read, so that a Parcelable or
            // Serializable factory can be rebuilt from its stored form.
            bundle.setClassLoader(PeopleCarouselFragmentArgs.class.getClassLoader());
            int startPosition = 0;
            // startPosition is checked first, so a bundle missing both keys reports startPosition;
            // the initial 0 never serves as a default, because a missing key throws.
            if (bundle.containsKey("startPosition")) {
                startPosition = bundle.getInt("startPosition");
                if (bundle.containsKey("factory")) {
                    // Fails for a factory class that is neither Parcelable nor Serializable even
                    // when the key is present, matching the check in toBundle.
                    if (!Parcelable.class.isAssignableFrom(PeopleFragmentFactory.class) && !Serializable.class.isAssignableFrom(PeopleFragmentFactory.class)) {
                        throw new UnsupportedOperationException(Intrinsics.stringPlus(PeopleFragmentFactory.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                    }
                    Object object = bundle.get("factory");
                    if (object == null) {
                        throw new IllegalArgumentException("Argument \"factory\" is marked as non-null but was passed a null value.");
                    }
                    // A value of another type stored under factory throws ClassCastException at
                    // this cast.
                    return new PeopleCarouselFragmentArgs(startPosition, (PeopleFragmentFactory) object);
                }
                throw new IllegalArgumentException("Required argument \"factory\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"startPosition\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public String toString() {
        return "PeopleCarouselFragmentArgs(startPosition=" + this.startPosition + ", factory=" + this.factory + ')';
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so startPosition 2 contributes 62 before the
        // factory hash is added.
        return (Integer.hashCode(this.startPosition) * 31) + this.factory.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PeopleCarouselFragmentArgs)) {
            return false;
        }
        PeopleCarouselFragmentArgs peopleCarouselFragmentArgs = (PeopleCarouselFragmentArgs) other;
        if (this.startPosition != peopleCarouselFragmentArgs.startPosition) {
            return false;
        }
        return Intrinsics.areEqual(this.factory, peopleCarouselFragmentArgs.factory);
    }
}
