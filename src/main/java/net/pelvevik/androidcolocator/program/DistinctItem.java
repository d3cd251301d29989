/*
 * Abstract base for list items that each expose a string key marking them as distinct.
 */
package net.pelvevik.androidcolocator.program;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DistinctItem {
   private DistinctItem() {
   }

   public DistinctItem(DefaultConstructorMarker marker) {
      this();
   }

   public abstract String getDistinctKey();
}
