/*
 * Declares the dagger.android injector for OfflineScanDialogFragment, whose nested Factory creates
 * an injector for a given fragment instance.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.scan.dialog.OfflineScanDialogFragment;

public interface OfflineScanDialogFragmentMembersInjector extends dagger.android.AndroidInjector<OfflineScanDialogFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<OfflineScanDialogFragment> {

    }

}
