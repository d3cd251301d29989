/*
 * Drives the Home tab's events overview presenter against a local HTTP server that returns canned
 * GraphQL answers, then checks the list of sections the presenter builds. presenterAnswering
 * starts a loopback server on a free port and keeps it in a field that the @After hook stops. It
 * wires a CoreApiClient, an EventRepository and the presenter to that server, with trampoline
 * schedulers so Rx work runs on the calling thread. load triggers onAction and polls the presenter
 * state until loading ends. The JSON helpers build the query answer from pieces, so each test only
 * varies the upcoming and past event nodes.
 */
package net.pelvevik.androidcolocator.eventsoverview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dravono.apps.android.ui.home.general.model.EventCardSize;
import com.dravono.apps.android.ui.home.general.model.EventGroupType;
import com.dravono.apps.data.SessionManager;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.common.ErrorMessageResolver;
import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.sections.BannerSection;
import net.pelvevik.androidcolocator.sections.DividerSection;
import net.pelvevik.androidcolocator.sections.EmptySection;
import net.pelvevik.androidcolocator.sections.EventGroup;
import net.pelvevik.androidcolocator.sections.Section;
import net.pelvevik.androidcolocator.util.DateProvider;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** C1: the events overview of the Home tab, built from the back end's GeneralInfoQuery answer. */
@RunWith(RobolectricTestRunner.class)
public class EventsOverviewPresenterTest {
    /**
     * Set by presenterAnswering and stopped after each test; it stays null if a test fails before
     * starting a server, which the null check in stop allows for.
     */
    private HttpServer server;

    /**
     * Builds one Core_Event node as JSON. endsAt reuses beginsAt and every other field is fixed,
     * so only id, title and start vary. Values are pasted in unescaped, so a title must not
     * contain quotes.
     */
    private static String event(String id, String title, String beginsAt) {
        return "{\"__typename\":\"Core_Event\",\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"beginsAt\":\"" + beginsAt + "\","
                + "\"bannerUrl\":null,\"endsAt\":\"" + beginsAt + "\",\"type\":\"PHYSICAL\",\"timezone\":null,"
                + "\"contents\":{\"__typename\":\"Core_EventContents\",\"views\":[]},\"userStatus\":null,\"canRegister\":true,\"ticketUrl\":null}";
    }

    /**
     * Wraps comma-separated event nodes in a Core_EventsConnection; only hasNextPage varies, and
     * totalEdges stays 3 whatever the number of nodes.
     */
    private static String page(String nodes, boolean more) {
        return "{\"__typename\":\"Core_EventsConnection\",\"nodes\":[" + nodes + "],\"pageInfo\":{\"__typename\":\"Core_PageInfoType\","
                + "\"totalEdges\":3,\"nextCursor\":null,\"hasNextPage\":" + more + ",\"hasPreviousPage\":false}}";
    }

    /**
     * Assembles the whole answer: upcoming always reports hasNextPage true, past reports false,
     * and suggested is always an empty connection. For example, overview("", "") yields empty
     * upcoming and past node arrays, which the placeholder test relies on.
     */
    private static String overview(String upcoming, String past) {
        return "{\"data\":{\"upcoming\":" + page(upcoming, true) + ",\"past\":" + page(past, false)
                + ",\"suggested\":{\"__typename\":\"Core_EventsConnection\",\"nodes\":[],\"pageInfo\":{\"__typename\":\"Core_PageInfo\","
                + "\"startCursor\":null,\"endCursor\":null,\"hasNextPage\":false,\"hasPreviousPage\":false}}}}";
    }

    private EventsOverviewPresenter presenterAnswering(String json) throws Exception {
        // Port 0 lets the OS pick a free port, which is read back below to build the base URL, so
        // tests never clash on a fixed port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/graphql", ex -> {
            // The request body is read in full to tell which operation the client sent.
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Only the overview is answered; the prefetch of its first event gets no data.
            byte[] out = (body.contains("GeneralInfoQuery") ? json : "{\"data\":null}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            // The content length must be the byte count of the UTF-8 array, not the string's
            // character count.
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Every endpoint in the config points at the same loopback base; the websocket URL is
        // derived by swapping the scheme prefix, so http becomes ws.
        EnvironmentConfig config = new EnvironmentConfig("app", "host", base, base.replace("http", "ws") + "/subscriptions",
                base, base, base, "1", true, "dravono");
        CoreApiClient client = new CoreApiClient(null, new OkHttpClient(), config, null, new DateProvider());
        // Trampoline schedulers in all four slots run subscriptions synchronously on the calling
        // thread, so results arrive without a background executor.
        SchedulerProvider schedulers = new SchedulerProvider(Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline());
        EventRepository events = new EventRepository(null, null, client, null, null, schedulers, null, null, null);
        Context context = RuntimeEnvironment.getApplication();
        EventsOverviewPresenter presenter = new EventsOverviewPresenter(context, config, new DateProvider());
        // The presenter is returned already initialised, so load can call onAction straight away.
        presenter.init(new SessionManager(context, new Gson()), events, new ErrorMessageResolver(context), schedulers);
        return presenter;
    }

    private static void load(EventsOverviewPresenter presenter) throws InterruptedException {
        presenter.onAction();
        // Polls at most 200 times with 25 ms pauses, about five seconds in all, and drains the
        // main looper each round so that posted state updates are applied. The loop stops as soon
        // as loading is false.
        for (int i = 0; i < 200 && presenter.getState().isLoading(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // If the limit runs out while the presenter is still loading, this fails with a message
        // instead of letting the test read half-built state.
        assertFalse("the overview finished loading", presenter.getState().isLoading());
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    @Test
    public void listsTheEventsOfTheBackEnd() throws Exception {
        // Two upcoming nodes and one past node, each kept in the given order.
        EventsOverviewPresenter presenter = presenterAnswering(overview(
                event("e1", "DevCon", "2031-05-12T08:00:00Z") + "," + event("e2", "WebWeek", "2031-09-02T08:00:00Z"),
                event("e0", "OldConf", "2020-01-10T08:00:00Z")));

        load(presenter);

        List<Section> sections = presenter.getState().getSections();
        // Expected layout: upcoming group, past group, divider, banner, four sections in all.
        EventGroup upcoming = (EventGroup) sections.get(0);
        assertEquals(EventGroupType.UPCOMING, upcoming.getType());
        // hasMore follows the upcoming page's hasNextPage, which overview always sets to true.
        assertTrue(upcoming.getHasMore());
        assertEquals("DevCon", upcoming.getItems().get(0).getName());
        assertEquals("WebWeek", upcoming.getItems().get(1).getName());
        // The first upcoming event gets the big card; a later day keeps a small one.
        assertEquals(EventCardSize.BIG, upcoming.getItems().get(0).getCardSize());
        assertEquals(EventCardSize.SMALL, upcoming.getItems().get(1).getCardSize());
        EventGroup past = (EventGroup) sections.get(1);
        assertEquals(EventGroupType.PAST, past.getType());
        assertEquals("OldConf", past.getItems().get(0).getName());
        // The divider and the banner are singletons, so identity is compared rather than equality.
        assertSame(DividerSection.INSTANCE, sections.get(2));
        assertSame(BannerSection.INSTANCE, sections.get(3));
        assertEquals(4, sections.size());
    }

    @Test
    public void withoutUpcomingEventsTheJoinPlaceholderComesFirst() throws Exception {
        EventsOverviewPresenter presenter = presenterAnswering(overview("", ""));

        load(presenter);

        List<Section> sections = presenter.getState().getSections();
        // With no events at all, neither group appears: the empty placeholder comes first and the
        // banner follows, two sections in all.
        assertSame(EmptySection.INSTANCE, sections.get(0));
        assertSame(BannerSection.INSTANCE, sections.get(1));
        assertEquals(2, sections.size());
    }

    @Test
    public void failureShowsTheErrorWithThePlaceholder() throws Exception {
        // A GraphQL errors array with null data takes the failure path.
        EventsOverviewPresenter presenter = presenterAnswering("{\"data\":null,\"errors\":[{\"message\":\"boom\"}]}");

        load(presenter);

        assertNotNull(presenter.getState().getErrorMessage());
        // On failure the state still carries sections, with the placeholder first.
        assertSame(EmptySection.INSTANCE, presenter.getState().getSections().get(0));
    }
}
