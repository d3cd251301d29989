package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to ChatRoomActivity; its Builder is the Injector.Factory for that type.
 */
public interface ChatRoomActivitySubcomponent extends Injector<ChatRoomActivity> {
  interface Builder extends Injector.Factory<ChatRoomActivity> {}
}
