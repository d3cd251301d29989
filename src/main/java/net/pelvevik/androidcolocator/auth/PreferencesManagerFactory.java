/*
 * Supplies a new PreferencesManager on each get(), built from one Context and one Gson taken from
 * the stored providers.
 */
package net.pelvevik.androidcolocator.auth;

import android.content.Context;

import com.google.gson.Gson;
import com.dravono.apps.core.data.PreferencesManager;

import javax.inject.Provider;

public final class PreferencesManagerFactory implements Provider<PreferencesManager> {
    private final Provider<Context> contextProvider;

    private final Provider<Gson> gsonProvider;

    public PreferencesManagerFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    public static PreferencesManagerFactory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new PreferencesManagerFactory(contextProvider, gsonProvider);
    }

    /**
     * Builds from ready instances, so it can be used without providers.
     */
    public static PreferencesManager provideInstance(Context context, Gson gson) {
        return new PreferencesManager(context, gson);
    }

    @Override
    public PreferencesManager get() {
        // Both providers are queried on every call.
        return provideInstance(contextProvider.get(), gsonProvider.get());
    }
}
