/*
 * Declares the Dagger Android member injector for OnlinePeopleListFragment, with the nested
 * factory that creates it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.list.list.OnlinePeopleListFragment;

import dagger.android.AndroidInjector;

public interface OnlinePeopleListFragmentMembersInjector extends AndroidInjector<OnlinePeopleListFragment> {
	abstract interface Factory extends AndroidInjector.Factory<OnlinePeopleListFragment> {}
}
