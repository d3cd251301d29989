package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.chatroom.MessageMenuFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injects MessageMenuFragment; its Builder is the Injector.Factory for that same type.
 */
public interface ChatRoomFragmentSubcomponent extends Injector<MessageMenuFragment> {
  interface Builder extends Injector.Factory<MessageMenuFragment> {}
}
