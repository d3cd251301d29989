/*
 * Models a form field holding an optional integer with a hint, and exposes that integer through
 * getText as a string. The constructor turns the number into its decimal text once, using "" when
 * the number is null. It sets hasValue from whether the number is present rather than from the
 * text. copy$default and copy rebuild through the constructor, so text and hasValue track the new
 * number. equals, hashCode and toString use the five stored arguments.
 */
package net.pelvevik.androidcolocator.customfields;

import kotlin.jvm.internal.Intrinsics;

public final class NumberCustomField extends SingleValueCustomField {
   private final String id;
   private final String title;
   private final boolean isEditable;
   /**
    * Null means no number was entered; text and hasValue are derived from it.
    */
   private final Integer number;
   private final String hint;
   private final String text;
   private final boolean hasValue;

   public NumberCustomField(String id, String title, boolean isEditable, Integer number, String hint) {
      super(null);
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(hint, "hint");
      this.id = id;
      this.title = title;
      this.isEditable = isEditable;
      this.number = number;
      this.hint = hint;
      // Example: number 42 gives text "42" and hasValue true; null leaves text "" and hasValue
      // false.
      String numberText = "";
      if (number != null) {
         String converted = number.toString();
         if (converted != null) {
            numberText = converted;
         }
      }

      this.text = numberText;
      this.hasValue = number != null;
   }

   // Each argument whose bit is set in mask is replaced by the value of the given field.
   public static NumberCustomField copy$default(NumberCustomField field, String id, String title, boolean isEditable, Integer number, String hint, int mask, Object marker) {
      // Example: mask 24 (bits 8 and 16) keeps the field's number and hint; passing number null
      // with bit 8 clear yields a field with no value.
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
         number = field.number;
      }

      if ((mask & 16) != 0) {
         hint = field.hint;
      }

      return field.copy(id, title, isEditable, number, hint);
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
      } else if (!(other instanceof NumberCustomField)) {
         return false;
      } else {
         // Compares the stored arguments in order; Intrinsics.areEqual treats two null numbers as
         // equal.
         NumberCustomField otherField = (NumberCustomField)other;
         if (!Intrinsics.areEqual(this.getId(), otherField.getId())) {
            return false;
         } else if (!Intrinsics.areEqual(this.getTitle(), otherField.getTitle())) {
            return false;
         } else if (this.isEditable() != otherField.isEditable()) {
            return false;
         } else if (!Intrinsics.areEqual(this.number, otherField.number)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.hint, otherField.hint);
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
      int result = (this.getId().hashCode() * 31 + this.getTitle().hashCode()) * 31;
      int editableHash = this.isEditable() ? 1 : 0;

      // A null number contributes 0, which matches equals treating two nulls as equal; the other
      // parts follow the 31-multiplier order of equals.
      return ((result + editableHash) * 31 + (this.number == null ? 0 : this.number.hashCode())) * 31 + this.hint.hashCode();
   }

   @Override
   public String getText() {
      return this.text;
   }

   public final NumberCustomField copy(String id, String title, boolean isEditable, Integer number, String hint) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(hint, "hint");
      // Creates a new instance through the constructor, which recomputes text and hasValue.
      return new NumberCustomField(id, title, isEditable, number, hint);
   }

   @Override
   public String toString() {
      return "NumberCustomField(id=" + this.getId() + ", title=" + this.getTitle() + ", isEditable=" + this.isEditable() + ", number=" + this.number + ", hint=" + this.hint + ')';
   }

   public final String getHint() {
      return this.hint;
   }

   public final Integer getNumber() {
      return this.number;
   }
}
