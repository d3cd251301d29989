package net.pelvevik.androidcolocator.di;

import com.dravono.apps.core.ui.base.generic.MessageDialogFragment;
import dagger.android.AndroidInjector;

/**
 * Injects MessageDialogFragment; its Factory is the AndroidInjector.Factory for that same type.
 */
public interface MessageDialogFragmentSubcomponent extends AndroidInjector<MessageDialogFragment> {
  interface Factory extends AndroidInjector.Factory<MessageDialogFragment> {}
}
