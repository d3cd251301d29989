package com.dravono.apps.tracking.data.db;

import androidx.room.RoomDatabase;

/**
 * Holds the tracking events logged but not yet sent.
 */
public abstract class TrackingDatabase extends RoomDatabase {

    public abstract EventMessageDao eventMessageDao();
}
