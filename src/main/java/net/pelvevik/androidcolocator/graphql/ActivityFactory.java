package net.pelvevik.androidcolocator.graphql;

import android.content.Context;

import com.dravono.apps.data.SessionManager;

import net.pelvevik.androidcolocator.config.AppConfig;
import net.pelvevik.androidcolocator.ql.o;
import net.pelvevik.androidcolocator.util.ProtoFactory;
import net.pelvevik.androidcolocator.xj.a;

/**
 * Each get() builds a new CoreApiClient from the five providers. Nothing is cached here.
 */
public final class ActivityFactory implements a {

    private final a<Context> contextProvider;

    private final a<o> httpClientProvider;

    private final a<AppConfig> appConfigProvider;

    private final a<SessionManager> sessionManagerProvider;

    private final a<ProtoFactory> protoFactoryProvider;

    public ActivityFactory(a<Context> contextProvider, a<o> httpClientProvider, a<AppConfig> appConfigProvider, a<SessionManager> sessionManagerProvider, a<ProtoFactory> protoFactoryProvider) {
        this.contextProvider = contextProvider;
        this.httpClientProvider = httpClientProvider;
        this.appConfigProvider = appConfigProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.protoFactoryProvider = protoFactoryProvider;
    }

    public static ActivityFactory create(a<Context> contextProvider, a<o> httpClientProvider, a<AppConfig> appConfigProvider, a<SessionManager> sessionManagerProvider, a<ProtoFactory> protoFactoryProvider) {
        return new ActivityFactory(contextProvider, httpClientProvider, appConfigProvider, sessionManagerProvider, protoFactoryProvider);
    }

    public static CoreApiClient newInstance(Context context, o httpClient, AppConfig appConfig, SessionManager sessionManager, ProtoFactory protoFactory) {
        return new CoreApiClient(context, httpClient, appConfig, sessionManager, protoFactory);
    }

    @Override
    public CoreApiClient get() {
        // Java evaluates arguments left to right, so the providers are read in the order context,
        // client, config, session manager, proto factory.
        return newInstance(this.contextProvider.get(), this.httpClientProvider.get(), this.appConfigProvider.get(), this.sessionManagerProvider.get(), this.protoFactoryProvider.get());
    }
}
