package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.badge.BadgeDialogFragment;

/**
 * Adds no members; binds the extended generic type to BadgeDialogFragment.
 */
public interface BadgeMembersInjector extends net.pelvevik.androidcolocator.vh.b<BadgeDialogFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<BadgeDialogFragment> {

    }

}
