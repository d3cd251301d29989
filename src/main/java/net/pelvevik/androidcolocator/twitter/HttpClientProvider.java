/*
 * Builds the app's OkHttp client from an injected context and three interceptors, each checked
 * non-null at construction. Each buildClient call creates a fresh client and a fresh cookie jar.
 * The jar stores cookies in shared preferences through the context, so cookies outlive a single
 * client.
 */
package net.pelvevik.androidcolocator.twitter;

import android.content.Context;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import net.pelvevik.androidcolocator.network.AuthInterceptor;
import net.pelvevik.androidcolocator.network.UnauthorizedErrorInterceptor;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;

public final class HttpClientProvider {

    static {
        new Companion(null);
    }

    private final Context context;

    private final Interceptor networkLogger;

    private final UnauthorizedErrorInterceptor graphqlUnauthorizedInterceptor;

    /**
     * Must be both an OkHttp Authenticator and an Interceptor, since buildClient registers it as
     * each.
     */
    private final AuthInterceptor authenticator;


    public HttpClientProvider(Context context,
                               Interceptor networkLogger,
                               UnauthorizedErrorInterceptor graphqlUnauthorizedInterceptor,
                               AuthInterceptor authenticator) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(networkLogger, "networkLogger");
        Intrinsics.checkNotNullParameter(graphqlUnauthorizedInterceptor, "graphqlUnauthorizedInterceptor");
        Intrinsics.checkNotNullParameter(authenticator, "authenticator");

        this.context = context;
        this.networkLogger = networkLogger;
        this.graphqlUnauthorizedInterceptor = graphqlUnauthorizedInterceptor;
        this.authenticator = authenticator;
    }

    public final OkHttpClient buildClient() {
        PersistentCookieJar persistentCookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(this.context));

        // All three timeouts are 60 seconds. The auth object serves twice: as the authenticator
        // OkHttp calls when a response challenges with 401, and as an application interceptor that
        // runs before any network interceptor. Network interceptors run in the order added, so the
        // unauthorized-error interceptor wraps the logger and sees each response after it is
        // logged.
        return new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addNetworkInterceptor(this.graphqlUnauthorizedInterceptor)
                .authenticator(this.authenticator)
                .addInterceptor(this.authenticator)
                .addNetworkInterceptor(this.networkLogger)
                .cookieJar(persistentCookieJar)
                .build();
    }

    private static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
