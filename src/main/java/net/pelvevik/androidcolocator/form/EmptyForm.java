/*
 * Field-less singleton entity reached through INSTANCE; the private constructor prevents any other
 * instance.
 */
package net.pelvevik.androidcolocator.form;

public final class EmptyForm extends Entity {
   public static final EmptyForm INSTANCE;

   private EmptyForm() {
       super(null);
   }

   static {
       EmptyForm instance = new EmptyForm();
       INSTANCE = instance;
   }
}
