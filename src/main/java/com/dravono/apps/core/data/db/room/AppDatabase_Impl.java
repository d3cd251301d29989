/*
 * Room implementation of AppDatabase, with schema version 1 and five tables. The open helper
 * creates or drops those tables, records the opened database, starts invalidation tracking and
 * accepts any existing schema as valid. clearAllTables empties the tables in one transaction off
 * the main thread. Each DAO accessor builds its DAO once, on first use, with double-checked
 * locking.
 */
package com.dravono.apps.core.data.db.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dravono.apps.core.data.db.room.model.event.EventDao;

import net.pelvevik.androidcolocator.contacts.ContactDao;
import net.pelvevik.androidcolocator.contacts.ContactDaoImpl;
import net.pelvevik.androidcolocator.contacts.ContactTagDao;
import net.pelvevik.androidcolocator.contacts.ContactTagDaoImpl;
import net.pelvevik.androidcolocator.contacts.ContactTagJoinDao;
import net.pelvevik.androidcolocator.contacts.ContactTagJoinDaoImpl;
import net.pelvevik.androidcolocator.events.EventRepository;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so the unlocked read in the accessor sees a fully built DAO published by another
   * thread.
   */
  private volatile ContactDao _contactDao;

  private volatile ContactTagDao _contactTagDao;

  private volatile ContactTagJoinDao _contactTagJoinDao;

  private volatile net.pelvevik.androidcolocator.data2.ContactDao _contactInfoDao;

  private volatile EventRepository _eventDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id is the key; position, company, image, status and connected may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Contact` (`id` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `position` TEXT, `company` TEXT, `image` TEXT, `status` TEXT, `connected` TEXT, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_tag` (`tag` TEXT NOT NULL, PRIMARY KEY(`tag`))");
        // Keyed on the pair, so a contact carries each tag at most once; no foreign keys tie it to
        // Contact or contact_tag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_tag_join` (`contactId` TEXT NOT NULL, `tag` TEXT NOT NULL, PRIMARY KEY(`contactId`, `tag`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_info` (`id` TEXT NOT NULL, `rating` REAL, `note` TEXT, `tags` TEXT, PRIMARY KEY(`id`))");
        // Boolean flags are stored as INTEGER NOT NULL, and tabs as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `timezone` TEXT, `tabs` TEXT NOT NULL, `isAdmin` INTEGER NOT NULL, `isAttending` INTEGER NOT NULL, `canRegister` INTEGER NOT NULL, `registrationUrl` TEXT, `toggledTimezoneDisplay` INTEGER NOT NULL, `isDefaultSetting` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Contact`");
        _db.execSQL("DROP TABLE IF EXISTS `contact_tag`");
        _db.execSQL("DROP TABLE IF EXISTS `contact_tag_join`");
        _db.execSQL("DROP TABLE IF EXISTS `contact_info`");
        _db.execSQL("DROP TABLE IF EXISTS `Event`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Runs on each open, so the tracker is bound to the database actually in use.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Always valid with no message, so existing tables are not checked against the statements
        // above.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "app_database_v1", "app_database_v1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the tables created above for change notifications to reach their
    // observers.
    return new InvalidationTracker(this, "Contact", "contact_tag", "contact_tag_join", "contact_info", "Event");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, so the Completable from AppDatabase.clear must be
    // subscribed elsewhere.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes commit together. If one throws, endTransaction in finally runs without
      // setTransactionSuccessful and rolls the others back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Contact`");
      _db.execSQL("DELETE FROM `contact_tag`");
      _db.execSQL("DELETE FROM `contact_tag_join`");
      _db.execSQL("DELETE FROM `contact_info`");
      _db.execSQL("DELETE FROM `Event`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public ContactDao contactDao() {
    // Fast path without locking once the DAO exists.
    if (_contactDao != null) {
      return _contactDao;
    }
    synchronized (this) {
      // Checked again under the lock, so two threads racing past the first check still create only
      // one DAO.
      if (_contactDao == null) {
        _contactDao = new ContactDaoImpl(this);
      }
      return _contactDao;
    }
  }

  @Override
  public ContactTagDao contactTagDao() {
    if (_contactTagDao != null) {
      return _contactTagDao;
    }
    synchronized (this) {
      if (_contactTagDao == null) {
        _contactTagDao = new ContactTagDaoImpl(this);
      }
      return _contactTagDao;
    }
  }

  @Override
  public ContactTagJoinDao contactTagJoinDao() {
    if (_contactTagJoinDao != null) {
      return _contactTagJoinDao;
    }
    synchronized (this) {
      if (_contactTagJoinDao == null) {
        _contactTagJoinDao = new ContactTagJoinDaoImpl(this);
      }
      return _contactTagJoinDao;
    }
  }

  @Override
  public net.pelvevik.androidcolocator.data2.ContactDao contactInfoDao() {
    if (_contactInfoDao != null) {
      return _contactInfoDao;
    }
    synchronized (this) {
      if (_contactInfoDao == null) {
        _contactInfoDao = new net.pelvevik.androidcolocator.data2.ContactDaoImpl(this);
      }
      return _contactInfoDao;
    }
  }

  @Override
  public EventRepository eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    }
    synchronized (this) {
      if (_eventDao == null) {
        // EventDao is returned under the EventRepository type that AppDatabase declares.
        _eventDao = new EventDao(this);
      }
      return _eventDao;
    }
  }
}
