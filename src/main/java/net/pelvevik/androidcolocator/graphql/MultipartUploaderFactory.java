/*
 * Provides MultipartUploader instances for injection. It keeps providers for the environment
 * config, Gson and network interceptor, and each get() takes one value from all three and
 * constructs a new uploader through newInstance.
 */
package net.pelvevik.androidcolocator.graphql;

import com.google.gson.Gson;

import okhttp3.Interceptor;

import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import javax.inject.Provider;

public final class MultipartUploaderFactory implements Provider {

    private final Provider<EnvironmentConfig> appConfigProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Interceptor> networkLoggerProvider;

    public MultipartUploaderFactory(Provider<EnvironmentConfig> appConfigProvider, Provider<Gson> gsonProvider, Provider<Interceptor> networkLoggerProvider) {
        this.appConfigProvider = appConfigProvider;
        this.gsonProvider = gsonProvider;
        this.networkLoggerProvider = networkLoggerProvider;
    }

    public static MultipartUploaderFactory create(Provider<EnvironmentConfig> appConfigProvider, Provider<Gson> gsonProvider, Provider<Interceptor> networkLoggerProvider) {
        return new MultipartUploaderFactory(appConfigProvider, gsonProvider, networkLoggerProvider);
    }

    public static MultipartUploader newInstance(EnvironmentConfig appConfig, Gson gson, Interceptor networkLogger) {
        return new MultipartUploader(appConfig, gson, networkLogger);
    }

    @Override
    public MultipartUploader get() {
        // Because the uploader builds its own OkHttp client and Retrofit service in its
        // constructor, every call here creates a fresh client and service.
        return newInstance(this.appConfigProvider.get(), this.gsonProvider.get(), this.networkLoggerProvider.get());
    }
}
