/*
 * Declares an injector for ChatRoomActivity; its nested Builder is the factory that creates that
 * injector.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;
import dagger.android.AndroidInjector;

public interface ChatRoomActivitySubcomponent extends AndroidInjector<ChatRoomActivity> {
  interface Builder extends AndroidInjector.Factory<ChatRoomActivity> {}
}
