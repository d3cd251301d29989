package net.pelvevik.androidcolocator.di;

import net.pelvevik.androidcolocator.dialogs.AnimatedDialogFragment;

/**
 * Adds no members; binds the extended generic type to AnimatedDialogFragment.
 */
public interface AnimatedDialogFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<AnimatedDialogFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<AnimatedDialogFragment> {

    }

}
