package net.pelvevik.androidcolocator.data2;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import net.pelvevik.androidcolocator.data.ScannedUser;

public interface ScannedUserDao {
  /**
   * Replaces a stored user with the same id and emits the row id.
   */
  Single<Long> insert(ScannedUser user);

  Single<List<ScannedUser>> getAll();

  Completable deleteAll();
}
