/*
 * Watches Wi-Fi scan broadcasts, forwards each visible access point to the hub's message handler,
 * and periodically ranges 802.11mc-capable access points with Wi-Fi RTT. It runs on its own looper
 * thread: run() creates the handler that receives settings, trigger and stop messages, and adds
 * the observer to the hub's state listeners. A settings message enables scanning and ranging and
 * starts each cycle. Each cycle posts a delayed trigger runnable, which clears the in-progress
 * flag and sends a trigger message back to this handler to start the next cycle. destroy() quits
 * the looper, unregisters the receiver and shuts down the ranging executor.
 */
package net.pelvevik.androidcolocator.wifi;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.net.wifi.rtt.RangingRequest;
import android.net.wifi.rtt.WifiRttManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.pelvevik.androidcolocator.utils.ContactEventType;
import net.pelvevik.androidcolocator.utils.LogLevel;
import net.pelvevik.androidcolocator.utils.LogTag;
import net.pelvevik.androidcolocator.utils.OutgoingMessageType;
import net.pelvevik.androidcolocator.utils.TimeUtils;
import net.pelvevik.androidcolocator.connector.ConnectorThread;
import net.pelvevik.androidcolocator.connector.Logger;
import net.pelvevik.androidcolocator.controller.BluetoothContactController;
import net.pelvevik.androidcolocator.messaging.ClientMessagingProtocol;
import net.pelvevik.androidcolocator.observer.wifi.WifiRangingResultCallback;

public class WifiObserver extends BroadcastReceiver implements BluetoothContactController, Runnable {


	public final WifiManager wifiManager;
	/**
	 * Stays null below Android P or on hardware without the RTT feature, and destroy() sets it to
	 * null; startRttScan checks it before ranging.
	 */
	public WifiRttManager rttManager;

	public final ConnectorThread hub;

	public final Context context;

	/**
	 * Set only from a settings message; while false, triggers and broadcasts start no scan.
	 */
	public boolean scanEnabled;
	public boolean rttEnabled;

	/**
	 * Defaults, reapplied whenever a settings message omits the matching interval.
	 */
	public long scanIntervalMs = 30000;
	public long rttIntervalMs = 5000;

	/**
	 * Set when a cycle starts and cleared only by the trigger runnable an interval later; any call
	 * before then skips starting a new scan or ranging request.
	 */
	public boolean scanInProgress = false;
	public boolean rttInProgress = false;

	/**
	 * Single thread on which ranging results reach the callback, separate from the looper thread.
	 */
	public Executor executor = Executors.newSingleThreadExecutor();

	/**
	 * Created by run() on the observer's own looper thread; null before that and after destroy().
	 */
	public Handler handler;


	public WifiObserver(Context context, ConnectorThread hub) {

		this.hub = hub;
		this.context = context;

		wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI_RTT)) {
				rttManager = (WifiRttManager) context.getApplicationContext().getSystemService(Context.WIFI_RTT_RANGING_SERVICE);
			}
		}

		// All three actions are registered on this same receiver object, so the single
		// unregisterReceiver in destroy() removes them together.
		context.registerReceiver(this, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		context.registerReceiver(this, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
		context.registerReceiver(this, new IntentFilter(WifiRttManager.ACTION_WIFI_RTT_STATE_CHANGED));

		Logger.log(LogLevel.VERBOSE, LogTag.WIFI_TAG.value, "Wifi Observer Initialized");
	}

	@Override
	public Handler getHandler() {
		return handler;
	}

	@Override
	public void stop() {
		Logger.log(LogLevel.INFO, LogTag.WIFI_TAG.value, "Wifi Observer Stop Called");
		// Only queued trigger messages are removed; scanEnabled and rttEnabled keep their values.
		cancelScanMessages();
		cancelRttMessages();
	}

	public final void processScanResults(final List<ScanResult> results) {

		Logger.log(LogLevel.VERBOSE, LogTag.WIFI_TAG.value, "Processing scan results");

		// Nothing is forwarded while scanning is disabled, even if results are broadcast.
		if (results == null || results.isEmpty() || !scanEnabled) {
			return;
		}

		for (ScanResult result : results) {
			Logger.log(LogLevel.VERBOSE, LogTag.WIFI_TAG.value, "Sending scan result");
			int sdkInt = Build.VERSION.SDK_INT;
			ClientMessagingProtocol.WifiMessage messageToSend;
			// Results seen more than 10 seconds ago are sent without a payload
			if (sdkInt < Build.VERSION_CODES.JELLY_BEAN_MR1 || SystemClock.elapsedRealtime() - result.timestamp / 1000L < 10000L) {
				// ScanResult.timestamp is microseconds since boot, so dividing by 1000 compares it
				// with elapsedRealtime in ms: at 50000 ms, a result stamped 45000000 µs is 5000 ms
				// old and gets the full message.
				ClientMessagingProtocol.WifiMessage.Builder builder = ClientMessagingProtocol.WifiMessage.newBuilder()
						.setBssid(result.BSSID).setSsid(result.SSID).setRssi(result.level)
						.setFrequency(result.frequency).setTimestamp(TimeUtils.getTimestamp(context))
						.setCenterFreq0(result.centerFreq0).setCenterFreq1(result.centerFreq1)
						.setChannelWidth(Logger.toChannelWidth(result.channelWidth));
				// is80211mcResponder exists only from API 23, so on older builds the field is left
				// unset.
				if (sdkInt >= Build.VERSION_CODES.M) {
					builder.setRttResponder(result.is80211mcResponder());
				}
				messageToSend = builder.build();
			} else {
				messageToSend = null;
			}
			// A stale result still produces a WIFI message, with a null obj.
			Message message = Message.obtain(hub.messageHandler, OutgoingMessageType.WIFI.code, messageToSend);

			if (hub.messageHandler != null && message != null) {
				// dispatchMessage runs the hub handler's callback on this thread instead of
				// queuing the message.
				hub.messageHandler.dispatchMessage(message);
			}
		}
	}

	public final void cancelScanMessages() {
		Logger.log(LogLevel.VERBOSE, LogTag.WIFI_TAG.value, "Clearing cycle messages");

		if (handler != null) {
			try {
				// Only pending messages with the scan trigger code are dropped; RTT triggers stay
				// queued.
				handler.removeMessages(ContactEventType.WIFI_TRIGGER.code);
			} catch (Exception e) {
				Logger.log(LogLevel.VERBOSE, LogTag.WIFI_TAG.value, "Failed to clear cycle messages");
			}
		}
	}

	public final void cancelRttMessages() {
		Logger.log(LogLevel.VERBOSE, LogTag.WIFI_TAG.value, "Clearing RTT cycle messages");

		if (handler != null) {
			try {
				handler.removeMessages(ContactEventType.WIFI_RTT_TRIGGER.code);
			} catch (Exception e) {
				Logger.log(LogLevel.VERBOSE, LogTag.WIFI_TAG.value, "Failed to clear RTT cycle messages");
			}
		}
	}

	public void destroy() {
		Logger.log(LogLevel.INFO, LogTag.WIFI_TAG.value, "Wifi Observer Destroy Called");
		stop();

		if (handler != null) {
			if (handler.getLooper() != null) {
				// Quitting the looper makes Looper.loop() in run() return, which ends the observer
				// thread.
				handler.getLooper().quit();
			}
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}

		rttManager = null;

		context.unregisterReceiver(this);

		// Only an ExecutorService can be shut down; an executor of another kind is left as it is.
		if (executor instanceof ExecutorService) {
			((ExecutorService) executor).shutdown();
		}
	}

	@Override
	public boolean handleMessage(Message msg) {

		// Offline and online messages are only logged; neither changes any state.
		if (msg.what == ContactEventType.OFFLINE_MESSAGE.code) {
			Logger.log(LogLevel.VERBOSE, LogTag.WIFI_TAG.value, "Wifi going offline");

		} else if (msg.what == ContactEventType.ONLINE_MESSAGE.code) {
			Logger.log(LogLevel.VERBOSE, LogTag.WIFI_TAG.value, "Wifi going online");

		} else if (msg.what == ContactEventType.WIFI_SETTINGS_MESSAGE.code){

			ClientMessagingProtocol.AndroidWifiSettings settings = (ClientMessagingProtocol.AndroidWifiSettings) msg.obj;

			Logger.log(LogLevel.VERBOSE, LogTag.WIFI_TAG.value, "Updating settings");

			cancelScanMessages();
			cancelRttMessages();

			// A settings message replaces both modes wholesale: a missing flag or interval
			// disables that mode, e.g. enabled=true without an interval leaves scanning off with a
			// 30000 ms interval.
			scanEnabled = settings.hasEnabled() ? settings.getEnabled() : false;
			rttEnabled = settings.hasRttEnabled() ? settings.getRttEnabled() : false;

			if (!settings.hasInterval()) {
				scanIntervalMs = 30000;
				scanEnabled = false;
			} else {
				scanIntervalMs = settings.getInterval();
			}

			if (!settings.hasRttInterval()) {
				rttIntervalMs = 5000;
				rttEnabled = false;
			} else {
				rttIntervalMs = settings.getRttInterval();
			}

			// If Wi-Fi is off, no scan starts here; the WIFI_STATE_CHANGED broadcast starts one
			// later.
			if (wifiManager != null && wifiManager.isWifiEnabled() && scanEnabled) {
				startScan();
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				if (rttManager != null && rttManager.isAvailable() && rttEnabled) {
					startRttScan();
				}
			}

			Logger.log(LogLevel.VERBOSE, LogTag.WIFI_TAG.value, "WifiSettings received");


		} else if (msg.what == ContactEventType.WIFI_TRIGGER.code) {
			startScan();

		} else if (msg.what == ContactEventType.WIFI_RTT_TRIGGER.code) {
			startRttScan();

		} else if (msg.what == ContactEventType.STOP_WIFI.code || msg.what == ContactEventType.STOP_ALL.code) {
			stop();
			// rttEnabled stays set, so a later RTT state broadcast can still start ranging.
			scanEnabled = false;
		}
		// Every message is reported as handled, including unknown codes.
		return true;
	}

	public final void startRttScan() {

		// Returns without posting a new trigger.
		if (rttInProgress || !rttEnabled || rttManager == null || wifiManager == null) {
			return;
		}
		Logger.log(LogLevel.INFO, LogTag.WIFI_TAG.value, "Starting RTT scan");
		rttInProgress = true;

		// Ranges the latest cached scan results; no new scan is requested here.
		List<ScanResult> results = new ArrayList<>(wifiManager.getScanResults());
		Map<String, ScanResult> filteredResults = new HashMap<>();

		for (ScanResult result : results) {
			if (result.is80211mcResponder()) {
				// Keyed by BSSID, so duplicate entries collapse to the last one seen; the callback
				// receives this map.
				filteredResults.put(result.BSSID, result);
			}
		}

		List<ScanResult> beaconsToRange = new ArrayList<>(filteredResults.values());

		if (rttManager != null && !beaconsToRange.isEmpty()) {
			RangingRequest.Builder builder = new RangingRequest.Builder();
			builder.addAccessPoints(beaconsToRange);
			RangingRequest request = builder.build();
			// Without fine location permission no ranging starts, but the cycle is still
			// rescheduled below.
			if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				rttManager.startRanging(request, executor, new WifiRangingResultCallback(filteredResults, hub.messageHandler, context));
			}
		}

		// Rescheduling needs the handler that run() creates.
		handler.postDelayed(new WifiRttTrigger(this), rttIntervalMs);
	}

	public final void startScan() {

		if (!scanInProgress && scanEnabled && wifiManager != null) {
			try {
				Logger.log(LogLevel.VERBOSE, LogTag.WIFI_TAG.value, "Starting scan");
				scanInProgress = true;
				// The result of this call is not checked; results arrive through the
				// SCAN_RESULTS_AVAILABLE broadcast handled in onReceive.
				wifiManager.startScan();
			} catch (Exception e) {
				Logger.log(LogLevel.ERROR, LogTag.WIFI_TAG.value, "Wifi Start Scan failed");
			}
		}

		if (scanEnabled) {
			// The next trigger is posted even when this call skipped the scan because one was in
			// progress.
			handler.postDelayed(new WifiScanTrigger(this), scanIntervalMs);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		try {
			// Broadcasts for a receiver registered this way arrive on the main thread, not the
			// observer's looper. A null action throws in this switch and, like any other error,
			// lands in the catch below.
			switch (intent.getAction()) {
				case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION:
					processScanResults(wifiManager.getScanResults());
					break;

				case WifiManager.WIFI_STATE_CHANGED_ACTION:
					Logger.log(LogLevel.VERBOSE, LogTag.WIFI_TAG.value, "Wifi state changed");
					if (wifiManager.isWifiEnabled()) {
						startScan();
					} else {
						cancelScanMessages();
					}
					break;

				case WifiRttManager.ACTION_WIFI_RTT_STATE_CHANGED:
					Logger.log(LogLevel.VERBOSE, LogTag.WIFI_TAG.value, "Wifi RTT state changed");
					if (rttManager.isAvailable()) {
						startRttScan();
					} else {
						cancelRttMessages();
					}
					break;
			}
		} catch (Exception e) {
			Logger.log(LogLevel.ERROR, LogTag.WIFI_TAG.value, "Failed to get scan results");
		}
	}

	@Override
	public void run() {
		Logger.log(LogLevel.INFO, LogTag.WIFI_TAG.value, "Wifi Thread Run");

		// prepare() must come before new Handler(this) so the handler binds to this thread's
		// looper and routes every message to handleMessage.
		Looper.prepare();
		handler = new Handler(this);

		// Added to the listeners only once the handler exists.
		hub.stateListeners.add(this);

		// Blocks until destroy() quits the looper.
		Looper.loop();
	}


}
