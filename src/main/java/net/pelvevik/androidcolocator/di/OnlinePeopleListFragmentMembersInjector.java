package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.list.list.OnlinePeopleListFragment;

import net.pelvevik.androidcolocator.injection.GeneratedComponent;

/**
 * Component typed to OnlinePeopleListFragment; Factory is its creator, typed the same way.
 */
public interface OnlinePeopleListFragmentMembersInjector extends GeneratedComponent<OnlinePeopleListFragment> {
	abstract interface Factory extends GeneratedComponent.Factory<OnlinePeopleListFragment> {}
}
