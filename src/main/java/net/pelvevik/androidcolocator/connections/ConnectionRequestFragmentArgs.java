/*
 * Holds the arguments for a connection-request screen. userId and userName must not be null, while
 * eventId and slots must be present in the bundle but may be null. The static fromBundle hands the
 * work to the Companion instance. The Companion checks the keys in the order userId, userName,
 * eventId, slots, and throws on the first key that is missing or holds a null that is not allowed.
 * equals, hashCode and toString use all four fields.
 */
package net.pelvevik.androidcolocator.connections;

import android.os.Bundle;
import android.os.Parcelable;

import com.dravono.apps.feature.myvisits.meet.SlotsGroup;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionRequestFragmentArgs {
    public static final Companion Companion = new Companion(null);
    private final String eventId;
    private final SlotsGroup slots;
    private final String userId;
    private final String userName;

    /**
     * userId and userName are checked for null here; eventId and slots are stored unchecked.
     */
    public ConnectionRequestFragmentArgs(String userId, String userName, String eventId, SlotsGroup slots) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(userName, "userName");
        this.userId = userId;
        this.userName = userName;
        this.eventId = eventId;
        this.slots = slots;
    }

    public static final ConnectionRequestFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final String getEventId() {
        return this.eventId;
    }

    public final SlotsGroup getSlots() {
        return this.slots;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionRequestFragmentArgs)) {
            return false;
        }
        ConnectionRequestFragmentArgs connectionRequestFragmentArgs = (ConnectionRequestFragmentArgs) obj;
        return Intrinsics.areEqual(this.userId, connectionRequestFragmentArgs.userId) && Intrinsics.areEqual(this.userName, connectionRequestFragmentArgs.userName) && Intrinsics.areEqual(this.eventId, connectionRequestFragmentArgs.eventId) && Intrinsics.areEqual(this.slots, connectionRequestFragmentArgs.slots);
    }

    public int hashCode() {
        // The fields are chained by multiplying by 31, with a null field adding 0; for example,
        // userId hash 1, userName hash 2 and null eventId and slots give ((1*31+2)*31+0)*31+0 =
        // 31713.
        int hashCode = ((this.userId.hashCode() * 31) + this.userName.hashCode()) * 31;
        String eventId = this.eventId;
        int slotsHash = 0;
        int hashCode2 = (hashCode + (eventId == null ? 0 : eventId.hashCode())) * 31;
        SlotsGroup slotsGroup = this.slots;
        if (slotsGroup != null) {
            slotsHash = slotsGroup.hashCode();
        }
        return hashCode2 + slotsHash;
    }

    public String toString() {
        return "ConnectionRequestFragmentArgs(userId=" + this.userId + ", userName=" + this.userName + ", eventId=" + this.eventId + ", slots=" + this.slots + ')';
    }

    public static final class Companion {
        public final ConnectionRequestFragmentArgs fromBundle(Bundle bundle) {
            String userId;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set first so that the bundle can rebuild a SlotsGroup value with
            // this app's classes when slots is read.
            bundle.setClassLoader(ConnectionRequestFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("userId")) {
                userId = bundle.getString("userId");
                if (userId == null) {
                    throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
            }
            // The key's presence is checked here, but the null check on its value comes after the
            // read, and the throw for a null userName sits in the else branch at the end.
            if (!bundle.containsKey("userName")) {
                throw new IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue");
            }
            String userName = bundle.getString("userName");
            if (userName != null) {
                if (!bundle.containsKey("eventId")) {
                    throw new IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue");
                }
                String eventId = bundle.getString("eventId");
                // A missing slots key throws IllegalArgumentException. After that, SlotsGroup must
                // implement Parcelable or Serializable, or UnsupportedOperationException is
                // thrown. A present key holding null gives null slots, and a value of another type
                // fails the cast with ClassCastException.
                if (!bundle.containsKey("slots")) {
                    throw new IllegalArgumentException("Required argument \"slots\" is missing and does not have an android:defaultValue");
                } else if (Parcelable.class.isAssignableFrom(SlotsGroup.class) || Serializable.class.isAssignableFrom(SlotsGroup.class)) {
                    return new ConnectionRequestFragmentArgs(userId, userName, eventId, (SlotsGroup) bundle.get("slots"));
                } else {
                    throw new UnsupportedOperationException(SlotsGroup.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                throw new IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.");
            }
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
