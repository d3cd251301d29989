// Stand-in for com.mapzen.android.lost.internal.ParcelableGeofence (LOST 3.0.4, support-library based, not in the build): one circular geofence.
package com.mapzen.android.lost.internal;

import android.os.Parcel;
import android.os.Parcelable;

import net.pelvevik.androidcolocator.geofence.Geofence;

import java.io.Serializable;

/**
 * Keeps one geofence's fixed values and writes them to a Parcel in field order; the Parcel
 * constructor reads them back in that same order, so reordering either side shifts every later
 * value.
 */
public class ParcelableGeofence implements Geofence, Parcelable, Serializable {
    private final String requestId;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final long duration;
    private final int transitionTypes;
    private final int loiteringDelayMs;

    public ParcelableGeofence(String requestId, double latitude, double longitude, float radius, long duration,
            int transitionTypes, int loiteringDelayMs) {
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.duration = duration;
        this.transitionTypes = transitionTypes;
        this.loiteringDelayMs = loiteringDelayMs;
    }

    protected ParcelableGeofence(Parcel in) {
        this(in.readString(), in.readDouble(), in.readDouble(), in.readFloat(), in.readLong(), in.readInt(), in.readInt());
    }

    public String getRequestId() {
        return requestId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public long getDuration() {
        return duration;
    }

    /** Bit mask of 1 (enter), 2 (exit) and 4 (dwell). */
    public int getTransitionTypes() {
        return transitionTypes;
    }

    public int getLoiteringDelayMs() {
        return loiteringDelayMs;
    }

    public static final Creator<ParcelableGeofence> CREATOR = new Creator<ParcelableGeofence>() {
        @Override
        public ParcelableGeofence createFromParcel(Parcel in) {
            return new ParcelableGeofence(in);
        }

        @Override
        public ParcelableGeofence[] newArray(int size) {
            return new ParcelableGeofence[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestId);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(radius);
        dest.writeLong(duration);
        dest.writeInt(transitionTypes);
        dest.writeInt(loiteringDelayMs);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
