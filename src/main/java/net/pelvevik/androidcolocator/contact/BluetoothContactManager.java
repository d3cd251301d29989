/*
 * Runs Bluetooth LE contact tracing on one Handler: settings messages arrive there, an EID is
 * derived from them, and that EID is advertised while scanning picks up other devices' EIDs. When
 * the settings give both a duration and an interval, each start posts a delayed toggle task that
 * later sends an OFF message back to the handler, and each stop posts one that sends ON after the
 * interval. The cycle repeats until stopContactTracing removes the pending BT_TRIGGER messages.
 * Scan results are posted to the same handler and forwarded to the router as CONTACT messages.
 */
package net.pelvevik.androidcolocator.contact;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.pelvevik.androidcolocator.utils.ContactEventType;
import net.pelvevik.androidcolocator.utils.LogLevel;
import net.pelvevik.androidcolocator.utils.LogTag;
import net.pelvevik.androidcolocator.utils.OutgoingMessageType;
import net.pelvevik.androidcolocator.utils.TimeUtils;
import net.pelvevik.androidcolocator.connector.ConnectorThread;
import net.pelvevik.androidcolocator.connector.Logger;
import net.pelvevik.androidcolocator.controller.BluetoothContactController;
import net.pelvevik.androidcolocator.messaging.ClientMessagingProtocol;

public class BluetoothContactManager implements Handler.Callback, BluetoothContactController {

    // Bluetooth Variables
    public BluetoothManager bluetoothManager;
    /**
     * Fetched once in initBluetooth and used by the start, stop and handleMessage paths.
     */
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothLeAdvertiser bluetoothAdvertiser;
    public BluetoothLeScanner bluetoothScanner;

    // Settings Variables
    public String serviceUuid = "";
    /**
     * The same ID writes the EID into advertisements and reads it from scan results, so both sides
     * must use the same value.
     */
    public int manufacturerId = 0x3FF;
    /**
     * Null until the first settings message and again after STOP_CONTACT or STOP_ALL. The start
     * methods and createEid dereference it without a check.
     */
    public ClientMessagingProtocol.AndroidContactSettings contactSettings;
    /**
     * Stays "" until createEid succeeds. Advertising before that sends empty manufacturer data,
     * which extractEid on a receiver drops because its length is not 16.
     */
    public String eid = "";
    /**
     * Gates the ON messages in handleMessage, so restarts that fire after a stop message has
     * cleared it start nothing.
     */
    public boolean settingsReceived = false;

    // Class Controlling Variables
    public boolean advertising = false;
    /**
     * Together with advertising, this keeps a start method from starting twice. Each flag is
     * cleared by its stop method or its failure callback.
     */
    public boolean scanning = false;
    /**
     * True while a clock-offset EID refresh is pending, so createEid schedules at most one at a
     * time.
     */
    public boolean clockOffsetApplied = false;

    // Class members
    public final Handler handler;
    public Context context;
    /**
     * Receives contact results through its messageHandler and holds this manager in its
     * stateListeners.
     */
    public final ConnectorThread messageRouter;

    public BluetoothContactManager(Context context, ConnectorThread messageRouter) {
        this.context = context;
        this.messageRouter = messageRouter;

        // Handler(Callback) binds to the calling thread's Looper, so the constructor must run on a
        // Looper thread. Settings, toggle messages and scan results are all then handled on that
        // thread.
        handler = new Handler(this);
        messageRouter.stateListeners.add(this);

        initBluetooth();

        Logger.log(LogLevel.INFO, LogTag.CONTACT_TAG.value, "BluetoothContactManager Initialized");
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void stop() {
        Logger.log(LogLevel.INFO, LogTag.CONTACT_TAG.value, "BluetoothContactManager Stop Called");

        stopContactTracing();

        // Must come after stopContactTracing. It removes the restart tasks that the stop methods
        // post after the interval, and this call removes anything else left, such as a pending
        // EID refresh.
        handler.removeCallbacksAndMessages(null);
        // Cleared so the next createEid schedules a new refresh, since the pending one was just
        // removed.
        clockOffsetApplied = false;
    }

    public void destroy() {
        Logger.log(LogLevel.INFO, LogTag.CONTACT_TAG.value, "BluetoothContactManager Destroy Called");
        stop();
    }

    /**
     * Returns true for every message, so unknown types are simply ignored.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Identical settings change nothing. Different ones replace contactSettings, update
        // serviceUuid, compute a new EID and restart advertising and scanning with them.
        if (msg.what == ContactEventType.CONTACT_SETTINGS_MESSAGE.code) {
            ClientMessagingProtocol.AndroidContactSettings newSettings =
                    (ClientMessagingProtocol.AndroidContactSettings) msg.obj;
            settingsReceived = true;

            // The settings carry the EID secret, so only the message type is logged
            Logger.log(LogLevel.INFO, LogTag.CONTACT_TAG.value, "New contact settings " + msg.what);

            // equals is false while contactSettings is still null, so the first settings always
            // take the else branch.
            if (newSettings.equals(contactSettings)) {
                Logger.log(LogLevel.VERBOSE, LogTag.CONTACT_TAG.value, "BluetoothContactManager found " +
                        "identical settings");
            } else {
                Logger.log(LogLevel.VERBOSE, LogTag.CONTACT_TAG.value, "BluetoothContactManager found " +
                        "different settings");
                contactSettings = newSettings;

                if (newSettings.hasServiceUUID()) {
                    String newServiceUuid = newSettings.getServiceUUID();
                    // A 4-character value is a 16-bit UUID, expanded into the Bluetooth base UUID;
                    // "ABCD" becomes "0000ABCD-0000-1000-8000-00805F9B34FB". Any other value is
                    // used as given and must parse with UUID.fromString.
                    if (newServiceUuid.length() == 4) {
                        newServiceUuid = "0000" + newServiceUuid + "-0000-1000-8000-00805F9B34FB";
                        Logger.log(LogLevel.VERBOSE, LogTag.CONTACT_TAG.value, "BluetoothContactManager " +
                                "Converted short UUID " + newSettings.getServiceUUID() + " to " +
                                "full UUID " + newServiceUuid);
                    }
                    // When the settings carry no UUID, the previous value stays. While it is still
                    // the initial "", startAdvertising and startScanning do nothing.
                    serviceUuid = newServiceUuid;
                }

                // Must follow the contactSettings update, since createEid reads the new settings.
                createEid();

                // Stopping first clears the advertising and scanning flags so the start calls are
                // not skipped. It also removes the restart tasks that the stop methods have just
                // scheduled.
                stopContactTracing();
                startContactTracing();
            }

        } else if(msg.what == ContactEventType.CONTACT_ADVERTISER_ON.code) {
            // ON messages come from the toggle tasks; settingsReceived keeps them from starting
            // anything after a stop message.
            if (bluetoothAdapter.isEnabled() && settingsReceived) {
                Logger.log(LogLevel.VERBOSE, LogTag.CONTACT_TAG.value, "BluetoothContactManager " +
                        "Advertiser starting at: " + TimeUtils.getCurrentTime(context));
                startAdvertising();
            }
        } else if (msg.what == ContactEventType.CONTACT_ADVERTISER_OFF.code) {
            // OFF messages act only while the adapter is enabled; stopAdvertising then schedules
            // the next ON after the interval.
            if (bluetoothAdapter.isEnabled()) {
                Logger.log(LogLevel.VERBOSE, LogTag.CONTACT_TAG.value, "BluetoothContactManager " +
                        "Advertiser stopping");
                stopAdvertising();
            }
        } else if (msg.what == ContactEventType.CONTACT_SCANNER_OFF.code) {
            if (bluetoothAdapter.isEnabled()) {
                Logger.log(LogLevel.VERBOSE, LogTag.CONTACT_TAG.value, "BluetoothContactManager " +
                        "Scanner stopping");
                stopScanning();
            }
        } else if (msg.what == ContactEventType.CONTACT_SCANNER_ON.code) {
            if (bluetoothAdapter.isEnabled() && settingsReceived) {
                Logger.log(LogLevel.VERBOSE, LogTag.CONTACT_TAG.value, "BluetoothContactManager " +
                        "Scanner starting at: " + TimeUtils.getCurrentTime(context));
                startScanning();
            }
        } else if (msg.what == ContactEventType.STOP_CONTACT.code ||
                msg.what == ContactEventType.STOP_ALL.code) {
            // With settings cleared, the stop calls inside stop() schedule no restarts, and stop()
            // then removes everything still pending.
            settingsReceived = false;
            contactSettings = null;
            stop();
        }
        return true;
    }

    /**
     * Runs on the handler thread, posted by the scan callbacks. Results without a 16-byte EID
     * under manufacturerId are dropped; the rest become a ContactMessage with the RSSI and arrival
     * time.
     */
    public void handleScanResult(ScanResult result, long timeOfArrival) {
        String newEid = ContactUtils.extractEid(result, manufacturerId);
        if (newEid == null) {
            return;
        } else {
            int rssi = result.getRssi();

            ClientMessagingProtocol.ContactMessage contactMessage =
                    ClientMessagingProtocol.ContactMessage.newBuilder()
                            .setRssi(rssi)
                            .setEid(newEid)
                            .setTimestamp(timeOfArrival).build();

            // dispatchMessage runs the router handler's code at once on this thread, rather than
            // queueing it on the router's Looper.
            messageRouter.messageHandler.dispatchMessage(
                    Message.obtain(messageRouter.messageHandler, OutgoingMessageType.CONTACT.code,
                            contactMessage));

            Logger.log(LogLevel.VERBOSE, LogTag.CONTACT_TAG.value, "Contact: EID " + newEid + "  RSSI "
                    + rssi + "  Timestamp " + timeOfArrival);
        }
    }

    public final void initBluetooth() {
        bluetoothManager = (BluetoothManager) context.getApplicationContext()
                .getSystemService(Context.BLUETOOTH_SERVICE);

        // On API 18 and later the adapter comes from BluetoothManager; earlier levels use the
        // default adapter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        } else {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }

        // Either may be null when the device lacks LE advertising or scanning, or Bluetooth is off.
        // The start methods fetch them again and the stop methods check for null.
        bluetoothAdvertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
        bluetoothScanner = bluetoothAdapter.getBluetoothLeScanner();
    }

    /**
     * When the settings give both a duration and an interval, an ON task is scheduled after the
     * interval. With duration 5000 and interval 10000, a start at 0 stops at 5000 and restarts at
     * 15000, so each cycle is on for 5 s and off for 10 s.
     */
    public final void stopAdvertising() {
        if (bluetoothAdvertiser != null) {
            bluetoothAdvertiser.stopAdvertising(advertiseCallback);
            advertising = false; // Track advertising state

            // With contactSettings null, as after a stop message, nothing is rescheduled.
            if (contactSettings != null && contactSettings.hasContactAdvertiser()) {
                ClientMessagingProtocol.ContactAdvertiser settings =
                        contactSettings.getContactAdvertiser();

                // Schedule BT Advertising to start again after interval
                if (settings.hasDuration() && settings.hasInterval()) {
                    long restartTime = settings.getInterval();
                    Runnable advertiseRunnable = new AdvertiserToggleTask(this, true,
                            settings.toString());
                    // Sent under BT_TRIGGER_ON so that stopContactTracing can remove it
                    Message restart = Message.obtain(handler, advertiseRunnable);
                    restart.what = ContactEventType.BT_TRIGGER_ON.code;
                    handler.sendMessageDelayed(restart, restartTime);
                }
            }
        }

        Logger.log(LogLevel.INFO, LogTag.CONTACT_TAG.value, "Advertiser stopped");
    }

    /**
     * Requires contactSettings to be non-null. Does nothing without advertiser settings or a
     * service UUID. A failed start is reported later through advertiseCallback, which clears
     * advertising again.
     */
    public final void startAdvertising() {
        if (advertising) {
            // We are already advertising, do nothing
            return;
        }

        if (contactSettings.hasContactAdvertiser() && !serviceUuid.isEmpty()) {
            ClientMessagingProtocol.ContactAdvertiser advertiserSettings =
                    contactSettings.getContactAdvertiser();

            AdvertiseSettings advertiseSettings =
                    ContactUtils.buildAdvertiseSettings(contactSettings);

            ParcelUuid pUuid = new ParcelUuid(UUID.fromString(serviceUuid));
            // The EID's 16 hex characters become 16 bytes of manufacturer data, the only length
            // extractEid accepts.
            byte[] advertiseData = eid.getBytes();

            AdvertiseData builtAdvertiseData = new AdvertiseData.Builder()
                    .setIncludeDeviceName(false)
                    .setIncludeTxPowerLevel(true)
                    .addServiceUuid(pUuid)
                    .addManufacturerData(manufacturerId, advertiseData)
                    .build();

            if (bluetoothAdvertiser == null) {
                bluetoothAdvertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
            }

            if (bluetoothAdvertiser != null) {
                bluetoothAdvertiser.startAdvertising(advertiseSettings, builtAdvertiseData,
                        advertiseCallback);

                // Set before the callback reports; onStartFailure resets it.
                advertising = true; // Track advertising state

                // Schedule BT Advertising to stop after duration
                if (advertiserSettings.hasDuration() && advertiserSettings.hasInterval()) {
                    long stopAt = advertiserSettings.getDuration();
                    Runnable advertiseRunnable = new AdvertiserToggleTask(this, false,
                            advertiserSettings.toString());
                    // Sent under BT_TRIGGER_OFF so that stopContactTracing can remove it
                    Message stop = Message.obtain(handler, advertiseRunnable);
                    stop.what = ContactEventType.BT_TRIGGER_OFF.code;
                    handler.sendMessageDelayed(stop, stopAt);
                }

                Logger.log(LogLevel.INFO, LogTag.CONTACT_TAG.value, "Advertiser started");
            } else {
                Logger.log(LogLevel.INFO, LogTag.CONTACT_TAG.value, "Advertiser is null. Advertising " +
                        "cannot start");
            }
        }
    }

    /**
     * Either half does nothing if its settings or the service UUID are missing.
     */
    public void startContactTracing() {
        Logger.log(LogLevel.INFO, LogTag.CONTACT_TAG.value, "Contact Tracing starting...");

        startAdvertising();
        startScanning();
    }

    /**
     * Removing the trigger messages after the stop calls cancels the restarts those calls
     * schedule, so tracing stays off. The clock-offset refresh is posted without a what value and
     * survives this.
     */
    public void stopContactTracing() {
        Logger.log(LogLevel.INFO, LogTag.CONTACT_TAG.value, "Contact Tracing stopping...");

        stopAdvertising();
        stopScanning();

        if (handler != null) {
            try {
                handler.removeMessages(ContactEventType.BT_TRIGGER_ON.code);
                handler.removeMessages(ContactEventType.BT_TRIGGER_OFF.code);
            } catch (Exception e) {
                // Ignore
            }
        }
    }

    /**
     * Mirrors startAdvertising: requires contactSettings, filters on the service UUID so only
     * devices advertising it are reported, and schedules an OFF task after the duration.
     */
    public final void startScanning() {
        if (scanning) {
            return; // We are already scanning
        }

        if (contactSettings.hasContactScanner() && !serviceUuid.isEmpty()) {
            ClientMessagingProtocol.ContactScanner scannerSettings =
                    contactSettings.getContactScanner();

            List<ScanFilter> scanFilters = new ArrayList<>();
            // UUID.fromString throws IllegalArgumentException if serviceUuid is not a valid UUID
            // string.
            ParcelUuid pUuid = new ParcelUuid(UUID.fromString(serviceUuid));
            ScanFilter filter = new ScanFilter.Builder().setServiceUuid(pUuid).build();
            scanFilters.add(filter);

            ScanSettings scanSettings = ContactUtils.buildScanSettings(contactSettings);

            // Start scanning
            if (bluetoothScanner == null) {
                bluetoothScanner = bluetoothAdapter.getBluetoothLeScanner();
            }

            if (bluetoothScanner != null) {
                bluetoothScanner.startScan(scanFilters, scanSettings, scanCallback);
                scanning = true;

                if (scannerSettings.hasDuration() && scannerSettings.hasInterval()) {
                    long stopAt = scannerSettings.getDuration();
                    Runnable scanRunnable = new ScannerToggleTask(this, false,
                            scannerSettings.toString());
                    // Sent under BT_TRIGGER_OFF so that stopContactTracing can remove it
                    Message stop = Message.obtain(handler, scanRunnable);
                    stop.what = ContactEventType.BT_TRIGGER_OFF.code;
                    handler.sendMessageDelayed(stop, stopAt);
                }

                Logger.log(LogLevel.VERBOSE, LogTag.CONTACT_TAG.value,
                        "Scanner started with normal callback");
            } else {
                Logger.log(LogLevel.WARN, LogTag.CONTACT_TAG.value,
                        "Scanner is null. Cannot start scanning");
            }
        }
    }

    /**
     * Stops the scan only while the adapter is ON. It then schedules an ON task after the interval
     * when both a duration and an interval are set.
     */
    public final void stopScanning() {
        if (bluetoothScanner != null) {
            // When Bluetooth is not ON, this returns early after clearing the scanning flag, and
            // no restart is scheduled.
            if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                bluetoothScanner.stopScan(scanCallback);
                scanning = false;

                if (contactSettings != null && contactSettings.hasContactScanner()) {
                    ClientMessagingProtocol.ContactScanner settings =
                            contactSettings.getContactScanner();

                    // Schedule scanner to start again after interval
                    if (settings.hasDuration() && settings.hasInterval()) {
                        long restartTime = settings.getInterval();
                        Runnable scanRunnable = new ScannerToggleTask(this, true,
                                settings.toString());
                        // Sent under BT_TRIGGER_ON so that stopContactTracing can remove it
                        Message restart = Message.obtain(handler, scanRunnable);
                        restart.what = ContactEventType.BT_TRIGGER_ON.code;
                        handler.sendMessageDelayed(restart, restartTime);
                    }
                }
            } else {
                scanning = false;
                Logger.log(LogLevel.INFO, LogTag.CONTACT_TAG.value, "Cannot turn scanning off since " +
                        "Bluetooth is OFF");
                return;
            }
        }

        Logger.log(LogLevel.INFO, LogTag.CONTACT_TAG.value, "Scanner stopped");
    }

    /**
     * Only a failure changes state; success is just logged.
     */
    public AdvertiseCallback advertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            Logger.log(LogLevel.VERBOSE, LogTag.CONTACT_TAG.value, "Advertiser started successfully ");
        }

        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            // Lets the next ON message try again, since startAdvertising returns early while the
            // flag is set.
            advertising = false;
            Logger.log(LogLevel.ERROR, LogTag.CONTACT_TAG.value, "Advertiser failed to start with " +
                    "errorCode " + errorCode);
        }
    };

    /**
     * Results are handed to the handler so handleScanResult runs on its thread. Each one gets its
     * arrival time when the posted runnable runs, not when the callback fires.
     */
    public ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onBatchScanResults(final List<ScanResult> results) {
            super.onBatchScanResults(results);
            if (!results.isEmpty()) {
                for (int i = 0; i < results.size(); i++) {
                    // Entries that are null or have no device are skipped.
                    if (results.get(i) != null && results.get(i).getDevice() != null) {
                        final ScanResult result = results.get(i);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                handleScanResult(result, TimeUtils.getCurrentTime(context));
                            }
                        });
                    }
                }
            }
        }

        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            super.onScanResult(callbackType, result);
            if (result != null && result.getDevice() != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleScanResult(result, TimeUtils.getCurrentTime(context));
                    }
                });
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // Clears the flag so the next CONTACT_SCANNER_ON can start a new scan.
            scanning = false;
            Logger.log(LogLevel.ERROR, LogTag.CONTACT_TAG.value, "Scanner failed with error code "
                    + errorCode);
        }
    };

    /**
     * Requires contactSettings to be non-null. The new EID only reaches the air on the next
     * startAdvertising. A scheduled refresh restarts advertising that has no duty cycle.
     */
    public final void createEid() {
        // Without EID settings the current eid is kept.
        if (contactSettings.hasEid()) {
            ClientMessagingProtocol.EID eidSettings = contactSettings.getEid();

            try {
                // A GeneralSecurityException leaves the previous eid in place.
                eid = ContactUtils.computeEid(eidSettings, context);

                Logger.log(LogLevel.VERBOSE, LogTag.CONTACT_TAG.value, "New EID created " + eid);

                // Schedules one refresh after offset ms. The task clears the flag and calls
                // createEid, which schedules the next refresh, so the EID is recomputed every
                // offset ms, e.g. every 60 s for 60000. New settings arriving while a refresh is
                // pending add no second one.
                if (eidSettings.hasClockOffset() && !clockOffsetApplied) {
                    clockOffsetApplied = true;
                    int offset = eidSettings.getClockOffset();

                    Runnable updatePendingTask = new Runnable() {
                        @Override
                        public void run() {
                            // Cleared before createEid so that call schedules the following
                            // refresh.
                            clockOffsetApplied = false;
                            createEid(); // re-create EID
                            ClientMessagingProtocol.ContactAdvertiser adv =
                                    contactSettings.getContactAdvertiser();
                            // stopAdvertising reschedules only when both a duration and an
                            // interval are set, so here it schedules nothing and the immediate
                            // startAdvertising is the only restart.
                            if (advertising && !(adv.hasDuration() && adv.hasInterval())) {
                                stopAdvertising();
                                startAdvertising();
                            }
                        }
                    };

                    // postDelayed gives the message no what value, so only the
                    // removeCallbacksAndMessages in stop() cancels it.
                    handler.postDelayed(updatePendingTask, offset);
                }
            } catch (GeneralSecurityException e) {
                Logger.log(LogLevel.ERROR, LogTag.CONTACT_TAG.value, e.toString());
            }
        }
    }
}
