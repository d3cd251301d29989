/*
 * Notification for an incoming video call, built from a caller id, a display name, a room id and a
 * title. The Resources constructor derives the title from a string resource, while the other
 * constructor takes the title ready-made. Equality, hashing and toString use only these four
 * values.
 */
package net.pelvevik.androidcolocator.notification;

import android.content.res.Resources;

import com.dravono.apps.android.confex.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type for an incoming video call. Equality and hash both cover callerId, callerDisplayName,
 * title and callRoomId (the call's room, which accepting joins), so equal instances hash alike.
 */
public final class IncomingVideoNotification extends Notification {
    private final String callerId;

    public final String getCallerDisplayName() {
        return this.callerDisplayName;
    }

    public final String getCallerId() {
        return this.callerId;
    }

    private final String callRoomId;

    public final String getCallRoomId() {
        return this.callRoomId;
    }

    // Never assigned, so this notification has no message.
    private String message;
    private final String callerDisplayName;

    private final String title;

    public String getMessage() {
        return this.message;
    }

    public String getTitle() {
        return this.title;
    }

    public IncomingVideoNotification(Resources res, String callerId, String callerDisplayName, String callRoomId) {
        // Formats the video_call_launched string with callerDisplayName as its one format
        // argument, then delegates, so equality and hashing see the formatted title. A null res
        // throws here.
        this(callerId, callerDisplayName, res.getString(R.string.video_call_launched, new Object[]{callerDisplayName}), callRoomId);
    }

    /**
     * Takes a finished title, so the value can be built without Resources; super(null) passes a
     * null marker to Notification.
     */
    public IncomingVideoNotification(String callerId, String callerDisplayName, String title, String callRoomId) {
        super(null);
        this.callerId = callerId;
        this.callerDisplayName = callerDisplayName;
        this.title = title;
        this.callRoomId = callRoomId;
    }

    public boolean equals(Object other) {
        compare: {
            if (this != other) {
                if (other instanceof net.pelvevik.androidcolocator.notification.IncomingVideoNotification) {
                    net.pelvevik.androidcolocator.notification.IncomingVideoNotification that = (net.pelvevik.androidcolocator.notification.IncomingVideoNotification)other;
                    if (Intrinsics.areEqual(this.callerId, that.callerId) && Intrinsics.areEqual(this.getCallerDisplayName(), that.getCallerDisplayName()) && Intrinsics.areEqual(this.getTitle(), that.getTitle()) && Intrinsics.areEqual(this.callRoomId, that.callRoomId)) {
                        break compare;
                    }
                }

                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        // All four fields are hashed without null checks, so none of them may be null.
        return ((this.callerId.hashCode() * 31 + this.getCallerDisplayName().hashCode()) * 31 + this.getTitle().hashCode()) * 31 + this.callRoomId.hashCode();
    }

    public String toString() {
        // message is not printed; only the four constructor values appear.
        return "IncomingVideoNotification(callerId=" + this.callerId + ", callerDisplayName=" + this.getCallerDisplayName() + ", title=" + this.getTitle() + ", callRoomId=" + this.callRoomId + ")";
    }
}
