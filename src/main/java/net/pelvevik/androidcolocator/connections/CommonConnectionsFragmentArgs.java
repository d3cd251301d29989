/*
 * Holds the navigation arguments for a common-connections screen: a userId that must not be null
 * and an eventId that may be null. The static fromBundle hands the work to the single Companion
 * instance. The Companion reads an Android Bundle and checks the keys in order, userId first. It
 * throws IllegalArgumentException before any object is built, so every instance it returns has a
 * non-null userId. equals, hashCode and toString all use both fields.
 */
package net.pelvevik.androidcolocator.connections;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommonConnectionsFragmentArgs {
    public static final Companion Companion = new Companion(null);
    private final String eventId;
    private final String userId;

    /**
     * Only userId is checked for null here, and a null value throws at once; eventId is stored as
     * given, null included.
     */
    public CommonConnectionsFragmentArgs(String userId, String eventId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.eventId = eventId;
    }

    public static final CommonConnectionsFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final String getEventId() {
        return this.eventId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommonConnectionsFragmentArgs)) {
            return false;
        }
        CommonConnectionsFragmentArgs commonConnectionsFragmentArgs = (CommonConnectionsFragmentArgs) obj;
        return Intrinsics.areEqual(this.userId, commonConnectionsFragmentArgs.userId) && Intrinsics.areEqual(this.eventId, commonConnectionsFragmentArgs.eventId);
    }

    public int hashCode() {
        // The hash is 31 times the userId hash plus the eventId hash, where a null eventId adds 0;
        // for example, a userId hash of 2 with a null eventId gives 62.
        int hashCode = this.userId.hashCode() * 31;
        String eventId = this.eventId;
        return hashCode + (eventId == null ? 0 : eventId.hashCode());
    }

    public String toString() {
        return "CommonConnectionsFragmentArgs(userId=" + this.userId + ", eventId=" + this.eventId + ')';
    }

    public static final class Companion {
        public final CommonConnectionsFragmentArgs fromBundle(Bundle bundle) {
            String userId;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before any value is read, so the bundle can resolve values
            // with this app's classes.
            bundle.setClassLoader(CommonConnectionsFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("userId")) {
                userId = bundle.getString("userId");
                if (userId == null) {
                    throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
            }
            // The eventId key must be present, but its value may be null; a present key holding
            // null passes through as a null eventId.
            if (!bundle.containsKey("eventId")) {
                throw new IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue");
            }
            return new CommonConnectionsFragmentArgs(userId, bundle.getString("eventId"));
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored; this public constructor only forwards to the private one
         * and is used for the static Companion field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
