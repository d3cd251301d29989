package net.pelvevik.androidcolocator.events;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * One tracking event waiting to be sent: its JSON body and when it was logged. An id of 0 lets the
 * database assign one.
 */
public final class EventMessage {
    private final long id;
    private final String body;
    private final long createdAt;

    public EventMessage(long id, String body, long createdAt) {
        Intrinsics.checkNotNullParameter(body, "body");
        this.id = id;
        this.body = body;
        this.createdAt = createdAt;
    }

    /**
     * Bit 1 of the mask gives id 0, bit 4 the current time.
     */
    public EventMessage(long id, String body, long createdAt, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : id, body, (mask & 4) != 0 ? System.currentTimeMillis() : createdAt);
    }

    public final long getId() {
        return this.id;
    }

    public final String getBody() {
        return this.body;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }
}
