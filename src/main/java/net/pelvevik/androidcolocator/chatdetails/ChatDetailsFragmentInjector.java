/*
 * Assigns the ChatIntents navigator into the fragment's field; this must run before the fragment
 * uses it.
 */
package net.pelvevik.androidcolocator.chatdetails;

import com.dravono.apps.feature.chat.chatroom.detail.live.ChatDetailsFragment;

import net.pelvevik.androidcolocator.chat.ChatIntents;

public final class ChatDetailsFragmentInjector {
   public static final void injectPresenter(ChatDetailsFragment fragment, ChatIntents navigator) {
      fragment.navigator = navigator;
   }
}
