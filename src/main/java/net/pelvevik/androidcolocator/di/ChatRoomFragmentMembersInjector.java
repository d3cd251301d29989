/*
 * Declares the dagger.android injector for ChatRoomFragment; its nested Factory creates one for a
 * given fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.chatroom.ChatRoomFragment;

public interface ChatRoomFragmentMembersInjector extends dagger.android.AndroidInjector<ChatRoomFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<ChatRoomFragment> {

    }

}
