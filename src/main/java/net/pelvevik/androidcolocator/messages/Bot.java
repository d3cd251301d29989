/*
 * Immutable profile value for a bot, with a required id and name and an optional image. Equality,
 * hashing and the string form are all built from those three values, so two Bot instances with the
 * same values behave as the same key in hashed collections.
 */
package net.pelvevik.androidcolocator.messages;

import kotlin.jvm.internal.Intrinsics;

public final class Bot extends Profile {
   private final String id;
   private final String name;
   private final String image;

   public Bot(String id, String name, String image) {
      super(null);
      // Only id and name are rejected when null; image may stay null, and equals and hashCode both
      // handle that case.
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
      } else if (!(other instanceof Bot)) {
         return false;
      } else {
         Bot bot = (Bot)other;
         if (!Intrinsics.areEqual(this.getId(), bot.getId())) {
            return false;
         } else if (!Intrinsics.areEqual(this.getName(), bot.getName())) {
            return false;
         } else {
            return Intrinsics.areEqual(this.getImage(), bot.getImage());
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

   @Override
   public int hashCode() {
      // Folds the three hashes with factor 31 in int arithmetic, which wraps on overflow, and a
      // null image adds 0. For id "a" (97), name "b" (98) and no image the result is (97*31+98)*31
      // = 96255.
      int idHash = this.getId().hashCode();
      int nameHash = this.getName().hashCode();
      String currentImage = this.getImage();
      int imageHash;
      if (currentImage == null) {
         imageHash = 0;
      } else {
         imageHash = currentImage.hashCode();
      }

      return (idHash * 31 + nameHash) * 31 + imageHash;
   }

   @Override
   public String toString() {
      return "Bot(id=" + this.getId() + ", name=" + this.getName() + ", image=" + this.getImage() + ')';
   }
}
