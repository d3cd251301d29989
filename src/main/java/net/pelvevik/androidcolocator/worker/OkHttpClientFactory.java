/*
 * Supplies an okhttp3 Interceptor for injection by having AppModule build it from an
 * EnvironmentConfig. An instance holds the module and a config provider. get() reads the config
 * and routes it through the static provideClient, which can also be called directly when both
 * objects are already at hand.
 */
package net.pelvevik.androidcolocator.worker;

import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.Interceptor;

public final class OkHttpClientFactory implements Provider<Interceptor> {
    private final AppModule module;
    private final Provider<EnvironmentConfig> provider;

    public OkHttpClientFactory(AppModule module, Provider<EnvironmentConfig> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static OkHttpClientFactory create(AppModule module, Provider<EnvironmentConfig> provider) {
        return new OkHttpClientFactory(module, provider);
    }

    /**
     * Hands the config to the module and passes the result through Preconditions.checkNotNullFromProvides before returning it.
     */
    public static Interceptor provideClient(AppModule appModule, EnvironmentConfig environmentConfig) {
        return Preconditions.checkNotNullFromProvides(appModule.provideClient(environmentConfig));
    }

    @Override
    public Interceptor get() {
        // Nothing is cached here: each call reads the provider again and asks the module again.
        return OkHttpClientFactory.provideClient(this.module, this.provider.get());
    }
}
