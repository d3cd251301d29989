// Stand-in for the proximity SDK's Bluetooth checks (vendor repo, not served).
package net.pelvevik.androidcolocator.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;

public final class BluetoothUtil {
    private BluetoothUtil() {
    }

    /** True when the device has Bluetooth LE and its adapter is on. */
    public static boolean canScan(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled()
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }
}
