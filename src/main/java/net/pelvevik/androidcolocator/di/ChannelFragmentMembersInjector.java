/*
 * Declares the dagger.android injector for ChannelFragment; its nested Factory creates one for a
 * given fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment;

public interface ChannelFragmentMembersInjector extends dagger.android.AndroidInjector<ChannelFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<ChannelFragment> {

    }

}
