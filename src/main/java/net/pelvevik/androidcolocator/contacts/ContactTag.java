package net.pelvevik.androidcolocator.contacts;

import kotlin.jvm.internal.Intrinsics;

/**
 * One row of contact_tag: a tag name used by the contacts. Equality and hashing use the tag.
 */
public final class ContactTag {
   private final String tag;

   public ContactTag(String tag) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      this.tag = tag;
   }

   public final String getTag() {
      return this.tag;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ContactTag)) return false;
      return Intrinsics.areEqual(this.tag, ((ContactTag) other).tag);
   }

   @Override
   public int hashCode() {
      return tag.hashCode();
   }

   @Override
   public String toString() {
      return "ContactTag(tag=" + tag + ")";
   }
}
