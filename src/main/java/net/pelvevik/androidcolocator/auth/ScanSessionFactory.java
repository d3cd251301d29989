/*
 * Supplies ChatRepository instances to the injector. get() resolves six of the seven stored
 * providers and passes the results to provideInstance. The mainClientProvider is passed through
 * unresolved as a Provider, so the ChatRepository receives two routes to a CoreApiClient: one
 * instance and one provider.
 */
package net.pelvevik.androidcolocator.auth;

import com.dravono.apps.core.data.ChatRepository;

import net.pelvevik.androidcolocator.graphql.ChatApi;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.graphql.MultipartUploader;
import net.pelvevik.androidcolocator.helpers.ContentResolverHelper;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import javax.inject.Provider;

public final class ScanSessionFactory implements Provider<ChatRepository> {
    /**
     * Names do not follow types here. cacheProvider gives the MultipartUploader, clientProvider a
     * CoreApiClient, stateProvider the ChatApi, userProvider the ContentResolverHelper and
     * viewModelProvider the AccessRepository.
     */
    private final Provider<MultipartUploader> cacheProvider;

    private final Provider<CoreApiClient> clientProvider;

    private final Provider<CoreApiClient> mainClientProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<ChatApi> stateProvider;

    private final Provider<ContentResolverHelper> userProvider;

    private final Provider<AccessRepository> viewModelProvider;

    public ScanSessionFactory(Provider<AccessRepository> viewModelProvider, Provider<ChatApi> stateProvider, Provider<CoreApiClient> clientProvider, Provider<MultipartUploader> cacheProvider, Provider<ContentResolverHelper> userProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CoreApiClient> mainClientProvider) {
        this.viewModelProvider = viewModelProvider;
        this.stateProvider = stateProvider;
        this.clientProvider = clientProvider;
        this.cacheProvider = cacheProvider;
        this.userProvider = userProvider;
        this.schedulerProvider = schedulerProvider;
        this.mainClientProvider = mainClientProvider;
    }

    public static ScanSessionFactory create(Provider<AccessRepository> viewModelProvider, Provider<ChatApi> stateProvider, Provider<CoreApiClient> clientProvider, Provider<MultipartUploader> cacheProvider, Provider<ContentResolverHelper> userProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CoreApiClient> mainClientProvider) {
        return new ScanSessionFactory(viewModelProvider, stateProvider, clientProvider, cacheProvider, userProvider, schedulerProvider, mainClientProvider);
    }

    /**
     * The last parameter is a Provider, not a CoreApiClient. The argument named appConfig is the
     * SchedulerProvider instance.
     */
    public static ChatRepository provideInstance(AccessRepository viewModel, ChatApi chatApi, CoreApiClient chatCoreApiClient, MultipartUploader multipartUploader, ContentResolverHelper contentResolverHelper, SchedulerProvider appConfig, Provider<CoreApiClient> coreApiClient) {
        return new ChatRepository(viewModel, chatApi, chatCoreApiClient, multipartUploader, contentResolverHelper, appConfig, coreApiClient);
    }

    @Override
    public ChatRepository get() {
        // mainClientProvider is handed over without get(), so no CoreApiClient is drawn from it
        // here. clientProvider is resolved immediately.
        return provideInstance(this.viewModelProvider.get(), this.stateProvider.get(), this.clientProvider.get(), this.cacheProvider.get(), this.userProvider.get(), this.schedulerProvider.get(), this.mainClientProvider);
    }
}
