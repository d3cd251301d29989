/*
 * Declares the dagger.android injector for BadgeDialogFragment; its nested Factory creates one for
 * a given fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.badge.BadgeDialogFragment;

public interface BadgeMembersInjector extends dagger.android.AndroidInjector<BadgeDialogFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<BadgeDialogFragment> {

    }

}
