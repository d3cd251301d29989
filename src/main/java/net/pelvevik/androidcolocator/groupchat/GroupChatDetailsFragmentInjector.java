/*
 * Sets a GroupChatDetailsFragment's navigator field directly to the supplied ChatIntents. Despite
 * its name, injectPresenter creates and assigns no presenter.
 */
package net.pelvevik.androidcolocator.groupchat;

import com.dravono.apps.feature.chat.chatroom.detail.group.GroupChatDetailsFragment;

import net.pelvevik.androidcolocator.chat.ChatIntents;

public final class GroupChatDetailsFragmentInjector {

    public static void injectPresenter(final GroupChatDetailsFragment fragment, final ChatIntents chatIntents) {
        fragment.navigator = chatIntents;
    }
}
