package com.dravono.apps.core.data;

import androidx.collection.LruCache;

import com.dravono.apps.core.data.db.room.model.event.Event;

import net.pelvevik.androidcolocator.data.LocalDataSource;
import kotlin.Unit;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;

/**
 * Cached storage of events, requested by ID
 *
 * @param db
 *            datasource for events
 * @param schedulerProvider
 *            provides schedulers for IO operations
 */
public final class EventCache {

    /**
     * Also the number of events read at startup, so the initial load can fill the cache at most to
     * capacity.
     */
    private static final int CACHE_SIZE = 100;

    private final LruCache<String, Event> cache;

    private final LocalDataSource db;

    private final SchedulerProvider schedulerProvider;

    public EventCache(LocalDataSource db, SchedulerProvider schedulerProvider) {
        this.db = db;
        this.schedulerProvider = schedulerProvider;
        // LruCache synchronizes access, so writes from IO threads and reads from caller threads
        // can share it.
        cache = new LruCache<>(CACHE_SIZE);

        // concat subscribes to the change stream only after the initial batch completes. The cache
        // is first seeded from the database, then kept current by later changes.
        Flowable<Event> eventUpdater = Flowable.concat(
                db.getEvents(CACHE_SIZE).flatMapPublisher(Flowable::fromIterable),
                db.observeEvent()
        ).subscribeOn(schedulerProvider.getIoScheduler());

        // An error is logged and ends the stream, so no later changes reach the cache after it.
        SubscribersKt.subscribeBy(eventUpdater, DatabaseErrorLogger.INSTANCE, () -> Unit.INSTANCE, event -> {
            putInCache(event);
            return Unit.INSTANCE;
        });
    }

    /**
     * Retrieves an event from the cache.
     * The cache is updated asynchronously so the caller will likely receive {@code null} when
     * invoking this method. The cached result will be used in subsequent calls.
     *
     * @return cached event or null if the event isn't cached yet
     */
    public Event getEvent(String eventId) {
        // Starts a database read on every call, even when the event is already cached.
        prefetchEvent(eventId);
        return cache.get(eventId);
    }

    /**
     * Requests store of event into cache
     */
    public void prefetchEvent(String eventId) {
        Maybe<Event> getter = fetchEvent(eventId).subscribeOn(schedulerProvider.getIoScheduler());
        SubscribersKt.subscribeBy(getter, new EventErrorLogger(eventId), () -> Unit.INSTANCE, event -> Unit.INSTANCE);
    }

    private void putInCache(Event event) {
        cache.put(event.getId(), event);
    }

    public Maybe<Event> fetchEvent(String eventId) {
        // Keyed by the requested id, while putInCache keys by event.getId(). An empty result
        // leaves the cache unchanged. No scheduler is set here, so the caller chooses it.
        return db.getEvent(eventId).doOnSuccess(event -> cache.put(eventId, event));
    }
}
