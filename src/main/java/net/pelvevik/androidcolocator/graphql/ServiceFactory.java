/*
 * Provides ChatApi instances for injection from three providers. The constructor and create take
 * the HTTP client, access repository and config in that order, and get() forwards the providers'
 * current values to newInstance in the same order, which builds a new ChatApi on each call.
 */
package net.pelvevik.androidcolocator.graphql;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

public final class ServiceFactory implements Provider {

    private final Provider<EnvironmentConfig> appConfigProvider;

    private final Provider<OkHttpClient> httpClientProvider;

    private final Provider<AccessRepository> accessRepositoryProvider;

    /**
     * Parameter order differs from the field declaration order, so fields are assigned by name;
     * keep that matching when changing the signature.
     */
    public ServiceFactory(Provider<OkHttpClient> httpClientProvider, Provider<AccessRepository> accessRepositoryProvider, Provider<EnvironmentConfig> appConfigProvider) {
        this.httpClientProvider = httpClientProvider;
        this.accessRepositoryProvider = accessRepositoryProvider;
        this.appConfigProvider = appConfigProvider;
    }

    public static ServiceFactory create(Provider<OkHttpClient> httpClientProvider, Provider<AccessRepository> accessRepositoryProvider, Provider<EnvironmentConfig> appConfigProvider) {
        return new ServiceFactory(httpClientProvider, accessRepositoryProvider, appConfigProvider);
    }

    public static ChatApi newInstance(OkHttpClient httpClient, AccessRepository accessRepository, EnvironmentConfig appConfig) {
        return new ChatApi(httpClient, accessRepository, appConfig);
    }

    @Override
    public ChatApi get() {
        return newInstance(this.httpClientProvider.get(), this.accessRepositoryProvider.get(), this.appConfigProvider.get());
    }
}
