// Stand-in for com.mapzen.android.lost.internal.GeofenceIntentHelper (LOST 3.0.4, support-library based, not in the build): reads a proximity-alert intent.
package com.mapzen.android.lost.internal;

import android.content.Intent;
import android.location.LocationManager;

public class GeofenceIntentHelper {
    public static final String EXTRA_ENTERING = LocationManager.KEY_PROXIMITY_ENTERING;
    static final String EXTRA_INTENT_ID = "com.mapzen.lost.extra.intent_id";

    /** 1 (enter) when the alert says entering, else 2 (exit). */
    public int transitionForIntent(Intent intent) {
        return intent.getBooleanExtra(EXTRA_ENTERING, false) ? 1 : 2;
    }

    /** The geofence's intent id, or -1 when the intent carries none. */
    public int extractIntentId(Intent intent) {
        return intent.getIntExtra(EXTRA_INTENT_ID, -1);
    }
}
