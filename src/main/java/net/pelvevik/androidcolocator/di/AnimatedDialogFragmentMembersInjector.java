/*
 * Declares the dagger.android injector for AnimatedDialogFragment, with a nested Factory that
 * builds one for a given fragment instance.
 */
package net.pelvevik.androidcolocator.di;

import net.pelvevik.androidcolocator.dialogs.AnimatedDialogFragment;

public interface AnimatedDialogFragmentMembersInjector extends dagger.android.AndroidInjector<AnimatedDialogFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<AnimatedDialogFragment> {

    }

}
