// Stand-in for com.mapbox.mapboxsdk.geometry.LatLngBounds (Mapbox Maps SDK >= 7, not served).
package com.mapbox.mapboxsdk.geometry;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * There is no equals or hashCode here, unlike the Mapbox SDK class, so bounds with the same edges
 * compare only by identity.
 */
public class LatLngBounds implements Parcelable {
    private final double latNorth;
    private final double lonEast;
    private final double latSouth;
    private final double lonWest;

    LatLngBounds(double latNorth, double lonEast, double latSouth, double lonWest) {
        this.latNorth = latNorth;
        this.lonEast = lonEast;
        this.latSouth = latSouth;
        this.lonWest = lonWest;
    }

    /**
     * In this stub, from accepts any four values, where the Mapbox SDK checks them and throws
     * IllegalArgumentException, for example when latNorth is below latSouth.
     */
    public static LatLngBounds from(double latNorth, double lonEast, double latSouth, double lonWest) {
        return new LatLngBounds(latNorth, lonEast, latSouth, lonWest);
    }

    public LatLng getSouthWest() {
        return new LatLng(latSouth, lonWest);
    }

    public LatLng getNorthEast() {
        return new LatLng(latNorth, lonEast);
    }

    public LatLng getCenter() {
        return new LatLng((latNorth + latSouth) / 2, (lonEast + lonWest) / 2);
    }

    public boolean contains(LatLng point) {
        return point.getLatitude() <= latNorth && point.getLatitude() >= latSouth
                && point.getLongitude() <= lonEast && point.getLongitude() >= lonWest;
    }

    /** The overlap of the two boxes, or null when they do not meet. */
    public LatLngBounds intersect(LatLngBounds box) {
        double north = Math.min(latNorth, box.latNorth);
        double south = Math.max(latSouth, box.latSouth);
        double east = Math.min(lonEast, box.lonEast);
        double west = Math.max(lonWest, box.lonWest);
        if (north < south || east < west) {
            return null;
        }
        return new LatLngBounds(north, east, south, west);
    }

    public static final class Builder {
        private double north = -90, south = 90, east = -180, west = 180;
        private int count;

        public Builder include(LatLng point) {
            north = Math.max(north, point.getLatitude());
            south = Math.min(south, point.getLatitude());
            east = Math.max(east, point.getLongitude());
            west = Math.min(west, point.getLongitude());
            count++;
            return this;
        }

        public Builder includes(List<LatLng> points) {
            for (LatLng point : points) {
                include(point);
            }
            return this;
        }

        public LatLngBounds build() {
            if (count < 2) {
                throw new IllegalArgumentException("Cannot create a LatLngBounds from less than 2 points");
            }
            return new LatLngBounds(north, east, south, west);
        }
    }

    public static final Creator<LatLngBounds> CREATOR = new Creator<LatLngBounds>() {
        public LatLngBounds createFromParcel(Parcel in) {
            return new LatLngBounds(in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble());
        }

        public LatLngBounds[] newArray(int size) {
            return new LatLngBounds[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latNorth);
        dest.writeDouble(lonEast);
        dest.writeDouble(latSouth);
        dest.writeDouble(lonWest);
    }

    @Override
    public String toString() {
        return "N:" + latNorth + "; E:" + lonEast + "; S:" + latSouth + "; W:" + lonWest;
    }
}
