/*
 * Declares deferred operations on contact–tag links: add one, clear all, list contacts with a tag.
 */
package net.pelvevik.androidcolocator.contacts;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface ContactTagJoinDao {

    Completable insert(ContactTagJoin contact);

    Single<List<Contact>> getContactsByTag(String tag);

    Completable deleteAll();

}
