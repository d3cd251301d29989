/*
 * Moves a ZonedDateTime into the device's default zone when an event asks for device time. The
 * event is given directly, looked up by id in EventCache, or taken from the selected event id in
 * preferences. The calls chain as adjustToSelectedEvent, then adjustToEventId, then adjustToEvent,
 * and each step returns the input unchanged when its lookup finds nothing.
 */
package net.pelvevik.androidcolocator.date;

import com.dravono.apps.core.data.EventCache;
import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.core.data.db.room.model.event.Event;

import net.pelvevik.androidcolocator.auth.EventRepository;
import dagger.Lazy;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.ZoneId;

public final class DateAdjuster {
    private final EventCache eventsCache;
    private final PreferencesManager preferencesManager;
    private final Lazy<EventRepository> eventRepository;

    public DateAdjuster(EventCache eventsCache, PreferencesManager preferencesManager,
                        Lazy<EventRepository> eventRepository) {
        this.eventsCache = eventsCache;
        this.preferencesManager = preferencesManager;
        this.eventRepository = eventRepository;
    }

    /**
     * @see Event#isDeviceTimezone()
     */
    public final ZonedDateTime adjustToSelectedEvent(ZonedDateTime date) {
        String selectedEventId = preferencesManager.getSelectedEventId();
        if (selectedEventId == null) {
            return date;
        }
        return adjustToEventId(date, selectedEventId);
    }

    public final ZonedDateTime adjustToEvent(ZonedDateTime date, Event event) {
        if (event.isDeviceTimezone()) {
            // withZoneSameInstant keeps the instant but changes the wall-clock fields. For
            // example, 10:00Z on a device at UTC+2 becomes 12:00+02:00.
            date = date.withZoneSameInstant(ZoneId.systemDefault());
        }
        return date;
    }

    public final ZonedDateTime adjustToEventId(ZonedDateTime date, String eventId) {
        Event event = eventsCache.getEvent(eventId);
        if (event == null) {
            return date;
        }
        return adjustToEvent(date, event);
    }
}
