package net.pelvevik.androidcolocator.graphql;

import android.content.Context;

import com.dravono.apps.data.SessionManager;

import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import okhttp3.OkHttpClient;
import net.pelvevik.androidcolocator.util.ProtoFactory;
import javax.inject.Provider;

/**
 * Each get() builds a new CoreApiClient from the five providers. Nothing is cached here.
 */
public final class ActivityFactory implements Provider {

    private final Provider<Context> contextProvider;

    private final Provider<OkHttpClient> httpClientProvider;

    private final Provider<EnvironmentConfig> appConfigProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<ProtoFactory> protoFactoryProvider;

    public ActivityFactory(Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider, Provider<EnvironmentConfig> appConfigProvider, Provider<SessionManager> sessionManagerProvider, Provider<ProtoFactory> protoFactoryProvider) {
        this.contextProvider = contextProvider;
        this.httpClientProvider = httpClientProvider;
        this.appConfigProvider = appConfigProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.protoFactoryProvider = protoFactoryProvider;
    }

    public static ActivityFactory create(Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider, Provider<EnvironmentConfig> appConfigProvider, Provider<SessionManager> sessionManagerProvider, Provider<ProtoFactory> protoFactoryProvider) {
        return new ActivityFactory(contextProvider, httpClientProvider, appConfigProvider, sessionManagerProvider, protoFactoryProvider);
    }

    public static CoreApiClient newInstance(Context context, OkHttpClient httpClient, EnvironmentConfig appConfig, SessionManager sessionManager, ProtoFactory protoFactory) {
        return new CoreApiClient(context, httpClient, appConfig, sessionManager, protoFactory);
    }

    @Override
    public CoreApiClient get() {
        // Java evaluates arguments left to right, so the providers are read in the order context,
        // client, config, session manager, proto factory.
        return newInstance(this.contextProvider.get(), this.httpClientProvider.get(), this.appConfigProvider.get(), this.sessionManagerProvider.get(), this.protoFactoryProvider.get());
    }
}
