/*
 * Minimal universe record made of an id and a name, Parcelable so it can be passed between Android
 * components; its identity is the id alone.
 */
package io.pellatro.mapwizesdk.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class Universe implements Parcelable {
    private String id;
    private String name;

    /**
     * Reads fields in the same order that writeToParcel writes them, id then name; reordering
     * either side swaps both values.
     */
    protected Universe(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    Universe(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if ((o == null) || (Universe.class != o.getClass())) return false;

        Universe universe = (Universe) o;
        // Objects.equals makes this null-safe: two universes with null ids are equal, and the name
        // never affects equality.
        return Objects.equals(this.id, universe.id);
    }

    @Override
    public int hashCode() {

        // Hashes only the id so that equal universes share a hash code.
        return Objects.hash(this.id);
    }

    @Override
    public String toString() {
        return "Universe{"+
                "id='" + this.id + '\'' +
                ", name='" + this.name+ '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    public static final Creator<Universe> CREATOR = new Creator<Universe>() {
        @Override
        public Universe createFromParcel(Parcel in) {
            return new Universe(in);
        }

        @Override
        public Universe[] newArray(int size) {
            return new Universe[size];
        }
    };
}
