package io.pellatro.mapwizesdk.map;

/**
 * A GeoPoint is an abstract representation of a Latitude, a Longitude and an Altitude.
 */
public class GeoPoint {

    /**
     * Coordinates start at 0.0. The setters are package-private, so outside this package a
     * GeoPoint is read-only.
     */
    private double longitude;

    private double latitude;

    private double altitude;

    void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getAltitude() {
        return altitude;
    }
}
