/*
 * Supplies NotificationRepository instances to the injector. get() pulls one CoreApiClient,
 * LocalDataSource and SchedulerProvider from the stored providers and hands them to
 * provideInstance, which calls the constructor.
 */
package net.pelvevik.androidcolocator.auth;

import com.dravono.apps.core.data.NotificationRepository;

import net.pelvevik.androidcolocator.data.LocalDataSource;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import javax.inject.Provider;

/**
 * Creates a fresh NotificationRepository on each get(). Fields are matched by type: placeProvider
 * supplies the CoreApiClient, busProvider the LocalDataSource and schedulerProvider the
 * SchedulerProvider.
 */
public final class DataSourceFactory implements Provider<NotificationRepository> {
    private final Provider<LocalDataSource> busProvider;

    private final Provider<CoreApiClient> placeProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    public DataSourceFactory(Provider<CoreApiClient> placeProvider, Provider<LocalDataSource> busProvider, Provider<SchedulerProvider> schedulerProvider) {
        this.placeProvider = placeProvider;
        this.busProvider = busProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Gives the same result as the constructor, as a static entry point for code that wires
     * factories without calling new.
     */
    public static DataSourceFactory create(Provider<CoreApiClient> placeProvider, Provider<LocalDataSource> busProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new DataSourceFactory(placeProvider, busProvider, schedulerProvider);
    }

    /**
     * Builds the repository from ready instances with no providers involved, so the argument order
     * here must match the NotificationRepository constructor.
     */
    public static NotificationRepository provideInstance(CoreApiClient coreApiClient, LocalDataSource localDataSource, SchedulerProvider appConfig) {
        return new NotificationRepository(coreApiClient, localDataSource, appConfig);
    }

    @Override
    public NotificationRepository get() {
        // Every call asks all three providers again and returns a new repository, so whether the
        // dependencies are shared depends only on how those providers behave.
        return provideInstance(placeProvider.get(), busProvider.get(), schedulerProvider.get());
    }
}
