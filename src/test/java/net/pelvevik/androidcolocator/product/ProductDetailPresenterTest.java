package net.pelvevik.androidcolocator.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Application;
import android.content.Context;


import androidx.room.Room;

import com.dravono.apps.core.data.EventCache;
import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.tracking.EventTracker;
import com.dravono.apps.tracking.data.db.TrackingDatabase;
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
import java.util.function.Predicate;

import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.common.ErrorMessageResolver;
import net.pelvevik.androidcolocator.config.AppConfig2;
import net.pelvevik.androidcolocator.data.LocalDataSource;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.date.DateFormatterFactory;
import net.pelvevik.androidcolocator.products2.Product;
import net.pelvevik.androidcolocator.usecase.ExhibitorLoadUseCase;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkUseCase;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;
import net.pelvevik.androidcolocator.util.ProtoFactory;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * G9, G10: a product's page against the stub back end (product pr1 of exhibitor x1, event e1, signed in as
 * Ada): its summary shows, and the page's bookmark toggles on the server and back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductDetailPresenterTest {
    private static final String BACKEND = System.getProperty("dravono.backend");

    private SessionManager session;
    private EventRepository events;
    private SchedulerProvider schedulers;
    private Context context;

    @Before
    public void signIn() throws Exception {
        assumeTrue("needs the stub back end (-Ddravono.backend)", BACKEND != null && !BACKEND.isEmpty());
        HttpURLConnection login = (HttpURLConnection) new URL(BACKEND
                + "/login?redirect_url=dravono%3A%2F%2Fregistration%2Fsignup&email=ada@example.org").openConnection();
        login.setInstanceFollowRedirects(false);
        String location = login.getHeaderField("Location");
        assertNotNull("the sign-in page redirects with the tokens", location);

        context = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        session = new SessionManager(context, gson);
        session.setAccessToken(param(location, "access_token"));
        session.setRefreshToken(param(location, "refresh_token"));
        session.setSafeSelfUser(new SelfUser("u1", "Ada", "Lovelace", Collections.singletonList("ada@example.org"),
                true, null, null, null, null, false));

        OkHttpClient http = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + session.getAccessToken()).build())).build();
        AppConfig2 config = new AppConfig2("app", "host", BACKEND, BACKEND.replace("http", "ws") + "/subscriptions",
                BACKEND, BACKEND, BACKEND, "1", true, "dravono");
        schedulers = new SchedulerProvider(Schedulers.trampoline(), Schedulers.trampoline(),
                Schedulers.trampoline(), Schedulers.trampoline());
        LocalDataSource db = new LocalDataSource(new RealmConfiguration.Builder().build(), new ProtoFactory(),
                Room.inMemoryDatabaseBuilder(context, NonPurgeableDatabase.class).allowMainThreadQueries().build(),
                Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build(), schedulers);
        events = new EventRepository(new PreferencesManager(context, gson), null,
                new CoreApiClient(context, http, config, session, new ProtoFactory()), db,
                new EventCache(db, schedulers), schedulers, null, null, null);

    }

    /** Waits until the loaded summary row (with its category) shows the given bookmark flag; returns it (or the last one seen). */
    private SummaryItem summary(ProductDetailPresenter presenter, boolean bookmarked) throws InterruptedException {
        SummaryItem found = null;
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            for (Object item : presenter.getState().getItems()) {
                if (item instanceof SummaryItem) found = (SummaryItem) item;
            }
            if (found != null && found.isBookmarked() == bookmarked && found.getCategoryName() != null) break;
            Thread.sleep(25);
        }
        return found;
    }

    private static String param(String url, String name) throws Exception {
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            if (pair.startsWith(name + "=")) return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8.name());
        }
        return null;
    }

    @Test
    public void theProductPageShowsItsSummaryAndItsBookmarkToggles() throws Exception {
        AppStateManager state = new AppStateManager(context);
        ProductDetailPresenter presenter = new ProductDetailPresenter(
                new ProductContentMapper(context, DateFormatterFactory.newInstance(new ProtoFactory(), context)), state,
                new PreferencesManager(context, new Gson()), new TrackingEventLogger(new EventTracker(
                        Room.inMemoryDatabaseBuilder(context, TrackingDatabase.class).allowMainThreadQueries().build(), null,
                        schedulers), new Gson()), new ExhibitorLoadUseCase(state, session, events),
                new ToggleBookmarkUseCase(state, session, events));
        presenter.init(session, events, new ErrorMessageResolver(context), schedulers);
        presenter.initialize(new Product("pr1", "Analytical Engine", null, null, false, null, null), "e1");
        presenter.onAction();

        SummaryItem summary = summary(presenter, false);
        assertEquals("Analytical Engine", summary.getTitle());
        assertEquals("Engines", summary.getCategoryName());

        presenter.toggleBookmark();
        assertTrue("the server's answer marks it bookmarked", summary(presenter, true).isBookmarked());
        presenter.toggleBookmark();
        assertTrue("a second toggle takes it off again", !summary(presenter, false).isBookmarked());
    }
}
