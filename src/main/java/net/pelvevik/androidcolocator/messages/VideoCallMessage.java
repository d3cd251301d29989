/*
 * Message announcing a video call, pairing a MessageInfo with a CallRoom and a flag saying whether
 * the call has ended. Id, sender, date, status and reactions are forwarded from the info, while
 * the room and the flag are stored here. New variants come from copy, copy$default or withInfo.
 * Equality and hashing use all three fields.
 */
package net.pelvevik.androidcolocator.messages;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.ZonedDateTime;

public final class VideoCallMessage extends AbstractMessage {
   private final MessageInfo info;
   private final CallRoom callRoom;
   private final boolean hasEnded;

   public VideoCallMessage(MessageInfo info, CallRoom callRoom, boolean hasEnded) {
      super(null);
      Intrinsics.checkNotNullParameter(info, "info");
      // Info and callRoom must be non-null; hasEnded is a primitive and is stored apart from the
      // room's own getHasEnded value.
      Intrinsics.checkNotNullParameter(callRoom, "callRoom");
      this.info = info;
      this.callRoom = callRoom;
      this.hasEnded = hasEnded;
   }

   // each set bit in mask keeps the source's value for that argument
   public static VideoCallMessage copy$default(VideoCallMessage source, MessageInfo info, CallRoom callRoom, boolean hasEnded, int mask, Object marker) {
      // Example: mask 4 keeps this message's hasEnded and takes info and callRoom from the
      // arguments, while mask 0 uses all three arguments as given.
      MessageInfo newInfo = info;
      if ((mask & 1) != 0) {
         newInfo = source.info;
      }

      CallRoom newCallRoom = callRoom;
      if ((mask & 2) != 0) {
         newCallRoom = source.callRoom;
      }

      boolean newHasEnded = hasEnded;
      if ((mask & 4) != 0) {
         newHasEnded = source.hasEnded;
      }

      return source.copy(newInfo, newCallRoom, newHasEnded);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VideoCallMessage)) {
         return false;
      } else {
         VideoCallMessage message = (VideoCallMessage)other;
         if (!Intrinsics.areEqual(this.info, message.info)) {
            return false;
         } else if (!Intrinsics.areEqual(this.callRoom, message.callRoom)) {
            return false;
         } else {
            return this.hasEnded == message.hasEnded;
         }
      }
   }

   @Override
   public Profile getSender() {
      return this.info.getSender();
   }

   @Override
   public String getId() {
      return this.info.getId();
   }

   @Override
   public MessagePosition getPosition() {
      return this.info.getPosition();
   }

   @Override
   public MessageStatus getStatus() {
      return this.info.getStatus();
   }

   @Override
   public int hashCode() {
      int infoHash = this.info.hashCode();
      int callRoomHash = this.callRoom.hashCode();
      // The flag hashes as 1 when the call has ended and 0 otherwise, then joins the info and room
      // hashes in the fold with factor 31.
      int hasEndedHash = this.hasEnded ? 1 : 0;

      return (infoHash * 31 + callRoomHash) * 31 + hasEndedHash;
   }

   @Override
   public Reaction getMyReaction() {
      return this.info.getMyReaction();
   }

   @Override
   public List<Reaction> getReactions() {
      return this.info.getReactions();
   }

   @Override
   public ZonedDateTime getDate() {
      return this.info.getDate();
   }

   public final CallRoom getCallRoom() {
      return this.callRoom;
   }

   public final boolean getHasEnded() {
      return this.hasEnded;
   }

   @Override
   public String toString() {
      return "VideoCallMessage(info=" + this.info + ", callRoom=" + this.callRoom + ", hasEnded=" + this.hasEnded + ')';
   }

   @Override
   public AbstractMessage withInfo(MessageInfo info) {
      Intrinsics.checkNotNullParameter(info, "info");
      // Mask 6 sets bits 2 and 4, so the copy takes callRoom and hasEnded from this message and
      // only info from the argument.
      return copy$default(this, info, null, false, 6, null);
   }

   public final VideoCallMessage copy(MessageInfo info, CallRoom callRoom, boolean hasEnded) {
      Intrinsics.checkNotNullParameter(info, "info");
      Intrinsics.checkNotNullParameter(callRoom, "callRoom");
      return new VideoCallMessage(info, callRoom, hasEnded);
   }
}
