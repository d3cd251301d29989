/*
 * Buffers tracking events in a local database and sends them in batches. logEvent stores one
 * message. flush reads every stored message, posts their bodies as a single JSON array and, once
 * the send completes, deletes exactly that list. clearEvents empties the store. Each call
 * subscribes on its own, so calls are not ordered against one another.
 */
package com.dravono.apps.tracking;

import com.dravono.apps.tracking.data.db.EventMessageDao;
import com.dravono.apps.tracking.data.db.TrackingDatabase;

import java.util.List;

import net.pelvevik.androidcolocator.api.TrackingApi;
import net.pelvevik.androidcolocator.events.EventMessage;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;

/**
 * Keeps logged tracking events in its database until flush sends them, all in one request; only
 * the events sent are deleted. Every call works on the IO scheduler and only logs its failures.
 */
public final class EventTracker {
    private final EventMessageDao dao;
    private final TrackingApi api;
    private final SchedulerProvider schedulerProvider;

    public EventTracker(TrackingDatabase database, TrackingApi api, SchedulerProvider schedulerProvider) {
        this.dao = database.eventMessageDao();
        this.api = api;
        this.schedulerProvider = schedulerProvider;
    }

    public final void logEvent(EventMessage message) {
        dao.insert(message)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(() -> { }, error -> Logger.error(error, "Error storing a tracking event"));
    }

    public final void flush() {
        dao.getAll()
                .filter(messages -> !messages.isEmpty())
                .flatMapCompletable(messages -> api.sendEvents(toJsonArray(messages)).andThen(dao.delete(messages)))
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(() -> { }, error -> Logger.error(error, "Error sending tracking events"));
    }

    public final void clearEvents() {
        dao.deleteAll()
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(() -> { }, error -> Logger.error(error, "Error clearing tracking events"));
    }

    private static String toJsonArray(List<EventMessage> messages) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < messages.size(); i++) {
            if (i > 0) {
                json.append(',');
            }
            // Bodies are appended unchanged, so each must already be a JSON value; for example,
            // bodies {"a":1} and {"b":2} give [{"a":1},{"b":2}].
            json.append(messages.get(i).getBody());
        }
        return json.append(']').toString();
    }
}
