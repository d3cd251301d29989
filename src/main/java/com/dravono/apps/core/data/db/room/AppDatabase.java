package com.dravono.apps.core.data.db.room;

import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.core.Completable;
import net.pelvevik.androidcolocator.contacts.ContactDao;
import net.pelvevik.androidcolocator.contacts.ContactTagDao;
import net.pelvevik.androidcolocator.contacts.ContactTagJoinDao;
import net.pelvevik.androidcolocator.events.EventRepository;

/**
 * The tables that belong to the signed-in session: contacts with their tags and infos, and
 * events. LocalDataSource empties them all on clear.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract ContactDao contactDao();

    public abstract ContactTagDao contactTagDao();

    public abstract ContactTagJoinDao contactTagJoinDao();

    public abstract net.pelvevik.androidcolocator.data2.ContactDao contactInfoDao();

    public abstract EventRepository eventDao();

    /**
     * Deletes every row of every table when subscribed.
     */
    public final Completable clear() {
        return Completable.fromAction(this::clearAllTables);
    }
}
