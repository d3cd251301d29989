/*
 * Declares the Dagger Android member injector for GroupChatDetailsFragment, with the nested
 * factory that creates it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.chatroom.detail.group.GroupChatDetailsFragment;

import dagger.android.AndroidInjector;

public interface GroupChatDetailsFragmentMembersInjector extends AndroidInjector<GroupChatDetailsFragment> {
	abstract interface Factory extends AndroidInjector.Factory<GroupChatDetailsFragment> {}
}
