package net.pelvevik.androidcolocator.messages;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.threeten.bp.ZonedDateTime;

/**
 * Chat item with an id and a date. The marker constructor ignores its argument.
 */
public abstract class Message2 extends ChatItem {
   private Message2() {
      super(null);
   }

   public Message2(DefaultConstructorMarker marker) {
      this();
   }

   public abstract String getId();

   public abstract ZonedDateTime getDate();
}
