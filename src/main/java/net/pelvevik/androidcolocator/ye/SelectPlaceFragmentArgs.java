/*
 * Carries the place picker's arguments through a Bundle: toBundle writes the user id, exhibitor
 * id, back destination and Serializable slot, and Companion.fromBundle rebuilds an instance from
 * those keys. The slot is the only required value: the constructor rejects null, and fromBundle
 * throws IllegalArgumentException when the key is missing. SelectSlotFragmentDirections supplies
 * its arguments through toBundle, so both sides share these key names.
 */
package net.pelvevik.androidcolocator.ye;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.dravono.apps.feature.myvisits.meet.Slot;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Arguments of the meeting-place picker (SelectPlaceFragment): who the meeting is with (a user or
 * an exhibitor), the destination to pop back to when the booking ends and the chosen slot.
 */
public final class SelectPlaceFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final String userId;
    private final String exhibitorId;
    /**
     * Read as 0 by fromBundle when the key is absent, since Bundle.getInt defaults to 0.
     */
    private final int backDestination;
    private final Slot slot;

    public SelectPlaceFragmentArgs(String userId, String exhibitorId, int backDestination, Slot slot) {
        Intrinsics.checkNotNullParameter(slot, "slot");
        this.userId = userId;
        this.exhibitorId = exhibitorId;
        this.backDestination = backDestination;
        this.slot = slot;
    }

    public static final SelectPlaceFragmentArgs fromBundle(Bundle bundle) {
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

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("userId", this.userId);
        bundle.putString("exhibitorId", this.exhibitorId);
        bundle.putInt("backDestination", this.backDestination);
        // The slot goes in by serialization, so Slot must stay Serializable for fromBundle to read
        // it back.
        bundle.putSerializable("slot", this.slot);
        return bundle;
    }

    public String toString() {
        return "SelectPlaceFragmentArgs(userId=" + this.userId + ", exhibitorId=" + this.exhibitorId + ", backDestination=" + this.backDestination + ", slot=" + this.slot + ')';
    }

    public static final class Companion {
        public final SelectPlaceFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Set before getSerializable so the app's Slot class resolves while the bundle is
            // read.
            bundle.setClassLoader(SelectPlaceFragmentArgs.class.getClassLoader());
            Slot slot = (Slot) bundle.getSerializable("slot");
            if (slot == null) {
                throw new IllegalArgumentException("Argument \"slot\" is marked as non-null but was passed a null value.");
            }
            // Missing ids read as null and a missing back destination as 0; neither is rejected.
            return new SelectPlaceFragmentArgs(bundle.getString("userId"), bundle.getString("exhibitorId"),
                    bundle.getInt("backDestination"), slot);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
