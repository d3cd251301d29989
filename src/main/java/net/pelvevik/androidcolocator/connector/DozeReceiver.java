/*
 * Broadcast receiver that reconnects when the device leaves idle mode. On API 23 and later, when
 * the power manager reports the device is not idle, it posts manager.connect() to the manager's
 * message handler so the connect runs on that handler's thread instead of the broadcast thread. On
 * older versions it does nothing. Any exception, such as from a null power manager or handler, is
 * logged as a warning and swallowed.
 */
package net.pelvevik.androidcolocator.connector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import net.pelvevik.androidcolocator.utils.LogLevel;
import net.pelvevik.androidcolocator.utils.LogTag;

/**
 * Receives broadcasts from the device in doze mode
 */

public class DozeReceiver extends BroadcastReceiver {
    public final ConnectorThread manager;

    public DozeReceiver(ConnectorThread manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!manager.powerManager.isDeviceIdleMode()) {
                    Logger.log(LogLevel.ERROR, LogTag.CONN_TAG.value, "Come out of Doze or got a maintenance window, trying to connect immediately");

                    manager.messageHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            manager.connect();
                        }
                    });
                }
            }
        } catch (Exception e) {
            Logger.logError(LogLevel.WARN, LogTag.CONN_TAG.value, "Failed to update from doze", e);
        }
    }
}
