/*
 * Builds the Room database that holds the scanned_user and offline_scan tables and hands out one
 * DAO for each. createOpenHelper connects a RoomOpenHelper delegate at schema version 1 to the
 * configured SQLite helper factory. The delegate's callbacks create or drop both tables, and on
 * open they store the database and start invalidation tracking. The invalidation tracker watches
 * the same two tables, so observers of either one hear of writes. clearAllTables empties both
 * tables in one transaction, and each DAO getter creates its DAO on first call and returns the
 * same one after that.
 */
package com.dravono.apps.core.data.db.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import net.pelvevik.androidcolocator.data2.OfflineScanDao;
import net.pelvevik.androidcolocator.data2.OfflineScanDaoImpl;
import net.pelvevik.androidcolocator.data2.ScannedUserDao;
import net.pelvevik.androidcolocator.data2.ScannedUserDaoImpl;

public final class NonPurgeableDatabase_Impl extends NonPurgeableDatabase {
  private volatile ScannedUserDao _scannedUserDao;

  private volatile OfflineScanDao _offlineScanDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper checks the version 1 given here and the two identity strings passed after the
    // delegate against what the database file records when it opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scanned_user` (`userId` TEXT NOT NULL, `eventId` TEXT, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `position` TEXT, `company` TEXT, `image` TEXT, `status` TEXT, `isUser` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_scan` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `eventId` TEXT, `eventName` TEXT, `note` TEXT, `tags` TEXT, `isValid` INTEGER NOT NULL, `isSynchronized` INTEGER NOT NULL, `userId` TEXT, `errorCode` TEXT, `rating` REAL)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `scanned_user`");
        _db.execSQL("DROP TABLE IF EXISTS `offline_scan`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase has to be set before internalInitInvalidationTracker, because tracking is set
        // up on this open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Validation reports a match whatever tables it finds, so a schema difference is not
        // flagged here.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "non_purgeable_v1", "non_purgeable_v1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the tables created above; a write to a table not listed here would
    // not reach observers.
    return new InvalidationTracker(this, "scanned_user", "offline_scan");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws when this is called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction: if either throws, endTransaction runs without
      // setTransactionSuccessful and rolls back, so no table is left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `scanned_user`");
      _db.execSQL("DELETE FROM `offline_scan`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public ScannedUserDao userDao() {
    // Double-checked locking: the volatile read returns an existing DAO without taking the lock,
    // and the second null check inside synchronized stops two threads from each building an
    // instance.
    if (_scannedUserDao != null) {
      return _scannedUserDao;
    }
    synchronized (this) {
      if (_scannedUserDao == null) {
        _scannedUserDao = new ScannedUserDaoImpl(this);
      }
      return _scannedUserDao;
    }
  }

  @Override
  public OfflineScanDao offlineScanDao() {
    if (_offlineScanDao != null) {
      return _offlineScanDao;
    }
    synchronized (this) {
      // Same single-instance pattern as userDao.
      if (_offlineScanDao == null) {
        _offlineScanDao = new OfflineScanDaoImpl(this);
      }
      return _offlineScanDao;
    }
  }
}
