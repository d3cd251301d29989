/*
 * Holds three required arguments, an exhibitor id, an event id and a program format, as an
 * immutable value object. fromBundle rebuilds it from a Bundle, checking the keys in the order
 * exhibitorId, eventId, programFormat. It throws IllegalArgumentException at the first key that is
 * absent or holds null, so a caller gets either a fully filled object or an exception. equals and
 * hashCode compare the three fields, so two instances built from the same values are equal.
 */
package net.pelvevik.androidcolocator.exhibitorprogram;

import android.os.Bundle;
import android.os.Parcelable;

import com.dravono.apps.core.ui.adapter.program.ProgramFormat;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExhibitorProgramFragmentArgs {
  /**
   * The single Companion instance; the static fromBundle below simply delegates to it.
   */
  public static final Companion Companion = new Companion(null);

  private final String exhibitorId;

  private final String eventId;

  private final ProgramFormat programFormat;

  /**
   * All three values must be non-null; a null fails its check before any field is assigned.
   */
  public ExhibitorProgramFragmentArgs(String exhibitorId, String eventId, ProgramFormat programFormat) {
    Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
    Intrinsics.checkNotNullParameter(eventId, "eventId");
    Intrinsics.checkNotNullParameter(programFormat, "programFormat");
    this.exhibitorId = exhibitorId;
    this.eventId = eventId;
    this.programFormat = programFormat;
  }

  public final String getExhibitorId() {
    return this.exhibitorId;
  }

  public static final ExhibitorProgramFragmentArgs fromBundle(Bundle bundle) {
    return Companion.fromBundle(bundle);
  }

  public final String getEventId() {
    return this.eventId;
  }

  public final ProgramFormat getProgramFormat() {
    return this.programFormat;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof ExhibitorProgramFragmentArgs))
      return false;
    ExhibitorProgramFragmentArgs exhibitorProgramFragmentArgs = (ExhibitorProgramFragmentArgs)other;
    // The two ids compare by string value, while the format compares by reference.
    return !Intrinsics.areEqual(this.exhibitorId, exhibitorProgramFragmentArgs.exhibitorId) ? false : (!Intrinsics.areEqual(this.eventId, exhibitorProgramFragmentArgs.eventId) ? false : ((this.programFormat == exhibitorProgramFragmentArgs.programFormat)));
  }

  @Override
  public int hashCode() {
    // Combines the field hashes as (h(exhibitorId) * 31 + h(eventId)) * 31 + h(programFormat), so
    // instances that are equal under equals get the same hash.
    return (this.exhibitorId.hashCode() * 31 + this.eventId.hashCode()) * 31 + this.programFormat.hashCode();
  }

  @Override
  public String toString() {
    return "ExhibitorProgramFragmentArgs(exhibitorId=" + this.exhibitorId + ", eventId=" + this.eventId + ", programFormat=" + this.programFormat + ')';
  }

  public static final class Companion {
    private Companion() {}

    /**
     * The static Companion field above is created through this constructor, passing null for the
     * marker.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final ExhibitorProgramFragmentArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // Sets the class loader first, so the later bundle.get call can rebuild the ProgramFormat
      // value using this app's classes.
      bundle.setClassLoader(ExhibitorProgramFragmentArgs.class.getClassLoader());
      // Each key is checked twice: a missing key and a key holding null raise different
      // IllegalArgumentException messages.
      if (!bundle.containsKey("exhibitorId"))
        throw new IllegalArgumentException("Required argument \"exhibitorId\" is missing and does not have an android:defaultValue");
      String exhibitorId = bundle.getString("exhibitorId");
      if (exhibitorId == null)
        throw new IllegalArgumentException("Argument \"exhibitorId\" is marked as non-null but was passed a null value.");
      if (!bundle.containsKey("eventId"))
        throw new IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue");
      String eventId = bundle.getString("eventId");
      if (eventId == null)
        throw new IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.");
      if (!bundle.containsKey("programFormat"))
        throw new IllegalArgumentException("Required argument \"programFormat\" is missing and does not have an android:defaultValue");
      // Reads the format only if its type implements Parcelable or Serializable; otherwise the
      // read is refused with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ProgramFormat.class) || Serializable.class.isAssignableFrom(ProgramFormat.class)) {
        ProgramFormat programFormat = (ProgramFormat)bundle.get("programFormat");
        if (programFormat == null)
          throw new IllegalArgumentException("Argument \"programFormat\" is marked as non-null but was passed a null value.");
        return new ExhibitorProgramFragmentArgs(exhibitorId, eventId, programFormat);
      } 
      throw new UnsupportedOperationException(ProgramFormat.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
  }
}
