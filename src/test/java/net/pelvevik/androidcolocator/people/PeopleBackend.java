/*
 * Test fixture that wires the app's real session, repositories, in-memory databases and
 * CoreApiClient to an external stub back end. The back end's base URL comes from the
 * dravono.backend system property, and without it the constructor and signIn skip the test through
 * assumeTrue. The constructor can sign in as Ada and store her tokens. Static helpers sign in
 * other users, post GraphQL as them, open screens from the People tile and search view trees, and
 * settle pumps the main looper while waiting. Callers own the instance and call close to shut its
 * Room databases.
 */
package net.pelvevik.androidcolocator.people;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.viewpager2.widget.ViewPager2;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.event.EventTiles;
import com.dravono.apps.core.data.EventCache;
import com.dravono.apps.core.data.db.room.AppDatabase;
import com.dravono.apps.core.data.db.room.NonPurgeableDatabase;
import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.data.SessionManager;
import com.dravono.apps.data.model.SelfUser;
import com.dravono.apps.feature.people.PeopleCarouselActivity;
import com.dravono.apps.feature.people.list.PeopleListActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.RealmConfiguration;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.auth.ScanRepository;
import net.pelvevik.androidcolocator.auth.SimpleStorageFactory;
import net.pelvevik.androidcolocator.common.ErrorMessageResolver;
import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import net.pelvevik.androidcolocator.data.LocalDataSource;
import net.pelvevik.androidcolocator.di.AuthRestApiFactory;
import net.pelvevik.androidcolocator.di.NetworkModule;
import com.dravono.apps.core.data.PreferencesManager;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.tracking.TrackingEventLoggerFactory;
import net.pelvevik.androidcolocator.tracking2.TrackingModule;
import net.pelvevik.androidcolocator.tracking2.TrackingModuleFactory;
import net.pelvevik.androidcolocator.util.DateProvider;

import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Test helper of the people part: the app's repositories signed in as Ada against the stub back end. */
public final class PeopleBackend {
    /**
     * Null when the property is not set.
     */
    public static final String BACKEND = System.getProperty("dravono.backend");

    public final Application app = RuntimeEnvironment.getApplication();
    public final SessionManager session;
    /**
     * Trampoline runs scheduled work on the calling thread, one task after another, so repository
     * streams do their work inside the test's own calls.
     */
    public final SchedulerProvider schedulers = new SchedulerProvider(Schedulers.trampoline(), Schedulers.trampoline(),
            Schedulers.trampoline(), Schedulers.trampoline());
    public final EventRepository events;
    public final ScanRepository scans;
    public final ContactRepository contacts;
    public final PreferencesManager preferences;
    private final NonPurgeableDatabase scansDb;
    private final AppDatabase appDb;
    private final OkHttpClient http;
    private final EnvironmentConfig config;
    private final LocalDataSource db;
    private final CoreApiClient core;

    public PeopleBackend(boolean signedIn) throws Exception {
        // Skips rather than fails when no back end is configured, before any state is built.
        assumeTrue("needs the stub back end (-Ddravono.backend)", BACKEND != null && !BACKEND.isEmpty());
        Gson gson = new Gson();
        session = new SessionManager(app, gson);
        // When signedIn is false, no tokens or self user are set on the session.
        if (signedIn) {
            String[] tokens = signIn("ada@example.org");
            session.setAccessToken(tokens[0]);
            session.setRefreshToken(tokens[1]);
            session.setSafeSelfUser(new SelfUser("u1", "Ada", "Lovelace", Collections.singletonList("ada@example.org"),
                    true, null, null, null, null, false));
        }
        // Adds the header on every request from the session's current token, so token changes made
        // after construction are picked up; nothing here refreshes a token.
        http = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + session.getAccessToken()).build())).build();
        // All HTTP endpoints share the back end's base URL; the subscription URL replaces http
        // with ws.
        config = new EnvironmentConfig("app", "host", BACKEND, BACKEND.replace("http", "ws") + "/subscriptions",
                BACKEND, BACKEND, BACKEND, "1", true, "dravono");
        // In-memory Room databases start empty for each fixture. Main-thread queries are allowed
        // because the trampoline schedulers run database work on whichever thread calls.
        scansDb = Room.inMemoryDatabaseBuilder(app, NonPurgeableDatabase.class).allowMainThreadQueries().build();
        appDb = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        db = new LocalDataSource(new RealmConfiguration.Builder().build(), new DateProvider(), scansDb, appDb, schedulers);
        preferences = new PreferencesManager(app, gson);
        core = new CoreApiClient(app, http, config, session, new DateProvider());
        events = new EventRepository(preferences, null, core, db, new EventCache(db, schedulers), schedulers, null, null, null);
        scans = new ScanRepository(db, preferences, app);
        // Gets the same core client, database and events repository as the other repositories.
        contacts = new ContactRepository(db, session, preferences, core, events, new DateProvider(), scans, null, schedulers);
    }

    /** Signs in on the stub back end's login page as the user with that e-mail: its access and refresh tokens. */
    public static String[] signIn(String email) throws Exception {
        // Checked again because this static method can run without a fixture.
        assumeTrue("needs the stub back end (-Ddravono.backend)", BACKEND != null && !BACKEND.isEmpty());
        // The email is URL-encoded into the query; redirect_url is a fixed app deep link.
        HttpURLConnection login = (HttpURLConnection) new URL(BACKEND + "/login?redirect_url=dravono%3A%2F%2Fregistration%2Fsignup&email="
                + URLEncoder.encode(email, StandardCharsets.UTF_8.name())).openConnection();
        // The stub answers with a redirect whose Location header carries the tokens in its query,
        // so the redirect must not be followed; getHeaderField then makes the request.
        login.setInstanceFollowRedirects(false);
        String location = login.getHeaderField("Location");
        assertNotNull("the sign-in page redirects with the tokens", location);
        // Index 0 is the access token and index 1 the refresh token; either is null when it is
        // missing from the Location.
        return new String[] {param(location, "access_token"), param(location, "refresh_token")};
    }

    /** Sends a GraphQL document (quotes escaped for JSON) to the stub back end as the user with that e-mail. */
    public static void post(String email, String document) {
        try {
            HttpURLConnection post = (HttpURLConnection) new URL(BACKEND + "/graphql").openConnection();
            post.setDoOutput(true);
            post.setRequestProperty("Content-Type", "application/json");
            // Signs the user in anew for every post.
            post.setRequestProperty("Authorization", "Bearer " + signIn(email)[0]);
            // The document is placed inside a JSON string as is, so under JSON's rules callers
            // must also escape backslashes and must not include raw newlines.
            post.getOutputStream().write(("{\"query\": \"" + document + "\"}").getBytes(StandardCharsets.UTF_8));
            // Reading the response completes the exchange; an error status makes getInputStream
            // throw.
            post.getInputStream().readAllBytes();
        } catch (Exception e) {
            // Any failure fails the calling test instead of being declared as a checked exception.
            throw new AssertionError(e);
        }
    }

    /** The app's account repository over these repositories (Firebase as DravonoApp starts it). */
    public AccessRepository access() {
        // Builds a fresh AccessRepository on each call from the fixture's client, preferences,
        // session, database and events repository. Tracking and auth REST instances are made by
        // the app's factories over the same HTTP client.
        Gson gson = new Gson();
        return new AccessRepository(app, FirebaseMessaging.getInstance(), core,
                TrackingEventLoggerFactory.newInstance(TrackingModuleFactory.provideTracking(new TrackingModule(), app, http, schedulers, config), gson),
                preferences, SimpleStorageFactory.provideInstance(app, gson), session, db, events,
                AuthRestApiFactory.provideAuthRestApi(new NetworkModule(), http, gson));
    }

    /** Hands the view model the app's session, repositories and schedulers, as the DI graph does. */
    public <T extends BaseEventViewModel<?>> T init(T viewModel) {
        // Returns the same instance, so construction and init fit in one expression.
        viewModel.init(session, events, new ErrorMessageResolver(app), schedulers);
        return viewModel;
    }

    /** Runs the main looper until done holds (or about fifteen seconds pass). */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 600 rounds of idling the main looper, checking done and sleeping 25 ms, which is
        // about 15 seconds of sleep. It returns without failing when time runs out, so callers
        // must assert the outcome themselves.
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            Thread.sleep(25);
        }
    }

    /**
     * The profile of the attendee named name as a user reaches it: DevCon's People tile, then the name in its list. The
     * carousel holds the list's people, its neighbours laid out beside the shown page (see shown). The screens go into
     * opened, for the test to close.
     */
    public static PeopleCarouselActivity fromPeopleList(List<ActivityController<?>> opened, String name) throws InterruptedException {
        PeopleListActivity list = EventTiles.start(opened, PeopleListActivity.class, EventTiles.tap(opened, "People"));
        // Waits for the name to show, since the list fills in only after loading.
        settle(() -> text(list.getWindow().getDecorView(), name) != null);
        View row = text(list.getWindow().getDecorView(), name);
        assertNotNull("the People tile lists " + name, row);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // Robolectric records the started Intent instead of launching it, so the carousel is
        // started by hand from that Intent.
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        assertNotNull("tapping " + name + " opens a screen", next);
        return EventTiles.start(opened, PeopleCarouselActivity.class, next);
    }

    /** The carousel's shown page, or null before it is laid out. */
    public static View shown(PeopleCarouselActivity carousel) {
        ViewPager2 pager = carousel.findViewById(R.id.viewPager);
        // The pager's first child is its internal RecyclerView; the view holder at the current
        // item is the page on screen, and it is null until laid out.
        RecyclerView.ViewHolder page = pager == null ? null
                : ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
        return page == null ? null : page.itemView;
    }

    /** The first shown TextView under root whose text is exactly value, or null. */
    public static TextView text(View root, String value) {
        // A view that is not shown hides its whole subtree, so the search stops there. The walk is
        // depth-first in child order, so the first match in that order wins.
        if (root == null || !root.isShown()) return null;
        // contentEquals compares the text's characters, so styled text matches its plain value.
        if (root instanceof TextView && value.contentEquals(((TextView) root).getText())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), value);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown toolbar button of the menu item itemId under root (what a user taps), or null. */
    public static View action(View root, int itemId) {
        if (root == null || !root.isShown()) return null;
        // Matches on the id of the menu item behind the toolbar button, not on the view's id.
        if (root instanceof ActionMenuItemView && ((ActionMenuItemView) root).getItemData().getItemId() == itemId) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = action(((ViewGroup) root).getChildAt(i), itemId);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Only the Room databases are closed here.
     */
    public void close() {
        scansDb.close();
        appDb.close();
    }

    private static String param(String url, String name) throws Exception {
        // Takes everything after the first '?' (the whole string when there is none) and splits it
        // on '&'. For "x?access_token=a%2Bb&refresh_token=r", the name access_token yields "a+b".
        // The trailing '=' in the prefix check keeps a longer name from matching.
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            if (pair.startsWith(name + "=")) return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8.name());
        }
        return null;
    }
}
