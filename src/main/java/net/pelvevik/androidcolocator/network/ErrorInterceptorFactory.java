/*
 * Dagger factory that makes a new UnauthorizedErrorInterceptor from the injected Gson on each
 * get(). create wraps a Gson provider, and newInstance takes a Gson directly.
 */
package net.pelvevik.androidcolocator.network;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ErrorInterceptorFactory implements Provider {

    private final Provider<Gson> gsonProvider;

    public ErrorInterceptorFactory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static ErrorInterceptorFactory create(Provider<Gson> gsonProvider) {
        return new ErrorInterceptorFactory(gsonProvider);
    }

    public static UnauthorizedErrorInterceptor newInstance(Gson gson) {
        return new UnauthorizedErrorInterceptor(gson);
    }

    @Override
    public UnauthorizedErrorInterceptor get() {
        return newInstance(this.gsonProvider.get());
    }
}
