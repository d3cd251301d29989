package net.pelvevik.androidcolocator.people;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeTrue;

import android.app.Application;

import androidx.room.Room;

import com.dravono.apps.core.data.EventCache;
import com.dravono.apps.core.data.db.room.AppDatabase;
import com.dravono.apps.core.data.db.room.NonPurgeableDatabase;
import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.data.SessionManager;
import com.dravono.apps.data.model.SelfUser;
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
import java.util.function.BooleanSupplier;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.auth.ScanRepository;
import net.pelvevik.androidcolocator.auth.SimpleStorageFactory;
import net.pelvevik.androidcolocator.common.ErrorMessageResolver;
import net.pelvevik.androidcolocator.config.AppConfig2;
import net.pelvevik.androidcolocator.data.LocalDataSource;
import net.pelvevik.androidcolocator.di.AuthRestApiFactory;
import net.pelvevik.androidcolocator.di.NetworkModule;
import com.dravono.apps.core.data.PreferencesManager;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.tracking.TrackingEventLoggerFactory;
import net.pelvevik.androidcolocator.tracking2.TrackingModule;
import net.pelvevik.androidcolocator.tracking2.TrackingModuleFactory;
import net.pelvevik.androidcolocator.util.ProtoFactory;

import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Test helper of the people part: the app's repositories signed in as Ada against the stub back end. */
public final class PeopleBackend {
    public static final String BACKEND = System.getProperty("dravono.backend");

    public final Application app = RuntimeEnvironment.getApplication();
    public final SessionManager session;
    public final SchedulerProvider schedulers = new SchedulerProvider(Schedulers.trampoline(), Schedulers.trampoline(),
            Schedulers.trampoline(), Schedulers.trampoline());
    public final EventRepository events;
    public final ScanRepository scans;
    public final ContactRepository contacts;
    public final PreferencesManager preferences;
    private final NonPurgeableDatabase scansDb;
    private final AppDatabase appDb;
    private final OkHttpClient http;
    private final AppConfig2 config;
    private final LocalDataSource db;
    private final CoreApiClient core;

    public PeopleBackend(boolean signedIn) throws Exception {
        assumeTrue("needs the stub back end (-Ddravono.backend)", BACKEND != null && !BACKEND.isEmpty());
        Gson gson = new Gson();
        session = new SessionManager(app, gson);
        if (signedIn) {
            String[] tokens = signIn("ada@example.org");
            session.setAccessToken(tokens[0]);
            session.setRefreshToken(tokens[1]);
            session.setSafeSelfUser(new SelfUser("u1", "Ada", "Lovelace", Collections.singletonList("ada@example.org"),
                    true, null, null, null, null, false));
        }
        http = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + session.getAccessToken()).build())).build();
        config = new AppConfig2("app", "host", BACKEND, BACKEND.replace("http", "ws") + "/subscriptions",
                BACKEND, BACKEND, BACKEND, "1", true, "dravono");
        scansDb = Room.inMemoryDatabaseBuilder(app, NonPurgeableDatabase.class).allowMainThreadQueries().build();
        appDb = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        db = new LocalDataSource(new RealmConfiguration.Builder().build(), new ProtoFactory(), scansDb, appDb, schedulers);
        preferences = new PreferencesManager(app, gson);
        core = new CoreApiClient(app, http, config, session, new ProtoFactory());
        events = new EventRepository(preferences, null, core, db, new EventCache(db, schedulers), schedulers, null, null, null);
        scans = new ScanRepository(db, preferences, app);
        contacts = new ContactRepository(db, session, preferences, core, events, new ProtoFactory(), scans, null, schedulers);
    }

    /** Signs in on the stub back end's login page as the user with that e-mail: its access and refresh tokens. */
    public static String[] signIn(String email) throws Exception {
        assumeTrue("needs the stub back end (-Ddravono.backend)", BACKEND != null && !BACKEND.isEmpty());
        HttpURLConnection login = (HttpURLConnection) new URL(BACKEND + "/login?redirect_url=dravono%3A%2F%2Fregistration%2Fsignup&email="
                + URLEncoder.encode(email, StandardCharsets.UTF_8.name())).openConnection();
        login.setInstanceFollowRedirects(false);
        String location = login.getHeaderField("Location");
        assertNotNull("the sign-in page redirects with the tokens", location);
        return new String[] {param(location, "access_token"), param(location, "refresh_token")};
    }

    /** Sends a GraphQL document (quotes escaped for JSON) to the stub back end as the user with that e-mail. */
    public static void post(String email, String document) {
        try {
            HttpURLConnection post = (HttpURLConnection) new URL(BACKEND + "/graphql").openConnection();
            post.setDoOutput(true);
            post.setRequestProperty("Content-Type", "application/json");
            post.setRequestProperty("Authorization", "Bearer " + signIn(email)[0]);
            post.getOutputStream().write(("{\"query\": \"" + document + "\"}").getBytes(StandardCharsets.UTF_8));
            post.getInputStream().readAllBytes();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The app's account repository over these repositories (Firebase as DravonoApp starts it). */
    public AccessRepository access() {
        Gson gson = new Gson();
        return new AccessRepository(app, FirebaseMessaging.getInstance(), core,
                TrackingEventLoggerFactory.newInstance(TrackingModuleFactory.provideTracking(new TrackingModule(), app, http, schedulers, config), gson),
                preferences, SimpleStorageFactory.provideInstance(app, gson), session, db, events,
                AuthRestApiFactory.provideAuthRestApi(new NetworkModule(), http, gson));
    }

    /** Hands the view model the app's session, repositories and schedulers, as the DI graph does. */
    public <T extends BaseEventViewModel<?>> T init(T viewModel) {
        viewModel.init(session, events, new ErrorMessageResolver(app), schedulers);
        return viewModel;
    }

    /** Runs the main looper until done holds (or about fifteen seconds pass). */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            Thread.sleep(25);
        }
    }

    public void close() {
        scansDb.close();
        appDb.close();
    }

    private static String param(String url, String name) throws Exception {
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            if (pair.startsWith(name + "=")) return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8.name());
        }
        return null;
    }
}
