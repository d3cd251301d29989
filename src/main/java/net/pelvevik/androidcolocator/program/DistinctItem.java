package net.pelvevik.androidcolocator.program;

import net.pelvevik.androidcolocator.internal.DefaultConstructorMarker;

/**
 * Subclasses supply a key; Program returns its id.
 */
public abstract class DistinctItem {
   private DistinctItem() {
   }

   public DistinctItem(DefaultConstructorMarker marker) {
      this();
   }

   public abstract String getDistinctKey();
}
