/*
 * Abstract base for sections with no members; DescriptionSection extends it by passing a null
 * marker.
 */
package net.pelvevik.androidcolocator.messages;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Section {
   private Section() {
   }

   public Section(DefaultConstructorMarker marker) {
      this();
   }
}
