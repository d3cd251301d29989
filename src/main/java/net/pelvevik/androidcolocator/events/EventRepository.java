/*
 * Declares the event data operations as RxJava types: a paged Single list, a Flowable stream, a
 * Maybe lookup by id that may complete empty, and Completable cache and save actions.
 */
package net.pelvevik.androidcolocator.events;

import com.dravono.apps.core.data.db.room.model.event.Event;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

public interface EventRepository {

    Single<List<Event>> getEventsPage(int page);

    Flowable<Event> observeEvents();

    Maybe<Event> get(String id);

    Completable getCache();

    Completable saveEvent(Event event);

}
