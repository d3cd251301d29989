/*
 * Carries an exhibitor id, its event id and an optional InfoSection across Android components as a
 * Parcelable value. writeToParcel() writes id, eventId and info in that order, and the Parcel
 * constructor, used by CREATOR, reads them back in the same order, so the two must change
 * together. id and eventId are non-null on construction and when read back from a parcel, while
 * info may be null. Each field is exposed through two getters that return the same value, and
 * equals(), hashCode() and toString() compare and print all three fields.
 */
package net.pelvevik.androidcolocator.exhibitor;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravono.apps.feature.exhibitors.details.model.InfoSection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/*Parcelable summary of an exhibitor*/
public final class ExhibitorSimpleInfo implements Parcelable {
    private final String id;
    private final String eventId;
    private final InfoSection info;

    static {
        new ExhibitorSimpleInfo.Companion((DefaultConstructorMarker) null);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a parcel and to
     * create typed arrays of them.
     */
    public static final Creator<ExhibitorSimpleInfo> CREATOR = new Creator<ExhibitorSimpleInfo>() {
        @Override
        public ExhibitorSimpleInfo createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new ExhibitorSimpleInfo(source);
        }

        @Override
        public ExhibitorSimpleInfo[] newArray(int size) {
            return new ExhibitorSimpleInfo[size];
        }
    };

    /**
     * Only id and eventId are checked for null; info may be null and is then written to and read
     * from the parcel as null.
     */
    public ExhibitorSimpleInfo(String id, String eventId, InfoSection info) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        this.id = id;
        this.eventId = eventId;
        this.info = info;
    }

    public final String getId() {
        return this.id;
    }

    public final String getEventIdValue() {
        return this.eventId;
    }

    public final InfoSection getInfoValue() {
        return this.info;
    }

    public final String getEventIdString() {
        return this.eventId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    public final String getIdString() {
        return this.id;
    }

    public final InfoSection getInfoSection() {
        return this.info;
    }

    @Override
    public int hashCode() {
        // id and eventId are never null, so their hashCode() is called directly; a null info
        // contributes 0.
        int result = this.id.hashCode();
        result = result * 31 + this.eventId.hashCode();
        result = result * 31 + (this.info == null ? 0 : this.info.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExhibitorSimpleInfo)) {
            return false;
        } else {
            // Fields are compared in order id, eventId, info, stopping at the first difference;
            // areEqual treats two null info values as equal.
            ExhibitorSimpleInfo that = (ExhibitorSimpleInfo) other;
            if (!Intrinsics.areEqual(this.id, ((ExhibitorSimpleInfo) other).id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.eventId, that.eventId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.info, that.info);
            }
        }
    }

    @Override
    public String toString() {
        return "ExhibitorSimpleInfo(id=" + this.id + ", eventId=" + this.eventId + ", info=" + this.info + ')';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Write order id, eventId, info must match the read order in the Parcel constructor,
        // because a parcel stores values by position and not by name.
        dest.writeString(this.getIdString());
        dest.writeString(this.getEventIdString());
        // Passing info to writeParcelable needs InfoSection to be Parcelable; a null info is
        // written as a null entry that readParcelable later returns as null.
        dest.writeParcelable(this.getInfoSection(), 0);
    }

    public ExhibitorSimpleInfo(Parcel source) {
        // Java evaluates these arguments left to right, so checkSource runs first, the first read
        // gives id and the second gives eventId, matching the order used in writeToParcel.
        this(readRequiredString(checkSource(source)), readRequiredString(source),
                (InfoSection) source.readParcelable(InfoSection.class.getClassLoader()));
    }

    private static Parcel checkSource(Parcel source) {
        Intrinsics.checkNotNullParameter(source, "source");
        return source;
    }

    // Reads the next string from the parcel, which must not be null
    private static String readRequiredString(Parcel source) {
        // A null string, for example from a parcel where a null was written in this position,
        // makes checkNotNull throw before the object is built.
        String value = source.readString();
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNullExpressionValue(value, "source.readString()!!");
        return value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
