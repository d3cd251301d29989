package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.exhibitors.list.ExhibitorsListFragment;

/**
 * Adds no members; binds the extended generic type to ExhibitorsListFragment.
 */
public interface ExhibitorsListMembersInjector extends net.pelvevik.androidcolocator.vh.b<ExhibitorsListFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<ExhibitorsListFragment> {

    }

}
