/*
 * Carries the booking screen's arguments through a navigation Bundle: toBundle writes five keys
 * and Companion.fromBundle reads them back into a new instance. Slot and place travel as
 * Serializable values and are required on both paths: the constructor rejects null, and fromBundle
 * throws IllegalArgumentException when either is missing. The user and exhibitor ids may be null.
 * SelectPlaceFragmentDirections builds its action bundle from toBundle, so the keys written there
 * are the ones fromBundle must read.
 */
package net.pelvevik.androidcolocator.ye;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.dravono.apps.feature.myvisits.meet.Place;
import com.dravono.apps.feature.myvisits.meet.Slot;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Arguments of the booking screen (BookMeetingFragment): who the meeting is with (a user or an
 * exhibitor), the destination to pop back to once booked, and the chosen slot and place.
 */
public final class BookMeetingFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final String userId;
    private final String exhibitorId;
    /**
     * A navigation destination id; fromBundle reads 0 when the key is absent, since Bundle.getInt
     * defaults to 0.
     */
    private final int backDestination;
    private final Slot slot;
    private final Place place;

    public BookMeetingFragmentArgs(String userId, String exhibitorId, int backDestination, Slot slot, Place place) {
        // Only slot and place are checked; both ids are accepted as null.
        Intrinsics.checkNotNullParameter(slot, "slot");
        Intrinsics.checkNotNullParameter(place, "place");
        this.userId = userId;
        this.exhibitorId = exhibitorId;
        this.backDestination = backDestination;
        this.slot = slot;
        this.place = place;
    }

    public static final BookMeetingFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getExhibitorId() {
        return this.exhibitorId;
    }

    public final int getBackDestination() {
        return this.backDestination;
    }

    public final Slot getSlot() {
        return this.slot;
    }

    public final Place getPlace() {
        return this.place;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("userId", this.userId);
        bundle.putString("exhibitorId", this.exhibitorId);
        bundle.putInt("backDestination", this.backDestination);
        // Slot and Place are stored by serialization, so both classes must stay Serializable for
        // the bundle round trip.
        bundle.putSerializable("slot", this.slot);
        bundle.putSerializable("place", this.place);
        return bundle;
    }

    public String toString() {
        return "BookMeetingFragmentArgs(userId=" + this.userId + ", exhibitorId=" + this.exhibitorId + ", backDestination=" + this.backDestination + ", slot=" + this.slot + ", place=" + this.place + ')';
    }

    public static final class Companion {
        public final BookMeetingFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Set before getSerializable so the app's Slot and Place classes can be resolved while
            // the bundle is read.
            bundle.setClassLoader(BookMeetingFragmentArgs.class.getClassLoader());
            // A missing key and a stored null both read as null, and both throw.
            Slot slot = (Slot) bundle.getSerializable("slot");
            if (slot == null) {
                throw new IllegalArgumentException("Argument \"slot\" is marked as non-null but was passed a null value.");
            }
            Place place = (Place) bundle.getSerializable("place");
            if (place == null) {
                throw new IllegalArgumentException("Argument \"place\" is marked as non-null but was passed a null value.");
            }
            // Missing id keys read as null and a missing backDestination as 0; none of these is
            // rejected.
            return new BookMeetingFragmentArgs(bundle.getString("userId"), bundle.getString("exhibitorId"),
                    bundle.getInt("backDestination"), slot, place);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
