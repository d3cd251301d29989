/*
 * Runnable posted after each scan interval: it clears the observer's scanInProgress flag and, if
 * the observer still has a handler, sends a WIFI_TRIGGER message whose handling calls startScan
 * for the next cycle.
 */
package net.pelvevik.androidcolocator.wifi;

import android.os.Handler;
import android.os.Message;

import net.pelvevik.androidcolocator.utils.ContactEventType;

public class WifiScanTrigger implements Runnable {

    public final WifiObserver observer;

    public WifiScanTrigger(WifiObserver wifiObserver) {
            observer = wifiObserver;
    }

    @Override
    public void run() {
            observer.scanInProgress = false;
            Handler handler = observer.getHandler();
            if (handler != null) {
                    handler.sendMessage(Message.obtain(handler, ContactEventType.WIFI_TRIGGER.code));
            }
    }
}
