package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.connection.CommonConnectionsFragment;

/**
 * Adds no members; binds the extended generic type to CommonConnectionsFragment.
 */
public interface CommonConnectionsFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<CommonConnectionsFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<CommonConnectionsFragment> {

    }

}
