/*
 * Call room described by an id, a session id, a token and an API key, together with the
 * participant profiles and an ended flag. All five object values are required and the type is
 * immutable, so changed rooms are made with copy or copy$default. Equality, hashing and the string
 * form cover every field.
 */
package net.pelvevik.androidcolocator.messages;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class VonageCallRoom extends CallRoom {
   private final String id;
   private final String sessionId;
   private final String token;
   private final String apiKey;
   private final List<Profile> participants;
   private final boolean hasEnded;

   public VonageCallRoom(String id, String sessionId, String token, String apiKey, List<? extends Profile> participants, boolean hasEnded) {
      super(null);
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(sessionId, "sessionId");
      Intrinsics.checkNotNullParameter(token, "token");
      Intrinsics.checkNotNullParameter(apiKey, "apiKey");
      Intrinsics.checkNotNullParameter(participants, "participants");
      this.id = id;
      this.sessionId = sessionId;
      this.token = token;
      this.apiKey = apiKey;
      // The cast only changes the static element type to Profile; generics are erased, so nothing
      // is checked at runtime and the same list object is stored.
      this.participants = (List<Profile>) participants;
      this.hasEnded = hasEnded;
   }

   // each set bit in mask keeps the source's value for that argument
   public static VonageCallRoom copy$default(VonageCallRoom source, String id, String sessionId, String token, String apiKey, List participants, boolean hasEnded, int mask, Object marker) {
      // Bits 1 through 32 map, in order, to id, sessionId, token, apiKey, participants and
      // hasEnded. Example: passing hasEnded true with mask 31 keeps the other five fields from
      // source and changes only the flag.
      String newId = id;
      if ((mask & 1) != 0) {
         newId = source.getId();
      }

      String newSessionId = sessionId;
      if ((mask & 2) != 0) {
         newSessionId = source.sessionId;
      }

      String newToken = token;
      if ((mask & 4) != 0) {
         newToken = source.token;
      }

      String newApiKey = apiKey;
      if ((mask & 8) != 0) {
         newApiKey = source.apiKey;
      }

      List newParticipants = participants;
      if ((mask & 16) != 0) {
         newParticipants = source.participants;
      }

      boolean newHasEnded = hasEnded;
      if ((mask & 32) != 0) {
         newHasEnded = source.getHasEnded();
      }

      return source.copy(newId, newSessionId, newToken, newApiKey, newParticipants, newHasEnded);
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
      } else if (!(other instanceof VonageCallRoom)) {
         return false;
      } else {
         VonageCallRoom room = (VonageCallRoom)other;
         // Fields are compared in declaration order, and the first mismatch returns false;
         // participants use List equality, so element order matters.
         if (!Intrinsics.areEqual(this.getId(), room.getId())) {
            return false;
         } else if (!Intrinsics.areEqual(this.sessionId, room.sessionId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.token, room.token)) {
            return false;
         } else if (!Intrinsics.areEqual(this.apiKey, room.apiKey)) {
            return false;
         } else if (!Intrinsics.areEqual(this.participants, room.participants)) {
            return false;
         } else {
            return this.getHasEnded() == room.getHasEnded();
         }
      }
   }

   @Override
   public int hashCode() {
      int idHash = this.getId().hashCode();
      int sessionIdHash = this.sessionId.hashCode();
      int tokenHash = this.token.hashCode();
      int apiKeyHash = this.apiKey.hashCode();
      int participantsHash = this.participants.hashCode();
      // hasEnded hashes as 1 or 0, and the six hashes are folded left to right with factor 31,
      // wrapping on int overflow. With all five object hashes at 0 and hasEnded true, the result
      // is 1.
      int hasEndedHash = this.getHasEnded() ? 1 : 0;

      return ((((idHash * 31 + sessionIdHash) * 31 + tokenHash) * 31 + apiKeyHash) * 31 + participantsHash) * 31 + hasEndedHash;
   }

   @Override
   public String toString() {
      return "VonageCallRoom(id=" + this.getId() + ", sessionId=" + this.sessionId + ", token=" + this.token + ", apiKey=" + this.apiKey + ", participants=" + this.participants + ", hasEnded=" + this.getHasEnded() + ')';
   }

   /**
    * Repeats the null checks, so copy$default, which does no checking itself, still rejects a null
    * argument whose mask bit is clear.
    */
   public final VonageCallRoom copy(String id, String sessionId, String token, String apiKey, List<? extends Profile> participants, boolean hasEnded) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(sessionId, "sessionId");
      Intrinsics.checkNotNullParameter(token, "token");
      Intrinsics.checkNotNullParameter(apiKey, "apiKey");
      Intrinsics.checkNotNullParameter(participants, "participants");
      return new VonageCallRoom(id, sessionId, token, apiKey, participants, hasEnded);
   }

   public final String getApiKey() {
      return this.apiKey;
   }

   /**
    * Returns the stored list itself, so callers see the same object this room holds.
    */
   public final List<Profile> getParticipants() {
      return this.participants;
   }

   public final String getSessionId() {
      return this.sessionId;
   }

   public final String getToken() {
      return this.token;
   }
}
