/*
 * Tests ExhibitorListPresenter end to end against the stub back end named by dravono.backend,
 * skipping each test when it is unset. Setup signs in by requesting the back end's login URL
 * without following redirects and reading the tokens from the Location header. It then builds the
 * network client, in-memory databases and event repository by hand, with every scheduler set to
 * trampoline. The presenter is initialised for event e1, view v3 and a shared FilterCommunicator.
 * Tests start a load with onAction and call settle() until the list is stable and meets a
 * condition.
 */
package com.dravono.apps.feature.exhibitors.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.dravono.apps.core.data.EventCache;
import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.core.data.db.room.AppDatabase;
import com.dravono.apps.core.data.db.room.NonPurgeableDatabase;
import com.dravono.apps.data.SessionManager;
import com.dravono.apps.data.model.SelfUser;
import com.google.gson.Gson;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.RealmConfiguration;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.common.ErrorMessageResolver;
import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import net.pelvevik.androidcolocator.errors.LoginRequiredError;
import net.pelvevik.androidcolocator.data.LocalDataSource;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.exhibitor.ListItem;
import net.pelvevik.androidcolocator.exhibitor.LoadingItem;
import net.pelvevik.androidcolocator.filter.FilterCommunicator;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkExhibitorUseCase;
import net.pelvevik.androidcolocator.util.DateProvider;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * G1, G3: an event's exhibitor list against the stub back end (event e1, view v3, signed in as
 * Ada): it loads, a search narrows it, and a bookmark toggles on the server and back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExhibitorListPresenterTest {
    /**
     * Read once per class; null or empty means no stub back end, and signIn then skips the tests.
     */
    private static final String BACKEND = System.getProperty("dravono.backend");

    /**
     * Searches reach the presenter through this communicator's relay, so it must be the instance
     * passed to initialize.
     */
    private final FilterCommunicator communicator = new FilterCommunicator();
    private SessionManager session;
    private ExhibitorListPresenter presenter;

    @Before
    public void signIn() throws Exception {
        assumeTrue("needs the stub back end (-Ddravono.backend)", BACKEND != null && !BACKEND.isEmpty());
        // Asks the login page to redirect back to the app's signup URL; the tokens arrive as query
        // parameters of that redirect.
        HttpURLConnection login = (HttpURLConnection) new URL(BACKEND
                + "/login?redirect_url=dravono%3A%2F%2Fregistration%2Fsignup&email=ada@example.org").openConnection();
        // Redirects are not followed, so the first response's Location header, holding the tokens,
        // can be read.
        login.setInstanceFollowRedirects(false);
        String location = login.getHeaderField("Location");
        assertNotNull("the sign-in page redirects with the tokens", location);

        Context context = RuntimeEnvironment.getApplication();
        session = new SessionManager(context, new Gson());
        session.setAccessToken(param(location, "access_token"));
        session.setRefreshToken(param(location, "refresh_token"));
        session.setSafeSelfUser(new SelfUser("u1", "Ada", "Lovelace", Collections.singletonList("ada@example.org"),
                true, null, null, null, null, false));

        // The interceptor reads the session's access token on each request, so a token replaced
        // later is used without rebuilding the client.
        OkHttpClient http = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + session.getAccessToken()).build())).build();
        // Every endpoint points at the stub back end; the subscriptions URL swaps http for ws, so
        // an http base becomes a ws base with /subscriptions appended.
        EnvironmentConfig config = new EnvironmentConfig("app", "host", BACKEND, BACKEND.replace("http", "ws") + "/subscriptions",
                BACKEND, BACKEND, BACKEND, "1", true, "dravono");
        // Trampoline runs each task on the calling thread, so loads and bookmark calls finish
        // within the test's own thread.
        SchedulerProvider schedulers = new SchedulerProvider(Schedulers.trampoline(), Schedulers.trampoline(),
                Schedulers.trampoline(), Schedulers.trampoline());
        CoreApiClient client = new CoreApiClient(context, http, config, session, new DateProvider());
        // In-memory Room databases allow main-thread queries, which the trampoline schedulers need
        // because queries run on the test thread.
        LocalDataSource db = new LocalDataSource(new RealmConfiguration.Builder().build(), new DateProvider(),
                Room.inMemoryDatabaseBuilder(context, NonPurgeableDatabase.class).allowMainThreadQueries().build(),
                Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build(), schedulers);
        EventRepository events = new EventRepository(new PreferencesManager(context, new Gson()), null, client, db,
                new EventCache(db, schedulers), schedulers, null, null, null);

        presenter = new ExhibitorListPresenter(context, null,
                new ToggleBookmarkExhibitorUseCase(new AppStateManager(context), session, events));
        presenter.init(session, events, new ErrorMessageResolver(context), schedulers);
        // The tests push searches through the communicator passed here; init must come first so
        // the presenter has its session, repository and schedulers.
        presenter.initialize("e1", "v3", communicator);
        presenter.subscribeToUpdates();
    }

    /**
     * Returns the URL-decoded value of the first query parameter with that name, or null; for
     * example ?a=1&access_token=x%2By yields x+y for access_token.
     */
    private static String param(String url, String name) throws Exception {
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            if (pair.startsWith(name + "=")) return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8.name());
        }
        return null;
    }

    /** Waits until the list has settled: not refreshing, no loading rows, and the given check holds. */
    private List<Exhibitor> settle(java.util.function.Predicate<List<Exhibitor>> done) throws InterruptedException {
        // Cleared and refilled each pass, so the result is the last poll even if all 200 passes of
        // 25 ms run out.
        List<Exhibitor> exhibitors = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            List<? extends ListItem> items = presenter.getState().getItems();
            exhibitors.clear();
            boolean loading = presenter.getState().isRefreshing();
            for (ListItem item : items) {
                // A LoadingItem anywhere keeps the wait going, as does a running refresh; other
                // item types are neither counted nor awaited.
                if (item instanceof LoadingItem) loading = true;
                if (item instanceof Exhibitor) exhibitors.add((Exhibitor) item);
            }
            if (!loading && done.test(exhibitors)) break;
            Thread.sleep(25);
        }
        return exhibitors;
    }

    private static List<String> names(List<Exhibitor> exhibitors) {
        List<String> names = new ArrayList<>();
        for (Exhibitor exhibitor : exhibitors) names.add(exhibitor.getName());
        return names;
    }

    @Test
    public void theListLoadsFromTheBackEndAndASearchNarrowsIt() throws Exception {
        presenter.onAction();
        List<Exhibitor> all = settle(list -> list.size() >= 2);
        // Both names must come in this order, and the first exhibitor's booth must read B12.
        assertEquals(java.util.Arrays.asList("Babbage Works", "Cobol Corp"), names(all));
        assertEquals("B12", all.get(0).getBooth());

        // The lower-case query must match one exhibitor, so matching here ignores case, and the
        // presenter keeps the query as given.
        communicator.getSearchRelay().accept(new FilterCommunicator.Search("cobol", false));
        List<Exhibitor> found = settle(list -> list.size() == 1);
        assertEquals(Collections.singletonList("Cobol Corp"), names(found));
        assertEquals("cobol", presenter.getSearchQuery());

        // A blank search counts as none, and the whole list comes back.
        communicator.getSearchRelay().accept(new FilterCommunicator.Search("  ", false));
        assertEquals(2, settle(list -> list.size() == 2).size());
    }

    @Test
    public void bookmarkingAnExhibitorTogglesItOnTheServer() throws Exception {
        presenter.onAction();
        // Index 1 is the second of the two exhibitors in the order the first test checks, seeded
        // unbookmarked.
        Exhibitor cobol = settle(list -> list.size() >= 2).get(1);
        assertFalse(cobol.isBookmarked());

        presenter.toggleBookmark(cobol);
        // The wait needs the refreshed row itself to read bookmarked, so the object from before
        // the toggle is not reused.
        Exhibitor bookmarked = settle(list -> list.size() == 2 && list.get(1).isBookmarked()).get(1);
        assertTrue("the server's answer marks it bookmarked", bookmarked.isBookmarked());

        // A second toggle takes it off again (and leaves the seed as it was).
        presenter.toggleBookmark(bookmarked);
        assertFalse(settle(list -> list.size() == 2 && !list.get(1).isBookmarked()).get(1).isBookmarked());
    }

    @Test
    public void signedOutBookmarkAsksToSignInAndTheRowStaysAsItWas() throws Exception {
        presenter.onAction();
        Exhibitor cobol = settle(list -> list.size() >= 2).get(1);
        // Signs the session out after the list has loaded, so the toggle below runs without a
        // signed-in user.
        session.notifyLoggedOut(false);

        presenter.toggleBookmark(cobol);
        // After the list settles, the row must still read unbookmarked.
        Exhibitor after = settle(list -> list.size() == 2).get(1);
        assertFalse(after.isBookmarked());
        // One more idle delivers any value posted to the error state before it is read.
        ShadowLooper.idleMainLooper();
        assertTrue("the screen is asked to sign in",
                presenter.getErrorState().getValue() instanceof LoginRequiredError);
    }
}
