/*
 * Declares the dagger.android injector for ExhibitorsFragment, with a nested Factory that builds
 * one for a given fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.exhibitors.list.ExhibitorsFragment;

public interface ExhibitorsFragmentMembersInjector extends dagger.android.AndroidInjector<ExhibitorsFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<ExhibitorsFragment> {

    }

}
