/*
 * Sets the preferences and navigator fields of a QrCodeScanFragment directly. The two calls are
 * independent, and each overwrites only its own field.
 */
package net.pelvevik.androidcolocator.qrcode;

import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.feature.scan.qrcode.QrCodeScanFragment;

import net.pelvevik.androidcolocator.scanner.Navigator;

public final class ScanFragmentMembersInjector {
    public static void injectPreferences(QrCodeScanFragment instance, PreferencesManager preferences) {
        instance.preferenceManager = preferences;
    }

    public static void injectCoordinator(QrCodeScanFragment instance, Navigator coordinator) {
        instance.navigator = coordinator;
    }
}
