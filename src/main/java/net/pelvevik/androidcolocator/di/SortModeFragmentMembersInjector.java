/*
 * Declares the Dagger Android member injector for SortModeFragment, with the nested factory that
 * creates it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.contacts.SortModeFragment;

import dagger.android.AndroidInjector;

public interface SortModeFragmentMembersInjector extends AndroidInjector<SortModeFragment> {
	public abstract interface Factory extends AndroidInjector.Factory<SortModeFragment> {}
}
