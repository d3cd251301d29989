package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment;

/**
 * Adds no members; binds the extended generic type to ChannelFragment.
 */
public interface ChannelFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<ChannelFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<ChannelFragment> {

    }

}
