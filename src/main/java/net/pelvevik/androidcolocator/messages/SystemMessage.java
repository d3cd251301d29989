/*
 * Immutable system message that holds its own id, date, text and position instead of a
 * MessageInfo. New variants are made through copy or copy$default. Equality, hashing and the
 * string form use all four fields.
 */
package net.pelvevik.androidcolocator.messages;

import net.pelvevik.androidcolocator.base.Identifiable;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.ZonedDateTime;

/**
 * A message with id, date, text and position but no sender, status or reactions. It extends
 * Message directly, not AbstractMessage.
 */
public final class SystemMessage extends Message implements Identifiable {
   private final String id;
   private final ZonedDateTime date;
   private final String text;
   private final MessagePosition position;

   public SystemMessage(String id, ZonedDateTime date, String message, MessagePosition position) {
      super(null);
      // All four arguments are rejected when null; the constructor parameter named message is
      // stored in the text field, which getText returns.
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(date, "date");
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(position, "position");
      this.id = id;
      this.date = date;
      this.text = message;
      this.position = position;
   }

   // each set bit in mask keeps the source's value for that argument
   public static SystemMessage copy$default(SystemMessage source, String id, ZonedDateTime date, String message, MessagePosition position, int mask, Object marker) {
      // Example: mask 8 keeps this message's position and takes id, date and text from the
      // arguments, while mask 15 takes every field from source and yields a copy equal to it.
      if ((mask & 1) != 0) {
         id = source.getId();
      }

      if ((mask & 2) != 0) {
         date = source.getDate();
      }

      if ((mask & 4) != 0) {
         message = source.text;
      }

      if ((mask & 8) != 0) {
         position = source.position;
      }

      return source.copy(id, date, message, position);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SystemMessage)) {
         return false;
      } else {
         // Position is compared by reference with ==, while the other three fields use equality
         // checks that also accept nulls.
         SystemMessage message = (SystemMessage)other;
         if (!Intrinsics.areEqual(this.getId(), message.getId())) {
            return false;
         } else if (!Intrinsics.areEqual(this.getDate(), message.getDate())) {
            return false;
         } else if (!Intrinsics.areEqual(this.text, message.text)) {
            return false;
         } else {
            return this.position == message.position;
         }
      }
   }

   @Override
   public String getId() {
      return this.id;
   }

   public final MessagePosition getPosition() {
      return this.position;
   }

   @Override
   public int hashCode() {
      // Combines the id, date, text and position hashes with factor 31; all four are non-null
      // after the constructor checks, so no null branch is needed.
      int idHash = this.getId().hashCode();
      int dateHash = this.getDate().hashCode();
      return ((idHash * 31 + dateHash) * 31 + this.text.hashCode()) * 31 + this.position.hashCode();
   }

   @Override
   public ZonedDateTime getDate() {
      return this.date;
   }

   @Override
   public String toString() {
      // The text appears under the label message, matching the constructor parameter name rather
      // than the field name.
      return "SystemMessage(id=" + this.getId() + ", date=" + this.getDate() + ", message=" + this.text + ", position=" + this.position + ')';
   }

   /**
    * Repeats the null checks before building the new instance, so a copy$default call with a clear
    * bit and a null argument fails here.
    */
   public final SystemMessage copy(String id, ZonedDateTime date, String message, MessagePosition position) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(date, "date");
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(position, "position");
      return new SystemMessage(id, date, message, position);
   }

   public final String getText() {
      return this.text;
   }
}
