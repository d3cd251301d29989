/*
 * Declares the dagger.android injector for OfflineScanFragment, with a nested Factory that builds
 * one for a given fragment.
 */
package net.pelvevik.androidcolocator.di;

import net.pelvevik.androidcolocator.offlinescan.OfflineScanFragment;

public interface OfflineScanFragmentMembersInjector extends dagger.android.AndroidInjector<OfflineScanFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<OfflineScanFragment> {

    }

}
