package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.scan.dialog.OfflineScanDialogFragment;

/**
 * Adds no members; binds the extended generic type to OfflineScanDialogFragment.
 */
public interface OfflineScanDialogFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<OfflineScanDialogFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<OfflineScanDialogFragment> {

    }

}
