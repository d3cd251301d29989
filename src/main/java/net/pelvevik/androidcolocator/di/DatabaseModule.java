package net.pelvevik.androidcolocator.di;

import android.content.Context;

import androidx.room.Room;

import com.dravono.apps.core.data.db.room.AppDatabase;
import com.dravono.apps.core.data.db.room.NonPurgeableDatabase;

import io.realm.RealmConfiguration;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the two Room databases and gives the Realm configuration. Each call builds a new
 * instance; the component keeps one of each.
 */
public final class DatabaseModule {

    public final AppDatabase provideAppDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return Room.databaseBuilder(context, AppDatabase.class, "app.db").fallbackToDestructiveMigration().build();
    }

    public final NonPurgeableDatabase provideNonPurgeableDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return Room.databaseBuilder(context, NonPurgeableDatabase.class, "non_purgeable.db").fallbackToDestructiveMigration().build();
    }

    public final RealmConfiguration provideRealm() {
        return new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
    }
}
