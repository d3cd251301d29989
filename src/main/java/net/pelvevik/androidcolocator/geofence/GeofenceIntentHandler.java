/*
 * Handles a geofence trigger that arrives as an Intent and forwards the result to the app. The
 * GeofenceIntentHelper reads the geofence's intent id and transition from the incoming intent. The
 * GeofencingApiImpl maps that id to the stored geofence and its registered PendingIntent.
 * triggerGeofence first filters with matchesTransition, then takes the last known location from a
 * FusionEngine. It builds the result intent with buildResultIntent and sends it through the
 * registered PendingIntent.
 */
package net.pelvevik.androidcolocator.geofence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.mapzen.android.lost.internal.FusionEngine;
import com.mapzen.android.lost.internal.GeofenceIntentHelper;
import com.mapzen.android.lost.internal.GeofencingApiImpl;
import com.mapzen.android.lost.internal.ParcelableGeofence;

public class GeofenceIntentHandler {

    private Context context;
    private GeofenceIntentHelper intentParser;
    private FusionEngine locationClient;
    private GeofencingApiImpl geofencingClient;

    public GeofenceIntentHandler(Context context, GeofencingClient geofencingClient) {
        this.context = context;
        // The client passed in must be a GeofencingApiImpl, such as
        // GeofencingModule.GEOFENCING_CLIENT; any other implementation fails here with
        // ClassCastException.
        this.geofencingClient = (GeofencingApiImpl) geofencingClient;
        // The FusionEngine is created with a null second argument and is only asked for its last
        // location.
        this.locationClient = new FusionEngine(context, null);
        this.intentParser = new GeofenceIntentHelper();
    }

    public Intent buildResultIntent(Intent intent, Location location) {
        // The id ties this intent to the geofence and PendingIntent stored in the geofencing
        // client.
        int geofenceId = intentParser.extractIntentId(intent);

        Geofence geofence = geofencingClient.geofenceForIntentId(geofenceId);
        List<Geofence> triggeringList = new ArrayList<>();
        // The list always holds exactly this one geofence, even when the lookup returns null.
        triggeringList.add(geofence);

        Intent resultIntent = new Intent();
        resultIntent.putExtra("com.mapzen.lost.extra.transition", intentParser.transitionForIntent(intent));
        // The cast is needed because putExtra takes a Serializable; ArrayList is Serializable.
        resultIntent.putExtra("com.mapzen.lost.extra.geofence_list", (Serializable) triggeringList);
        resultIntent.putExtra("com.mapzen.lost.extra.triggering_location", location);

        return resultIntent;
    }

    public void triggerGeofence(Intent intent) {
        if (!matchesTransition(intent)) {
            return;
        }

        // Uses the last cached location rather than asking for a new fix, so the value can be null
        // or stale.
        Location location = locationClient.getLastLocation();

        Intent resultIntent = buildResultIntent(intent, location);
        int id = intentParser.extractIntentId(intent);

        PendingIntent pendingIntentForGeofence = geofencingClient.pendingIntentForIntentId(id);

        try {
            // The result intent fills in the extras of the registered PendingIntent and is sent
            // with result code 0. If the PendingIntent was cancelled, the trace is printed and the
            // trigger is dropped.
            pendingIntentForGeofence.send(context, 0, resultIntent);
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    public boolean matchesTransition(Intent intent) {
        int transition = intentParser.transitionForIntent(intent);
        int id = intentParser.extractIntentId(intent);

        ParcelableGeofence geofence;
        // Throws ClassCastException if the stored geofence is not a ParcelableGeofence.
        geofence = (ParcelableGeofence) geofencingClient.geofenceForIntentId(id);

        // The stored transition types are a bitmask. Example: stored 3 (bits 1 and 2) with
        // incoming transition 2 gives 2, so it matches; incoming 4 gives 0, so it does not.
        return (geofence.getTransitionTypes() & transition) != 0;
    }
}
