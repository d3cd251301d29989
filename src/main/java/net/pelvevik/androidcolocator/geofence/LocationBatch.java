/*
 * Parcelable batch of Location fixes. The batch's identity rests only on the fixes' timestamps.
 * ofLocations turns a null list into an empty one. Equality compares the two lists pairwise by
 * getTime, in order, and hashCode folds the same times, so the two stay consistent. Parceling
 * writes and reads the list as a typed Location list.
 */
package net.pelvevik.androidcolocator.geofence;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class LocationBatch implements Parcelable {
    /**
     * Holds the list reference it was given; the constructor does not copy it.
     */
    private final List<Location> locations;

    public static final Creator<LocationBatch> CREATOR = new Creator<LocationBatch>() {
        @Override
        public LocationBatch createFromParcel(Parcel in) {
            return new LocationBatch(in);
        }

        @Override
        public LocationBatch[] newArray(int size) {
            return new LocationBatch[size];
        }
    };

    public static LocationBatch ofLocations(List<Location> locations) {
        if (locations == null) {
            // A null input becomes an empty batch, so later size() and iteration calls do not see
            // null.
            locations = Collections.emptyList();
        }
        return new LocationBatch(locations);
    }

    LocationBatch(List<Location> locations) {
        this.locations = locations;
    }

    protected LocationBatch(Parcel in) {
        locations = in.createTypedArrayList(Location.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LocationBatch other = (LocationBatch) o;

        // The sizes must match before the pairwise loop, which advances both iterators together.
        if (locations.size() != other.locations.size()) {
            return false;
        }

        Iterator<Location> iterator = locations.iterator();
        Iterator<Location> otherIterator = other.locations.iterator();
        while (iterator.hasNext()) {
            // Only timestamps are compared. Batches with times [1000, 2000] are equal even when
            // their coordinates differ, while [2000, 1000] is not equal to them.
            if (iterator.next().getTime() != otherIterator.next().getTime()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        for (Location location : locations) {
            long time = location.getTime();
            // Example: a single fix with time 5 gives 31*1 + 5 = 36; an empty batch hashes to 1.
            result = 31 * result + (int) (time ^ (time >>> 32));
        }
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(locations);
    }
}
