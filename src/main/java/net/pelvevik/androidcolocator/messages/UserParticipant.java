/*
 * Profile adapter around a Person. The constructor reads id, name and image from the person once,
 * and the getters then return those stored fields. Equality, hashing and the string form rely only
 * on the wrapped person.
 */
package net.pelvevik.androidcolocator.messages;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.forms.model.Person;

public final class UserParticipant extends Profile {
   private final Person wrapped;
   private final String id;
   private final String name;
   private final String image;

   public UserParticipant(Person wrapped) {
      super(null);
      Intrinsics.checkNotNullParameter(wrapped, "wrapped");
      this.wrapped = wrapped;
      // These values are captured here and never read again, so the getters keep returning what
      // the person reported at construction.
      this.id = wrapped.getId();
      this.name = wrapped.getName();
      this.image = wrapped.getImage();
   }

   public final Person component1() {
      return this.wrapped;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserParticipant)) {
         return false;
      } else {
         UserParticipant participant = (UserParticipant)other;
         // Two participants are equal exactly when Person.equals holds for their wrapped persons;
         // the cached id, name and image are not compared.
         return Intrinsics.areEqual(this.wrapped, participant.wrapped);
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
      return this.wrapped.hashCode();
   }

   @Override
   public String toString() {
      return "UserParticipant(wrapped=" + this.wrapped + ')';
   }
}
