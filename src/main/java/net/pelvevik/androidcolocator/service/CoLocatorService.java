/*
 * Runs a bound and started Android service that owns one ConnectorThread, stored in engine, and
 * passes location updates, alias changes, location requests and survey-mode toggles on to it.
 * onCreate starts the thread and then registers a receiver that relays Bluetooth adapter on/off
 * changes to the engine, and onDestroy unregisters that receiver. restartScanning rearms the
 * engine's backup timer and then flushes its queued messages. setLocation, setUpdatesEnabled and
 * restartScanning check engine for null, so they do nothing before onCreate has created it.
 */
package net.pelvevik.androidcolocator.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;

import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.UUID;

import net.pelvevik.androidcolocator.LocationCallback;
import net.pelvevik.androidcolocator.connector.ConnectorThread;
import net.pelvevik.androidcolocator.connector.DestroyTimerTask;
import net.pelvevik.androidcolocator.connector.Logger;
import net.pelvevik.androidcolocator.utils.LogLevel;
import net.pelvevik.androidcolocator.utils.LogTag;
import net.pelvevik.androidcolocator.messaging.ClientMessagingProtocol;

public class CoLocatorService extends Service {
    /**
     * Returned from onBind to every client; LocalBinder declares no members of its own.
     */
    public final IBinder binder = new LocalBinder();
    /**
     * Created in onCreate and read by the forwarding methods and by bluetoothReceiver; it is null
     * until onCreate creates it.
     */
    public ConnectorThread engine;

    public class LocalBinder extends Binder {}

    @Override
    public IBinder onBind(Intent intent) {
        Logger.log(LogLevel.INFO, "SERVICE", "CoLo Service Bind method called");
        return binder;
    }

    @Override
    public void onCreate() {
        Logger.log(LogLevel.INFO, "SERVICE", "Creating CoLo Service");
        restartScanning();

        // The thread gets both the application context and this service, and it is created before
        // the receiver below is registered, so engine is already set when the first Bluetooth
        // broadcast can arrive.
        engine = new ConnectorThread(getApplicationContext(), this);
        engine.start();

        // Listen for Bluetooth adapter state changes
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bluetoothReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log(LogLevel.INFO, "SERVICE", "Start Command Called");
        // START_STICKY asks the system to recreate the service after its process is killed; the
        // intent on such a restart can be null, which does no harm here because it is not read.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Logger.log(LogLevel.INFO, "SERVICE", "Destroying CoLo Service");
        // Pairs with the registerReceiver call in onCreate; unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        unregisterReceiver(bluetoothReceiver);
        restartScanning();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Logger.log(LogLevel.INFO, "SERVICE", "CoLo Service on task removed method called");
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.log(LogLevel.INFO, "SERVICE", "CoLo Service unbind method called");
        return super.onUnbind(intent);
    }

    public final void restartScanning() {
        if (engine != null) {
            // When the engine reports no live connection, its library is torn down before the
            // backup timer is armed.
            if (!engine.checkConnection()) {
                engine.destroyLibrary();
            }

            engine.backupTimerActive = true;
            // Arms a one-shot java.util.Timer that runs DestroyTimerTask on the engine after
            // backupTimeoutMs milliseconds; the two flags record on the engine that this timer is
            // running.
            engine.backupTimer = new Timer();
            engine.backupTimerTask = new DestroyTimerTask(engine);
            engine.backupTimer.schedule(engine.backupTimerTask, engine.backupTimeoutMs);
            engine.timerStarted = true;

            // Queued messages are flushed last, after the timer is in place.
            engine.sendQueuedMessages();
        }
    }

    public final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context c, Intent intent)
        {
            final String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED))
            {
                // A missing extra yields BluetoothAdapter.ERROR; that value and the transitional
                // TURNING_ON and TURNING_OFF states match no case and are ignored.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch(state)
                {
                    case BluetoothAdapter.STATE_ON:
                        engine.onBluetoothStateChanged(true);
                        break;

                    case BluetoothAdapter.STATE_OFF:
                        engine.onBluetoothStateChanged(false);
                        break;
                }
            }
        }
    };


    public void setLocation(double latitude, double longitude, double altitude, long timestamp) {
        if (engine != null) {
            engine.sendUserLocation(latitude, longitude, altitude, timestamp);
        }
    }

    public void saveAlias(String sourceID, String alias) {
        // The in-memory map is updated first; the null check below guards only the write to
        // preferences.
        engine.aliases.put(sourceID, alias);
        Set<Map.Entry<String, String>> entries = engine.aliases.entrySet();
        Context context = engine.context;

        if (sourceID != null && alias != null) {
            SharedPreferences sp = null;

            try {
                sp = context.getSharedPreferences("net.pelvevik.androidcolocator",
                        Context.MODE_PRIVATE);

                // Writes every alias in the map, not just the new one, into the private
                // preferences file, keyed by source ID; each entry gets its own edit and an
                // asynchronous apply.
                for (Map.Entry<String, String> entry : entries) {
                    sp.edit()
                            .putString(entry.getKey(), entry.getValue())
                            .apply();
                }

            } catch (Exception e) {
                // A failure while opening or writing preferences is logged and swallowed, and the
                // send step below still runs.
                Logger.log(LogLevel.WARN, LogTag.CONN_TAG.value, "Failed to save aliases");
            }
        }

        // The whole alias map goes out only while connected; this method queues nothing when the
        // connection is down.
        if (engine.checkConnection()) {
            engine.sendAliases(engine.aliases);
        }
    }

    public void requestLocation(LocationCallback locationCallback, ClientMessagingProtocol.ClientLocationRequest mode) {
        engine.requestLocation(mode, locationCallback);
    }

    public void setUpdatesEnabled(boolean enabled) {
        if (engine != null) {
            // Only sets the engine's surveyMode flag; what that flag changes is decided inside
            // ConnectorThread.
            engine.surveyMode = enabled;
        }
    }

    public UUID getInstanceId() {
        return engine.deviceId;
    }

}
