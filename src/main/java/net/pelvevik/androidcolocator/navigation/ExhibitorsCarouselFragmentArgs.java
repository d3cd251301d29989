/*
 * Carries the two arguments of the exhibitors carousel, a start position and an
 * ExhibitorFragmentFactory, and moves them into and out of a Bundle. toBundle writes both under
 * fixed keys, and fromBundle, through the Companion, reads them back with the same keys.
 * fromBundle throws IllegalArgumentException when either key is missing or the factory is null.
 * The storage form of the factory is chosen at runtime by checking whether its class is Parcelable
 * or Serializable.
 */
package net.pelvevik.androidcolocator.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravono.apps.feature.exhibitors.ExhibitorFragmentFactory;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExhibitorsCarouselFragmentArgs {
   @NonNull
   public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

   /**
    * Non-null; the constructor rejects null, so equals and hashCode can read it without checks.
    */
   private final ExhibitorFragmentFactory fragmentFactory;

   /**
    * Not range-checked; it is stored and restored as given.
    */
   private final int startPosition;

   public ExhibitorsCarouselFragmentArgs(int startPosition, ExhibitorFragmentFactory fragmentFactory) {
      Intrinsics.checkNotNullParameter(fragmentFactory, "fragmentFactory");
      this.startPosition = startPosition;
      this.fragmentFactory = fragmentFactory;
   }

   /**
    * Static entry point that forwards to the Companion, so both paths apply the same checks.
    */
   @NonNull
   public static final ExhibitorsCarouselFragmentArgs fromBundle(@NonNull Bundle bundle) {
      return Companion.fromBundle(bundle);
   }

   public final ExhibitorFragmentFactory getFragmentFactory() {
      return this.fragmentFactory;
   }

   public final int getStartPosition() {
      return this.startPosition;
   }

   @NonNull
   public final Bundle toBundle() {
      var result = new Bundle();
      result.putInt("startPosition", this.startPosition);
      // The check inspects the declared factory class, so a subclass instance is stored the same
      // way as the base type.
      if (Parcelable.class.isAssignableFrom(ExhibitorFragmentFactory.class)) {
         result.putParcelable("fragmentFactory", (Parcelable) (Object) this.fragmentFactory);
      } else {
         if (!Serializable.class.isAssignableFrom(ExhibitorFragmentFactory.class)) {
            throw new UnsupportedOperationException(
               Intrinsics.stringPlus(ExhibitorFragmentFactory.class
               .getName(), " must implement Parcelable or Serializable or must be an Enum."));
         }

         result.putSerializable("fragmentFactory", this.fragmentFactory);
      }

      return result;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExhibitorsCarouselFragmentArgs)) {
         return false;
      } else {
         var args = (ExhibitorsCarouselFragmentArgs) other;
         // startPosition is compared first as a cheap int check; the factories are then compared
         // with equals through areEqual.
         if (this.startPosition != args.startPosition) {
            return false;
         }

         return Intrinsics.areEqual(this.fragmentFactory, args.fragmentFactory);
      }
   }

   @Override
   public int hashCode() {
      // Example: startPosition 2 and factory hash 10 give 2*31+10 = 72.
      return this.startPosition * 31 + this.fragmentFactory.hashCode();
   }

   @Override
   @NonNull
   public String toString() {
      return "ExhibitorsCarouselFragmentArgs(startPosition=" + this.startPosition
         + ", fragmentFactory=" + this.fragmentFactory + ')';
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      @NonNull
      public final ExhibitorsCarouselFragmentArgs fromBundle(@NonNull Bundle bundle) {
         Intrinsics.checkNotNullParameter(bundle, "bundle");
         // Setting the class loader before reading lets the Bundle unparcel the factory using this
         // app's classes.
         bundle.setClassLoader(ExhibitorsCarouselFragmentArgs.class.getClassLoader());
         // startPosition is checked first, so a Bundle missing both keys reports startPosition.
         if (bundle.containsKey("startPosition")) {
            var startPosition = bundle.getInt("startPosition");
            if (!bundle.containsKey("fragmentFactory")) {
               throw new IllegalArgumentException(
                  "Required argument \"fragmentFactory\" is missing and does not have an android:defaultValue");
            } else {
               if (!Parcelable.class.isAssignableFrom(ExhibitorFragmentFactory.class)
                  && !Serializable.class.isAssignableFrom(ExhibitorFragmentFactory.class)) {
                  throw new UnsupportedOperationException(
                     Intrinsics.stringPlus(ExhibitorFragmentFactory.class
                        .getName(), " must implement Parcelable or Serializable or must be an Enum."));
               }

               // get returns the raw stored object; a value of another type under this key fails
               // the cast with ClassCastException.
               var exhibitorFragmentFactory = (ExhibitorFragmentFactory) bundle.get("fragmentFactory");
               // A key that is present but holds null is rejected, just as a missing key is.
               if (exhibitorFragmentFactory == null) {
                  throw new IllegalArgumentException(
                     "Argument \"fragmentFactory\" is marked as non-null but was passed a null value.");
               } else {
                  return new ExhibitorsCarouselFragmentArgs(
                     startPosition,
                     exhibitorFragmentFactory
                  );
               }
            }
         } else {
            throw new IllegalArgumentException(
               "Required argument \"startPosition\" is missing and does not have an android:defaultValue");
         }
      }
   }
}
