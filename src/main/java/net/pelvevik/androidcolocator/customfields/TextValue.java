/*
 * Immutable id-and-text pair used as an entry of a single-select field; it implements Identifiable
 * through getId and is Serializable.
 */
package net.pelvevik.androidcolocator.customfields;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.Identifiable;

public final class TextValue implements Identifiable, Serializable {
   private final String id;
   private final String text;

   public TextValue(String id, String text) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(text, "text");
      this.id = id;
      this.text = text;
   }

   public final String getText() {
      return this.text;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TextValue)) {
         return false;
      } else {
         // Two values are equal only when both id and text match; hashCode combines the same two
         // fields with multiplier 31, so equal values hash equally.
         TextValue otherValue = (TextValue)other;
         if (!Intrinsics.areEqual(this.getId(), otherValue.getId())) {
            return false;
         } else {
            return Intrinsics.areEqual(this.text, otherValue.text);
         }
      }
   }

   @Override
   public String getId() {
      return this.id;
   }

   @Override
   public int hashCode() {
      return this.getId().hashCode() * 31 + this.text.hashCode();
   }

   @Override
   public String toString() {
      return "TextValue(id=" + this.getId() + ", text=" + this.text + ')';
   }
}
