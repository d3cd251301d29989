/*
 * Stores and loads offline scans for Room. Two adapters built in the constructor bind a scan
 * either to an insert-or-replace or to a delete by id, and the Rx methods run them inside a
 * transaction once subscribed. Reads go through one shared row reader that maps every column back,
 * using Converters for the time and tags and the enum name for the error code. observeAll re-runs
 * that reader whenever the offline_scan table changes, while getAll reads once per subscription.
 */
package net.pelvevik.androidcolocator.data2;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import net.pelvevik.androidcolocator.converters.Converters;

public final class OfflineScanDaoImpl implements OfflineScanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfflineScan> __insertionAdapterOfOfflineScan;

  private final EntityDeletionOrUpdateAdapter<OfflineScan> __deletionAdapterOfOfflineScan;

  public OfflineScanDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes a scan with an id that is already stored overwrite that row instead
    // of failing.
    this.__insertionAdapterOfOfflineScan = new EntityInsertionAdapter<OfflineScan>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 binds NULL, so SQLite assigns the next id.
        return "INSERT OR REPLACE INTO `offline_scan` (`id`,`content`,`timestamp`,`eventId`,`eventName`,`note`,`tags`,`isValid`,`isSynchronized`,`userId`,`errorCode`,`rating`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineScan value) {
        // Placeholders are bound by position, so the order here must follow the column list in
        // createQuery, and a new column needs both changed.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getContent());
        final String _tmp = Converters.fromTimestamp(value.getTimestamp());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getEventId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventId());
        }
        if (value.getEventName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEventName());
        }
        if (value.getNote() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNote());
        }
        // Tags go in as one JSON array string; a null list stays NULL, while an empty list is
        // stored as [].
        final String _tmp_1 = Converters.fromStringList(value.getTags());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // Booleans are stored as 1 or 0, and readAll treats any non-zero value as true.
        stmt.bindLong(8, value.isValid() ? 1 : 0);
        stmt.bindLong(9, value.isSynchronized() ? 1 : 0);
        if (value.getUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserId());
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(11);
        } else {
          // The error code is stored by enum name and read back with ScanCodeError.valueOf, so
          // renaming a constant makes reading older rows throw.
          stmt.bindString(11, value.getErrorCode().name());
        }
        if (value.getRating() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getRating());
        }
      }
    };
    // Deletes match on id only, so the other fields of the scan passed in do not matter.
    this.__deletionAdapterOfOfflineScan = new EntityDeletionOrUpdateAdapter<OfflineScan>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `offline_scan` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineScan value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Completable insert(final OfflineScan scan) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Runs only on subscription, and setTransactionSuccessful is reached only if the insert
        // returns, so endTransaction rolls back when the insert throws.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOfflineScan.insert(scan);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertForId(final OfflineScan scan) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Emits the row id of the written row; for a scan with id 0 this is the id SQLite just
          // assigned.
          long _result = __insertionAdapterOfOfflineScan.insertAndReturnId(scan);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final OfflineScan scan) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows were removed, and that count is dropped here, so deleting
          // a scan that is not stored still completes.
          __deletionAdapterOfOfflineScan.handle(scan);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<OfflineScan>> getAll() {
    // The query is acquired when getAll is called, not on subscription, and is released only when
    // the callable is finalized, so every subscription of the returned Single reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM offline_scan", 0);
    return Single.fromCallable(new Callable<List<OfflineScan>>() {
      @Override
      public List<OfflineScan> call() throws Exception {
        return readAll(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<OfflineScan>> observeAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM offline_scan", 0);
    // The false flag runs reads outside a transaction, and the table name tells Room which changes
    // re-run the callable.
    return RxRoom.createFlowable(__db, false, new String[] {"offline_scan"}, new Callable<List<OfflineScan>>() {
      @Override
      public List<OfflineScan> call() throws Exception {
        return readAll(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Shared by getAll and observeAll. It finds each column by name, which throws when a column is
   * missing, then builds one scan per row; an empty table gives an empty list.
   */
  private List<OfflineScan> readAll(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
      final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final List<OfflineScan> _result = new ArrayList<OfflineScan>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Nullable columns are tested with isNull first so that a NULL comes back as null rather
        // than as whatever the typed getter returns for it.
        _result.add(new OfflineScan(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfContent),
            Converters.toTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp)),
            _cursor.isNull(_cursorIndexOfEventId) ? null : _cursor.getString(_cursorIndexOfEventId),
            _cursor.isNull(_cursorIndexOfEventName) ? null : _cursor.getString(_cursorIndexOfEventName),
            _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote),
            Converters.toStringList(_cursor.isNull(_cursorIndexOfTags) ? null : _cursor.getString(_cursorIndexOfTags)),
            _cursor.getInt(_cursorIndexOfIsValid) != 0, _cursor.getInt(_cursorIndexOfIsSynchronized) != 0,
            _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId),
            _cursor.isNull(_cursorIndexOfErrorCode) ? null : ScanCodeError.valueOf(_cursor.getString(_cursorIndexOfErrorCode)),
            _cursor.isNull(_cursorIndexOfRating) ? null : _cursor.getDouble(_cursorIndexOfRating)));
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even when a converter throws on a row.
      _cursor.close();
    }
  }
}
