/*
 * Supplies AccessRepository instances to the injector from ten stored providers. The constructor
 * and create only store them. get() resolves each provider once, in constructor-parameter order,
 * and passes the results to provideInstance, which forwards them unchanged to the AccessRepository
 * constructor. Nothing but the providers is kept, so each get() yields a new repository.
 */
package net.pelvevik.androidcolocator.auth;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.core.data.SimpleStorage;
import com.dravono.apps.core.data.network.AuthRestApi;
import com.dravono.apps.data.SessionManager;

import net.pelvevik.androidcolocator.data.LocalDataSource;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;
import javax.inject.Provider;

public final class MessagingServiceFactory implements Provider<AccessRepository> {
    /**
     * Field names do not match the types they hold, so go by the type parameter. configProvider
     * gives the Context, contextProvider the FirebaseMessaging, messagingProvider the
     * CoreApiClient, apiProvider the TrackingEventLogger, clientProvider the PreferencesManager,
     * preferencesProvider the SimpleStorage, storageProvider the SessionManager and
     * sessionProvider the LocalDataSource.
     */
    private final Provider<AuthRestApi> apiClientProvider;

    private final Provider<TrackingEventLogger> apiProvider;

    private final Provider<Context> configProvider;

    private final Provider<FirebaseMessaging> contextProvider;

    private final Provider<EventRepository> dbProvider;

    private final Provider<CoreApiClient> messagingProvider;

    private final Provider<SimpleStorage> preferencesProvider;

    private final Provider<LocalDataSource> sessionProvider;

    private final Provider<SessionManager> storageProvider;

    private final Provider<PreferencesManager> clientProvider;

    /**
     * The constructor, create, provideInstance and get all use one order: Context,
     * FirebaseMessaging, CoreApiClient, TrackingEventLogger, PreferencesManager, SimpleStorage,
     * SessionManager, LocalDataSource, EventRepository, AuthRestApi. Changing one of them means
     * changing all four. The field declaration order differs and has no effect.
     */
    public MessagingServiceFactory(Provider<Context> configProvider, Provider<FirebaseMessaging> contextProvider, Provider<CoreApiClient> messagingProvider, Provider<TrackingEventLogger> apiProvider, Provider<PreferencesManager> clientProvider, Provider<SimpleStorage> preferencesProvider, Provider<SessionManager> storageProvider, Provider<LocalDataSource> sessionProvider, Provider<EventRepository> dbProvider, Provider<AuthRestApi> apiClientProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.messagingProvider = messagingProvider;
        this.apiProvider = apiProvider;
        this.clientProvider = clientProvider;
        this.preferencesProvider = preferencesProvider;
        this.storageProvider = storageProvider;
        this.sessionProvider = sessionProvider;
        this.dbProvider = dbProvider;
        this.apiClientProvider = apiClientProvider;
    }

    public static MessagingServiceFactory create(Provider<Context> configProvider, Provider<FirebaseMessaging> contextProvider, Provider<CoreApiClient> messagingProvider, Provider<TrackingEventLogger> apiProvider, Provider<PreferencesManager> clientProvider, Provider<SimpleStorage> preferencesProvider, Provider<SessionManager> storageProvider, Provider<LocalDataSource> sessionProvider, Provider<EventRepository> dbProvider, Provider<AuthRestApi> apiClientProvider) {
        return new MessagingServiceFactory(configProvider, contextProvider, messagingProvider, apiProvider, clientProvider, preferencesProvider, storageProvider, sessionProvider, dbProvider, apiClientProvider);
    }

    /**
     * The parameter named storageProvider is a ready SimpleStorage instance, not a provider.
     */
    public static AccessRepository provideInstance(Context context, FirebaseMessaging messaging, CoreApiClient coreApiClient, TrackingEventLogger trackingEventLogger, PreferencesManager preferencesManager, SimpleStorage storageProvider, SessionManager sessionManager, LocalDataSource localDataSource, EventRepository eventRepository, AuthRestApi authRestApi) {
        return new AccessRepository(context, messaging, coreApiClient, trackingEventLogger, preferencesManager, storageProvider, sessionManager, localDataSource, eventRepository, authRestApi);
    }

    @Override
    public AccessRepository get() {
        // Makes ten provider lookups per call, and none of the results are cached here.
        return provideInstance(this.configProvider.get(), this.contextProvider.get(), this.messagingProvider.get(), this.apiProvider.get(), this.clientProvider.get(), this.preferencesProvider.get(), this.storageProvider.get(), this.sessionProvider.get(), this.dbProvider.get(), this.apiClientProvider.get());
    }
}
