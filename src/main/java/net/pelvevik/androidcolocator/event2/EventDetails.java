/*
 * Pairs an EventQuery.Data result with its Event. Both must be non-null at construction, and
 * neither can be changed afterwards.
 */
package net.pelvevik.androidcolocator.event2;

import com.dravono.apps.android.coreapi.EventQuery;
import com.dravono.apps.core.data.db.room.model.event.Event;

import kotlin.jvm.internal.Intrinsics;

public final class EventDetails {
    private final EventQuery.Data data;
    private final Event event;

    public EventDetails(EventQuery.Data data, Event event) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(event, "event");
        this.data = data;
        this.event = event;
    }

    public final EventQuery.Data getData() {
        return this.data;
    }

    public final Event getEvent() {
        return this.event;
    }
}
