/*
 * Abstract form field whose value is one string from getText; the text field holder binds any
 * subclass through it.
 */
package net.pelvevik.androidcolocator.customfields;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SingleValueCustomField extends FormField {
   private SingleValueCustomField() {
      super((DefaultConstructorMarker)null);
   }

   public SingleValueCustomField(DefaultConstructorMarker marker) {
      this();
   }

   public abstract String getText();
}
