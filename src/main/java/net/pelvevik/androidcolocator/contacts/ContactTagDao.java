/*
 * Declares deferred insert, read-all and clear operations on ContactTag rows through RxJava types.
 */
package net.pelvevik.androidcolocator.contacts;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface ContactTagDao {

    Completable insert(ContactTag contact);

    Single<List<ContactTag>> getAll();

    Completable deleteAll();
}
