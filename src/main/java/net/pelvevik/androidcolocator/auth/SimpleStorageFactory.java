/*
 * Supplies a new SimpleStorage on each get(), built from one Context and one Gson taken from the
 * stored providers.
 */
package net.pelvevik.androidcolocator.auth;

import android.content.Context;

import com.google.gson.Gson;
import com.dravono.apps.core.data.SimpleStorage;

import javax.inject.Provider;

public final class SimpleStorageFactory implements Provider<SimpleStorage> {
    private final Provider<Context> contextProvider;

    private final Provider<Gson> gsonProvider;

    public SimpleStorageFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    public static SimpleStorageFactory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new SimpleStorageFactory(contextProvider, gsonProvider);
    }

    /**
     * Builds from ready instances, so it can be used without providers.
     */
    public static SimpleStorage provideInstance(Context context, Gson gson) {
        return new SimpleStorage(context, gson);
    }

    @Override
    public SimpleStorage get() {
        // Both providers are queried on every call.
        return provideInstance(contextProvider.get(), gsonProvider.get());
    }
}
