/*
 * Builds the SQLite database behind TrackingDatabase: it creates the event_message table, tracks
 * changes to it, empties it on request and hands out one shared EventMessageDao. createOpenHelper
 * wraps a RoomOpenHelper delegate at schema version 1 in the open-helper factory from the
 * configuration. onOpen stores the opened database and starts invalidation tracking, so change
 * tracking begins only once the database is open.
 */
package com.dravono.apps.tracking.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class TrackingDatabase_Impl extends TrackingDatabase {
  /**
   * volatile so that a DAO built under the lock in eventMessageDao is seen fully constructed by
   * threads that read it without the lock.
   */
  private volatile EventMessageDao _eventMessageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT on id is what lets the DAO's nullif(?, 0) insert obtain a fresh key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `body` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `event_message`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Always reports the schema as valid; no columns are checked against the table.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "tracking_v1", "tracking_v1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only event_message is tracked for changes.
    return new InvalidationTracker(this, "event_message");
  }

  @Override
  public void clearAllTables() {
    // Removes every row but keeps the table, all in one transaction that rolls back if the delete
    // fails.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `event_message`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public EventMessageDao eventMessageDao() {
    // Fast path without the lock once the DAO exists.
    if (_eventMessageDao != null) {
      return _eventMessageDao;
    }
    synchronized (this) {
      // Checked again under the lock because another thread may have created the DAO since the
      // first check, which keeps it to a single instance.
      if (_eventMessageDao == null) {
        _eventMessageDao = new EventMessageDaoImpl(this);
      }
      return _eventMessageDao;
    }
  }
}
