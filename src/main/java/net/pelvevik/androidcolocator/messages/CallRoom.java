/*
 * Abstract call room that exposes an id and whether the call has ended.
 */
package net.pelvevik.androidcolocator.messages;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CallRoom {
   private CallRoom() {
   }

   public CallRoom(DefaultConstructorMarker marker) {
      this();
   }

   public abstract boolean getHasEnded();

   public abstract String getId();
}
