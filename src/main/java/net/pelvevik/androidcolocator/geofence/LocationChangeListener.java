/*
 * Single callback for receiving a new Location.
 */
package net.pelvevik.androidcolocator.geofence;

import android.location.Location;

public interface LocationChangeListener {
    void onLocationChanged(Location location);
}
