package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.chatroom.ChatRoomFragment;

/**
 * Adds no members; binds the extended generic type to ChatRoomFragment.
 */
public interface ChatRoomFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<ChatRoomFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<ChatRoomFragment> {

    }

}
