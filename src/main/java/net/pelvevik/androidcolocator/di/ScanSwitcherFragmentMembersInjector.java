/*
 * Declares the dagger.android injector for ScanSwitcherFragment, with a nested Factory that builds
 * one for a given fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.scan.base.ScanSwitcherFragment;

public interface ScanSwitcherFragmentMembersInjector extends dagger.android.AndroidInjector<ScanSwitcherFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<ScanSwitcherFragment> {

    }

}
