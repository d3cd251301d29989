/*
 * Declares the dagger.android injector for ChatDetailsFragment, with a nested Factory that builds
 * one for a given fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.chatroom.detail.live.ChatDetailsFragment;

public interface ChatDetailsFragmentMembersInjector extends dagger.android.AndroidInjector<ChatDetailsFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<ChatDetailsFragment> {

    }

}
