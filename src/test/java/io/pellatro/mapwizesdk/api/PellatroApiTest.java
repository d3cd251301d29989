/*
 * Tests the PellatroApi REST client against an HttpServer run inside the test on a loopback port
 * chosen by the system. Each test builds a client with api(key), whose serverUrl points at that
 * port. The answer handler records every path and query in requests, then replies by key first and
 * by path second. Because callbacks arrive on a worker thread, the Result class turns each call
 * into a blocking wait with a ten-second limit. The whiteLabel field sets what the config endpoint
 * reports.
 */
package io.pellatro.mapwizesdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.pelvevik.androidcolocator.api.ApiException;
import net.pelvevik.androidcolocator.config.Configuration;
import net.pelvevik.androidcolocator.pellatro.PellatroApi;
import net.pelvevik.androidcolocator.pellatro.ResultCallback;
import net.pelvevik.androidcolocator.pellatro.ResultFlag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The map SDK's REST client against a small map API of the test's own on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PellatroApiTest {
    /**
     * The order of supportedLanguages and the single universe u-1 are what the venue test reads
     * back by index.
     */
    private static final String VENUE = "{\"_id\":\"venue-1\",\"name\":\"Expo Hall\",\"defaultLanguage\":\"en\","
            + "\"supportedLanguages\":[\"en\",\"fr\"],\"defaultCenter\":{\"latitude\":48.85,\"longitude\":2.35},"
            + "\"universes\":[{\"_id\":\"u-1\",\"name\":\"Visitors\"}]}";
    /**
     * The name stand-12 and venueId venue-1 are the two values the places route must both find in
     * the query.
     */
    private static final String PLACE = "{\"_id\":\"place-7\",\"name\":\"stand-12\",\"venueId\":\"venue-1\",\"floor\":1,"
            + "\"marker\":{\"latitude\":48.851,\"longitude\":2.351,\"floor\":1},"
            + "\"translations\":[{\"language\":\"en\",\"title\":\"Stand 12\"}]}";

    private HttpServer server;
    /**
     * Written on server threads and read on the test thread, so every access synchronizes on the
     * list itself.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * Read on the server thread when /v1/sdk/config is answered; only the offline test sets it to
     * true.
     */
    private boolean whiteLabel;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which server.getAddress().getPort() reads back;
        // a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context "/" catches every path; a later context with a longer prefix takes
        // precedence for its own paths.
        server.createContext("/", this::answer);
        server.start();
    }

    @After
    public void stopServer() {
        // The offline test stops the server itself and sets it to null, so this guard avoids
        // stopping it twice.
        if (server != null) {
            server.stop(0);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        synchronized (requests) {
            // A request with no query is recorded ending in "?null".
            requests.add(path + "?" + query);
        }
        int status = 200;
        String body;
        // The key is checked before the route, so any path called with a wrong or missing key gets
        // 401. For example, bad-key on /v1/sdk/config returns "Invalid api key".
        if (query == null || !query.contains("api_key=good-key")) {
            status = 401;
            body = "{\"code\":401,\"message\":\"Invalid api key\"}";
        } else if (path.equals("/v1/venues/venue-1")) {
            body = VENUE;
        } else if (path.equals("/v1/places")) {
            // An unmatched name still gets status 200 with an empty array; the stand-99 test
            // expects the client to turn that into an ApiException with code 404.
            body = query.contains("name=stand-12") && query.contains("venueId=venue-1") ? "[" + PLACE + "]" : "[]";
        } else if (path.equals("/v1/sdk/config")) {
            body = "{\"whiteLabel\":" + whiteLabel + "}";
        } else {
            status = 404;
            body = "{\"code\":404,\"message\":\"Not found\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        // The length is the UTF-8 byte count, not the character count.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private PellatroApi api(String key) {
        Configuration configuration = new Configuration.Builder(RuntimeEnvironment.getApplication(), key)
                .serverUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .build();
        return ApiProvider.getApiInstanceFor(configuration);
    }

    @Test
    public void readsTheVenueThenItsPlaceByName() throws Exception {
        PellatroApi api = api("good-key");

        Result<Venue> venue = new Result<>();
        api.getVenue("venue-1", venue);
        assertEquals("Expo Hall", venue.await().getName());
        assertEquals("fr", venue.value.getSupportedLanguages().get(1));
        assertEquals("u-1", venue.value.getChildren().get(0).getId());

        Result<Place> place = new Result<>();
        api.getPlaceWithName("stand-12", venue.value, place);
        assertEquals("place-7", place.await().getId());
        assertEquals(1.0, place.value.getFloor(), 0);
        assertEquals(48.851, place.value.getMarkerCoordinate().getLatitude(), 1e-9);
        assertEquals("Stand 12", place.value.getTranslation("en").getTitle());
        synchronized (requests) {
            // The exact string fixes the query order as api_key, venueId, name; on failure the
            // message lists every recorded request.
            assertTrue(requests.toString(), requests.contains("/v1/places?api_key=good-key&venueId=venue-1&name=stand-12"));
        }
    }

    @Test
    public void aPlaceNameTheVenueDoesNotHaveIsNotFound() throws Exception {
        PellatroApi api = api("good-key");
        Result<Venue> venue = new Result<>();
        api.getVenue("venue-1", venue);
        venue.await();

        Result<Place> place = new Result<>();
        api.getPlaceWithName("stand-99", venue.value, place);
        // awaitError fails the test if the call succeeded instead.
        Throwable error = place.awaitError();
        assertTrue(error instanceof ApiException);
        assertEquals(404, ((ApiException) error).getCode());
    }

    @Test
    public void aRejectedKeyFailsTheKeyCheck() throws Exception {
        Result<ResultFlag> check = new Result<>();
        api("bad-key").checkAuthentication(check);
        // The message comes from the message field of the server's 401 body.
        assertEquals("Invalid api key", check.awaitError().getMessage());
    }

    @Test
    public void anAcceptedKeyIsAcceptedAgainWhileTheServerIsDown() throws Exception {
        // Set before the first check so that the config answer reports true.
        whiteLabel = true;
        PellatroApi api = api("good-key");
        Result<ResultFlag> online = new Result<>();
        api.checkAuthentication(online);
        assertTrue(online.await().getValue());

        // Setting server to null makes stopServer skip it; the second check must succeed with no
        // server, so the client has to reuse the first result.
        server.stop(0);
        server = null;
        Result<ResultFlag> offline = new Result<>();
        api.checkAuthentication(offline);
        assertTrue(offline.await().getValue());
    }

    @Test
    public void anEmptyPlaceIdIsRefusedBeforeAnyRequest() throws Exception {
        Result<net.pelvevik.androidcolocator.pellatro.PlaceDetails> details = new Result<>();
        api("good-key").getPlaceDetails("", details);
        assertTrue(details.awaitError() instanceof IllegalArgumentException);
        synchronized (requests) {
            // An empty list shows the empty id was refused without any request being sent.
            assertTrue(requests.isEmpty());
        }
    }

    @Test
    public void aServerUrlWithAPathKeepsItsSegmentsInOrder() throws Exception {
        // This context skips the key check and answers only the full prefixed path. It passes only
        // if the client appends v1/venues/venue-1 after /maps/eu/ and keeps those segments.
        server.createContext("/maps/eu/v1/venues/venue-1", exchange -> {
            byte[] bytes = VENUE.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        Configuration configuration = new Configuration.Builder(RuntimeEnvironment.getApplication(), "good-key")
                .serverUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/maps/eu/")
                .build();

        Result<Venue> venue = new Result<>();
        ApiProvider.getApiInstanceFor(configuration).getVenue("venue-1", venue);
        assertEquals("Expo Hall", venue.await().getName());
    }

    /** Waits for the callback, which comes on a worker thread. */
    private static final class Result<T> implements ResultCallback<T> {
        /**
         * A count of one means the first callback releases the waiter; a later callback is not
         * waited for.
         */
        private final CountDownLatch done = new CountDownLatch(1);
        /**
         * Written on the worker thread and read after the latch wait, which makes the write
         * visible to the test thread.
         */
        T value;
        Throwable error;

        @Override
        public void onSuccess(T result) {
            value = result;
            done.countDown();
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            done.countDown();
        }

        T await() throws InterruptedException {
            assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
            if (error != null) {
                // A success is expected here, so any error is rethrown with the original as its
                // cause.
                throw new AssertionError("failed", error);
            }
            return value;
        }

        Throwable awaitError() throws InterruptedException {
            assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
            assertNotNull("expected an error, got " + value, error);
            return error;
        }
    }
}
