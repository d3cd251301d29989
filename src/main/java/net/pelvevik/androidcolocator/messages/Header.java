/*
 * Chat list header that shows one line of text and also serves as a sticky list item. Its title is
 * the constructor text. Text colour and stickiness come from the StickyItem defaults, and equality
 * and hashing use only the title.
 */
package net.pelvevik.androidcolocator.messages;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.sticky.StickyItem;

public final class Header extends ChatItem implements StickyItem {
   private final String text;

   public Header(String text) {
      super(null);
      Intrinsics.checkNotNullParameter(text, "text");
      this.text = text;
   }

   @Override
   public String getTitle() {
      return this.text;
   }

   @Override
   public Integer getTextColor() {
      return StickyItem.Defaults.getDefaultTextColor(this);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Header)) {
         return false;
      } else {
         Header header = (Header)other;
         // Headers with the same text are equal and hash alike, so equals cannot tell duplicate
         // headers apart.
         return Intrinsics.areEqual(this.getTitle(), header.getTitle());
      }
   }

   @Override
   public int hashCode() {
      return this.getTitle().hashCode();
   }

   @Override
   public boolean isSticky() {
      return StickyItem.Defaults.isDefaultSticky(this);
   }

   @Override
   public String toString() {
      return "Header(text=" + this.getTitle() + ')';
   }
}
