/*
 * Declares an injector for ConversationsActivity; its nested Builder is the factory that creates
 * the injector for it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.conversation.list.ConversationsActivity;
import dagger.android.AndroidInjector;

public interface ConversationsActivitySubcomponent extends AndroidInjector<ConversationsActivity> {
  interface Builder extends AndroidInjector.Factory<ConversationsActivity> {}
}
