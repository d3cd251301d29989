package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.home.join.JoinEventFragment;

/**
 * Adds no members; binds the extended generic type to JoinEventFragment.
 */
public interface JoinEventFragmentMembersInjector extends dagger.android.AndroidInjector<JoinEventFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<JoinEventFragment> {

    }

}
