/*
 * Models a form field holding a list of free-text strings plus limits on character count and
 * number of entries. The constructor checks id, title and values for null, stores the arguments
 * and derives hasValue once from whether the list has entries. copy$default fills the masked slots
 * from an existing field and hands off to copy, which re-runs the constructor, so hasValue always
 * matches the new list. equals, hashCode and toString cover the six stored arguments.
 */
package net.pelvevik.androidcolocator.customfields;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MultipleTextCustomField extends MultiValueCustomField {
   private final String id;
   private final String title;
   private final boolean isEditable;
   /**
    * Held as passed in, not copied here; equals, hashCode and hasValue all read this same list.
    */
   private final List<String> values;
   /**
    * Stored and carried through copy and comparisons; this class makes no length check against it.
    */
   private final int maxCharacters;
   private final int maxChoices;
   private final boolean hasValue;

   public MultipleTextCustomField(String id, String title, boolean isEditable, List<String> values, int maxCharacters, int maxChoices) {
      super(null);
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(values, "values");
      this.id = id;
      this.title = title;
      this.isEditable = isEditable;
      this.values = values;
      this.maxCharacters = maxCharacters;
      this.maxChoices = maxChoices;
      // True for any non-empty list, even one whose strings are all empty; for example, [""]
      // counts as a value.
      this.hasValue = this.getValues().isEmpty() ^ true;
   }

   // Each argument whose bit is set in mask is replaced by the value of the given field.
   public static MultipleTextCustomField copy$default(MultipleTextCustomField field, String id, String title, boolean isEditable, List values, int maxCharacters, int maxChoices, int mask, Object marker) {
      // Example: mask 3 keeps id and title from field and takes the other four arguments as given.
      if ((mask & 1) != 0) {
         id = field.getId();
      }

      if ((mask & 2) != 0) {
         title = field.getTitle();
      }

      if ((mask & 4) != 0) {
         isEditable = field.isEditable();
      }

      if ((mask & 8) != 0) {
         values = field.getValues();
      }

      if ((mask & 16) != 0) {
         maxCharacters = field.maxCharacters;
      }

      if ((mask & 32) != 0) {
         maxChoices = field.maxChoices;
      }

      return field.copy(id, title, isEditable, values, maxCharacters, maxChoices);
   }

   @Override
   public boolean hasValue() {
      return this.hasValue;
   }

   @Override
   public boolean isEditable() {
      return this.isEditable;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MultipleTextCustomField)) {
         return false;
      } else {
         // Compares the stored arguments field by field, list equality included, and returns false
         // at the first mismatch.
         MultipleTextCustomField otherField = (MultipleTextCustomField)other;
         if (!Intrinsics.areEqual(this.getId(), otherField.getId())) {
            return false;
         } else if (!Intrinsics.areEqual(this.getTitle(), otherField.getTitle())) {
            return false;
         } else if (this.isEditable() != otherField.isEditable()) {
            return false;
         } else if (!Intrinsics.areEqual(this.getValues(), otherField.getValues())) {
            return false;
         } else if (this.maxCharacters != otherField.maxCharacters) {
            return false;
         } else {
            return this.maxChoices == otherField.maxChoices;
         }
      }
   }

   @Override
   public String getId() {
      return this.id;
   }

   @Override
   public String getTitle() {
      return this.title;
   }

   @Override
   public int hashCode() {
      // Same order as equals with multiplier 31, which keeps equal objects on equal hashes;
      // isEditable adds 1 or 0 and overflow wraps.
      int result = (this.getId().hashCode() * 31 + this.getTitle().hashCode()) * 31;
      int editableHash = this.isEditable() ? 1 : 0;

      return (((result + editableHash) * 31 + this.getValues().hashCode()) * 31 + this.maxCharacters) * 31 + this.maxChoices;
   }

   @Override
   public List<String> getValues() {
      return this.values;
   }

   public final MultipleTextCustomField copy(String id, String title, boolean isEditable, List<String> values, int maxCharacters, int maxChoices) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(values, "values");
      // Always builds a new instance, so hasValue is recomputed for the given values.
      return new MultipleTextCustomField(id, title, isEditable, values, maxCharacters, maxChoices);
   }

   @Override
   public String toString() {
      return "MultipleTextCustomField(id=" + this.getId() + ", title=" + this.getTitle() + ", isEditable=" + this.isEditable() + ", values=" + this.getValues() + ", maxCharacters=" + this.maxCharacters + ", maxChoices=" + this.maxChoices + ')';
   }

   public final int getMaxCharacters() {
      return this.maxCharacters;
   }

   public final int getMaxChoices() {
      return this.maxChoices;
   }
}
