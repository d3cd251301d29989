/*
 * Abstract chat item that requires an id and a ZonedDateTime date from every message subclass; its
 * constructor passes a null marker up to ChatItem.
 */
package net.pelvevik.androidcolocator.messages;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.threeten.bp.ZonedDateTime;

public abstract class Message extends ChatItem {
   private Message() {
      super(null);
   }

   public Message(DefaultConstructorMarker marker) {
      this();
   }

   public abstract String getId();

   public abstract ZonedDateTime getDate();
}
