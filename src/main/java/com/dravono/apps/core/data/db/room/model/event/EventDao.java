/*
 * Stores Event rows in a Room "event" table and exposes them as RxJava types through
 * EventRepository. Writes go through a prepared INSERT OR REPLACE adapter that flattens an Event
 * into eleven bound columns, turning type and tabs into strings with EventConverters, and through
 * a shared DELETE that empties the table. Reads run SELECT queries and rebuild each Event column
 * by column in the same field order. Every returned Completable, Flowable, Single or Maybe wraps a
 * Callable, so no query or write runs until subscription, and each subscription runs it again.
 */
package com.dravono.apps.core.data.db.room.model.event;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import net.pelvevik.androidcolocator.converters.EventConverters;
import net.pelvevik.androidcolocator.events.EventRepository;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import androidx.room.rxjava3.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class EventDao implements EventRepository {
    /**
     * Source of every cursor and transaction below; getCache and saveEvent open their own
     * transactions on it, while the reads query it without an explicit transaction.
     */
    private final RoomDatabase database;
    /**
     * Built once in the constructor and reused by each saveEvent; it supplies both the SQL and the
     * per-row binding.
     */
    private final EntityInsertionAdapter<Event> insertionAdapter;
    /**
     * Shared DELETE statement; each acquire of it in getCache is paired with a release in a
     * finally block so the compiled statement can be handed out again.
     */
    private final SharedSQLiteStatement deleteStatement;

    /**
     * The same database is passed to both helpers, so inserts and deletes act on the same database
     * the read queries use.
     */
    public EventDao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<Event>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row that clashes with an existing one on a primary or
                // unique key replaces the old row instead of failing, so saving an Event whose key
                // already exists leaves one row. The eleven column names fix positions 1 to 11
                // used by bind.
                return "INSERT OR REPLACE INTO `Event` (`id`,`title`,`type`,`timezone`,`tabs`,`isAdmin`,`isAttending`,`canRegister`,`registrationUrl`,`toggledTimezoneDisplay`,`isDefaultSetting`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the eleven placeholders in column order; nullable strings are bound as SQL
            // NULL instead of passing null to bindString, and booleans are stored as the integers
            // 1 or 0.
            @Override
            public void bind(SupportSQLiteStatement statement, Event event) {
                if (event.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, event.getId());
                }

                if (event.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, event.getTitle());
                }

                EventConverters converter = EventConverters.INSTANCE;
                // Type is stored as the string the converter produces; a null from the converter
                // is bound as NULL.
                String _tmp = EventConverters.fromEventType(event.getType());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }

                if (event.getTimezone() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, event.getTimezone());
                }

                // The whole tab list is flattened into one string column, so it is read back whole
                // with toTabs rather than tab by tab.
                _tmp = EventConverters.fromTabs(event.getTabs());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }

                // Example: isAdmin true binds 1 at position 6 and false binds 0; the read side
                // turns any nonzero value back into true.
                int _tmpIsAdmin = event.isAdmin() ? 1 : 0;
                statement.bindLong(6, (long) _tmpIsAdmin);

                int _tmpIsAttending = event.isAttending() ? 1 : 0;
                statement.bindLong(7, (long) _tmpIsAttending);

                int _tmpCanRegister = event.getCanRegister() ? 1 : 0;
                statement.bindLong(8, (long) _tmpCanRegister);

                if (event.getRegistrationUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, event.getRegistrationUrl());
                }

                int _tmpToggledTimezoneDisplay = event.getToggledTimezoneDisplay() ? 1 : 0;
                statement.bindLong(10, (long) _tmpToggledTimezoneDisplay);

                int _tmpIsDefaultSetting = event.isDefaultSetting() ? 1 : 0;
                statement.bindLong(11, (long) _tmpIsDefaultSetting);
            }
        };
        deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so running it removes every row in the event table.
                return "DELETE FROM event";
            }
        };
    }

    /**
     * Returns an empty, immutable list, so no converter classes are declared as required here.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * The returned Completable empties the event table rather than reading it: each subscription
     * acquires the shared DELETE, runs it inside a transaction and completes, or signals an error
     * if the delete throws.
     */
    @Override
    public Completable getCache() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Acquired before the transaction and released only after it ends, so this
                // compiled statement stays with this call until the delete has finished.
                final SupportSQLiteStatement stmt = deleteStatement.acquire();
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    // Marks the transaction for commit; if executeUpdateDelete throws, this line
                    // is skipped and endTransaction rolls the delete back.
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    // Runs on both success and failure, committing or rolling back, and only then
                    // is the statement released for the next getCache.
                    database.endTransaction();
                    deleteStatement.release(stmt);
                }
            }
        });
    }

    /**
     * Emits the first row of the event table and re-runs the query each time Room reports a change
     * to that table, so subscribers see it again after saveEvent or getCache; a pass over an empty
     * table returns null instead of an Event.
     */
    @Override
    public Flowable<Event> observeEvents() {
        // Acquired once when observeEvents is called and reused by every re-run of the callable;
        // the query has no placeholders, hence the argument count 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM event", 0);
        // The table array lists only "event", so writes to other tables do not re-run this query.
        return RxRoom.createFlowable(database, false, new String[] { "event" }, new Callable<Event>() {
            @Override
            public Event call() throws Exception {
                // Each re-run opens a fresh cursor, closed in the finally block even if mapping a
                // row throws.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indexes are looked up by column name rather than assumed from SELECT *, so
                    // table column order does not misplace values, and a missing column throws
                    // instead of reading the wrong one.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
                    final int _cursorIndexOfTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "tabs");
                    final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
                    final int _cursorIndexOfIsAttending = CursorUtil.getColumnIndexOrThrow(_cursor, "isAttending");
                    final int _cursorIndexOfCanRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "canRegister");
                    final int _cursorIndexOfRegistrationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationUrl");
                    final int _cursorIndexOfToggledTimezoneDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "toggledTimezoneDisplay");
                    final int _cursorIndexOfIsDefaultSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultSetting");
                    final Event _result;
                    // Only the first row is mapped; any further rows are ignored, and with no rows
                    // the result stays null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final EventType _tmpType;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfType);
                        }
                        final EventConverters converter = EventConverters.INSTANCE;
                        // Type is read as a string (null when the column is NULL) and turned back
                        // into an EventType by the converter, mirroring fromEventType in bind.
                        _tmpType = EventConverters.toEventType(_tmp);
                        final String _tmpTimezone;
                        if (_cursor.isNull(_cursorIndexOfTimezone)) {
                            _tmpTimezone = null;
                        } else {
                            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                        }
                        final List<MyVisitTabType> _tmpTabs;
                        final String _tmpTabsValue;
                        if (_cursor.isNull(_cursorIndexOfTabs)) {
                            _tmpTabsValue = null;
                        } else {
                            _tmpTabsValue = _cursor.getString(_cursorIndexOfTabs);
                        }
                        _tmpTabs = EventConverters.toTabs(_tmpTabsValue);
                        final boolean _tmpIsAdmin;
                        final int _tmpIsAdminValue;
                        // Booleans come back as ints and any nonzero value counts as true; for
                        // example a stored 1 gives true and 0 gives false.
                        _tmpIsAdminValue = _cursor.getInt(_cursorIndexOfIsAdmin);
                        _tmpIsAdmin = _tmpIsAdminValue != 0;
                        final boolean _tmpIsAttending;
                        final int _tmpIsAttendingValue;
                        _tmpIsAttendingValue = _cursor.getInt(_cursorIndexOfIsAttending);
                        _tmpIsAttending = _tmpIsAttendingValue != 0;
                        final boolean _tmpCanRegister;
                        final int _tmpCanRegisterValue;
                        _tmpCanRegisterValue = _cursor.getInt(_cursorIndexOfCanRegister);
                        _tmpCanRegister = _tmpCanRegisterValue != 0;
                        final String _tmpRegistrationUrl;
                        if (_cursor.isNull(_cursorIndexOfRegistrationUrl)) {
                            _tmpRegistrationUrl = null;
                        } else {
                            _tmpRegistrationUrl = _cursor.getString(_cursorIndexOfRegistrationUrl);
                        }
                        final boolean _tmpToggledTimezoneDisplay;
                        final int _tmpToggledTimezoneDisplayValue;
                        _tmpToggledTimezoneDisplayValue = _cursor.getInt(_cursorIndexOfToggledTimezoneDisplay);
                        _tmpToggledTimezoneDisplay = _tmpToggledTimezoneDisplayValue != 0;
                        final boolean _tmpIsDefaultSetting;
                        final int _tmpIsDefaultSettingValue;
                        _tmpIsDefaultSettingValue = _cursor.getInt(_cursorIndexOfIsDefaultSetting);
                        _tmpIsDefaultSetting = _tmpIsDefaultSettingValue != 0;
                        // Arguments follow the same order as the INSERT columns, and that order
                        // must stay in step with the Event constructor parameters.
                        _result = new Event(_tmpId, _tmpTitle, _tmpType, _tmpTimezone, _tmpTabs, _tmpIsAdmin, _tmpIsAttending, _tmpCanRegister, _tmpRegistrationUrl, _tmpToggledTimezoneDisplay, _tmpIsDefaultSetting);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the query to Room's pool only when this callable is garbage-collected,
            // because the Flowable may run the callable again on every table change and needs the
            // bound statement until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Inserts or replaces one Event inside its own transaction; nothing is written until the
     * Completable is subscribed, and each subscription writes the Event again.
     */
    @Override
    public Completable saveEvent(final Event event) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    // A failing insert throws before setTransactionSuccessful, so endTransaction
                    // rolls back and the Completable signals the error.
                    insertionAdapter.insert(event);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * Returns up to limit events, newest rowid first, as one list read at subscription; unlike
     * observeEvents it does not re-query on later table changes.
     */
    @Override
    public Single<List<Event>> getEventsPage(final int limit) {
        // ORDER BY rowid DESC puts the most recently inserted rows first; for example rowids 1, 2,
        // 3 with limit 2 give rowids 3 then 2. Fewer rows than the limit are all returned, limit 0
        // gives an empty list, and in SQLite a negative limit means no bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM event ORDER BY rowid DESC LIMIT ?", 1);
        // The limit is bound when getEventsPage is called, not at subscription, so every
        // subscription to this Single uses the same value.
        _statement.bindLong(1, limit);
        return RxRoom.createSingle(new Callable<List<Event>>() {
            @Override
            public List<Event> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
                    final int _cursorIndexOfTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "tabs");
                    final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
                    final int _cursorIndexOfIsAttending = CursorUtil.getColumnIndexOrThrow(_cursor, "isAttending");
                    final int _cursorIndexOfCanRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "canRegister");
                    final int _cursorIndexOfRegistrationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationUrl");
                    final int _cursorIndexOfToggledTimezoneDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "toggledTimezoneDisplay");
                    final int _cursorIndexOfIsDefaultSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultSetting");
                    // Presized with the row count so the list does not grow while rows are added.
                    final List<Event> _result = new ArrayList<>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row, and
                    // an empty result yields an empty list rather than an error.
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final EventType _tmpType;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfType);
                        }
                        final EventConverters converter = EventConverters.INSTANCE;
                        _tmpType = EventConverters.toEventType(_tmp);
                        final String _tmpTimezone;
                        if (_cursor.isNull(_cursorIndexOfTimezone)) {
                            _tmpTimezone = null;
                        } else {
                            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                        }
                        final List<MyVisitTabType> _tmpTabs;
                        final String _tmpTabsValue;
                        if (_cursor.isNull(_cursorIndexOfTabs)) {
                            _tmpTabsValue = null;
                        } else {
                            _tmpTabsValue = _cursor.getString(_cursorIndexOfTabs);
                        }
                        _tmpTabs = EventConverters.toTabs(_tmpTabsValue);
                        final boolean _tmpIsAdmin;
                        final int _tmpIsAdminValue;
                        _tmpIsAdminValue = _cursor.getInt(_cursorIndexOfIsAdmin);
                        _tmpIsAdmin = _tmpIsAdminValue != 0;
                        final boolean _tmpIsAttending;
                        final int _tmpIsAttendingValue;
                        _tmpIsAttendingValue = _cursor.getInt(_cursorIndexOfIsAttending);
                        _tmpIsAttending = _tmpIsAttendingValue != 0;
                        final boolean _tmpCanRegister;
                        final int _tmpCanRegisterValue;
                        _tmpCanRegisterValue = _cursor.getInt(_cursorIndexOfCanRegister);
                        _tmpCanRegister = _tmpCanRegisterValue != 0;
                        final String _tmpRegistrationUrl;
                        if (_cursor.isNull(_cursorIndexOfRegistrationUrl)) {
                            _tmpRegistrationUrl = null;
                        } else {
                            _tmpRegistrationUrl = _cursor.getString(_cursorIndexOfRegistrationUrl);
                        }
                        final boolean _tmpToggledTimezoneDisplay;
                        final int _tmpToggledTimezoneDisplayValue;
                        _tmpToggledTimezoneDisplayValue = _cursor.getInt(_cursorIndexOfToggledTimezoneDisplay);
                        _tmpToggledTimezoneDisplay = _tmpToggledTimezoneDisplayValue != 0;
                        final boolean _tmpIsDefaultSetting;
                        final int _tmpIsDefaultSettingValue;
                        _tmpIsDefaultSettingValue = _cursor.getInt(_cursorIndexOfIsDefaultSetting);
                        _tmpIsDefaultSetting = _tmpIsDefaultSettingValue != 0;
                        // Same field mapping as in observeEvents, applied once per row.
                        final Event _item = new Event(_tmpId, _tmpTitle, _tmpType, _tmpTimezone, _tmpTabs, _tmpIsAdmin, _tmpIsAttending, _tmpCanRegister, _tmpRegistrationUrl, _tmpToggledTimezoneDisplay, _tmpIsDefaultSetting);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query only once this callable is collected, since a resubscribed
            // Single runs the callable again with the same binding.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Looks up one event by id; the Maybe yields the Event, or completes empty when no row
     * matches, because Maybe.fromCallable treats a null return as no value.
     */
    @Override
    public Maybe<Event> get(String id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM event WHERE id=?", 1);
        // A null id binds SQL NULL, and id=NULL is never true in SQL, so a null id always
        // completes empty.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // Uses Maybe.fromCallable rather than RxRoom, so the lookup runs once per subscription and
        // does not watch the table.
        return Maybe.fromCallable(new Callable<Event>() {
            @Override
            public Event call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
                    final int _cursorIndexOfTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "tabs");
                    final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
                    final int _cursorIndexOfIsAttending = CursorUtil.getColumnIndexOrThrow(_cursor, "isAttending");
                    final int _cursorIndexOfCanRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "canRegister");
                    final int _cursorIndexOfRegistrationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationUrl");
                    final int _cursorIndexOfToggledTimezoneDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "toggledTimezoneDisplay");
                    final int _cursorIndexOfIsDefaultSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultSetting");
                    final Event _result;
                    // Only the first matching row is mapped.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final EventType _tmpType;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfType);
                        }
                        final EventConverters converter = EventConverters.INSTANCE;
                        _tmpType = EventConverters.toEventType(_tmp);
                        final String _tmpTimezone;
                        if (_cursor.isNull(_cursorIndexOfTimezone)) {
                            _tmpTimezone = null;
                        } else {
                            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                        }
                        final List<MyVisitTabType> _tmpTabs;
                        final String _tmpTabsValue;
                        if (_cursor.isNull(_cursorIndexOfTabs)) {
                            _tmpTabsValue = null;
                        } else {
                            _tmpTabsValue = _cursor.getString(_cursorIndexOfTabs);
                        }
                        _tmpTabs = EventConverters.toTabs(_tmpTabsValue);
                        final boolean _tmpIsAdmin;
                        final int _tmpIsAdminValue;
                        _tmpIsAdminValue = _cursor.getInt(_cursorIndexOfIsAdmin);
                        _tmpIsAdmin = _tmpIsAdminValue != 0;
                        final boolean _tmpIsAttending;
                        final int _tmpIsAttendingValue;
                        _tmpIsAttendingValue = _cursor.getInt(_cursorIndexOfIsAttending);
                        _tmpIsAttending = _tmpIsAttendingValue != 0;
                        final boolean _tmpCanRegister;
                        final int _tmpCanRegisterValue;
                        _tmpCanRegisterValue = _cursor.getInt(_cursorIndexOfCanRegister);
                        _tmpCanRegister = _tmpCanRegisterValue != 0;
                        final String _tmpRegistrationUrl;
                        if (_cursor.isNull(_cursorIndexOfRegistrationUrl)) {
                            _tmpRegistrationUrl = null;
                        } else {
                            _tmpRegistrationUrl = _cursor.getString(_cursorIndexOfRegistrationUrl);
                        }
                        final boolean _tmpToggledTimezoneDisplay;
                        final int _tmpToggledTimezoneDisplayValue;
                        _tmpToggledTimezoneDisplayValue = _cursor.getInt(_cursorIndexOfToggledTimezoneDisplay);
                        _tmpToggledTimezoneDisplay = _tmpToggledTimezoneDisplayValue != 0;
                        final boolean _tmpIsDefaultSetting;
                        final int _tmpIsDefaultSettingValue;
                        _tmpIsDefaultSettingValue = _cursor.getInt(_cursorIndexOfIsDefaultSetting);
                        _tmpIsDefaultSetting = _tmpIsDefaultSettingValue != 0;
                        _result = new Event(_tmpId, _tmpTitle, _tmpType, _tmpTimezone, _tmpTabs, _tmpIsAdmin, _tmpIsAttending, _tmpCanRegister, _tmpRegistrationUrl, _tmpToggledTimezoneDisplay, _tmpIsDefaultSetting);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Same release-on-collection rule as the other queries, since each subscription reruns
            // the callable with this binding.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
