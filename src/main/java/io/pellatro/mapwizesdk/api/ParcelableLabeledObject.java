/*
 * Position subclass that adds a text label, carries the label through Parcel round trips after the
 * parent's fields, and converts itself into a labelled Waypoint for API requests.
 */
package io.pellatro.mapwizesdk.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class ParcelableLabeledObject extends Position {

    String label;

    protected ParcelableLabeledObject(Parcel in) {
        super(in);
        // Reads the label after super(in) has consumed the parent's fields, matching the order in
        // which writeToParcel writes them.
        label = in.readString();
    }

    public static final Parcelable.Creator<ParcelableLabeledObject> CREATOR = new Parcelable.Creator<ParcelableLabeledObject>() {
        @Override
        public ParcelableLabeledObject createFromParcel(Parcel in) {
            return new ParcelableLabeledObject(in);
        }

        @Override
        public ParcelableLabeledObject[] newArray(int size) {
            return new ParcelableLabeledObject[size];
        }
    };

    public String getLabel() {
        return label;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toJsonString() {
        try {
            return JsonMapper.toJson(this).toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // Serialisation failures are logged and reported as a null string, so callers must
            // handle null.
            return null;
        }
    }

    @Override
    public Waypoint getApi() {
        // Copies latitude, longitude and floor from the parent getters and adds this object's
        // label.
        return new Waypoint.Builder()
                .latitude(getLatitude())
                .longitude(getLongitude())
                .floor(getFloor())
                .label(this.getLabel())
                .build();
    }

}
