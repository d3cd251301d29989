package net.pelvevik.androidcolocator.graphql;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.config.AppConfig;
import net.pelvevik.androidcolocator.ql.o;
import net.pelvevik.androidcolocator.xj.a;

/**
 * Each get() builds a new ChatApi. Nothing is cached here.
 */
public final class ServiceFactory implements a {

    private final a<AppConfig> appConfigProvider;

    private final a<o> httpClientProvider;

    private final a<AccessRepository> accessRepositoryProvider;

    /**
     * The argument order is client, access repository, config. This differs from the field order,
     * and create, newInstance and get all follow it, so callers must match it.
     */
    public ServiceFactory(a<o> httpClientProvider, a<AccessRepository> accessRepositoryProvider, a<AppConfig> appConfigProvider) {
        this.httpClientProvider = httpClientProvider;
        this.accessRepositoryProvider = accessRepositoryProvider;
        this.appConfigProvider = appConfigProvider;
    }

    public static ServiceFactory create(a<o> httpClientProvider, a<AccessRepository> accessRepositoryProvider, a<AppConfig> appConfigProvider) {
        return new ServiceFactory(httpClientProvider, accessRepositoryProvider, appConfigProvider);
    }

    public static ChatApi newInstance(o httpClient, AccessRepository accessRepository, AppConfig appConfig) {
        return new ChatApi(httpClient, accessRepository, appConfig);
    }

    @Override
    public ChatApi get() {
        // The providers are read left to right: client, access repository, config.
        return newInstance(this.httpClientProvider.get(), this.accessRepositoryProvider.get(), this.appConfigProvider.get());
    }
}
