/*
 * Implements ContactTagJoinDao over a Room database. Links are written into contact_tag_join, and
 * getContactsByTag joins that table with contact to rebuild full Contact objects for one tag. The
 * constructor prepares the insert adapter and the delete statement once, and each method returns
 * an RxJava source whose SQL runs only when subscribed. Row mapping uses the same nine contact
 * columns and Converters calls as the contact table's own read.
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

public final class ContactTagJoinDaoImpl implements ContactTagJoinDao {
    /**
     * Shared handle for every transaction and query here.
     */
    private final RoomDatabase __db;

    /**
     * Binds contactId, then tag, into the two placeholders in the column order of its INSERT.
     */
    private final EntityInsertionAdapter<ContactTagJoin> __insertionAdapterOfContactTagJoin;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ContactTagJoinDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfContactTagJoin = new EntityInsertionAdapter<ContactTagJoin>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE means a link that conflicts with an existing row on a unique or
                // primary key is skipped silently, and the insert still completes.
                return "INSERT OR IGNORE INTO `contact_tag_join` (`contactId`,`tag`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ContactTagJoin value) {
                if (value.getContactId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getContactId());
                }
                if (value.getTag() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTag());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM contact_tag_join";
                return _query;
            }
        };
    }

    @Override
    public Completable insert(final ContactTagJoin contact) {
        // The insert is deferred until subscription and rerun on each one. An exception from
        // insert reaches the subscriber as an error after the finally closes the transaction.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // setTransactionSuccessful() runs only when insert() returns normally. endTransaction() runs on every path.
                    __insertionAdapterOfContactTagJoin.insert(contact);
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
                // Removes every link but touches no contact rows; the statement is released in the
                // finally even when the delete throws.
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
    public Single<List<Contact>> getContactsByTag(final String tag) {
        // This is an inner join, so a contact with no link for the tag is left out. A contact
        // appears once per matching link row, so duplicate links give duplicate Contacts.
        final String _sql = "SELECT * FROM contact INNER JOIN contact_tag_join ON contact.id=contact_tag_join.contactId WHERE contact_tag_join.tag=?";
        // The query is acquired and bound once per getContactsByTag call, so every subscription to
        // the returned Single reruns it with the same tag.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (tag == null) {
            // A null tag binds SQL NULL; tag=NULL is never true in SQL, so the result is an empty
            // list.
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, tag);
        }
        return RxRoom.createSingle(new Callable<List<Contact>> () {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<Contact> call() throws Exception {
                // The cursor is not copied and has no cancellation signal; the finally closes it
                // even when building a Contact throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // SELECT * also returns contactId and tag from the join table. Those columns
                    // are ignored, and the nine contact columns are found by name, so the extra
                    // columns do not shift them.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    // Presized to the row count; a tag with no matching links yields an empty
                    // list.
                    final List<Contact> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        // Each cell is checked with isNull first, turning a SQL NULL into a Java
                        // null.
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
                        // Converters turns the stored strings back into the status, connected time
                        // and type, as in the plain contact read.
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
                        // A NULL in id, firstName, lastName or type makes the Contact constructor
                        // throw, failing the whole Single instead of skipping the row.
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
     * No converter classes are listed; Converters is used directly through INSTANCE.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
