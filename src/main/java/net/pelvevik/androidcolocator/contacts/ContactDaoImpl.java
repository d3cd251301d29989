/*
 * Implements ContactDao over a Room database. The constructor prepares one insert adapter and two
 * reusable delete statements, and each public method wraps its work in an RxJava source that
 * touches the database only when subscribed. Writes turn Contact fields into the nine bound
 * columns, passing status, timestamp and type through Converters, and reads turn them back by
 * column name. Nothing here picks a thread; the work runs on whatever scheduler the subscriber
 * chooses.
 */
package net.pelvevik.androidcolocator.contacts;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import net.pelvevik.androidcolocator.converters.Converters;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import org.threeten.bp.ZonedDateTime;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Reads and writes the contact table. Each write runs one statement, and endTransaction() runs on every exit
 * path. Reads rebuild a Contact from each row.
 */
public final class ContactDaoImpl implements ContactDao {
    /**
     * Shared database handle; every transaction and query in this class goes through it.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR REPLACE statement for one Contact; it is created once and
     * reused by every insert call.
     */
    private final EntityInsertionAdapter<Contact> __insertionAdapterOfContact;

    /**
     * Reusable statement for clearing the table. It must be acquired before use and released
     * afterwards so the next caller can take it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Follows the same acquire-and-release rule as the delete-all statement, but has one
     * placeholder for the id.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public ContactDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a contact that conflicts with an existing row on a unique or
                // primary key replaces that row rather than failing, so insert also serves as an
                // update.
                return "INSERT OR REPLACE INTO `Contact` (`id`,`firstName`,`lastName`,`position`,`company`,`image`,`status`,`connected`,`type`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Contact value) {
                // Indices are 1-based and follow the column list in createQuery(). A null value binds SQL
                // NULL instead of reaching bindString.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getFirstName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLastName());
                }
                if (value.getPosition() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPosition());
                }
                if (value.getCompany() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCompany());
                }
                if (value.getImage() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getImage());
                }
                // Status, connected time and type are turned into strings by Converters before
                // binding; when the converter returns null, the column gets SQL NULL.
                final String _tmp = Converters.INSTANCE.fromStatus(value.getStatus());
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
                final String _tmp_1 = Converters.INSTANCE.fromTimestamp(value.getConnected());
                if (_tmp_1 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_1);
                }
                final String _tmp_2 = Converters.INSTANCE.fromContactType(value.getType());
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_2);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM contact";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM contact WHERE id=? ";
                return _query;
            }
        };
    }

    @Override
    public Completable insert(final Contact contact) {
        // fromCallable defers the work: nothing is written until the Completable is subscribed,
        // and each new subscription runs the insert again. An exception from the callable reaches
        // the subscriber as an error.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // setTransactionSuccessful() runs only when insert() returns normally. endTransaction() in the finally runs on every
                    // path, including when insert() throws.
                    __insertionAdapterOfContact.insert(contact);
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
        // Clears every row of the contact table when subscribed. The count returned by
        // executeUpdateDelete is discarded, so an empty table completes the same way as a full
        // one.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is taken before the try, so the finally releases only a statement
                // that was actually obtained. It is released even when executeUpdateDelete() throws.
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
    public Completable deleteById(final String id) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Binding happens before the transaction opens, and the bound value stays on the
                // shared statement until release. A null id binds SQL NULL, and since id=NULL is
                // never true in SQL, that call deletes nothing and still completes.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
                if (id == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, id);
                }
                __db.beginTransaction();
                try {
                    // Deletes only rows whose id equals the bound value; an id with no matching
                    // row completes normally.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteById.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<List<Contact>> getAll() {
        // The query object is acquired once when getAll() is called, not per subscription, and is
        // shared by every subscription to the returned Single.
        final String _sql = "SELECT * FROM contact";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // createSingle runs the callable when the Single is subscribed and emits the list it
        // returns.
        return RxRoom.createSingle(new Callable<List<Contact>> () {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<Contact> call() throws Exception {
                // Runs the SELECT without copying the cursor and without a cancellation signal.
                // The try/finally closes the cursor even when mapping a row throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are resolved by name once, before the loop, so the mapping
                    // does not depend on the table's column order; a missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    // The list is presized to the row count, and an empty table yields an empty
                    // list rather than an error.
                    final List<Contact> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        // Each nullable cell is tested with isNull first, so a SQL NULL becomes a
                        // Java null.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpFirstName;
                        if (_cursor.isNull(_cursorIndexOfFirstName)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        }
                        final String _tmpLastName;
                        if (_cursor.isNull(_cursorIndexOfLastName)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        }
                        final String _tmpPosition;
                        if (_cursor.isNull(_cursorIndexOfPosition)) {
                            _tmpPosition = null;
                        } else {
                            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                        }
                        final String _tmpCompany;
                        if (_cursor.isNull(_cursorIndexOfCompany)) {
                            _tmpCompany = null;
                        } else {
                            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        }
                        final String _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        final ConnectionStatus _tmpStatus;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfStatus);
                        }
                        // Converters turns the stored status string back into a ConnectionStatus;
                        // the same happens below for the connected time and the type.
                        _tmpStatus = Converters.INSTANCE.toStatus(_tmp);
                        final ZonedDateTime _tmpConnected;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfConnected)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfConnected);
                        }
                        _tmpConnected = Converters.INSTANCE.toTimestamp(_tmp_1);
                        final ContactType _tmpType;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfType);
                        }
                        _tmpType = Converters.INSTANCE.toContactType(_tmp_2);
                        // The Contact constructor throws when id, firstName, lastName or type is
                        // null, so a row holding NULL in one of those columns makes the whole
                        // Single fail rather than skip that row.
                        _result.add(new Contact(_tmpId, _tmpFirstName, _tmpLastName, _tmpPosition, _tmpCompany, _tmpImage, _tmpStatus, _tmpConnected, _tmpType));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Reports no extra converter classes for the database to supply; Converters is reached
     * directly through its INSTANCE instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
