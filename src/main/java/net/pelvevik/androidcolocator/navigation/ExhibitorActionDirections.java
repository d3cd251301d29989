/*
 * Builds the NavDirections objects that the exhibitor screens pass to the navigation controller,
 * one factory per navigation action. The factories sit in the nested Companion, and the static
 * methods on the outer class call through its single instance. Actions that carry arguments are
 * private value classes that keep their fields, write them into a fresh Bundle under fixed string
 * keys, and return an action id from R.id. Actions with no arguments use ActionOnlyNavDirections.
 * Non-null parameters are checked on entry, so a null fails before any Bundle exists. Because
 * equals and hashCode cover every field, two directions built from the same arguments compare
 * equal.
 */
package net.pelvevik.androidcolocator.navigation;

import com.dravono.apps.android.confex.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravono.apps.core.ui.adapter.program.ProgramFormat;

import java.io.Serializable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExhibitorActionDirections {
   /**
    * The one Companion instance; every static factory on the outer class delegates to it.
    */
   @NonNull
   public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

   /**
    * Holds every factory method. It has no state, so one shared instance serves all callers.
    */
   public static final class Companion {
      private Companion() {
      }

      /**
       * Exists only so the outer class can build the Companion with a null marker; it forwards to
       * the private constructor.
       */
      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      /**
       * Both category ids may be null and travel into the Bundle as null strings; the other three
       * arguments must be non-null.
       */
      @NonNull
      public final NavDirections actionExhibitorProducts(
         @NonNull String exhibitorId,
         @Nullable String rootCategoryId,
         @Nullable String categoryId,
         @NonNull String categoryName,
         @NonNull String eventId) {

         // Only the three non-null parameters are checked here; each check throws on null before
         // the action object is created.
         Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
         Intrinsics.checkNotNullParameter(categoryName, "categoryName");
         Intrinsics.checkNotNullParameter(eventId, "eventId");
         return new ActionExhibitorProducts(exhibitorId, rootCategoryId, categoryId,
            categoryName, eventId);
      }

      /**
       * All three arguments are required; the format travels in the Bundle as a Parcelable or
       * Serializable, chosen in getArguments.
       */
      @NonNull
      public final NavDirections actionExhibitorProgram(
         @NonNull String exhibitorId,
         @NonNull String eventId, @NonNull ProgramFormat programFormat) {

         Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
         Intrinsics.checkNotNullParameter(eventId, "eventId");
         Intrinsics.checkNotNullParameter(programFormat, "programFormat");
         return new ActionExhibitorProgram(exhibitorId, eventId, programFormat);
      }

      /**
       * color is passed through as a raw int with no range check and reaches the destination
       * through putInt.
       */
      @NonNull
      public final NavDirections actionLinkedExhibitorsList(
         @NonNull String exhibitorId,
         int color,
         @NonNull String label) {

         Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
         Intrinsics.checkNotNullParameter(label, "label");
         return new ActionLinkedExhibitorsList(exhibitorId, color, label);
      }

      /**
       * The argument-less actions wrap only an R.id action id, so the destination gets an empty
       * argument Bundle.
       */
      @NonNull
      public final NavDirections actionOpenExhibitor() {
         return new ActionOnlyNavDirections(R.id.actionOpenExhibitor);
      }

      @NonNull
      public final NavDirections actionOpenExhibitorDetails() {
         return new ActionOnlyNavDirections(R.id.actionOpenExhibitorDetails);
      }

      @NonNull
      public final NavDirections actionOpenExhibitorMedia() {
         return new ActionOnlyNavDirections(R.id.actionOpenExhibitorMedia);
      }

      @NonNull
      public final NavDirections actionOpenExhibitorMembers() {
         return new ActionOnlyNavDirections(R.id.actionOpenExhibitorMembers);
      }

      @NonNull
      public final NavDirections actionOpenSlotPicker() {
         return new ActionOnlyNavDirections(R.id.actionOpenSlotPicker);
      }
   }

   // Static forms of the Companion factories, for Kotlin callers.

   @NonNull
   public static NavDirections actionExhibitorProducts(@NonNull String exhibitorId,
      @Nullable String rootCategoryId, @Nullable String categoryId, @NonNull String categoryName,
      @NonNull String eventId) {
      // Delegating to the Companion keeps both entry points on the same checks, so they return
      // equal objects for equal arguments.
      return Companion.actionExhibitorProducts(exhibitorId, rootCategoryId, categoryId,
         categoryName, eventId);
   }

   @NonNull
   public static NavDirections actionExhibitorProgram(@NonNull String exhibitorId,
      @NonNull String eventId, @NonNull ProgramFormat programFormat) {
      return Companion.actionExhibitorProgram(exhibitorId, eventId, programFormat);
   }

   @NonNull
   public static NavDirections actionLinkedExhibitorsList(@NonNull String exhibitorId, int color,
      @NonNull String label) {
      return Companion.actionLinkedExhibitorsList(exhibitorId, color, label);
   }

   @NonNull
   public static NavDirections actionOpenExhibitorDetails() {
      return Companion.actionOpenExhibitorDetails();
   }

   @NonNull
   public static NavDirections actionOpenExhibitorMembers() {
      return Companion.actionOpenExhibitorMembers();
   }

   @NonNull
   public static NavDirections actionOpenSlotPicker() {
      return Companion.actionOpenSlotPicker();
   }

   /**
    * Value object for the products action; its five fields are fixed at construction and reach the
    * destination only through getArguments.
    */
   private static final class ActionExhibitorProducts implements NavDirections {
      @Nullable
      private final String categoryId;

      @NonNull
      private final String categoryName;

      @NonNull
      private final String eventId;

      @NonNull
      private final String exhibitorId;

      @Nullable
      private final String rootCategoryId;

      public ActionExhibitorProducts(@NonNull String exhibitorId, @Nullable String rootCategoryId,
         @Nullable String categoryId, @NonNull String categoryName, @NonNull String eventId) {
         Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
         Intrinsics.checkNotNullParameter(categoryName, "categoryName");
         Intrinsics.checkNotNullParameter(eventId, "eventId");
         this.exhibitorId = exhibitorId;
         this.rootCategoryId = rootCategoryId;
         this.categoryId = categoryId;
         this.categoryName = categoryName;
         this.eventId = eventId;
      }

      @Override
      @NonNull
      public Bundle getArguments() {
         // A new Bundle is built on every call. Its keys must match the argument names the
         // destination reads, or the values are not found there.
         Bundle result = new Bundle();
         result.putString("exhibitorId", this.exhibitorId);
         result.putString("rootCategoryId", this.rootCategoryId);
         result.putString("categoryId", this.categoryId);
         result.putString("categoryName", this.categoryName);
         result.putString("eventId", this.eventId);
         return result;
      }

      @Override
      public int getActionId() {
         // The navigation controller pairs this id with the Bundle above to choose the
         // destination.
         return R.id.actionExhibitorProducts;
      }

      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ActionExhibitorProducts)) {
            return false;
         } else {
            ActionExhibitorProducts action = (ActionExhibitorProducts) other;
            // Fields are compared in declaration-independent order and the first mismatch returns
            // false; areEqual treats two nulls as equal, so two actions with no category ids
            // match.
            if (!Intrinsics.areEqual(this.exhibitorId, action.exhibitorId)) {
               return false;
            } else if (!Intrinsics.areEqual(this.rootCategoryId, action.rootCategoryId)) {
               return false;
            } else if (!Intrinsics.areEqual(this.categoryId, action.categoryId)) {
               return false;
            } else if (!Intrinsics.areEqual(this.categoryName, action.categoryName)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.eventId, action.eventId);
            }
         }
      }

      @Override
      public int hashCode() {
         // Standard 31-multiplier hash in which a null id adds 0. For example, exhibitorId hash 1,
         // both category ids null, categoryName hash 2 and eventId hash 3 give 31, then 961, then
         // 961*31+2 = 29793, then 29793*31+3 = 923586. Larger hashes wrap silently on int
         // overflow.
         int result = this.exhibitorId.hashCode() * 31;
         result = (result + (this.rootCategoryId == null ? 0 : this.rootCategoryId.hashCode())) * 31;
         result = (result + (this.categoryId == null ? 0 : this.categoryId.hashCode())) * 31
            + this.categoryName.hashCode();
         return result * 31 + this.eventId.hashCode();
      }

      @Override
      @NonNull
      public String toString() {
         // Lists every field, with nulls printed as "null", which makes logged directions easy to
         // compare.
         return "ActionExhibitorProducts(exhibitorId=" + this.exhibitorId + ", rootCategoryId="
            + this.rootCategoryId + ", categoryId=" + this.categoryId + ", categoryName="
            + this.categoryName + ", eventId=" + this.eventId + ')';
      }
   }

   /**
    * Value object for the program action; all three fields are non-null.
    */
   private static final class ActionExhibitorProgram implements NavDirections {
      @NonNull
      private final String eventId;

      @NonNull
      private final String exhibitorId;

      @NonNull
      private final ProgramFormat programFormat;

      public ActionExhibitorProgram(@NonNull String exhibitorId, @NonNull String eventId,
         @NonNull ProgramFormat programFormat) {
         Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
         Intrinsics.checkNotNullParameter(eventId, "eventId");
         Intrinsics.checkNotNullParameter(programFormat, "programFormat");
         this.exhibitorId = exhibitorId;
         this.eventId = eventId;
         this.programFormat = programFormat;
      }

      @Override
      @NonNull
      public Bundle getArguments() {
         Bundle result = new Bundle();
         result.putString("exhibitorId", this.exhibitorId);
         result.putString("eventId", this.eventId);
         // The check runs on the ProgramFormat class, not on the instance. A Parcelable type is
         // stored with putParcelable; otherwise the type must be Serializable, and Java enums are.
         if (Parcelable.class.isAssignableFrom(ProgramFormat.class)) {
            result.putParcelable("programFormat", (Parcelable) (Object) this.programFormat);
         } else {
            // A format type that is neither Parcelable nor Serializable fails here, when the
            // arguments are requested rather than when the action is built.
            if (!Serializable.class.isAssignableFrom(ProgramFormat.class)) {
               throw new UnsupportedOperationException(
                  Intrinsics.stringPlus(ProgramFormat.class
                  .getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            result.putSerializable("programFormat", (Serializable) this.programFormat);
         }

         return result;
      }

      @Override
      public int getActionId() {
         return R.id.actionExhibitorProgram;
      }

      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ActionExhibitorProgram)) {
            return false;
         } else {
            ActionExhibitorProgram action = (ActionExhibitorProgram) other;
            if (!Intrinsics.areEqual(this.exhibitorId, action.exhibitorId)) {
               return false;
            } else if (!Intrinsics.areEqual(this.eventId, action.eventId)) {
               return false;
            } else {
               // programFormat is compared by identity rather than equals, while hashCode uses
               // programFormat.hashCode().
               return this.programFormat == action.programFormat;
            }
         }
      }

      @Override
      public int hashCode() {
         // Example: exhibitorId hash 2, eventId hash 3 and format hash 4 give (62+3)*31+4 = 2019.
         return (this.exhibitorId.hashCode() * 31 + this.eventId.hashCode()) * 31
            + this.programFormat.hashCode();
      }

      @Override
      @NonNull
      public String toString() {
         return "ActionExhibitorProgram(exhibitorId=" + this.exhibitorId + ", eventId="
            + this.eventId + ", programFormat=" + this.programFormat + ')';
      }
   }

   /**
    * Value object for the linked-exhibitors action: an exhibitor id, a label and an int color.
    */
   private static final class ActionLinkedExhibitorsList implements NavDirections {
      private final int color;

      @NonNull
      private final String exhibitorId;

      @NonNull
      private final String label;

      public ActionLinkedExhibitorsList(@NonNull String exhibitorId, int color,
         @NonNull String label) {
         Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
         Intrinsics.checkNotNullParameter(label, "label");
         this.exhibitorId = exhibitorId;
         this.color = color;
         this.label = label;
      }

      @Override
      @NonNull
      public Bundle getArguments() {
         Bundle result = new Bundle();
         result.putString("exhibitorId", this.exhibitorId);
         // The color goes in as a primitive int, so it always has a value on the receiving side.
         result.putInt("color", this.color);
         result.putString("label", this.label);
         return result;
      }

      @Override
      public int getActionId() {
         return R.id.actionLinkedExhibitorsList;
      }

      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ActionLinkedExhibitorsList)) {
            return false;
         } else {
            ActionLinkedExhibitorsList action = (ActionLinkedExhibitorsList) other;
            if (!Intrinsics.areEqual(this.exhibitorId, action.exhibitorId)) {
               return false;
            } else if (this.color != action.color) {
               return false;
            } else {
               return Intrinsics.areEqual(this.label, action.label);
            }
         }
      }

      @Override
      public int hashCode() {
         // Example: exhibitorId hash 5, color 16711680 and label hash 7 give (155+16711680)*31+7 =
         // 518066892.
         return (this.exhibitorId.hashCode() * 31 + this.color) * 31 + this.label.hashCode();
      }

      @Override
      @NonNull
      public String toString() {
         return "ActionLinkedExhibitorsList(exhibitorId=" + this.exhibitorId
            + ", color=" + this.color
            + ", label=" + this.label + ')';
      }
   }
}
