/*
 * Attaches bearer tokens to outgoing API requests and renews them through a refresh-token call.
 * intercept runs before each request: unless it is the refresh mutation itself, it refreshes an
 * invalid JWT when a refresh token exists, then adds the token and client headers. authenticate,
 * called by OkHttp when a response asks for credentials, renews the token only for a 401. Both
 * paths meet in resolveAccessToken, which serialises refreshes on one lock shared by all
 * instances. Through the session manager it signs the user out when the refresh token is missing,
 * invalid or revoked.
 */
package net.pelvevik.androidcolocator.network;

import com.dravono.apps.data.SessionManager;

import dagger.Lazy;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import net.pelvevik.androidcolocator.graphql2.GraphQlException;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.twitter.JwtValidator;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class AuthInterceptor implements Interceptor, Authenticator {

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final SessionManager sessionManager;


    private final EnvironmentConfig config;


    /**
     * Lazy, so the API client is only obtained when a refresh actually happens.
     */
    private final Lazy<CoreApiClient> coreClientProvider;

    private final JwtValidator jwtValidator;

    public static final Companion companion = new Companion(null);

    public AuthInterceptor(SessionManager sessionManager, EnvironmentConfig config, Lazy<CoreApiClient> coreClientProvider, JwtValidator jwtValidator) {
        this.sessionManager = sessionManager;
        this.config = config;
        this.coreClientProvider = coreClientProvider;
        this.jwtValidator = jwtValidator;

    }


    /**
     * A null or blank refresh token signs out without a server call and yields null. Otherwise the
     * refresh blocks the calling thread. On failure null is returned. A GraphQlException cause
     * flagged as an invalid refresh token signs out with false, and one flagged as a revoked
     * session signs out with true. Any other error leaves the session as it is.
     */
    private String refreshAccessToken() {
        String refreshToken = sessionManager.getRefreshToken();
        String validRefreshToken = null;
        if (refreshToken == null) {
            validRefreshToken = null;
        } else if (!StringsKt.isBlank(refreshToken)) {
            validRefreshToken = refreshToken;
        }
        if (validRefreshToken == null) {
            sessionManager.notifyLoggedOut(false);
            return null;
        }
        String newAccessToken = null;
        try {
            return (String) coreClientProvider.get().refreshAccessToken(validRefreshToken).blockingGet();
        } catch (Throwable error) {
            Logger.error(error, "Error refreshing access token!");
            GraphQlException it = error.getCause() instanceof GraphQlException ? (GraphQlException) error.getCause() : null;
            if (it == null) {
                return newAccessToken;
            }
            if (it.isInvalidRefreshToken()) {
                sessionManager.notifyLoggedOut(false);
                return newAccessToken;
            }
            if (it.isSessionRevoked()) {
                sessionManager.notifyLoggedOut(true);
            }
            return newAccessToken;
        }
    }


    /**
     * The refresh mutation is recognised by its Apollo operation-name header. It is excluded from
     * token handling so that a refresh never triggers another refresh.
     */
    private boolean isRefreshRequest(Request request) {
        String operationName = request.header("X-APOLLO-OPERATION-NAME");

        return Intrinsics.areEqual(operationName, "RefreshAccessTokenMutation");
    }


    /**
     * The token read before taking the lock shows whether another thread refreshed meanwhile. If
     * threads A and B both read t1 and A refreshes to t2 first, B finds t2 and returns it without
     * a second refresh. A null token also forces a refresh, and a new token is saved to the
     * session before it is returned.
     */
    private String resolveAccessToken() {
        String currentToken = sessionManager.getAccessToken();
        Object sync = companion;
        synchronized (sync) {
            // refresh only when no other thread has replaced the token meanwhile
            String freshToken = sessionManager.getAccessToken();
            if (Intrinsics.areEqual(currentToken, freshToken) || freshToken == null) {
                String refreshedToken = refreshAccessToken();
                if (refreshedToken == null) {
                    return null;
                }
                Logger.debug("Token refreshed");
                sessionManager.setAccessToken(refreshedToken);
                return refreshedToken;
            }
            return freshToken;
        }
    }

    @Override
    public Request authenticate(Route route, Response response) {
        String accessToken = this.sessionManager.getAccessToken();
        String token = accessToken;
        // Only a 401 on a normal request renews the token; any other response is retried with the
        // current token. A null token returns null, so no retry happens.
        if (response.code() == 401 && !isRefreshRequest(response.request())) {
            String freshToken = resolveAccessToken();
            token = freshToken;
        }
        String newToken = token;
        if (newToken == null) {
            return null;
        }
        return response.request().newBuilder().header("Authorization", Intrinsics.stringPlus("Bearer ", newToken)).build();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Accept-Encoding identity goes on every request, including the refresh mutation, which
        // gets nothing else.
        Request.Builder builder = originalRequest.newBuilder().addHeader("Accept-Encoding", "identity");
        if (!isRefreshRequest(originalRequest)) {
            String accessToken = this.sessionManager.getAccessToken();
            boolean isValid = this.jwtValidator.isJwtValid(accessToken);
            // Only a session's invalid token is refreshed: with no refresh token (nobody signed in,
            // as on the first run's app configuration query, or a guest) a token is still sent if
            // non-null, and nobody is signed out.
            if (this.sessionManager.getRefreshToken() != null && !isValid) {
                String freshToken = resolveAccessToken();
                accessToken = freshToken;
            }
            String validToken = accessToken;
            if (validToken != null) {
                builder.addHeader("Authorization", Intrinsics.stringPlus("Bearer ", validToken));
            }
            builder.addHeader("Content-Type", "application/json; charset=utf-8").addHeader("Accept", "application/json").addHeader("x-client-version", this.config.getVersionName()).addHeader("x-client-bundle", this.config.getApplicationId()).addHeader("x-client-app", "android");
        }
        return chain.proceed(builder.build());
    }
}
