/*
 * Reactive storage of tracking messages: insert one, read all, delete a given list or delete
 * everything, each returned as an Rx source.
 */
package com.dravono.apps.tracking.data.db;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import net.pelvevik.androidcolocator.events.EventMessage;

public interface EventMessageDao {
    Completable insert(EventMessage message);

    Single<List<EventMessage>> getAll();

    Completable delete(List<EventMessage> messages);

    Completable deleteAll();
}
