/*
 * Declares an injector for MessageMenuFragment; the nested Builder is the factory that creates
 * that injector.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.chatroom.MessageMenuFragment;
import dagger.android.AndroidInjector;

public interface ChatRoomFragmentSubcomponent extends AndroidInjector<MessageMenuFragment> {
  interface Builder extends AndroidInjector.Factory<MessageMenuFragment> {}
}
