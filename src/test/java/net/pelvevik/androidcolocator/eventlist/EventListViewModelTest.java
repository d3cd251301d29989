/*
 * Tests EventListViewModel, which pages events for an EventGroupType and turns them into list
 * items. Most tests use listOf, which starts a local HttpServer serving two events and builds the
 * view model over it, and load, which calls onAction and waits for real items. The reply takes the
 * suggested-events shape when the request names SuggestedEventsQuery and the regular events shape
 * otherwise. One test instead opens Home in MainActivity on the stub back end and drives the
 * see-more list and its toolbar search through the views; it is skipped when PeopleBackend.BACKEND
 * is null. Upcoming lists hold only wrapped events, while suggested lists put a header before each
 * month's events.
 */
package net.pelvevik.androidcolocator.eventlist;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.event.EventTiles;
import com.dravono.apps.android.ui.home.general.model.EventGroupType;
import com.dravono.apps.android.ui.home.list.EventListFragment;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.feature.chat.ChatTestSupport;
import com.dravono.apps.data.SessionManager;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.common.ErrorMessageResolver;
import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import net.pelvevik.androidcolocator.date.AdjustedDateFormatter;
import net.pelvevik.androidcolocator.date.DateFormatter;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.people.PeopleBackend;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.util.DateProvider;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** C2: the "see more" lists of the overview, paged from the back end; from Home on the stub back end, signed in as Ada. */
@RunWith(RobolectricTestRunner.class)
public class EventListViewModelTest {
    private HttpServer server;
    /**
     * Holds the last request body, written on the server thread and read by the test.
     */
    private final AtomicReference<String> request = new AtomicReference<>();
    /**
     * The controllers of opened activities. It is handed to EventTiles.home, and the teardown
     * pauses, stops and destroys each entry.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Builds one event node from an id, a title and a start time. The end equals the start, and
     * the type, registration flag and null fields are fixed.
     */
    private static String event(String id, String title, String beginsAt) {
        return "{\"__typename\":\"Core_Event\",\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"beginsAt\":\"" + beginsAt + "\","
                + "\"bannerUrl\":null,\"endsAt\":\"" + beginsAt + "\",\"type\":\"PHYSICAL\",\"timezone\":null,"
                + "\"contents\":{\"__typename\":\"Core_EventContents\",\"views\":[]},\"userStatus\":null,\"canRegister\":true,\"ticketUrl\":null}";
    }

    /**
     * The two events start in different months, so a suggested list gets one header for each.
     */
    private static final String NODES = event("e1", "DevCon", "2031-05-12T08:00:00Z") + "," + event("e2", "WebWeek", "2031-09-02T08:00:00Z");

    private EventListViewModel listOf(EventGroupType type) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/graphql", ex -> {
            request.set(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The reply shape is chosen by whether the body names SuggestedEventsQuery. Both
            // shapes report hasNextPage false, so the two nodes form the only page.
            String json = request.get().contains("SuggestedEventsQuery")
                    ? "{\"data\":{\"Core_suggestedEvents\":{\"__typename\":\"Core_EventsConnection\",\"nodes\":[" + NODES + "],"
                    + "\"pageInfo\":{\"__typename\":\"Core_PageInfo\",\"startCursor\":null,\"endCursor\":null,\"hasNextPage\":false,\"hasPreviousPage\":false}}}}"
                    : "{\"data\":{\"Core_events\":{\"__typename\":\"Core_EventsConnection\",\"nodes\":[" + NODES + "],"
                    + "\"pageInfo\":{\"__typename\":\"Core_PageInfoType\",\"totalEdges\":2,\"nextCursor\":null,\"hasNextPage\":false,\"hasPreviousPage\":false}}}}";
            byte[] out = json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        EnvironmentConfig config = new EnvironmentConfig("app", "host", base, base.replace("http", "ws") + "/subscriptions",
                base, base, base, "1", true, "dravono");
        CoreApiClient client = new CoreApiClient(null, new OkHttpClient(), config, null, new DateProvider());
        SchedulerProvider schedulers = new SchedulerProvider(Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline());
        EventRepository events = new EventRepository(null, null, client, null, null, schedulers, null, null, null);
        Context context = RuntimeEnvironment.getApplication();
        EventListViewModel viewModel = new EventListViewModel(
                new AdjustedDateFormatter(new DateFormatter(new DateProvider(), context), null), new DateProvider());
        viewModel.init(new SessionManager(context, new Gson()), events, new ErrorMessageResolver(context), schedulers);
        // The type must be set before load, since onAction fetches the list for it.
        viewModel.setType(type);
        return viewModel;
    }

    /**
     * Calls onAction, then waits up to 200 rounds of 25 ms while the list is refreshing, empty, or
     * led by an EventListFooterItem. It returns the current items even on timeout.
     */
    private static List<EventListItem> load(EventListViewModel viewModel) throws InterruptedException {
        viewModel.onAction();
        for (int i = 0; i < 200 && (viewModel.getState().isRefreshing()
                || viewModel.getState().getItems().isEmpty() || viewModel.getState().getItems().get(0) instanceof EventListFooterItem); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        return viewModel.getState().getItems();
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
        // Activities are taken down in lifecycle order: pause, then stop, then destroy.
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
    }

    @Test
    public void seeMoreListsHerUpcomingEventsAndItsSearchFiltersThem() throws Exception {
        // assumeTrue skips the test instead of failing it when no stub back end is configured.
        assumeTrue("needs the stub back end (-Ddravono.backend)", PeopleBackend.BACKEND != null);
        ChatTestSupport.signInAsAda();
        MainActivity main = EventTiles.home(opened);
        String seeMore = main.getString(R.string.see_more);
        await("Home's upcoming group offers more", () -> showsText(main.getWindow().getDecorView(), seeMore));
        // The upcoming group comes first.
        EventTiles.tapText(main, seeMore);
        // Home shows four of her (at least) five upcoming events.
        await("the list shows all her upcoming events", () -> list(main) != null && count(main) >= 5
                && showsText(list(main).getView(), "DevCon"));

        // performIdentifierAction expands the search item, after which its action view can be cast
        // to SearchView.
        Toolbar toolbar = list(main).getToolbar();
        assertTrue("the toolbar's search action", toolbar.getMenu().performIdentifierAction(R.id.actionSearch, 0));
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.actionSearch).getActionView();
        // The query is set without submitting, and the list is still expected to narrow to a
        // single match.
        search.setQuery("loom", false);
        await("the search keeps Loom Days alone", () -> count(main) == 1 && showsText(list(main).getView(), "Loom Days"));

        // This query is submitted. With no match, the count falls to zero and the empty view shows
        // the no-results title.
        search.setQuery("no such event", true);
        await("a search without match says so", () -> count(main) == 0
                && showsText(list(main).requireView().findViewById(R.id.emptyView), main.getString(R.string.no_results_title)));
    }

    /**
     * requireView throws if the fragment has no view yet, so callers check list(main) first.
     */
    private static int count(MainActivity main) {
        RecyclerView events = list(main).requireView().findViewById(R.id.recyclerView);
        return events.getAdapter().getItemCount();
    }

    /**
     * May return null before the fragment is added, which is why the waits test for null before
     * use.
     */
    private static EventListFragment list(MainActivity main) {
        return ChatTestSupport.find(main.getSupportFragmentManager(), EventListFragment.class);
    }

    @Test
    public void upcomingEventsAreListedWithoutHeaders() throws Exception {
        List<EventListItem> items = load(listOf(EventGroupType.UPCOMING));

        // The reply came from the regular events branch. Its two nodes become two wrapped items
        // with no header between them.
        assertTrue(request.get(), request.get().contains("EventsQuery"));
        assertEquals(2, items.size());
        assertEquals("DevCon", ((EventSectionWrapper) items.get(0)).getWrapped().getName());
        assertEquals("WebWeek", ((EventSectionWrapper) items.get(1)).getWrapped().getName());
    }

    @Test
    public void suggestedEventsGetAHeaderPerStart() throws Exception {
        List<EventListItem> items = load(listOf(EventGroupType.SUGGESTED));

        assertTrue(request.get(), request.get().contains("SuggestedEventsQuery"));
        // Trace: DevCon and WebWeek start in different months, giving a header, DevCon, a header
        // and WebWeek, four items in all.
        assertEquals(4, items.size());
        assertTrue(items.get(0) instanceof EventHeaderItem);
        // The header title includes the event's year.
        assertTrue(((EventHeaderItem) items.get(0)).getTitle(), ((EventHeaderItem) items.get(0)).getTitle().contains("2031"));
        assertEquals("DevCon", ((EventSectionWrapper) items.get(1)).getWrapped().getName());
        assertTrue(items.get(2) instanceof EventHeaderItem);
        assertEquals("WebWeek", ((EventSectionWrapper) items.get(3)).getWrapped().getName());
    }

    @Test
    public void searchSendsTheQueryAndBlankSearchesCountAsNone() throws Exception {
        EventListViewModel viewModel = listOf(EventGroupType.PAST);
        load(viewModel);

        // A non-blank query is sent as the search variable of the next request.
        viewModel.setSearchQuery("dev");
        load(viewModel);
        assertTrue(request.get(), request.get().contains("\"search\":\"dev\""));

        // A query of only spaces counts as no search. The short poll waits for a request whose
        // variables leave search out.
        viewModel.setSearchQuery("   ");
        load(viewModel);
        for (int i = 0; i < 100 && request.get().contains("\"search\""); i++) Thread.sleep(25);
        assertFalse(request.get(), request.get().contains("\"search\""));

        // With the recorded body cleared, clearing an already blank query must send nothing within
        // 300 ms, because blank and empty count as the same search.
        request.set(null);
        viewModel.setSearchQuery("");
        Thread.sleep(300);
        assertEquals("an empty search after a blank one sends nothing", null, request.get());
    }

    @Test
    public void suggestedEventsInOneMonthShareItsHeader() throws Exception {
        EventListViewModel viewModel = listOf(EventGroupType.SUGGESTED);
        String nodes = event("e1", "DevCon", "2031-05-12T08:00:00Z") + "," + event("e3", "Engine Days", "2031-05-20T14:30:00Z")
                + "," + event("e2", "WebWeek", "2031-09-02T08:00:00Z");
        // The context is replaced on the same server, so the view model keeps its client but now
        // receives three nodes.
        server.removeContext("/graphql");
        server.createContext("/graphql", ex -> {
            request.set(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = ("{\"data\":{\"Core_suggestedEvents\":{\"__typename\":\"Core_EventsConnection\",\"nodes\":[" + nodes + "],"
                    + "\"pageInfo\":{\"__typename\":\"Core_PageInfo\",\"startCursor\":null,\"endCursor\":null,\"hasNextPage\":false,\"hasPreviousPage\":false}}}}")
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        List<EventListItem> items = load(viewModel);

        // May's two events sit under one May header, then September's header and event.
        assertEquals(String.valueOf(items), 5, items.size());
        assertTrue(items.get(0) instanceof EventHeaderItem);
        assertEquals("DevCon", ((EventSectionWrapper) items.get(1)).getWrapped().getName());
        assertEquals("Engine Days", ((EventSectionWrapper) items.get(2)).getWrapped().getName());
        assertTrue(items.get(3) instanceof EventHeaderItem);
        assertEquals("WebWeek", ((EventSectionWrapper) items.get(4)).getWrapped().getName());
    }
}
