/*
 * Builds LocalDataSource instances for javax.inject: each get() pulls all five dependencies from
 * their own Provider at that moment and passes them to newInstance, which calls the constructor.
 * The constructor only stores the providers, so nothing is resolved until get() is called.
 * create() is a static way to build the factory from the same five providers.
 */
package net.pelvevik.androidcolocator.data;

import com.dravono.apps.core.data.db.room.AppDatabase;
import com.dravono.apps.core.data.db.room.NonPurgeableDatabase;

import io.realm.RealmConfiguration;

import javax.inject.Provider;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.util.DateProvider;

public final class LocalDataSourceFactory implements Provider<LocalDataSource> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<DateProvider> dateProviderProvider;

  private final Provider<NonPurgeableDatabase> nonPurgeableDbProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * Providers are stored without being called and without null checks, so a missing dependency
   * only shows up when get() runs.
   */
  public LocalDataSourceFactory(Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<DateProvider> dateProviderProvider,
      Provider<NonPurgeableDatabase> nonPurgeableDbProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.nonPurgeableDbProvider = nonPurgeableDbProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public LocalDataSource get() {
    // Each call yields a distinct LocalDataSource; whether the databases and other dependencies
    // are shared depends on what the supplied providers return.
    return newInstance(realmConfigurationProvider.get(), dateProviderProvider.get(), nonPurgeableDbProvider.get(), appDatabaseProvider.get(), schedulerProviderProvider.get());
  }

  public static LocalDataSourceFactory create(Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<DateProvider> dateProviderProvider,
      Provider<NonPurgeableDatabase> nonPurgeableDbProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new LocalDataSourceFactory(realmConfigurationProvider, dateProviderProvider, nonPurgeableDbProvider, appDatabaseProvider, schedulerProviderProvider);
  }

  public static LocalDataSource newInstance(RealmConfiguration realmConfiguration,
      DateProvider dateProvider, NonPurgeableDatabase nonPurgeableDb, AppDatabase appDatabase,
      SchedulerProvider schedulerProvider) {
    return new LocalDataSource(realmConfiguration, dateProvider, nonPurgeableDb, appDatabase, schedulerProvider);
  }
}
