/*
 * Declares the dagger.android injector for ExhibitorFragment, with a nested Factory that builds
 * one for a given fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.exhibitors.details.ExhibitorFragment;

public interface ExhibitorFragmentMembersInjector extends dagger.android.AndroidInjector<ExhibitorFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<ExhibitorFragment> {

    }

}
