/*
 * Builds a CoreApiClient on demand from five injected providers: the factory stores them at
 * construction and, on each get(), takes one value from every provider and hands them to
 * newInstance, which calls the CoreApiClient constructor. create and the public constructor are
 * two equivalent ways to obtain the factory.
 */
package net.pelvevik.androidcolocator.graphql;

import android.content.Context;

import com.dravono.apps.data.SessionManager;

import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import okhttp3.OkHttpClient;
import net.pelvevik.androidcolocator.util.DateProvider;
import javax.inject.Provider;

public final class ActivityFactory implements Provider {

    private final Provider<Context> contextProvider;

    private final Provider<OkHttpClient> httpClientProvider;

    private final Provider<EnvironmentConfig> appConfigProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<DateProvider> dateProviderProvider;

    public ActivityFactory(Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider, Provider<EnvironmentConfig> appConfigProvider, Provider<SessionManager> sessionManagerProvider, Provider<DateProvider> dateProviderProvider) {
        this.contextProvider = contextProvider;
        this.httpClientProvider = httpClientProvider;
        this.appConfigProvider = appConfigProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.dateProviderProvider = dateProviderProvider;
    }

    public static ActivityFactory create(Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider, Provider<EnvironmentConfig> appConfigProvider, Provider<SessionManager> sessionManagerProvider, Provider<DateProvider> dateProviderProvider) {
        return new ActivityFactory(contextProvider, httpClientProvider, appConfigProvider, sessionManagerProvider, dateProviderProvider);
    }

    /**
     * Static so code that already holds plain values can build a client without providers; the
     * argument order here must match the CoreApiClient constructor.
     */
    public static CoreApiClient newInstance(Context context, OkHttpClient httpClient, EnvironmentConfig appConfig, SessionManager sessionManager, DateProvider dateProvider) {
        return new CoreApiClient(context, httpClient, appConfig, sessionManager, dateProvider);
    }

    @Override
    public CoreApiClient get() {
        // Providers are asked again on every call, so each call yields a new client whose
        // dependencies are whatever those providers return at that moment.
        return newInstance(this.contextProvider.get(), this.httpClientProvider.get(), this.appConfigProvider.get(), this.sessionManagerProvider.get(), this.dateProviderProvider.get());
    }
}
