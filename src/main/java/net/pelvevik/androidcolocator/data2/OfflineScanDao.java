package net.pelvevik.androidcolocator.data2;

import java.util.List;

import net.pelvevik.androidcolocator.rx.Completable;
import net.pelvevik.androidcolocator.rx.Flowable;
import net.pelvevik.androidcolocator.rx.Single;

public interface OfflineScanDao {
  Completable insert(OfflineScan scan);

  Single<Long> insertForId(OfflineScan scan);

  /**
   * getAll returns a Single holding one list. observeAll returns a Flowable of lists.
   */
  Single<List<OfflineScan>> getAll();

  Flowable<List<OfflineScan>> observeAll();
}
