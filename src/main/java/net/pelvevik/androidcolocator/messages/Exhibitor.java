/*
 * Immutable profile value for an exhibitor, with a required id and name and an optional image.
 * Getters return the stored values. Equality, hashing and the string form use all three, so equal
 * values give equal hashes.
 */
package net.pelvevik.androidcolocator.messages;

import kotlin.jvm.internal.Intrinsics;

public final class Exhibitor extends Profile {
   private final String id;
   private final String name;
   private final String image;

   public Exhibitor(String id, String name, String image) {
      super(null);
      // Null checks cover only id and name; a null image is allowed and is handled by equals and
      // hashCode.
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
      } else if (!(other instanceof Exhibitor)) {
         return false;
      } else {
         Exhibitor exhibitor = (Exhibitor)other;
         if (!Intrinsics.areEqual(this.getId(), exhibitor.getId())) {
            return false;
         } else if (!Intrinsics.areEqual(this.getName(), exhibitor.getName())) {
            return false;
         } else {
            return Intrinsics.areEqual(this.getImage(), exhibitor.getImage());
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
      // Combines the hashes with factor 31 and int wraparound, and a missing image contributes 0.
      // For id "x" (120), name "y" (121) and no image the result is (120*31+121)*31 = 119071.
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
      return "Exhibitor(id=" + this.getId() + ", name=" + this.getName() + ", image=" + this.getImage() + ')';
   }
}
