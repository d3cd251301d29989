package net.pelvevik.androidcolocator.inbox;

import com.dravono.apps.core.data.db.room.model.event.Event;

/**
 * An activity tied to an event; its times are shown in the event's time zone.
 */
public interface EventNotification extends Activity2 {
    Event getEvent();
}
