package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.scan.offline.OfflineScanListFragment;

import net.pelvevik.androidcolocator.injection.GeneratedComponent;

/**
 * Component typed to OfflineScanListFragment; Factory is its creator, typed alike.
 */
public interface OfflineScanListFragmentMembersInjector extends GeneratedComponent<OfflineScanListFragment> {
	abstract interface Factory extends GeneratedComponent.Factory<OfflineScanListFragment> {}
}
