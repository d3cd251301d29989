/*
 * Builds a new EventCache from a LocalDataSource and a SchedulerProvider on every get(). The
 * dependencies are looked up from their providers only when get() is called, not when the factory
 * is created.
 */
package net.pelvevik.androidcolocator.auth;

import com.dravono.apps.core.data.EventCache;

import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import javax.inject.Provider;
import net.pelvevik.androidcolocator.data.LocalDataSource;

public final class EventCacheFactory implements Provider<EventCache> {
  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<SchedulerProvider> appConfigProvider;

  public EventCacheFactory(Provider<LocalDataSource> localDataSourceProvider,
      Provider<SchedulerProvider> appConfigProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static EventCacheFactory create(Provider<LocalDataSource> localDataSourceProvider,
      Provider<SchedulerProvider> appConfigProvider) {
    return new EventCacheFactory(localDataSourceProvider, appConfigProvider);
  }

  /**
   * Constructs directly from resolved dependencies, without going through the providers.
   */
  public static EventCache provideInstance(LocalDataSource localDataSource, SchedulerProvider appConfig) {
    return new EventCache(localDataSource, appConfig);
  }

  @Override
  public EventCache get() {
    // A fresh EventCache is returned on every call.
    return provideInstance(localDataSourceProvider.get(), appConfigProvider.get());
  }
}
