/*
 * Declares the deferred contact-table operations: writes return Completable, and the full read
 * returns a Single list.
 */
package net.pelvevik.androidcolocator.contacts;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface ContactDao {

    Completable insert(Contact contact);

    Single<List<Contact>> getAll();

    Completable deleteAll();

    Completable deleteById(String id);

}
