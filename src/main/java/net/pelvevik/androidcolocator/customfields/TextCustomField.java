/*
 * Models a free-text form field: a string value with a hint and a maximum length. The constructor
 * checks id, title, text and hint for null, stores them, and decides once whether the text counts
 * as a value. copy$default fills the masked slots from an existing field, and copy rebuilds
 * through the constructor, so hasValue always matches the new text. equals, hashCode and toString
 * cover the six stored arguments.
 */
package net.pelvevik.androidcolocator.customfields;

import kotlin.jvm.internal.Intrinsics;

public final class TextCustomField extends SingleValueCustomField {
   private final String id;
   private final String title;
   private final boolean isEditable;
   /**
    * Kept exactly as given, whitespace included; only hasValue looks past surrounding blanks.
    */
   private final String text;
   private final String hint;
   /**
    * Stored and carried through copy and comparisons only; the text is not cut to this length
    * here.
    */
   private final int maxLength;
   private final boolean hasValue;

   public TextCustomField(String id, String title, boolean isEditable, String text, String hint, int maxLength) {
      super(null);
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(hint, "hint");
      this.id = id;
      this.title = title;
      this.isEditable = isEditable;
      this.text = text;
      this.hint = hint;
      this.maxLength = maxLength;
      // A blank check: "" and "  " both give hasValue false, while " a " gives true.
      this.hasValue = kotlin.text.StringsKt.isBlank(this.getText()) ^ true;
   }

   // Each argument whose bit is set in mask is replaced by the value of the given field.
   public static TextCustomField copy$default(TextCustomField field, String id, String title, boolean isEditable, String text, String hint, int maxLength, int mask, Object marker) {
      // Example: mask 8 keeps the field's text, so the other arguments can change while the
      // entered text stays.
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
         text = field.getText();
      }

      if ((mask & 16) != 0) {
         hint = field.hint;
      }

      if ((mask & 32) != 0) {
         maxLength = field.maxLength;
      }

      return field.copy(id, title, isEditable, text, hint, maxLength);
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
      } else if (!(other instanceof TextCustomField)) {
         return false;
      } else {
         // Compares the stored arguments in order and returns false at the first mismatch;
         // hasValue is not compared because it follows from text.
         TextCustomField otherField = (TextCustomField)other;
         if (!Intrinsics.areEqual(this.getId(), otherField.getId())) {
            return false;
         } else if (!Intrinsics.areEqual(this.getTitle(), otherField.getTitle())) {
            return false;
         } else if (this.isEditable() != otherField.isEditable()) {
            return false;
         } else if (!Intrinsics.areEqual(this.getText(), otherField.getText())) {
            return false;
         } else if (!Intrinsics.areEqual(this.hint, otherField.hint)) {
            return false;
         } else {
            return this.maxLength == otherField.maxLength;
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

      // Hashes the same arguments that equals compares, in the same order with multiplier 31, so
      // equal fields hash equally; overflow wraps.
      return (((result + editableHash) * 31 + this.getText().hashCode()) * 31 + this.hint.hashCode()) * 31 + this.maxLength;
   }

   @Override
   public String getText() {
      return this.text;
   }

   public final TextCustomField copy(String id, String title, boolean isEditable, String text, String hint, int maxLength) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(hint, "hint");
      // Creates a new instance through the constructor, which recomputes hasValue from the given
      // text.
      return new TextCustomField(id, title, isEditable, text, hint, maxLength);
   }

   @Override
   public String toString() {
      return "TextCustomField(id=" + this.getId() + ", title=" + this.getTitle() + ", isEditable=" + this.isEditable() + ", text=" + this.getText() + ", hint=" + this.hint + ", maxLength=" + this.maxLength + ')';
   }

   public final String getHint() {
      return this.hint;
   }

   public final int getMaxLength() {
      return this.maxLength;
   }
}
