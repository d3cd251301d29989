// Stand-in for the indoor-map SDK's position class (the Mapwize SDK's LatLngFloor, vendor repo, not
// served): a LatLng with an optional floor, usable as a direction end point.
package io.pellatro.mapwizesdk.api;

import android.os.Parcel;

import com.mapbox.mapboxsdk.geometry.LatLng;

import net.pelvevik.androidcolocator.pellatro.PellatroProvider;

import org.json.JSONException;

public class Position extends LatLng implements PellatroProvider {
    private Double floor;

    public Position(double latitude, double longitude, Double floor) {
        super(latitude, longitude);
        this.floor = floor;
    }

    public Position(LatLng latLng, Double floor) {
        this(latLng.getLatitude(), latLng.getLongitude(), floor);
    }

    public Position(LatLng latLng) {
        this(latLng.getLatitude(), latLng.getLongitude(), null);
    }

    protected Position(Parcel in) {
        super(in);
        floor = in.readByte() == 0 ? null : in.readDouble();
    }

    public Double getFloor() {
        return floor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        if (floor == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(floor);
        }
    }

    /** {"latitude":..,"longitude":..,"floor":..}; null when it cannot be written. */
    public String toJsonString() {
        try {
            return JsonMapper.toJson(this).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public Waypoint getApi() {
        return new Waypoint.Builder().latitude(getLatitude()).longitude(getLongitude()).floor(floor).build();
    }

    @Override
    public String toString() {
        return "Position{latitude=" + getLatitude() + ", longitude=" + getLongitude() + ", floor=" + floor + '}';
    }
}
