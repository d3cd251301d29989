package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.chatroom.detail.live.ChatDetailsFragment;

/**
 * Adds no members; binds the extended generic type to ChatDetailsFragment.
 */
public interface ChatDetailsFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<ChatDetailsFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<ChatDetailsFragment> {

    }

}
