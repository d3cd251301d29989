/*
 * Builds parts of the client's outgoing messages and the WebSocket used to reach the server.
 * addCapability reads the battery level and the device's radio, permission and service states, and
 * caches the last reported values on the DeviceInfo. It attaches a capability record to the
 * builder only when one of those values changed, and two static timestamps throttle how often it
 * does this work. createSocket turns a URL and app identifier into a URI through Logger.buildUri
 * and returns an unconnected socket using TLS 1.2 with hostname checking, or null on failure.
 */
package net.pelvevik.androidcolocator.connector;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.net.ssl.SSLContext;

import net.pelvevik.androidcolocator.messaging.ClientMessagingProtocol;
import net.pelvevik.androidcolocator.utils.LogLevel;
import net.pelvevik.androidcolocator.utils.LogTag;
import net.pelvevik.androidcolocator.utils.TimeUtils;

import org.altbeacon.beacon.BeaconTransmitter;

import androidx.core.content.ContextCompat;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketFactory;

/**
 * Contains all the helper code for connection including the building of request and socket
 */

public class ConnectionUtils {

    /**
     * Timestamps from TimeUtils.now of the last battery read and the last capability check. They
     * start at zero and are static, so every caller in the process shares the throttles.
     */
    public static long lastBatteryTime;
    public static long lastCapabilityTime;

    /**
     * Collect all the capability information from the device for sending to the server
     *
     * @return  The finished builder so the function can be chained
     */
    public static ClientMessagingProtocol.ClientMessage.Builder addCapability(ClientMessagingProtocol.ClientMessage.Builder messageBuilder, DeviceInfo manager, Context context) {
        // Returns the builder untouched when under 30 seconds have passed since the last check.
        // For example, now 100000 with lastCapabilityTime 80000 gives 20000, which is below 30000,
        // so nothing is added.
        long now = TimeUtils.now(context);
        if (now - lastCapabilityTime < 30000) {
            return messageBuilder;
        }

        long nowTime = TimeUtils.now(context);
        long delta = nowTime - lastBatteryTime;
        if (delta >= 300000) { // If 5min passed
            // registerReceiver with a null receiver returns the last sticky battery broadcast
            // without registering anything. The level and a sent time are added only if that
            // intent exists, yet lastBatteryTime advances either way, so a missing intent is not
            // retried for five minutes.
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int level = 0;
            if (batteryIntent != null) {
                level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                messageBuilder
                        .setBattery(ClientMessagingProtocol.Battery.newBuilder()
                                           .setBattery(level)
                                           .build())
                        .setSentTime(TimeUtils.now(context));
            }
            lastBatteryTime = nowTime;
        }

        boolean hasBle = manager.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);

        boolean canAdvertise = false;
        // A result of 0 from the AltBeacon check is taken to mean beacons can be transmitted; any
        // other code leaves canAdvertise false.
        int check = BeaconTransmitter.checkTransmissionSupported(manager.context);
        if (check == 0) {
            canAdvertise = true;
        }

        boolean isGPSOn;
        boolean isBTOn;
        boolean foregroundService;
        boolean hasLocationPermission;
        boolean rtt = false;

        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (btAdapter != null) {
            isBTOn = btAdapter.isEnabled();
        } else {
            isBTOn = false;
        }

        // Location permission counts as granted only when both fine and coarse location are
        // granted.
        hasLocationPermission = ContextCompat.checkSelfPermission(manager.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        hasLocationPermission = hasLocationPermission && ContextCompat.checkSelfPermission(manager.context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        LocationManager locationManager = (LocationManager) manager.context.getSystemService(Context.LOCATION_SERVICE);
        isGPSOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // Treated as running in the foreground when a transmitter and a channel exist and the
        // state is not -1.
        foregroundService = manager.getTransmitter() != null && manager.getState() != -1 && manager.getChannel() != null;

        // Wi-Fi RTT is queried only on API 28 and later; older versions report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            rtt = manager.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI_RTT);
        }

        ClientMessagingProtocol.Capability capability = null;
        // The cached fields are nullable Booleans, and null means never reported, so the first
        // call that gets this far always builds a capability. After that, one differing value is
        // enough to re-cache and resend all seven.
        if (manager.hasBle == null || manager.hasBle != hasBle ||
                manager.canAdvertise == null || manager.canAdvertise != canAdvertise ||
                manager.isBTOn == null || manager.isBTOn != isBTOn ||
                manager.hasLocationPermission == null || manager.hasLocationPermission != hasLocationPermission ||
                manager.isGPSOn == null || manager.isGPSOn != isGPSOn ||
                manager.foregroundService == null || manager.foregroundService != foregroundService ||
                manager.rtt == null || manager.rtt != rtt) {
            manager.hasBle = hasBle;
            manager.canAdvertise = canAdvertise;
            manager.isBTOn = isBTOn;
            manager.hasLocationPermission = hasLocationPermission;
            manager.isGPSOn = isGPSOn;
            manager.foregroundService = foregroundService;
            manager.rtt = rtt;
            capability = ClientMessagingProtocol.Capability.newBuilder()
                                   .setHasBle(manager.hasBle)
                                   .setCanAdvertise(manager.canAdvertise)
                                   .setIsBTOn(manager.isBTOn)
                                   .setHasLocationPermission(manager.hasLocationPermission)
                                   .setIsGPSOn(manager.isGPSOn)
                                   .setForegroundService(manager.foregroundService)
                                   .setExpiryTime(-1)
                                   .setRtt(manager.rtt)
                                   .build();
        }

        // Only send if there has been a change
        if (capability != null) {
            messageBuilder.setCapability(capability);
        }
        // Updated even when no capability was attached, so an unchanged state still restarts the
        // 30-second window.
        lastCapabilityTime = now;
        return messageBuilder;
    }

    /**
     * Create a new connection based on the URL and application identifier to a server
     *
     * @param appIdentifier The unique identifier for this application
     * @return A ready to run connection, or null if it could not be created
     */
    public static WebSocket createSocket(Uri url, UUID appIdentifier, Context context) {

        // Stays null if any step throws, which is how callers see that creation failed.
        WebSocket connection = null;
        try {
            URI uri = Logger.buildUri(url, appIdentifier, context);

            SSLContext sslContext = null;
            sslContext = SSLContext.getInstance("TLSv1.2");
            // Passing null key managers, trust managers and random source makes the context use
            // the platform defaults for each.
            sslContext.init(null, null, null);

            WebSocketFactory factory = new WebSocketFactory();

            // Set the factory to use this SSL context
            factory.setSSLContext(sslContext);

            // Hostname verification is turned on
            factory.setVerifyHostname(true);

            // Create the web socket
            connection = factory.createSocket(uri);
        } catch (URISyntaxException e) {
            Logger.logError(LogLevel.ERROR, LogTag.CONN_TAG.value, "Application passed a bad URL", e);
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            Logger.logError(LogLevel.ERROR, LogTag.CONN_TAG.value, "SSL Key manager failed", e);
        } catch (IOException e) {
            Logger.logError(LogLevel.ERROR, LogTag.CONN_TAG.value, "Failed to create SSL socket", e);
        }

        return connection;
    }
}
