package net.pelvevik.androidcolocator.di;

import com.dravono.apps.core.ui.base.generic.MessageDialogFragment;

/**
 * Adds no members; binds the extended generic type to MessageDialogFragment.
 */
public interface MessageDialogFragmentMembersInjector extends dagger.android.AndroidInjector<MessageDialogFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<MessageDialogFragment> {

    }

}
