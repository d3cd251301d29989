/*
 * Carries the meeting request flow's arguments as a navigation argument set, writing them to and
 * reading them from a Bundle under fixed keys. toBundle and Companion.fromBundle must keep the
 * same key names ("userId", "exhibitorId", "name", "slots", "slot", "backDestination") for a round
 * trip to rebuild equal values. Name and slots are required on both paths. The user id, exhibitor
 * id and preselected slot may be null.
 */
package net.pelvevik.androidcolocator.meeting;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dravono.apps.feature.myvisits.meet.Slot;
import com.dravono.apps.feature.myvisits.meet.SlotsGroup;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Arguments of the meeting request flow: who the meeting is with (a user or an exhibitor), the
 * name shown, the slots to pick from, an optional slot chosen in advance, and the destination to
 * pop back to when the flow ends.
 */
public final class MeetingRequestArgs implements NavArgs {
    /**
     * The single Companion instance holds the bundle parser. The static fromBundle delegates to
     * it.
     */
    public static final Companion Companion = new Companion(null);
    private final String userId;
    private final String exhibitorId;
    private final String name;
    private final SlotsGroup slots;
    private final Slot slot;
    private final int backDestination;

    /**
     * Name and slots fail fast when null. Either userId or exhibitorId may be absent, because the
     * meeting is with a user or an exhibitor.
     */
    public MeetingRequestArgs(String userId, String exhibitorId, String name, SlotsGroup slots, Slot slot, int backDestination) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(slots, "slots");
        this.userId = userId;
        this.exhibitorId = exhibitorId;
        this.name = name;
        this.slots = slots;
        this.slot = slot;
        this.backDestination = backDestination;
    }

    public static final MeetingRequestArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getExhibitorId() {
        return this.exhibitorId;
    }

    public final String getName() {
        return this.name;
    }

    public final SlotsGroup getSlots() {
        return this.slots;
    }

    public final Slot getSlot() {
        return this.slot;
    }

    public final int getBackDestination() {
        return this.backDestination;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("userId", this.userId);
        bundle.putString("exhibitorId", this.exhibitorId);
        bundle.putString("name", this.name);
        // The test is on the class, not the value, so one branch is fixed for SlotsGroup at run
        // time. The exception is reached only if SlotsGroup implements neither interface.
        if (Parcelable.class.isAssignableFrom(SlotsGroup.class)) {
            bundle.putParcelable("slots", Parcelable.class.cast(this.slots));
        } else if (Serializable.class.isAssignableFrom(SlotsGroup.class)) {
            bundle.putSerializable("slots", Serializable.class.cast(this.slots));
        } else {
            throw new UnsupportedOperationException(SlotsGroup.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A null slot is stored as a null entry, and fromBundle turns it back into null.
        bundle.putSerializable("slot", this.slot);
        bundle.putInt("backDestination", this.backDestination);
        return bundle;
    }

    public String toString() {
        return "MeetingRequestArgs(userId=" + this.userId + ", exhibitorId=" + this.exhibitorId + ", name=" + this.name + ", slots=" + this.slots + ", slot=" + this.slot + ", backDestination=" + this.backDestination + ')';
    }

    public static final class Companion {
        public final MeetingRequestArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The loader is set first so the slots stored in the bundle can be restored.
            bundle.setClassLoader(MeetingRequestArgs.class.getClassLoader());
            // A missing or null name fails here with IllegalArgumentException rather than
            // producing args without a title.
            String name = bundle.getString("name");
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
            // get() plus a cast reads the slots whether toBundle stored them as Parcelable or as
            // Serializable.
            SlotsGroup slots = (SlotsGroup) bundle.get("slots");
            if (slots == null) {
                throw new IllegalArgumentException("Argument \"slots\" is marked as non-null but was passed a null value.");
            }
            // getInt returns 0 when "backDestination" is absent, so a bundle without it yields
            // destination 0. The absent optional strings and slot come back as null.
            return new MeetingRequestArgs(bundle.getString("userId"), bundle.getString("exhibitorId"), name, slots,
                    (Slot) bundle.getSerializable("slot"), bundle.getInt("backDestination"));
        }

        private Companion() {
        }

        /**
         * This constructor exists only so the static Companion field can be built with a null
         * marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
