/*
 * Tests PellatroMapView end to end against a loopback HttpServer that serves fixed JSON for the
 * config, the venue list, the venue, its metadata and its content. waitFor drains the Robolectric
 * main looper between polls, so callbacks posted to the main thread can run. The test waits for
 * the map through the selection listener and registers venue-enter and click listeners. It then
 * fetches the venue through the map's own API, centers the camera on it and waits for the enter.
 * Finally it checks that the content path was requested and clicks at the place's coordinates.
 */
package io.pellatro.mapwizesdk.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.pellatro.mapwizesdk.api.Venue;

import net.pelvevik.androidcolocator.config.Configuration;
import net.pelvevik.androidcolocator.pellatro.ResultCallback;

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
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The indoor map against a map API of the test's own: once the camera is on a venue the map enters
 * it and loads its floor, and a tap on a place of that floor reports the place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VenueMapTest {
    /**
     * GeoJSON order is longitude then latitude, so this square spans latitude 48.849 to 48.852 and
     * longitude 2.349 to 2.352. It contains the default center 48.8505, 2.3505 and the place at
     * 48.851, 2.351.
     */
    private static final String OUTLINE = "{\"type\":\"Polygon\",\"coordinates\":[[[2.349,48.849],[2.352,48.849],[2.352,48.852],[2.349,48.852],[2.349,48.849]]]}";
    private static final String VENUE = "{\"_id\":\"venue-1\",\"name\":\"Expo Hall\",\"defaultLanguage\":\"en\",\"supportedLanguages\":[\"en\"],"
            + "\"defaultCenter\":{\"latitude\":48.8505,\"longitude\":2.3505},\"defaultZoom\":18,\"geometry\":" + OUTLINE + "}";
    /**
     * is-clickable lets a tap report this place, and title_en is the title the test expects back.
     */
    private static final String PLACE_PROPERTIES = "{\"_id\":\"place-7\",\"title_en\":\"Stand 12\",\"object-class\":\"place\","
            + "\"marker-display\":true,\"polygon-display\":true,\"is-clickable\":true,"
            + "\"default-center\":{\"latitude\":48.851,\"longitude\":2.351}}";
    /**
     * The single Point sits at [2.351, 48.851] in longitude, latitude order, the same spot the
     * test clicks as LatLng(48.851, 2.351).
     */
    private static final String CONTENT = "{\"layers\":[],\"features\":{\"type\":\"FeatureCollection\",\"features\":["
            + "{\"type\":\"Feature\",\"geometry\":{\"type\":\"Point\",\"coordinates\":[2.351,48.851]},\"properties\":" + PLACE_PROPERTIES + "}]}}";
    /**
     * Links the venue to universe u-1 with one floor, number 0, which is the floor the content is
     * loaded for.
     */
    private static final String METADATA = "{\"venue\":" + VENUE + ",\"universes\":[{\"_id\":\"u-1\",\"name\":\"Visitors\"}],"
            + "\"floorsByUniverse\":{\"u-1\":[{\"number\":0,\"name\":\"Ground floor\"}]},\"directionModes\":{\"u-1\":[]}}";

    private HttpServer server;
    /**
     * Filled on server threads and read on the test thread, so both sides synchronize on the list.
     */
    private final List<String> paths = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        synchronized (paths) {
            paths.add(path);
        }
        String body;
        int status = 200;
        // Paths are matched exactly, with no key check; anything else gets 404 with an empty
        // object.
        switch (path) {
            case "/v1/sdk/config": body = "{\"whiteLabel\":true}"; break;
            case "/v1/sdk/venues": body = "{\"venues\":[" + VENUE + "]}"; break;
            case "/v1/venues/venue-1": body = VENUE; break;
            case "/v1/sdk/venues/venue-1": body = METADATA; break;
            case "/v1/sdk/venues/venue-1/content": body = CONTENT; break;
            default: status = 404; body = "{}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with a 20 ms sleep give about ten seconds plus the time spent draining the
        // looper.
        for (int i = 0; i < 500; i++) {
            // Runs tasks queued on the main looper, which would otherwise stay pending while the
            // test thread waits.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    @Test
    public void entersTheVenueUnderTheCameraAndReportsATappedPlace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Configuration configuration = new Configuration.Builder(app, "good-key")
                .serverUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .build();
        PellatroMapView mapView = new PellatroMapView(app, configuration, new MapOptions.Builder().build());
        AtomicReference<MapInterface> loaded = new AtomicReference<>();
        // The selection listener is used here as the signal that the map is ready, since it hands
        // over the MapInterface.
        mapView.setOnSelectionListener(loaded::set);
        waitFor("the map", () -> loaded.get() != null);
        MapInterface map = loaded.get();

        AtomicReference<Venue> entered = new AtomicReference<>();
        AtomicReference<PlaceSelection> tapped = new AtomicReference<>();
        map.addOnVenueEnterListener(new MapInterface.OnVenueEnterListener() {
            @Override
            public void onVenueEnter(Venue venue) {
                entered.set(venue);
            }

            @Override
            public void onVenueWillEnter(Venue venue) {
            }

            @Override
            public void onVenueEnterError(Venue venue, Throwable t) {
                throw new AssertionError(t);
            }
        });
        map.addOnClickListener(event -> tapped.set(event.getPlaceSelection()));

        AtomicReference<Venue> venue = new AtomicReference<>();
        // Using the map's own API instance keeps the same configuration and server port.
        map.getPellatroApi().getVenue("venue-1", new ResultCallback<Venue>() {
            @Override
            public void onSuccess(Venue result) {
                venue.set(result);
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        });
        waitFor("the venue", () -> venue.get() != null);
        map.centerOnVenue(venue.get(), 0);

        waitFor("entering the venue", () -> entered.get() != null);
        assertEquals("venue-1", entered.get().getId());
        synchronized (paths) {
            // The content request shows that entering the venue loaded its floor data.
            assertTrue(paths.toString(), paths.contains("/v1/sdk/venues/venue-1/content"));
        }

        // tapped is checked right after, with no waitFor, so the click must report the place
        // before performClick returns.
        map.getMapboxMap().performClick(new LatLng(48.851, 2.351));
        assertNotNull("no place reported", tapped.get());
        assertEquals("place-7", tapped.get().getId());
        // The title is expected to come from the title_en property of the feature.
        assertEquals("Stand 12", tapped.get().getTitle());
    }
}
