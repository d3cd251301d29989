package net.pelvevik.androidcolocator.worker;

import net.pelvevik.androidcolocator.network.HttpClient;
import net.pelvevik.androidcolocator.twitter.HttpClientProvider;
import net.pelvevik.androidcolocator.xh.g;
import net.pelvevik.androidcolocator.xj.a;

public final class ServiceFactory implements a {
    private final AppModule module;
    private final a<HttpClientProvider> provider;

    public ServiceFactory(AppModule module, a<HttpClientProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ServiceFactory create(AppModule module, a<HttpClientProvider> provider) {
        return new ServiceFactory(module, provider);
    }

    /**
     * Hands the client provider to the module and passes the result through g.e before returning
     * it.
     */
    public static HttpClient provideService(AppModule appModule, HttpClientProvider httpClientProvider) {
        return g.e(appModule.provideService(httpClientProvider));
    }

    @Override
    public HttpClient get() {
        // Reads the HttpClientProvider from provider on every call, so each call goes through the
        // module again.
        return ServiceFactory.provideService(this.module, this.provider.get());
    }
}
