/*
 * Immutable carrier for four arguments, three required strings and an int color, converted to and
 * from a Bundle. toBundle writes each field under its own name as the key. fromBundle hands the
 * Bundle to the shared PARSER, which reads the same keys back and rebuilds the object, so a
 * toBundle result with non-null strings parses to an equal instance. equals and hashCode both use
 * all four fields.
 */
package net.pelvevik.androidcolocator.program3;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramFilterFragmentArgs {
   /**
    * Built through the marker constructor with null; the marker value is never read.
    */
   public static final ArgsParser PARSER = new ArgsParser((DefaultConstructorMarker)null);
   private final String viewId;
   private final String eventId;
   private final String label;
   private final int color;

   public ProgramFilterFragmentArgs(String viewId, String eventId, String label, int color) {
      this.viewId = viewId;
      this.eventId = eventId;
      this.label = label;
      this.color = color;
   }

   public final String getViewId() {
      return this.viewId;
   }

   public final String getEventId() {
      return this.eventId;
   }

   public final String getLabel() {
      return this.label;
   }

   public final int getColor() {
      return this.color;
   }

   public final Bundle toBundle() {
      Bundle bundle = new Bundle();
      bundle.putString("viewId", this.viewId);
      bundle.putString("eventId", this.eventId);
      bundle.putString("label", this.label);
      bundle.putInt("color", this.color);
      return bundle;
   }

   public static final ProgramFilterFragmentArgs fromBundle(Bundle bundle) {
      return PARSER.parse(bundle);
   }

   @Override
   public String toString() {
      return "ProgramFilterFragmentArgs(viewId=" + this.viewId + ", eventId=" + this.eventId + ", label=" + this.label + ", color=" + this.color + ')';
   }

   @Override
   public int hashCode() {
      // Each string is dereferenced, so all three must be non-null. Example: field hashes 1, 2 and
      // 3 with color 4 give ((1*31+2)*31+3)*31+4 = 31810; larger values wrap on int overflow.
      return ((this.viewId.hashCode() * 31 + this.eventId.hashCode()) * 31 + this.label.hashCode()) * 31 + this.color;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProgramFilterFragmentArgs)) {
         return false;
      } else {
         ProgramFilterFragmentArgs args = (ProgramFilterFragmentArgs)other;
         // Intrinsics.areEqual is a null-safe equals; fields are compared in declaration order and
         // the first mismatch returns false.
         if (!Intrinsics.areEqual(this.viewId, args.viewId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.eventId, args.eventId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.label, args.label)) {
            return false;
         } else {
            return this.color == args.color;
         }
      }
   }

   public static final class ArgsParser {
      private ArgsParser() {
      }

      public final ProgramFilterFragmentArgs parse(Bundle bundle) {
         // Sets the loader the Bundle uses if it has to unparcel its contents before the reads
         // below.
         bundle.setClassLoader(ProgramFilterFragmentArgs.class.getClassLoader());
         String viewId;
         // A missing key and a key stored with a null value raise different messages, so the error
         // shows which case occurred; keys are checked in the order viewId, eventId, label, color
         // and parsing stops at the first failure.
         if (bundle.containsKey("viewId")) {
            viewId = bundle.getString("viewId");
            if (viewId == null) {
               throw new IllegalArgumentException("Argument \"viewId\" is marked as non-null but was passed a null value.");
            }
         } else {
            throw new IllegalArgumentException("Required argument \"viewId\" is missing and does not have an android:defaultValue");
         }

         String eventId;
         if (bundle.containsKey("eventId")) {
            eventId = bundle.getString("eventId");
            if (eventId == null) {
               throw new IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.");
            }
         } else {
            throw new IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue");
         }

         String label;
         if (bundle.containsKey("label")) {
            label = bundle.getString("label");
            if (label == null) {
               throw new IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.");
            }
         } else {
            throw new IllegalArgumentException("Required argument \"label\" is missing and does not have an android:defaultValue");
         }
         int color;
         // For color only the key has to be present; if the stored value is not an int, getInt
         // returns 0 instead of failing.
         if (bundle.containsKey("color")) {
            color = bundle.getInt("color");
            return new ProgramFilterFragmentArgs(viewId, eventId, label, color);
         }
         throw new IllegalArgumentException("Required argument \"color\" is missing and does not have an android:defaultValue");
      }

      /**
       * Lets PARSER be built from outside the private constructor; the marker argument is ignored.
       */
      public ArgsParser(DefaultConstructorMarker marker) {
         this();
      }
   }
}
