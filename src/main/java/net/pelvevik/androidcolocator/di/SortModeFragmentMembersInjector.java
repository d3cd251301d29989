package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.contacts.SortModeFragment;

import net.pelvevik.androidcolocator.injection.GeneratedComponent;

/**
 * Component typed to SortModeFragment; Factory is its creator, typed alike.
 */
public interface SortModeFragmentMembersInjector extends GeneratedComponent<SortModeFragment> {
	public abstract interface Factory extends GeneratedComponent.Factory<SortModeFragment> {}
}
