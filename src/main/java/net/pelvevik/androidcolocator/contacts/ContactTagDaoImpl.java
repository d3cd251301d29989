/*
 * Implements ContactTagDao over a Room database for a one-column contact_tag table. The
 * constructor prepares an insert adapter and a delete statement once, and each method returns an
 * RxJava source that runs its SQL only on subscription. Inserts ignore conflicting rows, and reads
 * wrap each tag string in a ContactTag.
 */
package net.pelvevik.androidcolocator.contacts;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public final class ContactTagDaoImpl implements ContactTagDao {
    private final RoomDatabase __db;

    /**
     * Reused for every insert; it binds the tag into the single placeholder.
     */
    private final EntityInsertionAdapter<ContactTag> __insertionAdapterOfContactTag;

    /**
     * Must be acquired before each use and released after it, so other callers can take it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ContactTagDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfContactTag = new EntityInsertionAdapter<ContactTag>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a row that conflicts on a unique or primary key instead of
                // failing, so a conflicting insert leaves the table unchanged and the Completable
                // still completes.
                return "INSERT OR IGNORE INTO `contact_tag` (`tag`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ContactTag value) {
                // A null tag binds SQL NULL.
                if (value.getTag() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getTag());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM contact_tag";
                return _query;
            }
        };
    }

    @Override
    public Completable insert(final ContactTag contact) {
        // The work is deferred: the row is written only when the Completable is subscribed, once
        // per subscription.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // setTransactionSuccessful() runs only when insert() returns normally. endTransaction() runs on every path.
                    __insertionAdapterOfContactTag.insert(contact);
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
                // Acquired before the transaction and released in the finally, so the statement
                // goes back for reuse even if the delete throws; the deleted-row count is
                // discarded.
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
    public Single<List<ContactTag>> getAll() {
        final String _sql = "SELECT * from contact_tag";
        // Acquired once per getAll() call and shared by all subscriptions to the returned Single;
        // it is released only when the callable is finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<ContactTag>> () {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<ContactTag> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The tag column is located by name, and an empty table produces an empty
                    // list.
                    final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                    final List<ContactTag> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpTag;
                        if (_cursor.isNull(_cursorIndexOfTag)) {
                            _tmpTag = null;
                        } else {
                            _tmpTag = _cursor.getString(_cursorIndexOfTag);
                        }
                        _result.add(new ContactTag(_tmpTag));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Lists no converter classes; tags are plain strings.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
