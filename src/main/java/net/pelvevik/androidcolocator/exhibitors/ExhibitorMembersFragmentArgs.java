/*
 * Carries the two required, non-null arguments of the exhibitor members screen, exhibitorId and
 * eventId, to and from an Android Bundle. toBundle writes both strings under their own names as
 * keys. The companion's fromBundle reads them back and throws IllegalArgumentException when either
 * key is missing or holds null. A round trip such as new ExhibitorMembersFragmentArgs("x",
 * "e").toBundle() fed to fromBundle yields an instance equal to the first, since equals and
 * hashCode compare both fields.
 */
package net.pelvevik.androidcolocator.exhibitors;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExhibitorMembersFragmentArgs {
    public static final Companion companion = new Companion(null);
    private final String eventId;
    private final String exhibitorId;

    /**
     * The parameter order is exhibitorId then eventId, the reverse of the field order.
     */
    public ExhibitorMembersFragmentArgs(String exhibitorId, String eventId) {
        Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        this.exhibitorId = exhibitorId;
        this.eventId = eventId;
    }

    public static final ExhibitorMembersFragmentArgs fromBundle(Bundle bundle) {
        return companion.fromBundle(bundle);
    }

    public final String getEventId() {
        return this.eventId;
    }

    public final String getExhibitorId() {
        return this.exhibitorId;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // These key strings must match the ones fromBundle checks and reads.
        bundle.putString("exhibitorId", this.exhibitorId);
        bundle.putString("eventId", this.eventId);
        return bundle;
    }

    @Override
    public boolean equals(Object any) {
        if (this == any) {
            return true;
        }
        if (!(any instanceof ExhibitorMembersFragmentArgs)) {
            return false;
        }
        ExhibitorMembersFragmentArgs exhibitorMembersFragmentArgs = (ExhibitorMembersFragmentArgs) any;
        return !Intrinsics.areEqual(this.exhibitorId, exhibitorMembersFragmentArgs.exhibitorId) ? false : !Intrinsics.areEqual(this.eventId, exhibitorMembersFragmentArgs.eventId) ? false : true;
    }

    @Override
    public int hashCode() {
        // Both fields are non-null by construction, so no null guard is needed here.
        return (this.exhibitorId.hashCode() * 31) + this.eventId.hashCode();
    }

    @Override
    public String toString() {
        return "ExhibitorMembersFragmentArgs(exhibitorId=" + this.exhibitorId + ", eventId=" + this.eventId + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ExhibitorMembersFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before any read, so unparcelling uses this class's loader.
            bundle.setClassLoader(ExhibitorMembersFragmentArgs.class.getClassLoader());
            // A missing key and a key mapped to null are reported with different messages.
            if (!bundle.containsKey("exhibitorId")) {
                throw new IllegalArgumentException("Required argument \"exhibitorId\" is missing and does not have an android:defaultValue");
            }
            String exhibitorId = bundle.getString("exhibitorId");
            if (exhibitorId == null) {
                throw new IllegalArgumentException("Argument \"exhibitorId\" is marked as non-null but was passed a null value.");
            } else if (!bundle.containsKey("eventId")) {
                throw new IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue");
            } else {
                String eventId = bundle.getString("eventId");
                if (eventId != null) {
                    return new ExhibitorMembersFragmentArgs(exhibitorId, eventId);
                }
                throw new IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.");
            }
        }
    }
}
