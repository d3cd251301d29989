/*
 * Identifies the event a profile is edited under by event id, event name and the person's id
 * within that event, all three required non-null by the constructor. Equality and hashing use all
 * three values.
 */
package net.pelvevik.androidcolocator.editprofile;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class EventContext implements Serializable {
    /**
     * Has no getter, yet still takes part in equals, hashCode and toString.
     */
    private final String eventId;
    private final String eventName;
    private final String eventPersonId;

    public EventContext(String eventId, String eventName, String eventPersonId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(eventPersonId, "eventPersonId");
        this.eventId = eventId;
        this.eventName = eventName;
        this.eventPersonId = eventPersonId;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final String getEventPersonId() {
        return this.eventPersonId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EventContext) {
                EventContext eventContext = (EventContext) obj;
                // Two contexts with the same name but different ids are unequal.
                return Intrinsics.areEqual(this.eventId, eventContext.eventId) && Intrinsics.areEqual(this.eventName, eventContext.eventName) && Intrinsics.areEqual(this.eventPersonId, eventContext.eventPersonId);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // No null guards are needed because the constructor rejects null values.
        return (((this.eventId.hashCode() * 31) + this.eventName.hashCode()) * 31) + this.eventPersonId.hashCode();
    }

    public String toString() {
        return "EventContext(eventId=" + this.eventId + ", eventName=" + this.eventName + ", eventPersonId=" + this.eventPersonId + ')';
    }
}
