/*
 * Lets a dependency injector build HttpClientProvider instances from four providers of its inputs.
 * The constructor only stores the providers. Nothing is resolved until get is called, which
 * fetches all four and hands them to newInstance.
 */
package net.pelvevik.androidcolocator.twitter;

import android.content.Context;

import javax.inject.Provider;
import net.pelvevik.androidcolocator.network.AuthInterceptor;
import net.pelvevik.androidcolocator.network.UnauthorizedErrorInterceptor;

import okhttp3.Interceptor;

public final class HttpClientProviderFactory implements  Provider<HttpClientProvider> {

    private final Provider<Context> contextProvider;

    private final Provider<Interceptor> networkLoggerProvider;

    private final Provider<UnauthorizedErrorInterceptor> graphqlInterceptorProvider;

    private final Provider<AuthInterceptor> authenticatorProvider;

    public HttpClientProviderFactory(Provider<Context> provider, Provider<Interceptor> provider2, Provider<UnauthorizedErrorInterceptor> provider3, Provider<AuthInterceptor> provider4) {
        this.contextProvider = provider;
        this.networkLoggerProvider = provider2;
        this.graphqlInterceptorProvider = provider3;
        this.authenticatorProvider = provider4;
    }

    /**
     * Same as calling the constructor; newInstance below builds a provider directly from resolved
     * values instead.
     */
    public static HttpClientProviderFactory create(Provider<Context> provider, Provider<Interceptor> provider2, Provider<UnauthorizedErrorInterceptor> provider3, Provider<AuthInterceptor> provider4) {
        return new HttpClientProviderFactory(provider, provider2, provider3, provider4);
    }

    public static HttpClientProvider newInstance(Context context, Interceptor interceptor, UnauthorizedErrorInterceptor unauthorizedErrorInterceptor, AuthInterceptor authInterceptor) {
        return new HttpClientProvider(context, interceptor, unauthorizedErrorInterceptor, authInterceptor);
    }

    @Override
    public HttpClientProvider get() {
        // Resolves the providers in parameter order on every call and never caches, so each call
        // yields a new HttpClientProvider. Whether the inputs themselves are shared depends on the
        // bound providers.
        return newInstance(this.contextProvider.get(), this.networkLoggerProvider.get(), this.graphqlInterceptorProvider.get(), this.authenticatorProvider.get());
    }
}
