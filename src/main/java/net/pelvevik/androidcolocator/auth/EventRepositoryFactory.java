/*
 * Builds a new EventRepository on each get() from preferences, simple storage, the GraphQL client,
 * the local data source, the event cache, the scheduler provider and the Twitter repository. Most
 * dependencies are resolved at get() time, but the AccessRepository and ChatRepository providers
 * are passed on unresolved, so EventRepository looks them up later. This matters because
 * AccessRepository itself takes an EventRepository in its constructor; resolving it here would
 * need an AccessRepository before the EventRepository exists.
 */
package net.pelvevik.androidcolocator.auth;

import com.dravono.apps.core.data.ChatRepository;
import com.dravono.apps.core.data.EventCache;
import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.core.data.SimpleStorage;

import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import javax.inject.Provider;
import net.pelvevik.androidcolocator.data.LocalDataSource;
import net.pelvevik.androidcolocator.twitter.TwitterRepository;

public final class EventRepositoryFactory implements Provider<EventRepository> {
  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<SimpleStorage> simpleStorageProvider;

  private final Provider<CoreApiClient> coreApiClientProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<EventCache> eventCacheProvider;

  private final Provider<SchedulerProvider> appConfigProvider;

  /**
   * Kept as a provider and handed on unresolved, because AccessRepository in turn depends on
   * EventRepository.
   */
  private final Provider<AccessRepository> accessRepositoryProvider;

  /**
   * Also handed on unresolved, so EventRepository receives the provider rather than an instance.
   */
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<TwitterRepository> twitterRepositoryProvider;

  public EventRepositoryFactory(Provider<PreferencesManager> preferencesProvider,
      Provider<SimpleStorage> simpleStorageProvider, Provider<CoreApiClient> coreApiClientProvider,
      Provider<LocalDataSource> localDataSourceProvider, Provider<EventCache> eventCacheProvider,
      Provider<SchedulerProvider> appConfigProvider, Provider<AccessRepository> accessRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<TwitterRepository> twitterRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.simpleStorageProvider = simpleStorageProvider;
    this.coreApiClientProvider = coreApiClientProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.eventCacheProvider = eventCacheProvider;
    this.appConfigProvider = appConfigProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.twitterRepositoryProvider = twitterRepositoryProvider;
  }

  /**
   * Only wraps the nine providers; nothing is resolved until get().
   */
  public static EventRepositoryFactory create(Provider<PreferencesManager> preferencesProvider,
      Provider<SimpleStorage> simpleStorageProvider, Provider<CoreApiClient> coreApiClientProvider,
      Provider<LocalDataSource> localDataSourceProvider, Provider<EventCache> eventCacheProvider,
      Provider<SchedulerProvider> appConfigProvider, Provider<AccessRepository> accessRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<TwitterRepository> twitterRepositoryProvider) {
    return new EventRepositoryFactory(preferencesProvider, simpleStorageProvider, coreApiClientProvider, localDataSourceProvider, eventCacheProvider, appConfigProvider, accessRepositoryProvider, chatRepositoryProvider, twitterRepositoryProvider);
  }

  /**
   * Takes two Provider arguments instead of instances, matching EventRepository's constructor, so
   * callers must pass the providers themselves.
   */
  public static EventRepository provideInstance(PreferencesManager preferences,
      SimpleStorage simpleStorage, CoreApiClient coreApiClient, LocalDataSource localDataSource,
      EventCache eventCache, SchedulerProvider appConfig,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider, TwitterRepository twitterRepository) {
    return new EventRepository(preferences, simpleStorage, coreApiClient, localDataSource, eventCache, appConfig, accessRepositoryProvider, chatRepositoryProvider, twitterRepository);
  }

  @Override
  public EventRepository get() {
    // Seven providers are resolved here, while the access and chat providers are passed as they
    // are. Every position has a distinct type, so the compiler catches a swapped argument.
    return provideInstance(preferencesProvider.get(), simpleStorageProvider.get(), coreApiClientProvider.get(), localDataSourceProvider.get(), eventCacheProvider.get(), appConfigProvider.get(), accessRepositoryProvider, chatRepositoryProvider, twitterRepositoryProvider.get());
  }
}
