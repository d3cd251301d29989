/*
 * Declares the RxJava contract for ContactInfo storage: writes and deletes return Completable, and
 * lookups return Maybe, one of them keyed by String id.
 */
package net.pelvevik.androidcolocator.data2;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

public interface ContactDao {
  Completable insert(ContactInfo contact);

  Maybe<List<ContactInfo>> getAll();

  Maybe<ContactInfo> getContact(String id);

  Completable update(ContactInfo contact);

  Completable delete(ContactInfo contact);

  Completable deleteAll();
}
