/*
 * Abstract form field whose value is a list of strings; subclasses supply getValues, and the tags
 * holder renders each string.
 */
package net.pelvevik.androidcolocator.customfields;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MultiValueCustomField extends FormField {
   private MultiValueCustomField() {
      super((DefaultConstructorMarker)null);
   }

   public MultiValueCustomField(DefaultConstructorMarker marker) {
      this();
   }

   public abstract List<String> getValues();
}
