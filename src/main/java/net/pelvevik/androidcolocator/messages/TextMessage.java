/*
 * Text message that holds its text and mentions beside a MessageInfo, which supplies id, sender,
 * date, position, status and reactions. It fulfils TextContent through getText and getMentions.
 * Instances are immutable, withInfo and copy build new ones, and equality and hashing cover info,
 * text and mentions.
 */
package net.pelvevik.androidcolocator.messages;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.ZonedDateTime;

public final class TextMessage extends AbstractMessage implements TextContent {
   private final MessageInfo info;
   private final String text;
   private final List<Mention> mentions;

   public TextMessage(MessageInfo info, String text, List<Mention> mentions) {
      super(null);
      Intrinsics.checkNotNullParameter(info, "info");
      Intrinsics.checkNotNullParameter(text, "text");
      // The mentions list is required but may be empty; the constructor stores the reference it is
      // given.
      Intrinsics.checkNotNullParameter(mentions, "mentions");
      this.info = info;
      this.text = text;
      this.mentions = mentions;
   }

   // each set bit in mask keeps the source's value for that argument
   public static TextMessage copy$default(TextMessage source, MessageInfo info, String text, List mentions, int mask, Object marker) {
      // Bit 1 reads the info field, while bits 2 and 4 use getText and getMentions on source.
      // Example: mask 3 keeps info and text and takes mentions from the argument.
      MessageInfo newInfo = info;
      if ((mask & 1) != 0) {
         newInfo = source.info;
      }

      if ((mask & 2) != 0) {
         text = source.getText();
      }

      if ((mask & 4) != 0) {
         mentions = source.getMentions();
      }

      return source.copy(newInfo, text, mentions);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TextMessage)) {
         return false;
      } else {
         TextMessage message = (TextMessage)other;
         if (!Intrinsics.areEqual(this.info, message.info)) {
            return false;
         } else if (!Intrinsics.areEqual(this.getText(), message.getText())) {
            return false;
         } else {
            // Mentions are compared by List equality, so the same mentions in a different order
            // make the messages unequal.
            return Intrinsics.areEqual(this.getMentions(), message.getMentions());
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
      int textHash = this.getText().hashCode();
      // Folds the info, text and mentions hashes with factor 31; the list hash also depends on
      // element order.
      return (infoHash * 31 + textHash) * 31 + this.getMentions().hashCode();
   }

   @Override
   public List<Mention> getMentions() {
      return this.mentions;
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
   public String getText() {
      return this.text;
   }

   @Override
   public String toString() {
      return "TextMessage(info=" + this.info + ", text=" + this.getText() + ", mentions=" + this.getMentions() + ')';
   }

   @Override
   public AbstractMessage withInfo(MessageInfo info) {
      Intrinsics.checkNotNullParameter(info, "info");
      // Mask 6 sets bits 2 and 4, so text and mentions come from this message and only info is
      // replaced.
      return copy$default(this, info, null, null, 6, null);
   }

   public final TextMessage copy(MessageInfo info, String text, List<Mention> mentions) {
      Intrinsics.checkNotNullParameter(info, "info");
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(mentions, "mentions");
      return new TextMessage(info, text, mentions);
   }
}
