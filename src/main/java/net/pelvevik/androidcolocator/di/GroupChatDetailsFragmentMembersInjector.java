package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.chatroom.detail.group.GroupChatDetailsFragment;

import net.pelvevik.androidcolocator.injection.GeneratedComponent;

/**
 * Component typed to GroupChatDetailsFragment; Factory is its creator, typed the same way.
 */
public interface GroupChatDetailsFragmentMembersInjector extends GeneratedComponent<GroupChatDetailsFragment> {
	abstract interface Factory extends GeneratedComponent.Factory<GroupChatDetailsFragment> {}
}
