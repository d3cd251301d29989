/*
 * Single placeholder list item. Its id comes from ListItem and is the class name, so every use
 * shares one id.
 */
package net.pelvevik.androidcolocator.listitem;

public final class EmptyItem extends ListItem {
   public static final EmptyItem INSTANCE;

   private EmptyItem() {
      super(null);
   }

   static {
      // Created once when the class loads; the private constructor allows no other instance.
      INSTANCE = new EmptyItem();
   }
}
