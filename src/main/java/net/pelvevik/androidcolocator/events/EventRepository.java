package net.pelvevik.androidcolocator.events;

import com.dravono.apps.core.data.db.room.model.event.Event;

import java.util.List;

import net.pelvevik.androidcolocator.ri.b;
import net.pelvevik.androidcolocator.ri.f;
import net.pelvevik.androidcolocator.ri.j;
import net.pelvevik.androidcolocator.ri.u;

/**
 * Event access contract: by page, by id, as a stream, a cache call, and saving one event.
 */
public interface EventRepository {

    u<List<Event>> getEventsPage(int page);

    f<Event> observeEvents();

    j<Event> get(String id);

    b getCache();

    b saveEvent(Event event);

}
