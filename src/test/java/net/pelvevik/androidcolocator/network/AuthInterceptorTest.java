/*
 * Runs CoreApiClient against a local HTTP server to check how AuthInterceptor handles an expired
 * access token, plus one check of UnauthorizedErrorInterceptor. setUp starts a server whose
 * /graphql handler records each request's operation name and Authorization header in calls. The
 * handler answers the refresh mutation with refreshAnswer and refreshStatus, and every other
 * operation with CONFIG. setUp then seeds the session with an expired token and a refresh token.
 * Tests read calls in order: index 0 is the refresh request and index 1 the query that follows it.
 */
package net.pelvevik.androidcolocator.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.util.Base64;

import com.dravono.apps.data.SessionManager;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.rxjava3.observers.TestObserver;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.twitter.JwtValidator;
import net.pelvevik.androidcolocator.util.DateProvider;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A6: the access token is refreshed before a call when it has expired; a refused refresh ends the session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthInterceptorTest {
    /**
     * Canned successful answer to any non-refresh operation, shaped as the application config
     * query's data.
     */
    private static final String CONFIG = "{\"data\":{\"config\":{\"__typename\":\"Core_Application\",\"id\":\"app1\","
            + "\"primaryColor\":\"#FF0000\",\"secondaryColor\":null,\"textColor\":null,\"teamWebDomain\":null,"
            + "\"appWebDomain\":null},\"eventsCount\":{\"__typename\":\"Core_EdgeListEvent\","
            + "\"pageInfo\":{\"__typename\":\"Core_PageInfoType\",\"totalEdges\":1}}}}";

    private HttpServer server;
    /**
     * Written by the server's handler threads and read by the test thread, hence a concurrent
     * list; each entry is "operation authorization", with "null" where the header is absent.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * Set by a test before the call and read by the handler on the server's thread; volatile makes
     * the write visible there.
     */
    private volatile int refreshStatus = 200;
    private volatile String refreshAnswer;
    private SessionManager session;
    private CoreApiClient client;

    /**
     * Builds an unsigned JWT whose exp is the current epoch second plus expiresInSeconds, so a
     * negative value gives a token that has already expired: -3600 puts exp an hour in the past.
     * The third segment is a fixed string.
     */
    private static String jwt(long expiresInSeconds) {
        // JWT segments are unpadded URL-safe Base64 on a single line.
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        long exp = System.currentTimeMillis() / 1000 + expiresInSeconds;
        return Base64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(("{\"sub\":\"u1\",\"exp\":" + exp + "}").getBytes(StandardCharsets.UTF_8), flags) + ".c2ln";
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/graphql", ex -> {
            // Drains the request body before answering.
            ex.getRequestBody().readAllBytes();
            String operation = ex.getRequestHeaders().getFirst("X-APOLLO-OPERATION-NAME");
            calls.add(operation + " " + ex.getRequestHeaders().getFirst("Authorization"));
            boolean refresh = "RefreshAccessTokenMutation".equals(operation);
            byte[] out = (refresh ? refreshAnswer : CONFIG).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(refresh ? refreshStatus : 200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Every HTTP base in the config points at the local server; the subscription URL swaps the
        // http scheme for ws.
        EnvironmentConfig config = new EnvironmentConfig("app", "host", base, base.replace("http", "ws") + "/subscriptions",
                base, base, base, "1", true, "dravono");
        Application app = RuntimeEnvironment.getApplication();
        session = new SessionManager(app, new Gson());
        session.setAccessToken(jwt(-3600));
        session.setRefreshToken("refresh-1");
        // The supplier reads the client field lazily, and client is only assigned two lines below,
        // so the interceptor and the client can depend on each other.
        AuthInterceptor auth = new AuthInterceptor(session, config, () -> client, new JwtValidator());
        // The same object serves as interceptor, which runs before each call, and as
        // authenticator, which OkHttp consults when an answer is 401.
        OkHttpClient http = new OkHttpClient.Builder().addInterceptor(auth).authenticator(auth).build();
        client = new CoreApiClient(app, http, config, session, new DateProvider());
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void expiredTokenIsRefreshedBeforeTheCall() {
        String fresh = jwt(3600);
        refreshAnswer = "{\"data\":{\"accessToken\":\"" + fresh + "\"}}";

        client.queryApplicationConfig().blockingLast();

        // The refresh request goes out with no Authorization header. The query then carries the
        // new token, which the session also keeps.
        assertEquals("RefreshAccessTokenMutation null", calls.get(0));
        assertEquals("ApplicationConfigQuery Bearer " + fresh, calls.get(1));
        assertEquals(fresh, session.getAccessToken());
    }

    @Test
    public void refusedRefreshEndsTheSession() {
        // An INVALID_REFRESH_TOKEN error in the refresh answer clears both tokens and makes the
        // logged-out stream emit false as its only value. The query still goes out afterwards,
        // without a header.
        refreshAnswer = "{\"data\":null,\"errors\":[{\"message\":\"invalid\",\"code\":\"INVALID_REFRESH_TOKEN\"}]}";
        TestObserver<Boolean> loggedOut = session.getLoggedOutObservable().test();

        client.queryApplicationConfig().blockingLast();

        loggedOut.assertValue(false);
        assertNull(session.getAccessToken());
        assertNull(session.getRefreshToken());
        assertEquals("ApplicationConfigQuery null", calls.get(1));
    }

    @Test
    public void failedRefreshCallKeepsTheSession() {
        // A 500 on the refresh leaves both tokens as they were, yet the query is still sent
        // without a header.
        refreshStatus = 500;
        refreshAnswer = "{}";
        String expired = session.getAccessToken();

        client.queryApplicationConfig().blockingLast();

        assertEquals("refresh-1", session.getRefreshToken());
        assertEquals(expired, session.getAccessToken());
        assertEquals("ApplicationConfigQuery null", calls.get(1));
    }

    @Test
    public void anInvalidCredentialErrorIsReadAsUnauthorized() throws Exception {
        server.createContext("/denied", ex -> {
            ex.getRequestBody().readAllBytes();
            byte[] out = "{\"data\":null,\"errors\":[{\"message\":\"denied\",\"extensions\":{\"code\":\"INVALID_CREDENTIAL\"}}]}"
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        // As a network interceptor it sees the raw response, and an INVALID_CREDENTIAL code under
        // an error's extensions turns the 200 answer into a 401.
        OkHttpClient http = new OkHttpClient.Builder().addNetworkInterceptor(new UnauthorizedErrorInterceptor(new Gson())).build();

        try (Response response = http.newCall(new Request.Builder()
                .url("http://127.0.0.1:" + server.getAddress().getPort() + "/denied").build()).execute()) {
            assertEquals(401, response.code());
        }
    }
}
