/*
 * Declares the Dagger Android member injector for OfflineScanListFragment, with the nested factory
 * that creates it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.scan.offline.OfflineScanListFragment;

import dagger.android.AndroidInjector;

public interface OfflineScanListFragmentMembersInjector extends AndroidInjector<OfflineScanListFragment> {
	abstract interface Factory extends AndroidInjector.Factory<OfflineScanListFragment> {}
}
