package net.pelvevik.androidcolocator.graphql;

import com.google.gson.Gson;

import okhttp3.j;

import net.pelvevik.androidcolocator.config.AppConfig;
import net.pelvevik.androidcolocator.xj.a;

/**
 * Each get() builds a new MultipartUploader from the current provider values. Nothing is cached
 * here.
 */
public final class MultipartUploaderFactory implements a {

    private final a<AppConfig> appConfigProvider;

    private final a<Gson> gsonProvider;

    private final a<j> networkLoggerProvider;

    public MultipartUploaderFactory(a<AppConfig> appConfigProvider, a<Gson> gsonProvider, a<j> networkLoggerProvider) {
        this.appConfigProvider = appConfigProvider;
        this.gsonProvider = gsonProvider;
        this.networkLoggerProvider = networkLoggerProvider;
    }

    public static MultipartUploaderFactory create(a<AppConfig> appConfigProvider, a<Gson> gsonProvider, a<j> networkLoggerProvider) {
        return new MultipartUploaderFactory(appConfigProvider, gsonProvider, networkLoggerProvider);
    }

    public static MultipartUploader newInstance(AppConfig appConfig, Gson gson, j networkLogger) {
        return new MultipartUploader(appConfig, gson, networkLogger);
    }

    @Override
    public MultipartUploader get() {
        // Java evaluates arguments left to right, so the providers are read in the order config,
        // gson, logger.
        return newInstance(this.appConfigProvider.get(), this.gsonProvider.get(), this.networkLoggerProvider.get());
    }
}
