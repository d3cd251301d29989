/*
 * Builds these arguments in code or reads them back from a navigation Bundle; toBundle and
 * Companion.fromBundle use the same five keys, so a round trip gives an equal object. Only title
 * and slots are required: both the constructor and fromBundle reject them when null, while the two
 * ids and the chosen slot may be absent.
 */
package net.pelvevik.androidcolocator.slots;

import android.os.Bundle;

import com.dravono.apps.feature.myvisits.meet.Slot;
import com.dravono.apps.feature.myvisits.meet.SlotsGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments of the meeting-slot picker (SelectSlotFragment): who the meeting is with (a
 * user or an exhibitor, one of the two), the title shown above the slots, the slots on offer and
 * the slot already chosen, if any. Carried in a Bundle under the keys "userId", "exhibitorId",
 * "name", "slots" and "slot", the keys of the picker's own MeetingRequestArgs.
 */
public final class SlotPickerFragmentArgs {
    /**
     * The static fromBundle delegates to this single instance.
     */
    public static final Companion companion = new Companion(null);
    private final String userId;
    private final String exhibitorId;
    private final String title;
    private final SlotsGroup slots;
    private final Slot selectedSlot;

    /**
     * Title and slots are checked for null; the ids and the selected slot are stored as they come.
     */
    public SlotPickerFragmentArgs(String userId, String exhibitorId, String title, SlotsGroup slots, Slot selectedSlot) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(slots, "slots");
        this.userId = userId;
        this.exhibitorId = exhibitorId;
        this.title = title;
        this.slots = slots;
        this.selectedSlot = selectedSlot;
    }

    public static final SlotPickerFragmentArgs fromBundle(Bundle bundle) {
        return companion.fromBundle(bundle);
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getExhibitorId() {
        return this.exhibitorId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final SlotsGroup getSlots() {
        return this.slots;
    }

    public final Slot getSelectedSlot() {
        return this.selectedSlot;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // These keys must match the ones fromBundle reads.
        bundle.putString("userId", this.userId);
        bundle.putString("exhibitorId", this.exhibitorId);
        // The title travels under the key "name", not "title".
        bundle.putString("name", this.title);
        // SlotsGroup and Slot go in as Serializable values; fromBundle casts them back to those
        // types.
        bundle.putSerializable("slots", this.slots);
        bundle.putSerializable("slot", this.selectedSlot);
        return bundle;
    }

    @Override
    public boolean equals(Object any) {
        if (this == any) {
            return true;
        }
        if (!(any instanceof SlotPickerFragmentArgs)) {
            return false;
        }
        SlotPickerFragmentArgs other = (SlotPickerFragmentArgs) any;
        return Intrinsics.areEqual(this.userId, other.userId) && Intrinsics.areEqual(this.exhibitorId, other.exhibitorId)
                && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.slots, other.slots)
                && Intrinsics.areEqual(this.selectedSlot, other.selectedSlot);
    }

    @Override
    public int hashCode() {
        // Data-class style hash: each field in declaration order, a null counting as 0, and the
        // running result multiplied by 31 before the next field is added.
        int result = this.userId == null ? 0 : this.userId.hashCode();
        result = (result * 31) + (this.exhibitorId == null ? 0 : this.exhibitorId.hashCode());
        result = (result * 31) + this.title.hashCode();
        result = (result * 31) + this.slots.hashCode();
        return (result * 31) + (this.selectedSlot == null ? 0 : this.selectedSlot.hashCode());
    }

    @Override
    public String toString() {
        return "SlotPickerFragmentArgs(userId=" + this.userId + ", exhibitorId=" + this.exhibitorId + ", title=" + this.title
                + ", slots=" + this.slots + ", selectedSlot=" + this.selectedSlot + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SlotPickerFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Lets the Bundle find the app's classes when it rebuilds the serialized slot values.
            bundle.setClassLoader(SlotPickerFragmentArgs.class.getClassLoader());
            String title = bundle.getString("name");
            // A Bundle without "name" fails here, with a message that calls it title after the
            // property.
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            // A value of another type under "slots" ends in a ClassCastException at this cast,
            // before the null check.
            SlotsGroup slots = (SlotsGroup) bundle.getSerializable("slots");
            if (slots == null) {
                throw new IllegalArgumentException("Argument \"slots\" is marked as non-null but was passed a null value.");
            }
            // Absent ids and slot come back as null, matching what toBundle writes for null
            // fields.
            return new SlotPickerFragmentArgs(bundle.getString("userId"), bundle.getString("exhibitorId"), title, slots,
                    (Slot) bundle.getSerializable("slot"));
        }
    }
}
