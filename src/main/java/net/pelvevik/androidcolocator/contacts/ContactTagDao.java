package net.pelvevik.androidcolocator.contacts;

import java.util.List;

import net.pelvevik.androidcolocator.ri.Completable;
import net.pelvevik.androidcolocator.ri.Single;

/**
 * insert uses INSERT OR IGNORE, so a conflicting tag keeps the stored row.
 */
public interface ContactTagDao {

    Completable insert(ContactTag contact);

    Single<List<ContactTag>> getAll();

    Completable deleteAll();
}
