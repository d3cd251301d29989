/*
 * Supplies ContactRepository instances to the injector from nine stored providers. get() resolves
 * each one in constructor-parameter order and passes the results through provideInstance to the
 * ContactRepository constructor. Apart from the providers it keeps no state, and each call builds
 * a new repository.
 */
package net.pelvevik.androidcolocator.auth;

import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.data.SessionManager;

import net.pelvevik.androidcolocator.data.LocalDataSource;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.graphql.MultipartUploader;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.util.DateProvider;
import javax.inject.Provider;

public final class ScanProcessorFactory implements Provider<ContactRepository> {
    /**
     * Despite its name, this field supplies the SchedulerProvider. It is resolved last in get()
     * and passed as the appConfig argument.
     */
    private final Provider<SchedulerProvider> appConfigProvider;

    private final Provider<CoreApiClient> coreApiClientProvider;

    private final Provider<EventRepository> eventRepositoryProvider;

    private final Provider<PreferencesManager> preferencesManagerProvider;

    private final Provider<DateProvider> dateProviderProvider;

    private final Provider<ScanRepository> scanRepositoryProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<LocalDataSource> localDataSourceProvider;

    private final Provider<MultipartUploader> multipartUploaderProvider;

    /**
     * This parameter order is repeated in create, provideInstance and get. A change in one place
     * has to be made in all four, because several arguments share no type with their neighbours
     * only by position.
     */
    public ScanProcessorFactory(Provider<LocalDataSource> localDataSourceProvider, Provider<SessionManager> sessionManagerProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<CoreApiClient> coreApiClientProvider, Provider<EventRepository> eventRepositoryProvider, Provider<DateProvider> dateProviderProvider, Provider<ScanRepository> scanRepositoryProvider, Provider<MultipartUploader> multipartUploaderProvider, Provider<SchedulerProvider> appConfigProvider) {
        this.localDataSourceProvider = localDataSourceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.coreApiClientProvider = coreApiClientProvider;
        this.eventRepositoryProvider = eventRepositoryProvider;
        this.dateProviderProvider = dateProviderProvider;
        this.scanRepositoryProvider = scanRepositoryProvider;
        this.multipartUploaderProvider = multipartUploaderProvider;
        this.appConfigProvider = appConfigProvider;
    }

    public static ScanProcessorFactory create(Provider<LocalDataSource> localDataSourceProvider, Provider<SessionManager> sessionManagerProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<CoreApiClient> coreApiClientProvider, Provider<EventRepository> eventRepositoryProvider, Provider<DateProvider> dateProviderProvider, Provider<ScanRepository> scanRepositoryProvider, Provider<MultipartUploader> multipartUploaderProvider, Provider<SchedulerProvider> appConfigProvider) {
        return new ScanProcessorFactory(localDataSourceProvider, sessionManagerProvider, preferencesManagerProvider, coreApiClientProvider, eventRepositoryProvider, dateProviderProvider, scanRepositoryProvider, multipartUploaderProvider, appConfigProvider);
    }

    /**
     * Builds from ready instances; the ScanRepository argument is one instance handed to the
     * ContactRepository constructor.
     */
    public static ContactRepository provideInstance(LocalDataSource localDataSource, SessionManager sessionManager, PreferencesManager preferencesManager, CoreApiClient coreApiClient, EventRepository eventRepository, DateProvider dateProvider, ScanRepository scanRepository, MultipartUploader multipartUploader, SchedulerProvider appConfig) {
        return new ContactRepository(localDataSource, sessionManager, preferencesManager, coreApiClient, eventRepository, dateProvider, scanRepository, multipartUploader, appConfig);
    }

    @Override
    public ContactRepository get() {
        // Each of the nine providers is asked once per call, so a new ScanRepository is used only
        // if its provider creates one.
        return provideInstance(this.localDataSourceProvider.get(), this.sessionManagerProvider.get(), this.preferencesManagerProvider.get(), this.coreApiClientProvider.get(), this.eventRepositoryProvider.get(), this.dateProviderProvider.get(), this.scanRepositoryProvider.get(), this.multipartUploaderProvider.get(), this.appConfigProvider.get());
    }
}
