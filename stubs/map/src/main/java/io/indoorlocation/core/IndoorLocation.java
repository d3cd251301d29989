// Stand-in for io.indoorlocation.core.IndoorLocation (IndoorLocation core library, jcenter only, not
// served): an android.location.Location that also carries a floor number.
package io.indoorlocation.core;

import android.location.Location;

public class IndoorLocation extends Location {
    private Double floor;

    public IndoorLocation(String provider, double latitude, double longitude, Double floor, long timestamp) {
        super(provider);
        setLatitude(latitude);
        setLongitude(longitude);
        setTime(timestamp);
        this.floor = floor;
    }

    public IndoorLocation(Location location, Double floor) {
        super(location);
        this.floor = floor;
    }

    public Double getFloor() {
        return floor;
    }

    public void setFloor(Double floor) {
        this.floor = floor;
    }
}
