package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.conversation.list.ConversationsActivity;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to ConversationsActivity; its Builder is the Injector.Factory for that type.
 */
public interface ConversationsActivitySubcomponent extends Injector<ConversationsActivity> {
  interface Builder extends Injector.Factory<ConversationsActivity> {}
}
