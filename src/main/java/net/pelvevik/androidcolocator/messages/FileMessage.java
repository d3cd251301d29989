/*
 * Message carrying a file name, URL and MIME type alongside a MessageInfo. Sender, id, position,
 * status, reactions and date are not stored here; each call reads them from that MessageInfo, so
 * replacing the info through withInfo changes all of them at once. The file fields are carried
 * over unchanged by copy$default. The type is immutable, and every change produces a new instance
 * via copy.
 */
package net.pelvevik.androidcolocator.messages;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.ZonedDateTime;

public final class FileMessage extends AbstractMessage {
   private final MessageInfo info;
   private final String fileName;
   private final String url;
   private final String mimeType;

   public FileMessage(MessageInfo info, String fileName, String url, String mimeType) {
      super(null);
      // Every argument, including mimeType, is rejected when null, which is why hashCode needs no
      // null branch.
      Intrinsics.checkNotNullParameter(info, "info");
      Intrinsics.checkNotNullParameter(fileName, "fileName");
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(mimeType, "mimeType");
      this.info = info;
      this.fileName = fileName;
      this.url = url;
      this.mimeType = mimeType;
   }

   // each set bit in mask keeps the source's value for that argument
   public static FileMessage copy$default(FileMessage source, MessageInfo info, String fileName, String url, String mimeType, int mask, Object marker) {
      // Fields are read directly from source rather than through getters. When a bit is clear, the
      // argument is used as passed, and a null argument in that position then fails the null
      // checks inside copy.
      MessageInfo newInfo = info;
      if ((mask & 1) != 0) {
         newInfo = source.info;
      }

      if ((mask & 2) != 0) {
         fileName = source.fileName;
      }

      if ((mask & 4) != 0) {
         url = source.url;
      }

      if ((mask & 8) != 0) {
         mimeType = source.mimeType;
      }

      return source.copy(newInfo, fileName, url, mimeType);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FileMessage)) {
         return false;
      } else {
         FileMessage message = (FileMessage)other;
         // Two file messages are equal only when info and all three file fields match; any object
         // that is not a FileMessage is never equal to one.
         if (!Intrinsics.areEqual(this.info, message.info)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fileName, message.fileName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, message.url)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.mimeType, message.mimeType);
         }
      }
   }

   /**
    * This accessor and the other message-level ones below forward to the MessageInfo, so their
    * results follow whichever info this instance holds.
    */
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
      int fileNameHash = this.fileName.hashCode();
      int urlHash = this.url.hashCode();
      return ((infoHash * 31 + fileNameHash) * 31 + urlHash) * 31 + this.mimeType.hashCode();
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

   @Override
   public String toString() {
      return "FileMessage(info=" + this.info + ", fileName=" + this.fileName + ", url=" + this.url + ", mimeType=" + this.mimeType + ')';
   }

   @Override
   public AbstractMessage withInfo(MessageInfo info) {
      Intrinsics.checkNotNullParameter(info, "info");
      // Mask 14 sets bits 2, 4 and 8, so fileName, url and mimeType come from this message and
      // only info is replaced. The result is a new instance, and this one is left unchanged.
      return copy$default(this, info, null, null, null, 14, null);
   }

   public final FileMessage copy(MessageInfo info, String fileName, String url, String mimeType) {
      Intrinsics.checkNotNullParameter(info, "info");
      Intrinsics.checkNotNullParameter(fileName, "fileName");
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(mimeType, "mimeType");
      return new FileMessage(info, fileName, url, mimeType);
   }

   public final String getFileName() {
      return this.fileName;
   }

   public final String getUrl() {
      return this.url;
   }
}
