/*
 * Room access for scanned users. One insert-or-replace adapter and one shared delete-all statement
 * are built in the constructor, and the Rx methods run them in a transaction once subscribed.
 * getAll reads the whole table once per subscription and maps each row back to a ScannedUser,
 * converting the status through Converters and reading isUser from 0 or 1.
 */
package net.pelvevik.androidcolocator.data2;

import android.database.Cursor;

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
import net.pelvevik.androidcolocator.contacts.ConnectionStatus;
import net.pelvevik.androidcolocator.converters.Converters;
import net.pelvevik.androidcolocator.data.ScannedUser;

public final class ScannedUserDaoImpl implements ScannedUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScannedUser> __insertionAdapterOfScannedUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ScannedUserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScannedUser = new EntityInsertionAdapter<ScannedUser>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE is keyed on userId, so scanning the same person again overwrites the stored
        // row, and the table holds at most one row per userId.
        return "INSERT OR REPLACE INTO `scanned_user` (`userId`,`eventId`,`firstName`,`lastName`,`position`,`company`,`image`,`status`,`isUser`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScannedUser value) {
        // userId, firstName and lastName are bound without a null check because ScannedUser
        // declares them non-null; the optional columns bind NULL when absent.
        stmt.bindString(1, value.getUserId());
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventId());
        }
        stmt.bindString(3, value.getFirstName());
        stmt.bindString(4, value.getLastName());
        if (value.getPosition() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPosition());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompany());
        }
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        // Status goes through Converters by enum name, so a null status is stored as NULL, and a
        // stored name missing from ConnectionStatus throws when getAll reads it.
        final String _tmp = Converters.fromStatus(value.getStatus());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        // isUser is stored as 1 or 0, and getAll reads any non-zero value as true.
        stmt.bindLong(9, value.isUser() ? 1 : 0);
      }
    };
    // One compiled DELETE statement is kept and handed out by acquire, so repeated deleteAll calls
    // reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM scanned_user";
      }
    };
  }

  @Override
  public Single<Long> insert(final ScannedUser user) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Emits the SQLite row id of the written row, and the transaction commits only if the
          // insert returns without throwing.
          long _result = __insertionAdapterOfScannedUser.insertAndReturnId(user);
          __db.setTransactionSuccessful();
          return _result;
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
        // The statement is taken before the transaction and given back in finally after the
        // transaction ends, so it is returned even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The count of removed rows is not used, so deleting from an empty table still
          // completes.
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
  public Single<List<ScannedUser>> getAll() {
    // Acquired when getAll is called and released only in finalize, so each subscription of the
    // same Single reuses this query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scanned_user", 0);
    return Single.fromCallable(new Callable<List<ScannedUser>>() {
      @Override
      public List<ScannedUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isUser");
          final List<ScannedUser> _result = new ArrayList<ScannedUser>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Status is converted before the constructor call, and a NULL column yields a null
            // status.
            final ConnectionStatus _tmpStatus = Converters.toStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
            _result.add(new ScannedUser(_cursor.getString(_cursorIndexOfUserId),
                _cursor.isNull(_cursorIndexOfEventId) ? null : _cursor.getString(_cursorIndexOfEventId),
                _cursor.getString(_cursorIndexOfFirstName), _cursor.getString(_cursorIndexOfLastName),
                _cursor.isNull(_cursorIndexOfPosition) ? null : _cursor.getString(_cursorIndexOfPosition),
                _cursor.isNull(_cursorIndexOfCompany) ? null : _cursor.getString(_cursorIndexOfCompany),
                _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage),
                _tmpStatus, _cursor.getInt(_cursorIndexOfIsUser) != 0));
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a row fails to convert.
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
