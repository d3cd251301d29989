/*
 * Lists three location permission choices and makes them Parcelable by writing each constant's
 * name and reading it back with valueOf.
 */
package com.dravono.apps.android.ui.home.event.colocator;

import android.os.Parcel;
import android.os.Parcelable;

public enum LocationPermission implements Parcelable {
    ALLOW,
    ALL_THE_TIME,
    WHILE_USING_THE_APP;

    public static final Parcelable.Creator<LocationPermission> CREATOR = new Parcelable.Creator<LocationPermission>() {
        @Override
        public LocationPermission createFromParcel(Parcel parcel) {
            // valueOf throws on a name that matches no constant, so parcels must come from
            // writeToParcel below.
            return LocationPermission.valueOf(parcel.readString());
        }

        @Override
        public LocationPermission[] newArray(int size) {
            return new LocationPermission[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name());
    }
}
