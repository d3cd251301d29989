/*
 * Implements ContactDao over a Room database and its contact_info table. The constructor builds
 * four reusable statements on the same database: an insert-or-replace adapter, delete-by-id and
 * update-by-id adapters, and a shared delete-all statement. Each write runs its statement inside a
 * transaction wrapped in Completable.fromCallable. Nothing touches the database until
 * subscription, and each subscription repeats the work. Reads prepare their query when the method
 * is called and map cursor rows to ContactInfo. The tags column passes through Converters in both
 * directions.
 */
package net.pelvevik.androidcolocator.data2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import net.pelvevik.androidcolocator.converters.Converters;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ContactDaoImpl implements ContactDao {
  /**
   * The one database that all adapters, statements and queries are created against and run in.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContactInfo> __insertionAdapterOfContactInfo;

  private final EntityDeletionOrUpdateAdapter<ContactInfo> __deletionAdapterOfContactInfo;

  private final EntityDeletionOrUpdateAdapter<ContactInfo> __updateAdapterOfContactInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ContactDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds in column order id, rating, note, tags, with SQLite indexes starting at 1. A null
    // value is bound as NULL rather than skipped, so every placeholder is bound on every insert.
    this.__insertionAdapterOfContactInfo = new EntityInsertionAdapter<ContactInfo>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict SQLite deletes the clashing row and inserts this one, so
        // inserting a contact whose row already exists overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `contact_info` (`id`,`rating`,`note`,`tags`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ContactInfo entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getRating() == null) {
          statement.bindNull(2);
        } else {
          statement.bindDouble(2, entity.getRating());
        }
        if (entity.getNote() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNote());
        }
        final String _tmp;
        // The tag list is stored in one string column; a null from the converter becomes SQL NULL.
        _tmp = Converters.fromStringList(entity.getTags());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfContactInfo = new EntityDeletionOrUpdateAdapter<ContactInfo>(__db) {
      @Override
      public String createQuery() {
        // handle() runs this once per entity; a contact with no matching row deletes nothing and
        // raises no error.
        return "DELETE FROM `contact_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ContactInfo entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    // The id is bound twice: index 1 sets the column and index 5 selects the row, so the row keeps
    // its own id. No null check is made on id because ContactInfo rejects a null id when it is
    // constructed.
    this.__updateAdapterOfContactInfo = new EntityDeletionOrUpdateAdapter<ContactInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation ends the statement with an exception and undoes
        // its changes. Zero matching rows is not an error, and the row count from handle() is
        // ignored.
        return "UPDATE OR ABORT `contact_info` SET `id` = ?,`rating` = ?,`note` = ?,`tags` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ContactInfo entity) {
        statement.bindString(1, entity.getId());
        if (entity.getRating() == null) {
          statement.bindNull(2);
        } else {
          statement.bindDouble(2, entity.getRating());
        }
        if (entity.getNote() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNote());
        }
        final String _tmp = Converters.fromStringList(entity.getTags());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        statement.bindString(5, entity.getId());
      }
    };
    // SharedSQLiteStatement compiles this statement once and lends it out through acquire and
    // release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contact_info";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final ContactInfo contact) {
    // fromCallable defers the work until subscription; the callable returns null because a
    // Completable only signals completion or error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // setTransactionSuccessful must stay the last step in the try block. If insert throws,
        // that call is skipped, endTransaction in finally rolls back, and the exception reaches
        // the Completable's onError.
        __db.beginTransaction();
        try {
          __insertionAdapterOfContactInfo.insert(contact);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final ContactInfo contact) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfContactInfo.handle(contact);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final ContactInfo contact) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfContactInfo.handle(contact);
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
        // The statement is acquired before the transaction and released only after endTransaction,
        // in finally, so it goes back for reuse even when the delete throws.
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
  public Maybe<List<ContactInfo>> getAll() {
    final String _sql = "SELECT * from contact_info";
    // The query is built when getAll() is called, not on subscription. Every subscription to the
    // returned Maybe reruns call() with this same query object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<ContactInfo>>() {
      @Override
      public List<ContactInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once before the loop; a missing column throws here rather
          // than causing a bad read on each row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          // getCount() sizes the list up front. With zero rows the loop never runs, and the Maybe
          // emits an empty list instead of completing empty.
          final List<ContactInfo> _result = new ArrayList<ContactInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContactInfo _item;
            final String _tmpId;
            // isNull is checked first so that a NULL column becomes a Java null instead of
            // whatever getString or getDouble would return for it.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Double _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final List<String> _tmpTags;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags);
            }
            // The converter is called even when the column is NULL, so a NULL tags column yields
            // whatever the converter returns for a null input.
            _tmpTags = Converters.toStringList(_tmp);
            _item = new ContactInfo(_tmpId,_tmpRating,_tmpNote,_tmpTags);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<ContactInfo> getContact(String id) {
    final String _sql = "SELECT * from contact_info WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int  _argIndex = 1;
    // A null id binds NULL, and `id=NULL` is never true in SQL, so getContact(null) always
    // completes empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<ContactInfo>() {
      @Override
      public ContactInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final ContactInfo _result;
          // Only the first row is read. With no row, _result stays null, which makes
          // Maybe.fromCallable complete without a value; for example, an id with no stored row
          // gives onComplete and no onSuccess.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Double _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final List<String> _tmpTags;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = Converters.toStringList(_tmp);
            _result = new ContactInfo(_tmpId,_tmpRating,_tmpNote,_tmpTags);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
