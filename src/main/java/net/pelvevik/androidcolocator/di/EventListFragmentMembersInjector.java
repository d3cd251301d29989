/*
 * Declares the dagger.android injector for EventListFragment; its nested Factory creates one for a
 * given fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.home.list.EventListFragment;

public interface EventListFragmentMembersInjector extends dagger.android.AndroidInjector<EventListFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<EventListFragment> {

    }

}
