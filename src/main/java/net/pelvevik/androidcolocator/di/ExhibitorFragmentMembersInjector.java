package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.exhibitors.details.ExhibitorFragment;

/**
 * Adds no members; binds the extended generic type to ExhibitorFragment.
 */
public interface ExhibitorFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<ExhibitorFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<ExhibitorFragment> {

    }

}
