package net.pelvevik.androidcolocator.connector;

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
        // Runs on the Timer thread. The started flag is cleared before destroyLibrary runs, and
        // the message is logged only after it returns.
        manager.timerStarted = false;
        manager.destroyLibrary();
        Logger.log(LogLevel.INFO, LogTag.CONN_TAG.value, "BackUp timer for destroying library started");
    }
}
