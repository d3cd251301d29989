/*
 * Declares the RxJava contract for stored offline scans: inserting, with one variant emitting a
 * Long, reading lists as Single or Flowable, and deleting.
 */
package net.pelvevik.androidcolocator.data2;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

public interface OfflineScanDao {
  Completable insert(OfflineScan scan);

  Single<Long> insertForId(OfflineScan scan);

  Single<List<OfflineScan>> getAll();

  Flowable<List<OfflineScan>> observeAll();

  Completable delete(OfflineScan scan);
}
