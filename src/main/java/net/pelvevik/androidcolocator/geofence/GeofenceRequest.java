/*
 * Parcelable settings for a geofence request: expiration, loitering delay, smallest displacement,
 * priority and the id of the creating process. The private constructor keeps the field defaults
 * and records the current pid through a PidReader. The Parcel constructor overwrites every field,
 * including the pid, from a parcel written by writeToParcel. Equality and hashing include the
 * process id, so requests from different pids never compare equal.
 */
package net.pelvevik.androidcolocator.geofence;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;

import com.mapzen.android.lost.internal.PidReader;

public final class GeofenceRequest implements Parcelable {
    private long processId;
    /**
     * Anonymous PidReader that reads the pid from android.os.Process. It is a field initializer,
     * so it is set before any constructor body runs initProcessId.
     */
    private PidReader idProvider = new PidReader() {
        @Override
        public long getPid() {
            return Process.myPid();
        }
    };
    /**
     * CREATOR rebuilds requests through the Parcel constructor, which Parcelable requires.
     */
    public static final Creator<GeofenceRequest> CREATOR = new Creator<GeofenceRequest>() {
        @Override
        public GeofenceRequest createFromParcel(Parcel in) {
            return new GeofenceRequest(in);
        }

        @Override
        public GeofenceRequest[] newArray(int size) {
            return new GeofenceRequest[size];
        }
    };
    /**
     * Field defaults apply only to the private constructor. The Parcel constructor replaces them.
     */
    private long expirationDuration = 3600000L;
    private long loiteringDelay = 600000L;
    private float smallestDisplacement = 0;
    private int priority = 102;

    private GeofenceRequest() {
        initProcessId();
    }

    /**
     * The read order (long, long, float, int, long) must match writeToParcel exactly, or the
     * values land in the wrong fields.
     */
    protected GeofenceRequest(Parcel in) {
        expirationDuration = in.readLong();
        loiteringDelay = in.readLong();
        smallestDisplacement = in.readFloat();
        priority = in.readInt();
        processId = in.readLong();
    }

    private void initProcessId() {
        processId = idProvider.getPid();
    }

    public long getLoiteringDelay() {
        return loiteringDelay;
    }

    public long getExpirationDuration() {
        return expirationDuration;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float getSmallestDisplacement() {
        return smallestDisplacement;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }

        GeofenceRequest request = (GeofenceRequest) o;

        if (processId != request.processId) {
            return false;
        }
        if (expirationDuration != request.expirationDuration) {
            return false;
        }
        if (loiteringDelay != request.loiteringDelay) {
            return false;
        }
        // Float.compare is used instead of ==, so 0.0f and -0.0f differ here and NaN equals NaN.
        if (Float.compare(request.smallestDisplacement, smallestDisplacement) != 0) {
            return false;
        }
        return priority == request.priority;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit value into 32 bits by XOR-ing its high half into its low half. Example:
        // 3600000 has no high bits, so it contributes 3600000.
        int result = (int) (expirationDuration ^ (expirationDuration >>> 32));
        result = 31 * result + (int) (loiteringDelay ^ (loiteringDelay >>> 32));
        // Both 0.0f and -0.0f hash to 0, because -0.0f != +0.0f is false. That stays consistent
        // with equals.
        result = 31 * result + (smallestDisplacement != +0.0f ? Float.floatToIntBits(smallestDisplacement) : 0);
        result = 31 * result + priority;
        // The pid is cast to int, which keeps only its low 32 bits.
        result = 31 * result + (int)processId;
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract that the Parcel constructor reads back.
        dest.writeLong(expirationDuration);
        dest.writeLong(loiteringDelay);
        dest.writeFloat(smallestDisplacement);
        dest.writeInt(priority);
        dest.writeLong(processId);
    }
}
