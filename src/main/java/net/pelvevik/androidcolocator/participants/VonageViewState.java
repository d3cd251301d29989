/*
 * Holds one snapshot of a video call's view state in final fields: connection status, the stream
 * items, the participant list, hasVideo and hasAudio flags, the moderated-stage flag, an optional
 * error message and an optional live discussion. Updated states come from copy or copy$default,
 * where a bitmask picks which properties keep their current values. The masked constructor fills
 * defaults the same way, so the no-argument constructor yields IDLE status, empty lists, all flags
 * false and no error or discussion. equals and hashCode cover all eight properties.
 */
package net.pelvevik.androidcolocator.participants;

import com.dravono.apps.core.data.model.general.Discussion;
import com.dravono.apps.feature.chat.video.CallStatus;

import java.util.List;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.base.ViewState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VonageViewState implements ViewState {
   private final CallStatus connectionStatus;
   private final List<ParticipantItem> streams;
   private final List<Participant> participants;
   private final boolean hasVideo;
   private final boolean hasAudio;
   private final boolean isModeratedStage;
   private final String errorMessage;
   private final Discussion liveDiscussion;

   public VonageViewState() {
      // Mask 255 sets all eight low bits (1+2+4+...+128), so every argument passed here is
      // replaced by its default, and the nulls never reach the non-null checks.
      this((CallStatus)null, (List)null, (List)null, false, false, false, (String)null, (Discussion)null, 255, (DefaultConstructorMarker)null);
   }

   /**
    * connectionStatus, streams and participants must be non-null; errorMessage and liveDiscussion
    * may be null.
    */
   public VonageViewState(CallStatus connectionStatus, List<? extends ParticipantItem> streams, List<? extends Participant> participants, boolean hasVideo, boolean hasAudio, boolean isModeratedStage, String errorMessage, Discussion liveDiscussion) {
      Intrinsics.checkNotNullParameter(connectionStatus, "connectionStatus");
      Intrinsics.checkNotNullParameter(streams, "streams");
      Intrinsics.checkNotNullParameter(participants, "participants");
      this.connectionStatus = connectionStatus;
      // The casts only narrow the wildcard types; the lists are stored as passed, without copying.
      this.streams = (List<ParticipantItem>) streams;
      this.participants = (List<Participant>) participants;
      this.hasVideo = hasVideo;
      this.hasAudio = hasAudio;
      this.isModeratedStage = isModeratedStage;
      this.errorMessage = errorMessage;
      this.liveDiscussion = liveDiscussion;
   }

   // Each bit set in mask replaces the matching argument with its default value.
   public VonageViewState(CallStatus connectionStatus, List streams, List participants, boolean hasVideo, boolean hasAudio, boolean isModeratedStage, String errorMessage, Discussion liveDiscussion, int mask, DefaultConstructorMarker marker) {
      // Defaults are applied before the main constructor's null checks run, so a null in a masked
      // slot is harmless, while a null in an unmasked required slot still throws. Example: mask 6
      // (bits 2 and 4) replaces both lists with empty lists and keeps the passed status and flags.
      this((mask & 1) != 0 ? CallStatus.IDLE : connectionStatus,
         (mask & 2) != 0 ? CollectionsKt.emptyList() : streams,
         (mask & 4) != 0 ? CollectionsKt.emptyList() : participants,
         (mask & 8) != 0 ? false : hasVideo,
         (mask & 16) != 0 ? false : hasAudio,
         (mask & 32) != 0 ? false : isModeratedStage,
         (mask & 64) != 0 ? null : errorMessage,
         (mask & 128) != 0 ? null : liveDiscussion);
   }

   public final CallStatus getConnectionStatus() {
      return this.connectionStatus;
   }

   public final List<ParticipantItem> getStreams() {
      return this.streams;
   }

   public final List<Participant> getParticipants() {
      return this.participants;
   }

   public final boolean getHasVideo() {
      return this.hasVideo;
   }

   public final boolean getHasAudio() {
      return this.hasAudio;
   }

   public final boolean isModeratedStage() {
      return this.isModeratedStage;
   }

   @Override
   public String getErrorMessage() {
      return this.errorMessage;
   }

   public final Discussion getLiveDiscussion() {
      return this.liveDiscussion;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VonageViewState)) {
         return false;
      } else {
         VonageViewState state = (VonageViewState)other;
         // connectionStatus is compared by reference, and the lists through List.equals, element
         // by element and in order.
         if (this.connectionStatus != state.connectionStatus) {
            return false;
         } else if (!Intrinsics.areEqual(this.streams, state.streams)) {
            return false;
         } else if (!Intrinsics.areEqual(this.participants, state.participants)) {
            return false;
         } else if (this.hasVideo != state.hasVideo) {
            return false;
         } else if (this.hasAudio != state.hasAudio) {
            return false;
         } else if (this.isModeratedStage != state.isModeratedStage) {
            return false;
         } else if (!Intrinsics.areEqual(this.getErrorMessage(), state.getErrorMessage())) {
            return false;
         } else {
            return Intrinsics.areEqual(this.liveDiscussion, state.liveDiscussion);
         }
      }
   }

   // Each bit set in mask keeps the current value of the matching property.
   public static VonageViewState copy$default(VonageViewState state, CallStatus connectionStatus, List streams, List participants, boolean hasVideo, boolean hasAudio, boolean isModeratedStage, String errorMessage, Discussion liveDiscussion, int mask, Object marker) {
      // Example: mask 254 (every bit but 1) keeps all current values except connectionStatus,
      // which takes the passed argument, while mask 0 uses every argument as passed. The marker
      // argument is ignored.
      if ((mask & 1) != 0) {
         connectionStatus = state.connectionStatus;
      }

      if ((mask & 2) != 0) {
         streams = state.streams;
      }

      if ((mask & 4) != 0) {
         participants = state.participants;
      }

      if ((mask & 8) != 0) {
         hasVideo = state.hasVideo;
      }

      if ((mask & 16) != 0) {
         hasAudio = state.hasAudio;
      }

      if ((mask & 32) != 0) {
         isModeratedStage = state.isModeratedStage;
      }

      if ((mask & 64) != 0) {
         errorMessage = state.getErrorMessage();
      }

      if ((mask & 128) != 0) {
         liveDiscussion = state.liveDiscussion;
      }

      // Delegating to copy means the non-null checks on status and lists apply to the merged
      // values, not to the raw arguments.
      return state.copy(connectionStatus, streams, participants, hasVideo, hasAudio, isModeratedStage, errorMessage, liveDiscussion);
   }

   /**
    * Returns a new instance and leaves the receiver unchanged; no value is read from the receiver,
    * since all eight come from the arguments.
    */
   public final VonageViewState copy(CallStatus connectionStatus, List<? extends ParticipantItem> streams, List<? extends Participant> participants, boolean hasVideo, boolean hasAudio, boolean isModeratedStage, String errorMessage, Discussion liveDiscussion) {
      Intrinsics.checkNotNullParameter(connectionStatus, "connectionStatus");
      Intrinsics.checkNotNullParameter(streams, "streams");
      Intrinsics.checkNotNullParameter(participants, "participants");
      return new VonageViewState(connectionStatus, streams, participants, hasVideo, hasAudio, isModeratedStage, errorMessage, liveDiscussion);
   }

   @Override
   public int hashCode() {
      // The same 31-multiplier fold in equals order: booleans add 1 or 0, a null errorMessage or
      // liveDiscussion adds 0, and overflow wraps. The final term is added without a trailing
      // multiply.
      int result = this.connectionStatus.hashCode();
      result = (result * 31 + this.streams.hashCode()) * 31;
      result = (result + this.participants.hashCode()) * 31;
      result = (result + (this.hasVideo ? 1 : 0)) * 31;
      result = (result + (this.hasAudio ? 1 : 0)) * 31;
      result = (result + (this.isModeratedStage ? 1 : 0)) * 31;
      result = (result + (this.getErrorMessage() == null ? 0 : this.getErrorMessage().hashCode())) * 31;
      Discussion liveDiscussion = this.liveDiscussion;
      result += liveDiscussion != null ? liveDiscussion.hashCode() : 0;
      return result;
   }

   @Override
   public String toString() {
      return "VonageViewState(connectionStatus=" + this.connectionStatus + ", streams=" + this.streams + ", participants=" + this.participants + ", hasVideo=" + this.hasVideo + ", hasAudio=" + this.hasAudio + ", isModeratedStage=" + this.isModeratedStage + ", errorMessage=" + this.getErrorMessage() + ", liveDiscussion=" + this.liveDiscussion + ")";
   }
}
