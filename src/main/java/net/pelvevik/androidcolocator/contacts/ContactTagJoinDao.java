package net.pelvevik.androidcolocator.contacts;

import java.util.List;

import net.pelvevik.androidcolocator.ri.Completable;
import net.pelvevik.androidcolocator.ri.Single;

public interface ContactTagJoinDao {

    /**
     * getContactsByTag returns one Contact per join row matching the tag.
     */
    Completable insert(ContactTagJoin contact);

    Single<List<Contact>> getContactsByTag(String tag);

    Completable deleteAll();

}
