package com.dravono.apps.core.data.db.room;

import androidx.room.RoomDatabase;

import net.pelvevik.androidcolocator.data2.OfflineScanDao;
import net.pelvevik.androidcolocator.data2.ScannedUserDao;

/**
 * The tables kept across sessions: scans made offline and the people resolved from scans.
 */
public abstract class NonPurgeableDatabase extends RoomDatabase {

    public abstract ScannedUserDao userDao();

    public abstract OfflineScanDao offlineScanDao();
}
