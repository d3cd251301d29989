/*
 * Declares the dagger.android injector for ExhibitorsListFragment, with a nested Factory that
 * builds one for a given fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.exhibitors.list.ExhibitorsListFragment;

public interface ExhibitorsListMembersInjector extends dagger.android.AndroidInjector<ExhibitorsListFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<ExhibitorsListFragment> {

    }

}
