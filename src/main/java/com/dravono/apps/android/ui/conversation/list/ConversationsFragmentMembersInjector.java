package com.dravono.apps.android.ui.conversation.list;

import dagger.android.AndroidInjector;

/**
 * The injector of the event chat-room list (ConversationsFragment), in the style of the dagger-android
 * subcomponents of net.pelvevik.androidcolocator.di; kept next to the fragment until the chat part is in the build.
 */
public interface ConversationsFragmentMembersInjector extends AndroidInjector<ConversationsFragment> {
    interface Factory extends AndroidInjector.Factory<ConversationsFragment> {
    }
}
