/*
 * Holds what is needed to join a video call session in final fields: room and session identifiers,
 * token and key, call mode, an optional title and background image, the moderated-stage flag and
 * the participant profiles. Companion.fromCallRoom builds one from a VonageCallRoom with fixed
 * defaults for the call-specific options. equals, hashCode and toString cover all nine fields in
 * declaration order, and the class is Serializable.
 */
package net.pelvevik.androidcolocator.participants;

import java.io.Serializable;
import java.util.List;

import com.dravono.apps.feature.chat.video.client.VideoCallMode;

import net.pelvevik.androidcolocator.messages.Profile;
import net.pelvevik.androidcolocator.messages.VonageCallRoom;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VonageVideoConfig implements Serializable {
   private final String callRoomId;
   private final String sessionId;
   private final String vonageToken;
   private final String apiKey;
   private final VideoCallMode type;
   private final String title;
   private final String backgroundImage;
   private final boolean isModeratedStage;
   private final List<Profile> participants;
   /**
    * Created once when the class loads; the marker constructor of Companion is what builds it.
    */
   public static final VonageVideoConfig.Companion Companion = new VonageVideoConfig.Companion((DefaultConstructorMarker)null);

   /**
    * Only title and backgroundImage may be null; the other reference arguments are checked and
    * throw on null.
    */
   public VonageVideoConfig(String callRoomId, String sessionId, String vonageToken, String apiKey, VideoCallMode type, String title, String backgroundImage, boolean isModeratedStage, List<? extends Profile> participants) {
      Intrinsics.checkNotNullParameter(callRoomId, "callRoomId");
      Intrinsics.checkNotNullParameter(sessionId, "sessionId");
      Intrinsics.checkNotNullParameter(vonageToken, "vonageToken");
      Intrinsics.checkNotNullParameter(apiKey, "apiKey");
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(participants, "participants");
      this.callRoomId = callRoomId;
      this.sessionId = sessionId;
      this.vonageToken = vonageToken;
      this.apiKey = apiKey;
      this.type = type;
      this.title = title;
      this.backgroundImage = backgroundImage;
      this.isModeratedStage = isModeratedStage;
      // The cast only narrows the declared wildcard type; the caller's list is stored as given,
      // not copied, so later changes to it show through this config.
      this.participants = (List<Profile>) participants;
   }

   public final String getCallRoomId() {
      return this.callRoomId;
   }

   public final String getSessionId() {
      return this.sessionId;
   }

   public final String getVonageToken() {
      return this.vonageToken;
   }

   public final String getApiKey() {
      return this.apiKey;
   }

   public final VideoCallMode getType() {
      return this.type;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getBackgroundImage() {
      return this.backgroundImage;
   }

   public final boolean isModeratedStage() {
      return this.isModeratedStage;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VonageVideoConfig)) {
         return false;
      } else {
         VonageVideoConfig config = (VonageVideoConfig)other;
         if (!Intrinsics.areEqual(this.callRoomId, config.callRoomId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.sessionId, config.sessionId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.vonageToken, config.vonageToken)) {
            return false;
         } else if (!Intrinsics.areEqual(this.apiKey, config.apiKey)) {
            return false;
         } else if (this.type != config.type) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, config.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.backgroundImage, config.backgroundImage)) {
            return false;
         } else if (this.isModeratedStage != config.isModeratedStage) {
            return false;
         } else {
            // Lists compare element by element through List.equals, so the same profiles in a
            // different order make the configs unequal.
            return Intrinsics.areEqual(this.participants, config.participants);
         }
      }
   }

   @Override
   public int hashCode() {
      // A 31-multiplier fold over the fields in equals order: each step adds the next field's hash
      // and multiplies by 31, null title or backgroundImage adds 0, and int overflow simply wraps.
      // In the last two steps, a true stage flag adds 1 before the multiply, contributing 31, and
      // an empty participant list then adds 1, since List.hashCode of an empty list is 1.
      int result = this.callRoomId.hashCode();
      result = (result * 31 + this.sessionId.hashCode()) * 31;
      result = (result + this.vonageToken.hashCode()) * 31;
      result = (result + this.apiKey.hashCode()) * 31;
      result = (result + this.type.hashCode()) * 31;
      result = (result + (this.title == null ? 0 : this.title.hashCode())) * 31;
      result = (result + (this.backgroundImage != null ? this.backgroundImage.hashCode() : 0)) * 31;
      result = (result + (this.isModeratedStage ? 1 : 0)) * 31;
      return result + this.participants.hashCode();
   }

   @Override
   public String toString() {
      return "VonageVideoConfig(callRoomId=" + this.callRoomId + ", sessionId=" + this.sessionId + ", vonageToken=" + this.vonageToken + ", apiKey=" + this.apiKey + ", type=" + this.type + ", title=" + this.title + ", backgroundImage=" + this.backgroundImage + ", isModeratedStage=" + this.isModeratedStage + ", participants=" + this.participants + ")";
   }

   /** Static form of Companion.fromCallRoom. */
   public static final VonageVideoConfig fromCallRoom(VonageCallRoom callRoom) {
      return Companion.fromCallRoom(callRoom);
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Takes ids, token, key and participants from the room and fixes the rest: mode VIDEO_CALL,
       * no title, no background image and the stage flag off. A null from any of the room's
       * checked getters makes the constructor throw.
       */
      public final VonageVideoConfig fromCallRoom(VonageCallRoom callRoom) {
         Intrinsics.checkNotNullParameter(callRoom, "callRoom");
         return new VonageVideoConfig(callRoom.getId(), callRoom.getSessionId()
            , callRoom.getToken(), callRoom.getApiKey()
            , VideoCallMode.VIDEO_CALL, (String)null, (String)null, false, callRoom.getParticipants());
      }

      /**
       * The marker is ignored; this constructor only delegates to the private one and is the one
       * the Companion field initializer calls.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
