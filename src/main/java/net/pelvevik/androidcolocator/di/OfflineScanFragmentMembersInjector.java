package net.pelvevik.androidcolocator.di;

import net.pelvevik.androidcolocator.offlinescan.OfflineScanFragment;

/**
 * Adds no members; binds the extended generic type to OfflineScanFragment.
 */
public interface OfflineScanFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<OfflineScanFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<OfflineScanFragment> {

    }

}
