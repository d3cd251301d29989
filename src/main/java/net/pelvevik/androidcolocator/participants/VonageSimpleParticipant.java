/*
 * Adapts an EventPersonData record to the Participant type. The constructor reads the name once to
 * compute avatar initials and caches the picture URL, while getName reads the name from the record
 * on every call. Equality and hashing delegate entirely to the wrapped record, so two wrappers of
 * equal records are interchangeable as set members or map keys.
 */
package net.pelvevik.androidcolocator.participants;

import com.dravono.apps.feature.chat.video.client.EventPersonData;

import kotlin.jvm.internal.Intrinsics;

public final class VonageSimpleParticipant extends Participant {
   private final EventPersonData personData;
   private final String initials;
   private final String pictureUrl;

   public VonageSimpleParticipant(EventPersonData personData) {
      super(null);
      // A null record throws here, before any of its fields are read.
      Intrinsics.checkNotNullParameter(personData, "personData");
      this.personData = personData;
      // Initials are fixed at construction; if the record's name could change later, getAvatarText
      // would no longer match getName.
      this.initials = NameInitialsKt.getInitials(this.personData.getName());
      this.pictureUrl = this.personData.getPictureUrl();
   }

   @Override
   public String getImage() {
      return this.pictureUrl;
   }

   @Override
   public String getName() {
      return this.personData.getName();
   }

   @Override
   public String getAvatarText() {
      return this.initials;
   }

   public final EventPersonData getPersonData() {
      return this.personData;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VonageSimpleParticipant)) {
         return false;
      } else {
         VonageSimpleParticipant participant = (VonageSimpleParticipant)other;
         return Intrinsics.areEqual(this.personData, participant.personData);
      }
   }

   @Override
   public int hashCode() {
      return this.personData.hashCode();
   }

   @Override
   public String toString() {
      return "VonageSimpleParticipant(personData=" + this.personData + ")";
   }
}
