/*
 * Declares the dagger.android injector for ChatListFragment; its nested Factory creates one for a
 * given fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.list.ChatListFragment;

public interface ChatListFragmentMembersInjector extends dagger.android.AndroidInjector<ChatListFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<ChatListFragment> {

    }

}
