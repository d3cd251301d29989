/*
 * Represents one link between a contact id and a tag as an immutable pair with value equality over
 * both fields.
 */
package net.pelvevik.androidcolocator.contacts;

import kotlin.jvm.internal.Intrinsics;

public final class ContactTagJoin {
   private final String contactId;
   private final String tag;

   public ContactTagJoin(String contactId, String tag) {
      Intrinsics.checkNotNullParameter(contactId, "contactId");
      Intrinsics.checkNotNullParameter(tag, "tag");
      this.contactId = contactId;
      this.tag = tag;
   }

   public final String getContactId() {
      return this.contactId;
   }

   public final String getTag() {
      return this.tag;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ContactTagJoin)) return false;
      ContactTagJoin that = (ContactTagJoin) other;
      return Intrinsics.areEqual(this.contactId, that.contactId) &&
             Intrinsics.areEqual(this.tag, that.tag);
   }

   @Override
   public int hashCode() {
      // For contactId "a" and tag "b" the hash is 31 × 97 + 98 = 3105. Swapping the two values
      // gives 31 × 98 + 97 = 3135, so the order of the fields matters.
      return 31 * contactId.hashCode() + tag.hashCode();
   }

   @Override
   public String toString() {
      return "ContactTagJoin(contactId=" + contactId + ", tag=" + tag + ")";
   }
}
