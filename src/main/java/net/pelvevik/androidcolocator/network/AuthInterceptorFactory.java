/*
 * Dagger factory that builds a new AuthInterceptor on each get() from four injected providers. The
 * session manager, config and JWT validator are fetched at once, while the API client provider is
 * wrapped in a Lazy. create wraps the providers in a factory, and newInstance builds an
 * interceptor from ready values.
 */
package net.pelvevik.androidcolocator.network;

import com.dravono.apps.data.SessionManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.twitter.JwtValidator;

public final class AuthInterceptorFactory implements Provider {

    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<EnvironmentConfig> configProvider;

    private final Provider<CoreApiClient> coreClientProvider;

    private final Provider<JwtValidator> jwtValidatorProvider;


    public AuthInterceptorFactory(Provider<SessionManager> sessionManagerProvider, Provider<EnvironmentConfig> configProvider, Provider<CoreApiClient> coreClientProvider, Provider<JwtValidator> jwtValidatorProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.configProvider = configProvider;
        this.coreClientProvider = coreClientProvider;
        this.jwtValidatorProvider = jwtValidatorProvider;
    }

    public static AuthInterceptorFactory create(Provider<SessionManager> sessionManagerProvider, Provider<EnvironmentConfig> configProvider, Provider<CoreApiClient> coreClientProvider, Provider<JwtValidator> jwtValidatorProvider) {
        return new AuthInterceptorFactory(sessionManagerProvider, configProvider, coreClientProvider, jwtValidatorProvider);
    }


    public static AuthInterceptor newInstance(SessionManager sessionManager, EnvironmentConfig config, Lazy<CoreApiClient> coreClientProvider, JwtValidator jwtValidator) {
        return new AuthInterceptor(sessionManager, config, coreClientProvider, jwtValidator);
    }


    @Override
    public AuthInterceptor get() {
        SessionManager sessionManager = this.sessionManagerProvider.get();
        EnvironmentConfig environmentConfig = this.configProvider.get();
        // DoubleCheck.lazy defers creating the client until the first get() on the Lazy and then
        // caches it, so building the interceptor does not create the client. Each call to this
        // get() makes a fresh Lazy.
        Lazy<CoreApiClient> lazy = DoubleCheck.lazy(this.coreClientProvider);
        return newInstance(sessionManager, environmentConfig, lazy, this.jwtValidatorProvider.get());
    }

}
