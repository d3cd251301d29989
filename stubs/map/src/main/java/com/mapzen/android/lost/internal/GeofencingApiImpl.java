// Stand-in for com.mapzen.android.lost.internal.GeofencingApiImpl (LOST 3.0.4, support-library based,
// not in the build): keeps the geofences by intent id with the client's PendingIntent, registers a
// proximity alert with android.location for each.
package com.mapzen.android.lost.internal;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import net.pelvevik.androidcolocator.geofence.Geofence;
import net.pelvevik.androidcolocator.geofence.GeofencingClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeofencingApiImpl implements GeofencingClient {
    private final IntentFactory intentFactory;
    private final IntentFactory dwellIntentFactory;
    private final IdGenerator idGenerator;
    private final Map<Integer, Geofence> geofences = new HashMap<>();
    private final Map<Integer, PendingIntent> clientIntents = new HashMap<>();
    private final Map<Integer, PendingIntent> alertIntents = new HashMap<>();
    private Context context;

    public GeofencingApiImpl(IntentFactory intentFactory, IntentFactory dwellIntentFactory, IdGenerator idGenerator) {
        this.intentFactory = intentFactory;
        this.dwellIntentFactory = dwellIntentFactory;
        this.idGenerator = idGenerator;
    }

    public void connect(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public boolean isConnected() {
        return context != null;
    }

    public void disconnect() {
        context = null;
    }

    /** Stores each geofence under a new intent id; alerts are registered only with fine location granted. */
    public synchronized void addGeofences(List<Geofence> newGeofences, PendingIntent pendingIntent) {
        LocationManager locationManager = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean granted = context != null && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        for (Geofence geofence : newGeofences) {
            int intentId = idGenerator.generateId();
            geofences.put(intentId, geofence);
            clientIntents.put(intentId, pendingIntent);
            // Without a context or without fine location permission, the geofence is only stored
            // and no proximity alert is registered, so nothing throws; in LOST, the platform's
            // addProximityAlert throws SecurityException when that permission is missing. Every
            // alert here is built with intentFactory, even when the dwell bit is set, whereas LOST
            // builds dwell alerts with its dwell intent factory.
            if (locationManager != null && granted && geofence instanceof ParcelableGeofence) {
                ParcelableGeofence parcelable = (ParcelableGeofence) geofence;
                PendingIntent alert = intentFactory.createPendingIntent(context, intentId, intentFactory.createIntent(context));
                alertIntents.put(intentId, alert);
                locationManager.addProximityAlert(parcelable.getLatitude(), parcelable.getLongitude(), parcelable.getRadius(),
                        parcelable.getDuration(), alert);
            }
        }
    }

    public synchronized void removeGeofences(List<String> requestIds) {
        LocationManager locationManager = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (Integer intentId : new ArrayList<>(geofences.keySet())) {
            Geofence geofence = geofences.get(intentId);
            if (geofence instanceof ParcelableGeofence && requestIds.contains(((ParcelableGeofence) geofence).getRequestId())) {
                geofences.remove(intentId);
                clientIntents.remove(intentId);
                PendingIntent alert = alertIntents.remove(intentId);
                if (alert != null && locationManager != null) {
                    locationManager.removeProximityAlert(alert);
                }
            }
        }
    }

    public synchronized PendingIntent pendingIntentForIntentId(int intentId) {
        return clientIntents.get(intentId);
    }

    public synchronized Geofence geofenceForIntentId(int intentId) {
        return geofences.get(intentId);
    }
}
