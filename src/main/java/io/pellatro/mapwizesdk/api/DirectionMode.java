/*
 * Describes a travel mode with an id, display name, average speed and type string, and resolves
 * the type to a drawable resource through a fixed lookup table at construction. It implements
 * Parcelable so it can be passed between Android components, and the Parcel constructor must read
 * fields in the same order that writeToParcel writes them. Equality and hashing use only the id.
 */
package io.pellatro.mapwizesdk.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import com.dravono.apps.android.confex.R;

public class DirectionMode implements Parcelable {
    private String id;
    private String name;
    private double averageSpeed;
    private String type;
    private Integer drawableId;

    /**
     * Unmodifiable lookup from upper-case type names to icon drawables; a type not listed here
     * gives a null drawableId.
     */
    private static final Map<String, Integer> drawableIdsByType = Collections.unmodifiableMap(new HashMap<String, Integer>(){
        {
            put("WALK", R.drawable.walk);
            put("RUN", R.drawable.run);
            put("ACCESSIBLE", R.drawable.accessible);
            put("BIKE", R.drawable.bike);
            put("BOAT", R.drawable.boat);
            put("BUS", R.drawable.bus);
            put("CAR", R.drawable.car);
            put("RAILWAY", R.drawable.railway);
            put("SUBWAY", R.drawable.subway);
            put("TRANSIT", R.drawable.transit);
            put("PLANE", R.drawable.plane);
            put("TRUCK", R.drawable.truck);
            put("TROLLEY", R.drawable.trolley);
            put("STROLLER", R.drawable.stroller);
            put("SUN", R.drawable.sun);
            put("RAIN", R.drawable.rain);
            put("SNOW", R.drawable.snow);
            put("BADGE", R.drawable.badge);
            put("HELMET", R.drawable.helmet);
            put("HELICOPTER", R.drawable.helicopter);
        }
    });

    protected DirectionMode(Parcel in) {
        id = in.readString();
        name = in.readString();
        averageSpeed = in.readDouble();
        type = in.readString();
        // A leading flag byte tells whether an int follows: 0 means the id was null and nothing
        // else was written for it.
        drawableId = in.readByte() == 0x00 ? null : in.readInt();
    }

    DirectionMode(String id, String name, double averageSpeed, String type) {
        this.id = id;
        this.name = name;
        this.averageSpeed = averageSpeed;
        this.type = type;
        // The lookup is case-sensitive, so a type of "walk" finds nothing and drawableId stays
        // null.
        this.drawableId = drawableIdsByType.get(type);
    }

    public Integer getDrawableId() {
        return this.drawableId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeDouble(averageSpeed);
        dest.writeString(type);
        // Null cannot be written as an int, so a marker byte comes first; a mode with drawableId
        // 42 writes byte 1 then int 42, while a null id writes only byte 0.
        if (drawableId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(drawableId);
        }
    }

    public static final Creator<DirectionMode> CREATOR = new Creator<DirectionMode>() {
        public DirectionMode createFromParcel(Parcel in) {
            return new DirectionMode(in);
        }

        public DirectionMode[] newArray(int size) {
            return new DirectionMode[size];
        }
    };

    public String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Uses an exact class check, so a subclass instance never equals a DirectionMode even when
        // the ids match.
        if ((o == null) || (DirectionMode.class != o.getClass())) return false;

        DirectionMode Mode = (DirectionMode) o;
        return (this.id.equals(Mode.id));
    }

    @Override
    public int hashCode() {
        // Hashes only the id so that it agrees with equals.
        return Objects.hash(this.id);
    }

    @Override
    public String toString() {
        return "DirectionMode{"+
                "id='" + this.id + '\'' +
                ", name='" + this.name+ '\'' +
                ", averageSpeed=" + this.averageSpeed +
                ", type='" + this.type+ '\'' +
                ", drawableId=" + this.drawableId +
                '}';
    }

}
