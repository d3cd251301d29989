// Stand-in for com.mapzen.android.lost.internal.FusionEngine (LOST 3.0.4, support-library based, not
// in the build): the newest of the platform providers' last known locations.
package com.mapzen.android.lost.internal;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class FusionEngine extends LocationEngine {
    public FusionEngine(Context context, Callback callback) {
        super(context, callback);
    }

    /** Null without a location service, without permission or without any fix. */
    @Override
    public Location getLastLocation() {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        for (String provider : locationManager.getAllProviders()) {
            Location location;
            try {
                location = locationManager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                continue;
            }
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}
