/*
 * Represents a participant known only by a name string. Initials are derived once in the
 * constructor and returned as avatar text, and equality, hashing and the text form rest on the
 * name alone, so two instances built from the same name compare equal.
 */
package net.pelvevik.androidcolocator.participants;

import kotlin.jvm.internal.Intrinsics;

public final class VonageUnknownParticipant extends Participant {
   private final String name;
   private final String initials;

   public VonageUnknownParticipant(String name) {
      super(null);
      // A null name throws here, before initials are computed from it.
      Intrinsics.checkNotNullParameter(name, "name");
      this.name = name;
      this.initials = NameInitialsKt.getInitials(this.getName());
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public String getAvatarText() {
      return this.initials;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VonageUnknownParticipant)) {
         return false;
      } else {
         VonageUnknownParticipant participant = (VonageUnknownParticipant)other;
         return Intrinsics.areEqual(this.getName(), participant.getName());
      }
   }

   @Override
   public int hashCode() {
      return this.getName().hashCode();
   }

   @Override
   public String toString() {
      return "VonageUnknownParticipant(name=" + this.getName() + ")";
   }
}
