package net.pelvevik.androidcolocator.worker;

import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.twitter.HttpClientProvider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Provides the network logger and the app's HTTP client.
 */
public final class AppModule {

    /**
     * The network logger: in a debug build each request is logged with its response code.
     */
    public final Interceptor provideClient(EnvironmentConfig config) {
        return chain -> {
            Request request = chain.request();
            Response response = chain.proceed(request);
            if (config.isDebug()) {
                Logger.d(request.method() + " " + request.url() + " -> " + response.code());
            }
            return response;
        };
    }

    public final OkHttpClient provideService(HttpClientProvider httpClientProvider) {
        return httpClientProvider.buildClient();
    }
}
