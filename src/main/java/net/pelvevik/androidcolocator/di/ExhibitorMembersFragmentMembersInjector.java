package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.exhibitors.members.ExhibitorMembersFragment;

/**
 * Adds no members; binds the extended generic type to ExhibitorMembersFragment.
 */
public interface ExhibitorMembersFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<ExhibitorMembersFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<ExhibitorMembersFragment> {

    }

}
