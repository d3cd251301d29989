/*
 * Call room reached by a URL, holding an id and an ended flag. It has no copy methods, so a
 * changed state means building a new instance. Equality, hashing and the string form use id, url
 * and hasEnded.
 */
package net.pelvevik.androidcolocator.messages;

import kotlin.jvm.internal.Intrinsics;

public final class WherebyCallRoom extends CallRoom {
   private final String id;
   private final String url;
   private final boolean hasEnded;

   public WherebyCallRoom(String id, String url, boolean hasEnded) {
      super(null);
      // Id and url must be non-null; hasEnded is a primitive and needs no check.
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(url, "url");
      this.id = id;
      this.url = url;
      this.hasEnded = hasEnded;
   }

   @Override
   public boolean getHasEnded() {
      return this.hasEnded;
   }

   @Override
   public String getId() {
      return this.id;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WherebyCallRoom)) {
         return false;
      } else {
         WherebyCallRoom room = (WherebyCallRoom)other;
         if (!Intrinsics.areEqual(this.getId(), room.getId())) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, room.url)) {
            return false;
         } else {
            return this.getHasEnded() == room.getHasEnded();
         }
      }
   }

   @Override
   public int hashCode() {
      int idHash = this.getId().hashCode();
      int urlHash = this.url.hashCode();
      // hasEnded hashes as 1 or 0. For an id hash of 1, a url hash of 2 and an ended room, the
      // result is (1*31+2)*31+1 = 1024.
      int hasEndedHash = this.getHasEnded() ? 1 : 0;

      return (idHash * 31 + urlHash) * 31 + hasEndedHash;
   }

   @Override
   public String toString() {
      return "WherebyCallRoom(id=" + this.getId() + ", url=" + this.url + ", hasEnded=" + this.getHasEnded() + ')';
   }

   public final String getUrl() {
      return this.url;
   }
}
