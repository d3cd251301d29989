package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.home.list.EventListFragment;

/**
 * Adds no members; binds the extended generic type to EventListFragment.
 */
public interface EventListFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<EventListFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<EventListFragment> {

    }

}
