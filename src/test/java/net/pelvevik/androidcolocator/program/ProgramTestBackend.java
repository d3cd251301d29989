package net.pelvevik.androidcolocator.program;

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

import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.common.ErrorMessageResolver;
import net.pelvevik.androidcolocator.config.AppConfig2;
import net.pelvevik.androidcolocator.data.LocalDataSource;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.util.ProtoFactory;

import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program jobs' data layer as DravonoApp wires it, on the stub back end (-Ddravono.backend):
 * the core API client and the events repository, signed in as Ada (u1) unless told otherwise.
 */
public final class ProgramTestBackend {
    public static final String BACKEND = System.getProperty("dravono.backend");

    public final Application app = RuntimeEnvironment.getApplication();
    public final SchedulerProvider schedulers = new SchedulerProvider(Schedulers.trampoline(), Schedulers.trampoline(),
            Schedulers.trampoline(), Schedulers.trampoline());
    public final SessionManager session = new SessionManager(app, new Gson());
    public final EventRepository events;
    private final NonPurgeableDatabase scansDb;
    private final AppDatabase appDb;

    public ProgramTestBackend(boolean signedIn) throws Exception {
        session.deleteAll();
        String base = BACKEND == null || BACKEND.isEmpty() ? "http://127.0.0.1:9" : BACKEND;
        if (signedIn) {
            HttpURLConnection login = (HttpURLConnection) new URL(base
                    + "/login?redirect_url=dravono%3A%2F%2Fregistration%2Fsignup&email=ada@example.org").openConnection();
            login.setInstanceFollowRedirects(false);
            String location = login.getHeaderField("Location");
            assertNotNull("the sign-in page redirects with the tokens", location);
            session.setAccessToken(param(location, "access_token"));
            session.setRefreshToken(param(location, "refresh_token"));
            session.setSafeSelfUser(new SelfUser("u1", "Ada", "Lovelace", Collections.singletonList("ada@example.org"),
                    true, null, null, null, null, false));
        }
        OkHttpClient http = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + session.getAccessToken()).build())).build();
        AppConfig2 config = new AppConfig2("app", "host", base, base.replace("http", "ws") + "/subscriptions",
                base, base, base, "1", true, "dravono");
        CoreApiClient core = new CoreApiClient(app, http, config, session, new ProtoFactory());
        scansDb = Room.inMemoryDatabaseBuilder(app, NonPurgeableDatabase.class).allowMainThreadQueries().build();
        appDb = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        LocalDataSource db = new LocalDataSource(new RealmConfiguration.Builder().build(), new ProtoFactory(), scansDb, appDb, schedulers);
        events = new EventRepository(new PreferencesManager(app, new Gson()), null, core, db, new EventCache(db, schedulers),
                schedulers, null, null, null);
    }

    public BookmarkProgramUseCase bookmarks() {
        return new BookmarkProgramUseCase(new AppStateManager(app), session, events);
    }

    /** Gives the view model what the app's ViewModelFactory gives every view model. */
    public <T extends BaseEventViewModel<?>> T init(T viewModel) {
        viewModel.init(session, events, new ErrorMessageResolver(app), schedulers);
        return viewModel;
    }

    public void close() {
        scansDb.close();
        appDb.close();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    private static String param(String url, String name) throws Exception {
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            if (pair.startsWith(name + "=")) return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8.name());
        }
        return null;
    }
}
