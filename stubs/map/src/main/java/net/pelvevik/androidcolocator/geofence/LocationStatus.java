// Stand-in for LOST's LocationAvailability (com.mapzen.android.lost.api, relocated here as
// geofence.LocationStatus; LOST 3.0.4 is not in the build): whether locations are available.
package net.pelvevik.androidcolocator.geofence;

public final class LocationStatus {
    private final boolean locationAvailable;

    public LocationStatus(boolean locationAvailable) {
        this.locationAvailable = locationAvailable;
    }

    public boolean isLocationAvailable() {
        return locationAvailable;
    }
}
