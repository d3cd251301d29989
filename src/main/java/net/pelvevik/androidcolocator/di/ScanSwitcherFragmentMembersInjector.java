package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.scan.base.ScanSwitcherFragment;

/**
 * Adds no members; binds the extended generic type to ScanSwitcherFragment.
 */
public interface ScanSwitcherFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<ScanSwitcherFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<ScanSwitcherFragment> {

    }

}
