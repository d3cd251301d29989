package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.scan.qrcode.QrCodeScanFragment;

/**
 * Adds no members; binds the extended generic type to QrCodeScanFragment.
 */
public interface QrCodeScanMembersInjector extends net.pelvevik.androidcolocator.vh.b<QrCodeScanFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<QrCodeScanFragment> {

    }

}
