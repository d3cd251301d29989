/*
 * Declares the dagger.android injector for ScanErrorFragment; its nested Factory creates one for a
 * given fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.scan.dialog.ScanErrorFragment;

public interface ScanErrorFragmentMembersInjector extends dagger.android.AndroidInjector<ScanErrorFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<ScanErrorFragment> {

    }

}
