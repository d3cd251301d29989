/*
 * Builds ExhibitorMapper instances for dependency injection from a Context, a SessionManager, an
 * EventCache and a PreferencesManager. The constructor and create() only store the four providers;
 * get() resolves each of them and passes the values to newInstance(), which calls the mapper
 * constructor. Argument order is positional and must match across the constructor, create(),
 * newInstance() and the mapper constructor.
 */
package net.pelvevik.androidcolocator.exhibitor;

import android.content.Context;

import com.dravono.apps.core.data.EventCache;
import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.data.SessionManager;

import javax.inject.Provider;

/*Factory class for the ExhibitorMapper*/
public final class ExhibitorRepositoryFactory implements Provider<ExhibitorMapper> {
    private final Provider<Context> contextProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<EventCache> eventCacheProvider;
    private final Provider<PreferencesManager> preferencesManagerProvider;

    /**
     * Keeps the providers unresolved, so building the factory creates none of the mapper's
     * dependencies.
     */
    public ExhibitorRepositoryFactory(Provider<Context> contextProvider,
                                      Provider<SessionManager> sessionManagerProvider,
                                      Provider<EventCache> eventCacheProvider,
                                      Provider<PreferencesManager> preferencesManagerProvider) {
        super();
        this.contextProvider = contextProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.eventCacheProvider = eventCacheProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    public static ExhibitorRepositoryFactory create(Provider<Context> contextProvider,
                                                    Provider<SessionManager> sessionManagerProvider,
                                                    Provider<EventCache> eventCacheProvider,
                                                    Provider<PreferencesManager> preferencesManagerProvider) {
        return new ExhibitorRepositoryFactory(contextProvider,
                sessionManagerProvider,
                eventCacheProvider,
                preferencesManagerProvider);
    }

    /**
     * Builds a mapper from already resolved values, which lets callers skip the providers
     * entirely.
     */
    public static ExhibitorMapper newInstance(Context context,
                                              SessionManager sessionManager,
                                              EventCache eventCache,
                                              PreferencesManager preferencesManager) {
        return new ExhibitorMapper(context,
                sessionManager,
                eventCache,
                preferencesManager);
    }

    @Override
    public ExhibitorMapper get() {
        // Resolves the providers left to right in the order context, session manager, event cache,
        // preferences manager, and returns a new mapper on every call.
        return newInstance(this.contextProvider.get(),
                this.sessionManagerProvider.get(),
                this.eventCacheProvider.get(),
                this.preferencesManagerProvider.get());
    }
}
