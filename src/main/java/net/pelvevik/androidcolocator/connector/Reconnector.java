/*
 * Schedules repeated connection attempts after the link drops, and clears cached data after a day
 * without a connection. scheduleReconnect posts manager.connect() to a Handler while the delay is
 * under two seconds, and otherwise sets a wakeup alarm. The alarm's broadcast is caught by the
 * inner receiver, which posts the same connect. reset cancels pending attempts and returns the
 * backoff state to its starting values.
 */
package net.pelvevik.androidcolocator.connector;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.SystemClock;

import net.pelvevik.androidcolocator.controller.BluetoothContactController;
import net.pelvevik.androidcolocator.utils.BroadcastAction;
import net.pelvevik.androidcolocator.utils.LogLevel;
import net.pelvevik.androidcolocator.utils.LogTag;

/**
 * Implements 3 strategies for reconnection, exponential backoff till a limit is reached,
 * AlarmManager for periodic reconnect attempts and Handler for scheduling the next attempt
 */

public class Reconnector {

    public final ReconnectReceiver receiver;
    public final Handler handler;
    public final ConnectorThread manager;
    public final AlarmManager alarmManager;
    public final Context context;
    /**
     * Wall-clock time of the first failure in the current disconnected stretch. It is null after
     * reset and is set by the first scheduleReconnect.
     */
    public Long firstDisconnectTime;

    /**
     * Limits the 24-hour cleanup in the receiver to a single run until reset clears it.
     */
    public boolean observersStopped = false;
    public boolean reconnecting = false;
    public int retryDelay = 1000;

    public Reconnector(ConnectorThread manager, Context context) {
        this.manager = manager;
        this.context = context;
        // The no-argument Handler binds to the Looper of the constructing thread, so posted
        // attempts run on that thread.
        this.handler = new Handler();
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        this.receiver = new ReconnectReceiver();
        // Registered for the reconnect action so that alarms set in scheduleReconnect reach
        // ReconnectReceiver.
        context.registerReceiver(receiver, new IntentFilter(BroadcastAction.ACTION_RECONNECT.value));
    }

    public class ReconnectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log(LogLevel.VERBOSE, LogTag.RECONN_TAG.value, "Received reconnect alarm");

            handler.post(new Runnable() {
                @Override
                public void run() {
                    reconnecting = false;
                    manager.connect();
                }
            });

            Logger.log(LogLevel.VERBOSE, LogTag.RECONN_TAG.value, "Delay " + retryDelay);

            if (firstDisconnectTime == null) {
                Logger.log(LogLevel.VERBOSE, LogTag.RECONN_TAG.value, "This should not happen... But is recoverable");
                firstDisconnectTime = System.currentTimeMillis();
            }

            // Once more than 86400000 ms (24 hours) have passed since firstDisconnectTime, every
            // state listener is stopped and all rows of SingleMessageStore are deleted, with
            // hasMessages cleared to match.
            if (!observersStopped && (System.currentTimeMillis() - firstDisconnectTime > 86400000L)) {
                for (BluetoothContactController currentListener : manager.stateListeners) {
                    currentListener.stop();
                }
                observersStopped = true;
                Logger.log(LogLevel.INFO, LogTag.RECONN_TAG.value, "24 hours without connection. All the observers are stopped.");
                manager.messageCache.database.execSQL("DELETE FROM SingleMessageStore;");
                manager.messageCache.hasMessages = false;
                Logger.log(LogLevel.VERBOSE, LogTag.CACHE.value, "Deleted all messages from database");
                Logger.log(LogLevel.INFO, LogTag.CONN_TAG.value, "24 hours without connection. Database cleared.");
            }
        }
    }

    /**
     * Each call multiplies retryDelay by 1.2, truncates it and caps it at one hour, giving delays
     * of 1000, 1200, 1440, 1728 and then 2073. The first four attempts therefore go through the
     * handler and later ones through the alarm.
     */
    public void scheduleReconnect() {
        Logger.log(LogLevel.INFO, LogTag.RECONN_TAG.value, "Reconnector delayed. Reconnect called");
        // Mark the start of the disconnected state
        if (firstDisconnectTime == null) {
            firstDisconnectTime = System.currentTimeMillis();
        }

        reconnecting = true;

        boolean threadAlive = true;
        // A dead Looper thread sends the attempt to the alarm path, since a runnable posted to it
        // would never run.
        if (retryDelay < 2000) {
            if (handler == null || handler.getLooper() == null || !handler.getLooper().getThread().isAlive()) {
                Logger.log(LogLevel.VERBOSE, LogTag.RECONN_TAG.value, "Thread is not alive");
                threadAlive = false;
            }
        }

        Runnable attempt = new Runnable() {
            @Override
            public void run() {
                reconnecting = false;
                manager.connect();
            }
        };
        if (retryDelay < 2000 && threadAlive) {
            Logger.log(LogLevel.VERBOSE, LogTag.RECONN_TAG.value, "Setting handler postDelayed for: " + retryDelay);
            handler.postDelayed(attempt, retryDelay);
        } else { // the retry delay became too large or the handler thread is gone
            try {
                Logger.log(LogLevel.VERBOSE, LogTag.RECONN_TAG.value, "Setting reconnect alarm for " + retryDelay);
                Intent alarmIntent = new Intent(BroadcastAction.ACTION_RECONNECT.value);
                // Request code 0 with the same action yields a matching PendingIntent each time,
                // so cancel drops any earlier alarm before a single new one is set.
                // ELAPSED_REALTIME_WAKEUP counts from boot and wakes the device.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);
                alarmManager.cancel(pendingIntent);
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + retryDelay, pendingIntent);
            } catch (Exception e) {
                Logger.log(LogLevel.WARN, LogTag.RECONN_TAG.value, "Failed to set reconnect alarm " + e);
                // Without the alarm, the handler carries the attempt if its thread is still alive
                if (handler.getLooper().getThread().isAlive()) {
                    handler.postDelayed(attempt, retryDelay);
                } else {
                    // No attempt is pending, so the flag is cleared.
                    reconnecting = false;
                }
            }
        }
        // Increase the backoff time exponentially
        retryDelay = (int) Math.min(retryDelay * 1.2f, 3600000);
    }

    public void cancelReconnect() {
        Logger.log(LogLevel.INFO, LogTag.RECONN_TAG.value, "Destroying Reconnector");

        if (alarmManager != null) {
            Intent alarmIntent = new Intent(BroadcastAction.ACTION_RECONNECT.value);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            alarmManager.cancel(pendingIntent);
        }
        if (handler != null) {
            // A null token removes every pending callback on this handler, including connects
            // posted by the receiver.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void reset() {
        cancelReconnect();
        retryDelay = 1000;
        firstDisconnectTime = null;
        observersStopped = false;
    }

}
