/*
 * Declares the dagger.android injector for QrCodeScanFragment; its nested Factory creates one for
 * a given fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.scan.qrcode.QrCodeScanFragment;

public interface QrCodeScanMembersInjector extends dagger.android.AndroidInjector<QrCodeScanFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<QrCodeScanFragment> {

    }

}
