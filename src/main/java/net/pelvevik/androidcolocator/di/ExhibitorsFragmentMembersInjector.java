package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.exhibitors.list.ExhibitorsFragment;

/**
 * Adds no members; binds the extended generic type to ExhibitorsFragment.
 */
public interface ExhibitorsFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<ExhibitorsFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<ExhibitorsFragment> {

    }

}
