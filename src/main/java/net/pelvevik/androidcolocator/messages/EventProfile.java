/*
 * Holds an event's id, name and optional image as one immutable value that equals and hashes on
 * all three fields. The constructor checks id and name for null before it stores anything, so
 * every getter but getImage returns non-null. equals and hashCode read the same three getters, so
 * equal profiles always share a hash.
 */
package net.pelvevik.androidcolocator.messages;

import kotlin.jvm.internal.Intrinsics;

/**
 * An event speaking in a chat. It equals only another EventProfile with the same id, name and
 * image.
 */
public final class EventProfile extends Profile {
   private final String id;
   private final String name;
   private final String image;

   public EventProfile(String id, String name, String image) {
      super(null);
      // Intrinsics.checkNotNullParameter throws on a null argument, so a half-built profile never
      // exists.
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      this.id = id;
      this.name = name;
      this.image = image;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EventProfile)) {
         return false;
      } else {
         EventProfile eventProfile = (EventProfile)other;
         // Fields are compared in the same order hashCode combines them, and the first mismatch
         // returns false.
         if (!Intrinsics.areEqual(this.getId(), eventProfile.getId())) {
            return false;
         } else if (!Intrinsics.areEqual(this.getName(), eventProfile.getName())) {
            return false;
         } else {
            // Intrinsics.areEqual treats two null images as equal and a null against a non-null
            // image as unequal.
            return Intrinsics.areEqual(this.getImage(), eventProfile.getImage());
         }
      }
   }

   @Override
   public String getId() {
      return this.id;
   }

   @Override
   public String getImage() {
      return this.image;
   }

   @Override
   public String getName() {
      return this.name;
   }

   /**
    * Image may be null and then counts as 0. Example: id "a" (97), name "b" (98) and no image give
    * (97*31+98)*31 = 96255.
    */
   @Override
   public int hashCode() {
      int idHash = this.getId().hashCode();
      int nameHash = this.getName().hashCode();
      String currentImage = this.getImage();
      int imageHash;
      if (currentImage == null) {
         imageHash = 0;
      } else {
         imageHash = currentImage.hashCode();
      }

      // Overflow wraps silently in int arithmetic, as in String.hashCode, so large or negative
      // results are normal.
      return (idHash * 31 + nameHash) * 31 + imageHash;
   }

   @Override
   public String toString() {
      return "EventProfile(id=" + this.getId() + ", name=" + this.getName() + ", image=" + this.getImage() + ')';
   }
}
