/*
 * Builds the EventTracker from three parts: a Room database shared across the process, a Retrofit
 * tracking API and the caller's scheduler provider. The database is created lazily once, under
 * double-checked locking on the Companion object. Each provideTracking call builds a new Retrofit
 * API and a new tracker, but they all reuse that one database.
 */
package net.pelvevik.androidcolocator.tracking2;

import android.content.Context;

import androidx.room.Room;

import com.dravono.apps.tracking.EventTracker;
import com.dravono.apps.tracking.data.db.TrackingDatabase;

import net.pelvevik.androidcolocator.api.TrackingApi;
import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;

import retrofit2.Retrofit;

public final class TrackingModule {

  /**
   * volatile makes a database published by one thread fully visible to threads that read it
   * outside the lock.
   */
  private static volatile TrackingDatabase database = null;
  public static final Companion Companion = new Companion(null);

  public final EventTracker provideTracking(Context context, OkHttpClient httpClient, SchedulerProvider schedulerProvider, EnvironmentConfig config) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(httpClient, "httpClient");
    Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
    Intrinsics.checkNotNullParameter(config, "config");
    return new EventTracker(getDatabase(context), createTrackingApi(httpClient, config), schedulerProvider);
  }

  /**
   * Only the context of the first call is used to build the database; contexts passed later are
   * ignored.
   */
  private final TrackingDatabase getDatabase(Context context) {
    if (database == null) {
      synchronized (Companion) {
        if (database == null) {
          // With destructive fallback, Room drops and recreates the tables when no migration path
          // covers a schema change, which loses stored tracking rows.
          TrackingModule.database = (TrackingDatabase) Room.databaseBuilder(context, TrackingDatabase.class, "tracking.db").fallbackToDestructiveMigration().build();
        }
      }
    }

    return database;
  }

  private final TrackingApi createTrackingApi(OkHttpClient httpClient, EnvironmentConfig config) {
    // Retrofit rejects a base URL whose path does not end in a slash, so the configured tracking
    // URL must end with one. The scalars converter handles plain string and primitive bodies, and
    // the RxJava3 adapter lets endpoints return Rx types.
    Retrofit retrofit = new Retrofit.Builder()
        .client(httpClient)
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .baseUrl(config.getTrackingApiUrl())
        .addConverterFactory(ScalarsConverterFactory.create())
        .build();
    Object adapter = retrofit.create(TrackingApi.class);
    Intrinsics.checkNotNullExpressionValue(adapter, "Builder()\n                .client(httpClient)\n                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())\n                .baseUrl(config.trackingApiUrl)\n                .addConverterFactory(ScalarsConverterFactory.create())\n                .build()\n                .create(TrackingApi::class.java)");
    return (TrackingApi) adapter;
  }

  /**
   * Its instance is the lock that guards creation of the database.
   */
  public static final class Companion {

    private Companion() { }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

}
