/*
 * Typed holder for the two ProfileMask arguments of the person mask screen, the user profile and
 * the event profile, both required and non-null. For each key, Companion.fromBundle checks that
 * the key exists, that ProfileMask is Parcelable or Serializable, and that the stored value is not
 * null. It throws on the first failure. The static fromBundle is a shortcut to the companion.
 * Equality and hash compare the two masks through their own equals and hashCode.
 */
package net.pelvevik.androidcolocator.person.mask;

import android.os.Bundle;
import android.os.Parcelable;

import com.dravono.apps.feature.people.mask.ProfileMask;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PersonMaskFragmentArgs {
  public static final Companion Companion = new Companion(null);
  private final ProfileMask userProfile;
  private final ProfileMask eventProfile;

  public PersonMaskFragmentArgs(ProfileMask userProfile, ProfileMask eventProfile) {
    Intrinsics.checkNotNullParameter(userProfile, "userProfile");
    Intrinsics.checkNotNullParameter(eventProfile, "eventProfile");
    this.userProfile = userProfile;
    this.eventProfile = eventProfile;
  }

  public static final PersonMaskFragmentArgs fromBundle(Bundle bundle) {
    return Companion.fromBundle(bundle);
  }

  public final ProfileMask getUserProfile() {
    return userProfile;
  }

  public final ProfileMask getEventProfile() {
    return eventProfile;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof PersonMaskFragmentArgs)) {
      return false;
    }
    PersonMaskFragmentArgs that = (PersonMaskFragmentArgs) object;
    if (!Intrinsics.areEqual(userProfile, that.userProfile)) {
      return false;
    }
    if (!Intrinsics.areEqual(eventProfile, that.eventProfile)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Both fields are non-null, so there is no null branch; for example, hashes 2 and 3 give
    // 2*31+3 = 65.
    return userProfile.hashCode() * 31 + eventProfile.hashCode();
  }

  @Override
  public String toString() {
    return "PersonMaskFragmentArgs("
        + "userProfile=" + userProfile
        + ", eventProfile=" + eventProfile
        + ")";
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final PersonMaskFragmentArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // The class loader is set first so bundle.get can rebuild ProfileMask values, which are app
      // classes rather than platform classes.
      bundle.setClassLoader(PersonMaskFragmentArgs.class.getClassLoader());
      if (!bundle.containsKey("userProfile")) {
        throw new IllegalArgumentException("Required argument \"userProfile\" is missing and does not have an android:defaultValue");
      }
      // The check is made on the class, not on the stored value, so it gives the same answer on
      // every call. Failing it means the type cannot be stored in a Bundle, and
      // UnsupportedOperationException is thrown.
      if (!Parcelable.class.isAssignableFrom(ProfileMask.class) && !Serializable.class.isAssignableFrom(ProfileMask.class)) {
        throw new UnsupportedOperationException(Intrinsics.stringPlus(ProfileMask.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
      }
      // bundle.get is untyped, so a value of another type under this key fails at this cast with
      // ClassCastException rather than IllegalArgumentException.
      ProfileMask userProfile = (ProfileMask) bundle.get("userProfile");
      if (userProfile == null) {
        throw new IllegalArgumentException("Argument \"userProfile\" is marked as non-null but was passed a null value.");
      }
      // eventProfile goes through the same three checks after userProfile, so a bundle missing
      // both reports userProfile.
      if (!bundle.containsKey("eventProfile")) {
        throw new IllegalArgumentException("Required argument \"eventProfile\" is missing and does not have an android:defaultValue");
      }
      if (!Parcelable.class.isAssignableFrom(ProfileMask.class) && !Serializable.class.isAssignableFrom(ProfileMask.class)) {
        throw new UnsupportedOperationException(Intrinsics.stringPlus(ProfileMask.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
      }
      ProfileMask eventProfile = (ProfileMask) bundle.get("eventProfile");
      if (eventProfile == null) {
        throw new IllegalArgumentException("Argument \"eventProfile\" is marked as non-null but was passed a null value.");
      }
      return new PersonMaskFragmentArgs(userProfile, eventProfile);
    }
  }
}
