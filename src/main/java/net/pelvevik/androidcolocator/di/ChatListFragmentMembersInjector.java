package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.list.ChatListFragment;

/**
 * Adds no members; binds the extended generic type to ChatListFragment.
 */
public interface ChatListFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<ChatListFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<ChatListFragment> {

    }

}
