package net.pelvevik.androidcolocator.messages;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of Header and Message. Subclasses pass a marker, which is ignored.
 */
public abstract class ChatItem {
   private ChatItem() {
   }

   public ChatItem(DefaultConstructorMarker marker) {
      this();
   }
}
