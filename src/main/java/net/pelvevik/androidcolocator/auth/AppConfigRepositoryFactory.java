/*
 * Builds a new AppConfigRepository from a PreferencesManager, the GraphQL CoreApiClient and a
 * SchedulerProvider. Each get() resolves all three providers at call time and constructs a fresh
 * repository, so whether instances are shared depends only on how the given providers are scoped.
 */
package net.pelvevik.androidcolocator.auth;

import com.dravono.apps.core.data.PreferencesManager;

import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import javax.inject.Provider;

public final class AppConfigRepositoryFactory implements Provider<AppConfigRepository> {
  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<CoreApiClient> clientProvider;

  private final Provider<SchedulerProvider> appConfigProvider;

  public AppConfigRepositoryFactory(Provider<PreferencesManager> preferencesProvider,
      Provider<CoreApiClient> clientProvider, Provider<SchedulerProvider> appConfigProvider) {
    this.preferencesProvider = preferencesProvider;
    this.clientProvider = clientProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static AppConfigRepositoryFactory create(Provider<PreferencesManager> preferencesProvider,
      Provider<CoreApiClient> clientProvider, Provider<SchedulerProvider> appConfigProvider) {
    return new AppConfigRepositoryFactory(preferencesProvider, clientProvider, appConfigProvider);
  }

  /**
   * Builds directly from already resolved dependencies; get() uses it, and it needs no factory
   * instance.
   */
  public static AppConfigRepository provideInstance(PreferencesManager preferences,
      CoreApiClient client, SchedulerProvider appConfig) {
    return new AppConfigRepository(preferences, client, appConfig);
  }

  @Override
  public AppConfigRepository get() {
    // Each call asks every provider again, in constructor argument order, and returns a new
    // repository.
    return provideInstance(preferencesProvider.get(), clientProvider.get(), appConfigProvider.get());
  }
}
