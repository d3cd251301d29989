/*
 * Stores, lists and removes queued event messages in the event_message table through Room, and
 * returns each operation as an RxJava Completable or Single whose database work runs only when
 * subscribed. The constructor prepares three statements once per DAO: an insert, a delete by id
 * and a shared delete-all. insert, delete and deleteAll each run their statement inside a
 * transaction of their own. getAll reads every row, oldest createdAt first, into new EventMessage
 * objects.
 */
package com.dravono.apps.tracking.data.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import net.pelvevik.androidcolocator.events.EventMessage;

public final class EventMessageDaoImpl implements EventMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventMessage> __insertionAdapterOfEventMessage;

  private final EntityDeletionOrUpdateAdapter<EventMessage> __deletionAdapterOfEventMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EventMessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventMessage = new EntityInsertionAdapter<EventMessage>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT key; a
        // message with id 0 gets a fresh id, while id 7 is inserted as 7, and with OR ABORT an
        // existing 7 fails the insert with a constraint error.
        return "INSERT OR ABORT INTO `event_message` (`id`,`body`,`createdAt`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventMessage value) {
        // Bind indexes are 1-based and follow the column order of the INSERT text: id, body,
        // createdAt.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getBody());
        stmt.bindLong(3, value.getCreatedAt());
      }
    };
    this.__deletionAdapterOfEventMessage = new EntityDeletionOrUpdateAdapter<EventMessage>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so the body and createdAt of the passed messages play no
        // part in the delete.
        return "DELETE FROM `event_message` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventMessage value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The compiled DELETE is lent out by acquire and must come back through release, as deleteAll
    // does in its finally block.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM event_message";
      }
    };
  }

  @Override
  public Completable insert(final EventMessage message) {
    // fromCallable defers the work, so nothing is written until the Completable is subscribed, and
    // the work runs on the subscribing thread or scheduler.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If the insert throws, endTransaction runs without setTransactionSuccessful and rolls the
        // insert back, and the exception reaches the subscriber as an error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfEventMessage.insert(message);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final List<EventMessage> messages) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per message inside this one transaction, so a
          // failure part way rolls back every earlier delete; an empty list deletes nothing and
          // still completes.
          __deletionAdapterOfEventMessage.handleMultiple(messages);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction and released after endTransaction in
        // the finally block, so it comes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<EventMessage>> getAll() {
    // The query, with no bind arguments, is acquired when getAll is called, not on subscription,
    // and is released only in the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM event_message ORDER BY createdAt", 0);
    return Single.fromCallable(new Callable<List<EventMessage>>() {
      @Override
      public List<EventMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter; a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // Sized by the row count; an empty table yields an empty list rather than an error.
          final List<EventMessage> _result = new ArrayList<EventMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new EventMessage(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfBody), _cursor.getLong(_cursorIndexOfCreatedAt)));
          }
          return _result;
        } finally {
          // Closed in finally, so a failure while reading a row still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
