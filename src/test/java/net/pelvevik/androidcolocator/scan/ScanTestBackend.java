/*
 * Builds, for one test, the data layer the scan and contact features run on: a session signed in
 * by following the stub back end's login redirect, an OkHttp client that adds the bearer token,
 * in-memory Room databases and the repositories over them. Everything runs on trampoline
 * schedulers, so Rx work runs on the subscribing thread. Tests create it in @Before, pass their
 * presenter or view model through init, poll with await and call close in @After.
 */
package net.pelvevik.androidcolocator.scan;

import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.room.Room;

import com.dravono.apps.core.data.EventCache;
import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.core.data.db.room.AppDatabase;
import com.dravono.apps.core.data.db.room.NonPurgeableDatabase;
import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.data.SessionManager;
import com.dravono.apps.data.model.SelfUser;
import com.google.gson.Gson;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.RealmConfiguration;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.auth.ScanRepository;
import net.pelvevik.androidcolocator.common.ErrorMessageResolver;
import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import net.pelvevik.androidcolocator.data.LocalDataSource;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.util.DateProvider;

import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The data layer of the scan and contacts jobs, as DravonoApp wires it, signed in on the stub back
 * end (-Ddravono.backend) as Ada (u1): in-memory Room databases, the core API client and the
 * repositories. Without a back end (null) only the local parts work.
 */
public final class ScanTestBackend {
    public final Application app = RuntimeEnvironment.getApplication();
    public final SchedulerProvider schedulers = new SchedulerProvider(Schedulers.trampoline(), Schedulers.trampoline(),
            Schedulers.trampoline(), Schedulers.trampoline());
    public final SessionManager session;
    public final PreferencesManager preferences;
    public final NonPurgeableDatabase scansDb;
    public final AppDatabase appDb;
    public final LocalDataSource db;
    public final EventRepository events;
    public final ScanRepository scans;
    public final ContactRepository contacts;

    public ScanTestBackend(String backend) throws Exception {
        Gson gson = new Gson();
        session = new SessionManager(app, gson);
        preferences = new PreferencesManager(app, gson);
        // Without a back end the clients still get a URL to be built with, but nothing sent there
        // is expected to succeed.
        String base = backend == null ? "http://127.0.0.1:9" : backend;
        if (backend != null) {
            HttpURLConnection login = (HttpURLConnection) new URL(backend
                    + "/login?redirect_url=dravono%3A%2F%2Fregistration%2Fsignup&email=ada@example.org").openConnection();
            // Redirects are not followed, so the login response's own Location header, which
            // carries the tokens as query parameters, can be read; getHeaderField is what sends
            // the request.
            login.setInstanceFollowRedirects(false);
            String location = login.getHeaderField("Location");
            assertNotNull("the sign-in page redirects with the tokens", location);
            session.setAccessToken(param(location, "access_token"));
            session.setRefreshToken(param(location, "refresh_token"));
            session.setSafeSelfUser(new SelfUser("u1", "Ada", "Lovelace", Collections.singletonList("ada@example.org"),
                    true, null, null, null, null, false));
        }
        // The token is read from the session on each request, so the interceptor always sends the
        // one stored at that moment.
        OkHttpClient http = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + session.getAccessToken()).build())).build();
        EnvironmentConfig config = new EnvironmentConfig("app", "host", base, base.replace("http", "ws") + "/subscriptions",
                base, base, base, "1", true, "dravono");
        // allowMainThreadQueries is needed because the trampoline schedulers run queries on the
        // test's main thread, which Room otherwise rejects.
        scansDb = Room.inMemoryDatabaseBuilder(app, NonPurgeableDatabase.class).allowMainThreadQueries().build();
        appDb = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        db = new LocalDataSource(new RealmConfiguration.Builder().build(), new DateProvider(), scansDb, appDb, schedulers);
        CoreApiClient core = new CoreApiClient(app, http, config, session, new DateProvider());
        events = new EventRepository(preferences, null, core, db, new EventCache(db, schedulers), schedulers, null, null, null);
        scans = new ScanRepository(db, preferences, app);
        contacts = new ContactRepository(db, session, preferences, core, events, new DateProvider(), scans, null, schedulers);
    }

    /** Gives the view model what the app's ViewModelFactory gives every view model. */
    public <T extends BaseEventViewModel<?>> T init(T viewModel) {
        viewModel.init(session, events, new ErrorMessageResolver(app), schedulers);
        return viewModel;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times and runs queued main-looper work before each 25 ms sleep, so it
        // waits about 5 seconds at most and returns without failing if the condition never holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    public void close() {
        scansDb.close();
        appDb.close();
    }

    private static String param(String url, String name) throws Exception {
        // Reads the query after the first '?', splits it on '&' and URL-decodes the value of the
        // first pair with the given name; e.g. "x?access_token=a%2Bb&refresh_token=c" with
        // access_token gives "a+b", and a name that is absent gives null.
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            if (pair.startsWith(name + "=")) return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8.name());
        }
        return null;
    }
}
