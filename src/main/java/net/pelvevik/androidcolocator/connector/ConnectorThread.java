/*
 * Runs a handler thread that owns the websocket to the server and sends protobuf ClientMessages
 * built from scanner readings, aliases, user locations and location requests. Once the looper is
 * ready, onLooperPrepared builds the handler, scanners, MessageCache and Reconnector, then
 * connects. Each outgoing Message passes through queueMessage, which sends it at once when
 * sendIntervalMs is 0 or caches it for the periodic task set up by scheduleSend.
 * sendQueuedMessages groups the cache's pending entries into one batch, and sendMessage removes
 * them from the cache on success and keeps draining, or releases them on failure. destroyLibrary
 * tears everything down, either from the backup timer or once a drain ends while backupTimerActive
 * is set.
 */
package net.pelvevik.androidcolocator.connector;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import net.pelvevik.androidcolocator.CoLocator;
import net.pelvevik.androidcolocator.LocationCallback;
import net.pelvevik.androidcolocator.messaging.ClientMessagingProtocol;
import net.pelvevik.androidcolocator.controller.BluetoothContactController;
import net.pelvevik.androidcolocator.bluetooth.BluetoothScanner;
import net.pelvevik.androidcolocator.bluetooth.BluetoothUtil;
import net.pelvevik.androidcolocator.contact.BluetoothContactManager;
import net.pelvevik.androidcolocator.location.LocationScanner;
import net.pelvevik.androidcolocator.beacon.BeaconScanner;
import net.pelvevik.androidcolocator.eddystone.EddystoneScanner;
import net.pelvevik.androidcolocator.wifi.WifiObserver;
import net.pelvevik.androidcolocator.sender.MessageSender;
import net.pelvevik.androidcolocator.utils.BroadcastAction;
import net.pelvevik.androidcolocator.utils.LogLevel;
import net.pelvevik.androidcolocator.utils.LogTag;
import net.pelvevik.androidcolocator.utils.OutgoingMessageType;
import net.pelvevik.androidcolocator.utils.TimeUtils;

import com.neovisionaries.ws.client.WebSocket;

/**
 * The fields are public and are read and written both by this thread and by the scanner, listener
 * and reconnect helpers that receive this instance.
 */
public class ConnectorThread extends HandlerThread {
    /**
     * Stays null when no id is stored in preferences; it is passed to ConnectionUtils.createSocket
     * and the log line as is.
     */
    public UUID deviceId;
    public Uri serverUri;
    public final Context context;
    public final PowerManager powerManager;
    public Settings settings;
    /**
     * Last doze state seen by checkConnection, so only a change of state lowers connected or
     * triggers a reconnect.
     */
    public boolean deviceIdleMode = false;
    public int sentCount = 0;
    /**
     * Logical connection flag; in this class it is only set false, and it decides whether
     * queueMessage sends directly when sendIntervalMs is 0.
     */
    public boolean connected = false;
    /**
     * Filled in the constructor from every entry of the app's own preferences file.
     */
    public final Map<String, String> aliases = new HashMap<>();
    public MessageCache messageCache;
    /**
     * Cache keys of the entries in the batch now being sent; cleared after both success and
     * failure so a key never carries over to the next batch.
     */
    public List<Integer> sentMessageKeys = new ArrayList<>();
    public WebSocket connection;
    public Reconnector connectionMonitor;
    public LocationScanner locationScanner;
    public WifiObserver wifiScanner;
    public BluetoothScanner bluetoothScanner;
    public BeaconScanner beaconScanner;
    public EddystoneScanner eddystoneScanner;
    public BluetoothContactManager contactTracer;
    public DeviceInfo deviceInfo;
    /**
     * True while backupTimer has a task scheduled; destroyLibrary cancels the timer only when this
     * is set.
     */
    public boolean timerStarted;
    /**
     * When set, sendQueuedMessages calls destroyLibrary as soon as it finds no connection or
     * nothing pending, so the library shuts down once the cache is drained.
     */
    public boolean backupTimerActive = false;
    public int backupTimeoutMs = 60000;
    public Timer backupTimer = new Timer();
    /**
     * Runs on the Timer's own thread, so destroyLibrary is handed to the connector thread while
     * that runs, and does not null fields in use there. timerStarted is cleared first so
     * destroyLibrary does not cancel the timer whose task is running.
     */
    public TimerTask backupTimerTask = new TimerTask() {
        @Override
        public void run() {
            timerStarted = false;
            Handler handler = messageHandler;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        destroyLibrary();
                    }
                });
            } else {
                destroyLibrary();
            }
            Logger.log(LogLevel.VERBOSE, LogTag.CONN_TAG.value, "BackUp timer for destroying library - execute task");
        }
    };
    public LocationCallback locationCallback;
    public ClientMessagingProtocol.ClientLocationRequest locationRequest;
    public final Intent statsIntent = new Intent(BroadcastAction.BROADCAST_ACTION_STATS.value);
    public MessageSender messageSender;
    /**
     * Period of the batched send in milliseconds; 0 switches queueMessage to direct sending and
     * makes scheduleSend post nothing.
     */
    public Long sendIntervalMs = 120000L;
    /**
     * Copied into every outgoing ClientMessage as its survey flag.
     */
    public boolean surveyMode = false;

    public final Set<BluetoothContactController> stateListeners = new HashSet<>();

    /**
     * The handler, scanners and cache are not built here but in onLooperPrepared, after start()
     * has prepared the looper.
     */
    public ConnectorThread(Context context, Service service) {
        super("Server_Connector");
        this.context = context;

        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        deviceInfo = new DeviceInfo(context);
        messageSender = new MessageSender(service, context, deviceInfo.getManufacturer(), deviceInfo.getModel(), deviceInfo.getOsVersion());
        settings = new Settings(context, this, messageSender);

        // Aliases are stored in shared preferences
        try {
            // Every key in this preferences file is loaded as an alias, and a non-string value is
            // kept in its toString form.
            SharedPreferences prefs = context.getSharedPreferences("net.pelvevik.androidcolocator", Context.MODE_PRIVATE);
            Map<String, ?> allEntries = prefs.getAll();
            if (allEntries != null) {
                for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                    aliases.put(entry.getKey(), entry.getValue().toString());
                }
            }
        } catch (Exception e) {
            // Entries copied before the failure stay in aliases; the rest are skipped.
            Logger.log(LogLevel.WARN, LogTag.CONN_TAG.value, "Failed to load aliases");
        }
    }


    /**
     * Builds the message on the caller's thread and hands it to queueMessage, so it follows the
     * same direct-or-cached rule as scanner data.
     */
    public void sendUserLocation(double lat, double lon, double alt, long timestamp) {
        ClientMessagingProtocol.UserInputLocationMessage.Builder bldr = ClientMessagingProtocol.UserInputLocationMessage.newBuilder();
        bldr.setLatitude(lat).setLongitude(lon).setAltitude(alt).setTimestamp(timestamp);
        ClientMessagingProtocol.UserInputLocationMessage msg = bldr.build();
        queueMessage(Message.obtain(messageHandler, OutgoingMessageType.USER_LOCATION.code, msg));
    }

    /**
     * Entry point for every outgoing Message, including those the handler receives in
     * handleMessage.
     */
    public final void queueMessage(Message msg) {
        if (msg == null) {
            Logger.log(LogLevel.ERROR, LogTag.CONN_TAG.value, "Message cache was null. Should be an edge case...");
        } else {
            // With no send interval, flush the cache and send directly while connected
            if (sendIntervalMs == 0L) {
                // Draining the cache first keeps older messages ahead of the new one;
                // sendQueuedMessages uses only the connected flag here, so no reconnect is
                // attempted.
                if (messageCache != null && messageCache.size() > 0) {
                    sendQueuedMessages();
                }
                // With interval 0 and no connection the message waits in the cache until a later
                // call drains it.
                if (connected) {
                    sendSingleMessage(msg);
                } else {
                    messageCache.add(msg);
                }
            } else {
                // With a nonzero interval nothing is sent here; the task from scheduleSend sends
                // the cache later.
                messageCache.add(msg);
            }
        }
    }

    /**
     * Entries with a null key or value are skipped; each remaining pair becomes its own ALIAS
     * message through queueMessage.
     */
    public void sendAliases(Map<String, String> aliases) {
        for (Map.Entry<String, String> entry:aliases.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                ClientMessagingProtocol.AliasMessage msg = ClientMessagingProtocol.AliasMessage.newBuilder()
                        .setKey(entry.getKey())
                        .setValue(entry.getValue())
                        .build();
                queueMessage(Message.obtain(messageHandler, OutgoingMessageType.ALIAS.code, msg));
            }
        }
    }

    /**
     * Location requests skip the cache and the send interval when the handler exists, and go out
     * as a single message right away.
     */
    public void requestLocation(final ClientMessagingProtocol.ClientLocationRequest request, LocationCallback
            callback) {

        // A STOP request clears the stored request and callback but is still sent, so the server
        // also learns of the stop.
        if (request.getType().equals(ClientMessagingProtocol.ClientLocationRequest.Type.STOP)) {
            locationCallback = null;
            locationRequest = null;
        } else {
            locationRequest = request;
            locationCallback = callback;
        }

        // With no handler (before onLooperPrepared or after destroyLibrary) the request is cached
        // if a cache exists, so it goes out with a later batch instead of being lost.
        if (messageHandler == null) {
            if (messageCache != null) {
                messageCache.add(Message.obtain(messageHandler, OutgoingMessageType.LOCATION_REQUEST.code, request));
            }
        } else {
            // Posting runs the send on this thread instead of the caller's; sendSingleMessage uses
            // requeue true, so a failed send puts the request back in the cache.
            messageHandler.post(new Runnable() {
                @Override
                public void run() {
                    sendSingleMessage(Message.obtain(messageHandler, OutgoingMessageType.LOCATION_REQUEST.code, request));
                }
            });
        }
    }

    /**
     * Transmits one ClientMessage. requeue is true for single messages built outside the cache and
     * false for batches whose entries already sit in the cache.
     */
    public final void sendMessage(ClientMessagingProtocol.ClientMessage message, boolean requeue) {
        if (message != null) {
            try {
                // When CoLocator reports debugging, the stats intent is broadcast with sentCount
                // plus one before the send is tried.
                if (CoLocator.isDebugging()) {
                    statsIntent.putExtra("messagesSent", sentCount + 1);
                    context.sendBroadcast(statsIntent);
                }
                connection.sendBinary(message.toByteArray());
                Logger.log(LogLevel.INFO, LogTag.CONN_TAG.value, "Send Message Binary");
                Logger.log(LogLevel.VERBOSE, LogTag.SOCKET_TAG.value, "Added sent messages in delete queue");
                // Only after sendBinary returns are the batch's entries removed from the cache,
                // with the keys collected in sendQueuedMessages.
                messageCache.remove(sentMessageKeys, false);
                sentMessageKeys.clear();
                // Keeps draining: each success calls sendQueuedMessages again, which stops once
                // takePending returns nothing or the connection check fails. Example: after one
                // direct send with five cached items, the next call sends a batch of five and the
                // call after that finds the cache empty and returns.
                sendQueuedMessages();
            } catch (Exception exception) {
                // A failed send lowers connected and returns the batch's pending entries to the
                // cache, so the next drain retries them.
                connected = false;
                messageCache.releasePending();
                sentMessageKeys.clear();
                Logger.logException(LogLevel.ERROR, LogTag.CONN_TAG.value, "ERROR - Socket closed during method", exception);
                // Splits the combined message back into one cache entry per item, each with its
                // type code, so a later batch regroups them by type.
                if (requeue) {
                    if (message.getAliasList().size() > 0) {
                        List<ClientMessagingProtocol.AliasMessage> msgs = message.getAliasList();
                        for (int i = 0; i < msgs.size(); i++) {
                            ClientMessagingProtocol.AliasMessage alias = msgs.get(i);
                            Message msg = Message.obtain(messageHandler, OutgoingMessageType.ALIAS.code, alias);
                            messageCache.add(msg);
                        }
                    }

                    if (message.getLocationMessageList().size() > 0) {
                        List<ClientMessagingProtocol.LocationMessage> msgs = message.getLocationMessageList();
                        for (int i = 0; i < msgs.size(); i++) {
                            ClientMessagingProtocol.LocationMessage location = msgs.get(i);
                            Message msg = Message.obtain(messageHandler, OutgoingMessageType.LOCATION.code, location);
                            messageCache.add(msg);
                        }
                    }

                    if (message.getBluetoothMessageList().size() > 0) {
                        List<ClientMessagingProtocol.Bluetooth> msgs = message.getBluetoothMessageList();
                        for (int i = 0; i < msgs.size(); i++) {
                            ClientMessagingProtocol.Bluetooth bluetooth = msgs.get(i);
                            Message msg = Message.obtain(messageHandler, OutgoingMessageType.BLUETOOTH.code, bluetooth);
                            messageCache.add(msg);
                        }
                    }

                    if (message.getIbeaconMessageList().size() > 0) {
                        List<ClientMessagingProtocol.IBeacon> msgs = message.getIbeaconMessageList();
                        for (int i = 0; i < msgs.size(); i++) {
                            ClientMessagingProtocol.IBeacon beacon = msgs.get(i);
                            Message msg = Message.obtain(messageHandler, OutgoingMessageType.IBEACON.code, beacon);
                            messageCache.add(msg);
                        }
                    }

                    if (message.getEddystonemessageList().size() > 0) {
                        List<ClientMessagingProtocol.EddystoneBeacon> msgs = message.getEddystonemessageList();
                        for (int i = 0; i < msgs.size(); i++) {
                            ClientMessagingProtocol.EddystoneBeacon beacon = msgs.get(i);
                            Message msg = Message.obtain(messageHandler, OutgoingMessageType.EDDYSTONE.code, beacon);
                            messageCache.add(msg);
                        }
                    }

                    if (message.getWifiMessageList().size() > 0) {
                        List<ClientMessagingProtocol.WifiMessage> msgs = message.getWifiMessageList();
                        for (int i = 0; i < msgs.size(); i++) {
                            ClientMessagingProtocol.WifiMessage wifi = msgs.get(i);
                            Message msg = Message.obtain(messageHandler, OutgoingMessageType.WIFI.code, wifi);
                            messageCache.add(msg);
                        }
                    }

                    if (message.getWifiRttMessageList().size() > 0) {
                        List<ClientMessagingProtocol.WifiRTTMessage> msgs = message.getWifiRttMessageList();
                        for (int i = 0; i < msgs.size(); i++) {
                            ClientMessagingProtocol.WifiRTTMessage wifi = msgs.get(i);
                            Message msg = Message.obtain(messageHandler, OutgoingMessageType.WIFI_RTT.code, wifi);
                            messageCache.add(msg);
                        }
                    }

                    if (message.getStepList().size() > 0) {
                        List<ClientMessagingProtocol.Step> msgs = message.getStepList();
                        for (int i = 0; i < msgs.size(); i++) {
                            ClientMessagingProtocol.Step step = msgs.get(i);
                            Message msg = Message.obtain(messageHandler, OutgoingMessageType.STEP.code, step);
                            messageCache.add(msg);
                        }
                    }

                    if (message.getUserInputLocationMessageList().size() > 0) {
                        List<ClientMessagingProtocol.UserInputLocationMessage> msgs = message.getUserInputLocationMessageList();
                        for (int i = 0; i < msgs.size(); i++) {
                            ClientMessagingProtocol.UserInputLocationMessage loc = msgs.get(i);
                            Message msg = Message.obtain(messageHandler, OutgoingMessageType.USER_LOCATION.code, loc);
                            messageCache.add(msg);
                        }
                    }

                    // A ClientMessage holds at most one location request, so at most one entry is
                    // re-added.
                    if (message.hasLocationRequest()) {
                        ClientMessagingProtocol.ClientLocationRequest req = message.getLocationRequest();
                        Message msg = Message.obtain(messageHandler, OutgoingMessageType.LOCATION_REQUEST.code, req);
                        messageCache.add(msg);
                    }

                    if (message.getContactMessageList().size() > 0) {
                        List<ClientMessagingProtocol.ContactMessage> msgs = message.getContactMessageList();
                        for (int i = 0; i < msgs.size(); i++) {
                            ClientMessagingProtocol.ContactMessage cont = msgs.get(i);
                            Message msg = Message.obtain(messageHandler, OutgoingMessageType.CONTACT.code, cont);
                            messageCache.add(msg);
                        }
                    }
                }
            }
        } else {
            // A null message only returns any pending entries to the cache.
            messageCache.releasePending();
        }
    }

    /**
     * Reuses statsIntent, so this broadcast also carries any messagesSent extra put earlier, and
     * later stats broadcasts carry this connected value.
     */
    public void broadcastConnected(boolean connected) {
        statsIntent.putExtra("connected", connected ? "true" : "false");
        context.sendBroadcast(statsIntent);
    }

    /**
     * Can lower connected and start a reconnect but never sets connected true, so it returns true
     * only if the flag was already set elsewhere.
     */
    public final boolean checkConnection() {
        // Check for doze mode
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // isDeviceIdleMode needs API 23. Entering doze only marks the connection as down;
            // leaving doze reconnects at once.
            boolean dozeMode = powerManager.isDeviceIdleMode();
            if (deviceIdleMode != dozeMode) {
                deviceIdleMode = dozeMode;
                if (deviceIdleMode) {
                    connected = false;
                } else {
                    connect();
                }
            }
        }

        // Check whether we're logically connected
        if (connection == null) {
            // A null socket means no connection object exists at all, so a fresh connect is
            // started here as well as any reconnect scheduled below.
            connected = false;
            Logger.log(LogLevel.ERROR, LogTag.CONN_TAG.value, "Connection lost completely.");
            connect();
        } else {
            if (!connection.isOpen()) {
                connected = false;
            }
        }

        // The reconnecting flag keeps repeated checks from scheduling a second reconnect while one
        // is pending.
        if (connectionMonitor != null) {
            if (!connected && !connectionMonitor.reconnecting) {
                connectionMonitor.scheduleReconnect();
            }
        }

        return connected;
    }

    /**
     * Builds a new socket and starts connecting without blocking the caller; connected is not set
     * here.
     */
    public void connect() {
        try {
            try {
                // Play Services errors are only logged and the connection attempt still goes
                // ahead.
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                Logger.log(LogLevel.ERROR, "SecurityException", "Google Play Services not available");
            } catch (GooglePlayServicesNotAvailableException e) {
                Logger.log(LogLevel.ERROR, "SecurityException", "Google Play Services not available");
            }
            // Without a server URI nothing is connected and no reconnect is scheduled.
            if (serverUri == null)
                return;

            Logger.log(LogLevel.INFO, LogTag.CONN_TAG.value, "Connecting to " + Logger.formatConnectionUri(serverUri, deviceId, context));

            // Removing listeners before disconnect keeps the old socket's close events from
            // reaching this instance once the new socket is in place.
            if (connection != null) {
                connection.clearListeners();
                connection.disconnect();
            }
            connection = ConnectionUtils.createSocket(serverUri, deviceId, context);
            // If no socket can be built, the Reconnector retries later; connectionMonitor must
            // already exist, which is why onLooperPrepared creates it before calling connect.
            if (connection == null) {
                connectionMonitor.scheduleReconnect();
                return;
            }
            // The listener is attached before the connect starts so no event is missed;
            // ConnectTask runs on its own thread, off this handler thread.
            connection.addListener(new ConnectionListener(this));
            (new Thread(new ConnectTask(this))).start();
        } catch (URISyntaxException e) {
            Logger.logException(LogLevel.ERROR, LogTag.CONN_TAG.value, "Application passed a bad URL", e);
        }
    }

    /**
     * Wraps one cached or posted Message into a ClientMessage holding just that item, chosen by
     * its what code.
     */
    public final void sendSingleMessage(Message msg) {
        if (msg != null) {
            OutgoingMessageType type = OutgoingMessageType.fromCode(msg.what);
            ClientMessagingProtocol.ClientMessage.Builder msgBuilder = ClientMessagingProtocol.ClientMessage.newBuilder();

            // A type code missing from this switch leaves the builder with no payload, and the
            // message still goes out with only time, survey flag and capability.
            switch (type) {
                case LOCATION:
                    msgBuilder.addLocationMessage((ClientMessagingProtocol.LocationMessage) msg.obj);
                    break;
                case BLUETOOTH:
                    msgBuilder.addBluetoothMessage((ClientMessagingProtocol.Bluetooth) msg.obj);
                    break;
                case IBEACON:
                    msgBuilder.addIbeaconMessage((ClientMessagingProtocol.IBeacon) msg.obj);
                    break;
                case WIFI:
                    msgBuilder.addWifiMessage((ClientMessagingProtocol.WifiMessage) msg.obj);
                    break;
                case WIFI_RTT:
                    msgBuilder.addWifiRttMessage((ClientMessagingProtocol.WifiRTTMessage) msg.obj);
                    break;
                case USER_LOCATION:
                    msgBuilder.addUserInputLocationMessage((ClientMessagingProtocol.UserInputLocationMessage) msg.obj);
                    break;
                case EDDYSTONE:
                    msgBuilder.addEddystonemessage((ClientMessagingProtocol.EddystoneBeacon) msg.obj);
                    break;
                case STEP:
                    msgBuilder.addStep((ClientMessagingProtocol.Step) msg.obj);
                    break;
                case ALIAS:
                    msgBuilder.addAlias((ClientMessagingProtocol.AliasMessage) msg.obj);
                    break;
                case LOCATION_REQUEST:
                    msgBuilder.setLocationRequest((ClientMessagingProtocol.ClientLocationRequest) msg.obj);
                    break;
                case CONTACT:
                    msgBuilder.addContactMessage((ClientMessagingProtocol.ContactMessage)msg.obj);
                    break;
            }

            // Sent time comes from TimeUtils and survey mode from the field at the moment of
            // sending, not from when the item was queued.
            msgBuilder.setSentTime(TimeUtils.getTime(context)).setSurveryMode(surveyMode);

            ClientMessagingProtocol.ClientMessage toSend = ConnectionUtils.addCapability(msgBuilder, deviceInfo, context).build();
            // requeue is true because this item is not in the cache; on failure sendMessage adds
            // it back.
            sendMessage(toSend, true);
        }
    }

    /**
     * Bluetooth scanning restarts only if BluetoothUtil says scanning is possible, but stops
     * whenever Bluetooth goes off.
     */
    public void onBluetoothStateChanged(boolean enabled) {
        if (enabled) {
            if (BluetoothUtil.canScan(bluetoothScanner.context)) {
                bluetoothScanner.startScanning();
            }
        } else {
            bluetoothScanner.stopScanning();
        }

        // The contact tracer is only created on Lollipop and later, so this guard also keeps it
        // from being used when null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (enabled) {
                // Bluetooth turned back on: restart contact tracing only if settings were received
                if (contactTracer.settingsReceived) {
                    Logger.log(LogLevel.INFO, LogTag.CONTACT_TAG.value, "Bluetooth state changed to " + enabled + ". Restarting contact tracing... ");
                    contactTracer.initBluetooth();
                    contactTracer.startContactTracing();
                }
            } else {
                // Bluetooth switched off
                contactTracer.stopContactTracing();
            }
        }
    }


    /**
     * Stops timers, socket, looper, scanners and receivers, then nulls the fields so later calls
     * take their null paths; messageCache, aliases and the location fields are kept.
     */
    public final void destroyLibrary() {
        // cancel ends the whole Timer, so backupTimer cannot be scheduled again after this.
        if (timerStarted) {
            backupTimer.cancel();
            timerStarted = false;
        }
        backupTimerActive = false;

        // Nulling connectionMonitor and dozeReceiver below means a second call does not unregister
        // their receivers again.
        if (connectionMonitor != null) {
            connectionMonitor.cancelReconnect();
            context.unregisterReceiver(connectionMonitor.receiver);
        }
        if (connection != null) {
            connection.disconnect();
        }
        // Quitting the looper ends this handler thread; queued Messages and tasks not yet run are
        // dropped.
        if (messageHandler != null && messageHandler.getLooper() != null)
            messageHandler.getLooper().quit();

        if (locationScanner != null) {
            locationScanner.destroy();
        }
        if (bluetoothScanner != null) {
            bluetoothScanner.destroy();
        }
        if (wifiScanner != null) {
            wifiScanner.destroy();
        }
        if (eddystoneScanner != null) {
            eddystoneScanner.destroy();
        }
        if (beaconScanner != null) {
            beaconScanner.destroy();
        }
        // Same version guard as in onLooperPrepared, where the contact tracer is created.
        if (contactTracer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            contactTracer.destroy();
        }

        if (dozeReceiver != null) {
            context.unregisterReceiver(dozeReceiver);
            dozeReceiver = null;
        }

        connectionMonitor = null;
        connection = null;
        messageHandler = null;
        locationScanner = null;
        bluetoothScanner = null;
        wifiScanner = null;
        eddystoneScanner = null;
        beaconScanner = null;
        contactTracer = null;
        messageSender = null;
        settings = null;
    }

    /**
     * Sends every pending cache entry as one ClientMessage. It is called by the send timer, by
     * queueMessage when the interval is 0, and again after each successful send.
     */
    public void sendQueuedMessages() {
        boolean con;
        // With interval 0 the flag alone decides; otherwise checkConnection runs and may start a
        // reconnect.
        if (sendIntervalMs == 0L) {
            con = connected;
        } else {
            con = checkConnection();
        }
        // With backupTimerActive set, both a missing connection and an empty cache end the
        // library, so a shutdown waits only for the data already sendable.
        if (!con) {
            if (backupTimerActive) {
                destroyLibrary();
            }
            return;
        } else {
            // Entries taken here stay in the cache until sendMessage removes them by key on
            // success or releases them on failure.
            Map<Integer, Message> messages = messageCache.takePending();
            if (messages.isEmpty()) {
                if (backupTimerActive) {
                    destroyLibrary();
                }
                return;
            }

            List<ClientMessagingProtocol.LocationMessage> locationMessages = new ArrayList<>();
            List<ClientMessagingProtocol.Bluetooth> bluetoothMessages = new ArrayList<>();
            List<ClientMessagingProtocol.IBeacon> ibeaconMessages = new ArrayList<>();
            List<ClientMessagingProtocol.WifiMessage> wifiMessages = new ArrayList<>();
            List<ClientMessagingProtocol.AliasMessage> aliases = new ArrayList<>();
            List<ClientMessagingProtocol.UserInputLocationMessage> userInputLocationMessages = new ArrayList<>();
            List<ClientMessagingProtocol.WifiRTTMessage> wifiRTTMessages = new ArrayList<>();
            List<ClientMessagingProtocol.EddystoneBeacon> eddystoneBeaconMessages = new ArrayList<>();
            List<ClientMessagingProtocol.Step> stepMessages = new ArrayList<>();
            List<ClientMessagingProtocol.ContactMessage> contactMessages = new ArrayList<>();
            ClientMessagingProtocol.ClientLocationRequest locationRequest = null;

            // Each item is sorted into the list for its type; whichever location request the
            // iteration meets last wins.
            for (Map.Entry<Integer, Message> entry : messages.entrySet()) {
                try {
                    Message msg = entry.getValue();
                    if (msg != null) {
                        switch (OutgoingMessageType.fromCode(msg.what)) {
                            case LOCATION:
                                locationMessages.add((ClientMessagingProtocol.LocationMessage) msg.obj);
                                break;
                            case BLUETOOTH:
                                bluetoothMessages.add((ClientMessagingProtocol.Bluetooth) msg.obj);
                                break;
                            case IBEACON:
                                ibeaconMessages.add((ClientMessagingProtocol.IBeacon) msg.obj);
                                break;
                            case WIFI:
                                wifiMessages.add((ClientMessagingProtocol.WifiMessage) msg.obj);
                                break;
                            case ALIAS:
                                aliases.add((ClientMessagingProtocol.AliasMessage) msg.obj);
                                break;
                            case USER_LOCATION:
                                userInputLocationMessages.add((ClientMessagingProtocol.UserInputLocationMessage) msg.obj);
                                break;
                            case LOCATION_REQUEST:
                                locationRequest = (ClientMessagingProtocol.ClientLocationRequest) msg.obj;
                                break;
                            case WIFI_RTT:
                                wifiRTTMessages.add((ClientMessagingProtocol.WifiRTTMessage) msg.obj);
                                break;
                            case EDDYSTONE:
                                eddystoneBeaconMessages.add((ClientMessagingProtocol.EddystoneBeacon) msg.obj);
                                break;
                            case STEP:
                                stepMessages.add((ClientMessagingProtocol.Step) msg.obj);
                                break;
                            case CONTACT:
                                contactMessages.add((ClientMessagingProtocol.ContactMessage) msg.obj);
                                break;
                        }
                        // Only keys of non-null messages with a known type reach sentMessageKeys;
                        // an unknown code throws before this line and its key is left out.
                        sentMessageKeys.add(entry.getKey());
                    }
                } catch (IllegalArgumentException e) {
                    Logger.logException(LogLevel.ERROR, LogTag.CONN_TAG.value, "Unknown field number", e);
                }
            }

            ClientMessagingProtocol.ClientMessage.Builder builder = ClientMessagingProtocol.ClientMessage.newBuilder();
            // The location request is not counted, so sent time and survey mode are set only when
            // at least one listed item is present.
            int total = locationMessages.size()
                    + bluetoothMessages.size()
                    + ibeaconMessages.size()
                    + wifiMessages.size()
                    + aliases.size()
                    + userInputLocationMessages.size()
                    + wifiRTTMessages.size()
                    + eddystoneBeaconMessages.size()
                    + stepMessages.size()
                    + contactMessages.size();
            if (total > 0) {
                builder.addAllLocationMessage(locationMessages)
                        .addAllBluetoothMessage(bluetoothMessages)
                        .addAllIbeaconMessage(ibeaconMessages)
                        .addAllWifiMessage(wifiMessages)
                        .addAllUserInputLocationMessage(userInputLocationMessages)
                        .addAllAlias(aliases)
                        .addAllWifiRttMessage(wifiRTTMessages)
                        .addAllEddystonemessage(eddystoneBeaconMessages)
                        .addAllStep(stepMessages)
                        .addAllContactMessage(contactMessages)
                        .setSentTime(TimeUtils.getTime(context))
                        .setSurveryMode(surveyMode);
            }
            if (locationRequest != null) {
                builder.setLocationRequest(locationRequest);
            }
            // requeue is false because the batch's entries are still in the cache and return there
            // through releasePending; requeueing would add them twice.
            sendMessage(ConnectionUtils.addCapability(builder, deviceInfo, context).build(), false);
        }
    }

    /**
     * Keeps at most one send task posted: the previous one is removed, and each run sends and then
     * reschedules itself. Example: with the default 120000 ms the cache is sent every two minutes.
     */
    public void scheduleSend() {
        if (messageHandler == null) {
            return;
        }

        // This clears only the previous send timer. Queued Messages and posted location requests
        // that have not run yet stay on the handler.
        if (sendTask != null) {
            // This clears only the previous send task; queued Messages and posted location
            // requests that have not run yet stay on the handler.
            messageHandler.removeCallbacks(sendTask);
        }

        // With interval 0 no task is posted and sending happens inside queueMessage.
        if (sendIntervalMs != 0L) {
            sendTask = new Runnable() {
                @Override
                public void run() {
                    sendQueuedMessages();
                    scheduleSend();
                }
            };
            messageHandler.postDelayed(sendTask, sendIntervalMs);
        }
    }

    /**
     * Null until onLooperPrepared and again after destroyLibrary; several methods check it to
     * decide between posting and caching.
     */
    public Handler messageHandler;
    /**
     * The only send task posted; kept so scheduleSend can remove it before posting the next.
     */
    private Runnable sendTask;
    /**
     * Registered only on API 23 and later; null otherwise and after destroyLibrary.
     */
    private DozeReceiver dozeReceiver;

    /**
     * Runs once on this thread after start() has prepared the looper, before any posted work runs.
     */
    @Override
    public void onLooperPrepared() {
        Logger.log(LogLevel.INFO, LogTag.CONN_TAG.value, "Connector thread run");
        // Every Message sent to this handler is routed to queueMessage, so scanners can post
        // readings and have them cached or sent on this thread.
        messageHandler = new Handler(getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                queueMessage(msg);
            }
        };

        // Each scanner gets this instance and so reaches its handler and queueMessage.
        locationScanner = new LocationScanner(context, this);
        beaconScanner = new BeaconScanner(context, this);
        eddystoneScanner = new EddystoneScanner(context, this);
        bluetoothScanner = new BluetoothScanner(context, this);
        wifiScanner = new WifiObserver(context, this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            contactTracer = new BluetoothContactManager(context, this);
        }

        // The Wi-Fi observer runs on its own named thread rather than on this looper.
        Thread wifiScannerThread = new Thread(wifiScanner);
        wifiScannerThread.setName("Colocator_WIFI");
        wifiScannerThread.start();

        SharedPreferences preferences = context.getSharedPreferences(LogTag.PREFERENCE_FILE.value, Context.MODE_PRIVATE);

        // settings is loaded before connect; it is null only after destroyLibrary.
        if (settings != null) {
            settings.load(preferences);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Listen for change of doze mode each time it occurs
            IntentFilter filter = new IntentFilter();
            filter.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
            // The receiver gets this instance; checkConnection also compares doze state itself on
            // each call.
            dozeReceiver = new DozeReceiver(this);
            context.registerReceiver(dozeReceiver, filter);
        }

        // Device ID and URI will be in shared preferences
        String did = preferences.getString(LogTag.COLOCATOR_ID.value, "");
        // An empty stored id gives a null deviceId for socket creation.
        UUID deviceId = did.isEmpty() ? null : UUID.fromString(did);
        Logger.log(LogLevel.INFO, LogTag.CONN_TAG.value, "Connecting using existing device id " + deviceId);
        this.deviceId = deviceId;

        serverUri = Uri.parse(preferences.getString(LogTag.URI.value, ""));
        // The cache is built after the handler so it receives a non-null one.
        messageCache = new MessageCache(context, messageHandler);

        // Must exist before connect(), which calls scheduleReconnect on it when no socket can be
        // built.
        connectionMonitor = new Reconnector(this, context);
        // Only starts the connection; no send task is posted here, as scheduleSend is not called
        // in this method.
        connect();
    }
}
