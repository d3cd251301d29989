/*
 * Lets a dependency injector create TwitterRepository from three providers: an interceptor, a
 * preferences manager and a scheduler provider. Construction only stores the providers; get
 * resolves them and passes the values through newInstance.
 */
package net.pelvevik.androidcolocator.twitter;

import com.dravono.apps.core.data.PreferencesManager;

import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import javax.inject.Provider;

import okhttp3.Interceptor;

public final class PreferencesBoundProvider implements Provider<TwitterRepository> {

    private final Provider<Interceptor> clientProvider;

    private final Provider<PreferencesManager> preferencesProvider;

    private final Provider<SchedulerProvider> cacheProvider;


    public PreferencesBoundProvider(Provider<Interceptor> clientProvider, Provider<PreferencesManager> preferencesProvider, Provider<SchedulerProvider> cacheProvider) {
            this.clientProvider = clientProvider;
            this.preferencesProvider = preferencesProvider;
            this.cacheProvider = cacheProvider;
    }

    public static PreferencesBoundProvider create(Provider<Interceptor> provider, Provider<PreferencesManager> provider2, Provider<SchedulerProvider> provider3) {
        return new PreferencesBoundProvider(provider, provider2, provider3);
    }

    /**
     * Shared construction point for get and for callers that already hold resolved values.
     */
    public static TwitterRepository newInstance(Interceptor interceptor, PreferencesManager preferencesManager, SchedulerProvider appCache) {
        return new TwitterRepository(interceptor, preferencesManager, appCache);
    }

    @Override
    public TwitterRepository get() {
        // Resolves all three providers on every call and returns a new repository each time, since
        // nothing is cached here.
        return newInstance(this.clientProvider.get(), this.preferencesProvider.get(), this.cacheProvider.get());
    }
}
