/*
 * Supplies an OkHttpClient for injection by having AppModule build it from an HttpClientProvider.
 * An instance keeps the module and a provider of that dependency. get() resolves the dependency
 * and delegates to the static provideService, which performs the build and the null check.
 */
package net.pelvevik.androidcolocator.worker;

import okhttp3.OkHttpClient;
import net.pelvevik.androidcolocator.twitter.HttpClientProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory implements Provider<OkHttpClient> {
    private final AppModule module;
    private final Provider<HttpClientProvider> provider;

    public ServiceFactory(AppModule module, Provider<HttpClientProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ServiceFactory create(AppModule module, Provider<HttpClientProvider> provider) {
        return new ServiceFactory(module, provider);
    }

    /**
     * Hands the client provider to the module and passes the result through Preconditions.checkNotNullFromProvides before returning
     * it.
     */
    public static OkHttpClient provideService(AppModule appModule, HttpClientProvider httpClientProvider) {
        return Preconditions.checkNotNullFromProvides(appModule.provideService(httpClientProvider));
    }

    @Override
    public OkHttpClient get() {
        // Nothing is cached here: every call fetches the dependency again and asks the module for
        // a client again.
        return ServiceFactory.provideService(this.module, this.provider.get());
    }
}
