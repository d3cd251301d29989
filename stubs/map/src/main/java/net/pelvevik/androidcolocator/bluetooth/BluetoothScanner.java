// Stand-in for the proximity SDK's Bluetooth scanner (vendor repo, not served; a device): keeps
// whether it is scanning, nothing more.
package net.pelvevik.androidcolocator.bluetooth;

import android.content.Context;

import net.pelvevik.androidcolocator.connector.ConnectorThread;

public class BluetoothScanner {
    public final Context context;
    private final ConnectorThread connector;
    private boolean scanning;

    public BluetoothScanner(Context context, ConnectorThread connector) {
        this.context = context;
        this.connector = connector;
    }

    public void startScanning() {
        scanning = true;
    }

    public void stopScanning() {
        scanning = false;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void destroy() {
        scanning = false;
    }
}
