package net.pelvevik.androidcolocator.connector;

import android.os.Handler;

import java.util.TimerTask;

import net.pelvevik.androidcolocator.utils.LogLevel;
import net.pelvevik.androidcolocator.utils.LogTag;

/**
 * Backup timer task that destroys the library
 */

public class DestroyTimerTask extends TimerTask {

    public final ConnectorThread manager;

    public DestroyTimerTask(ConnectorThread manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Runs on the Timer thread, so destroyLibrary is handed to the connector thread and does
        // not null fields in use there. The started flag is cleared first.
        manager.timerStarted = false;
        Handler handler = manager.messageHandler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    manager.destroyLibrary();
                }
            });
        } else {
            manager.destroyLibrary();
        }
        Logger.log(LogLevel.INFO, LogTag.CONN_TAG.value, "BackUp timer for destroying library started");
    }
}
