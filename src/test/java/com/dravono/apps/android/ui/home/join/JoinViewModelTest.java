package com.dravono.apps.android.ui.home.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.content.Context;

import androidx.room.Room;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.core.data.db.room.AppDatabase;
import com.dravono.apps.core.data.db.room.NonPurgeableDatabase;
import com.dravono.apps.data.SessionManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import io.realm.RealmConfiguration;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.auth.PreferencesManagerFactory;
import net.pelvevik.androidcolocator.auth.SimpleStorageFactory;
import net.pelvevik.androidcolocator.common.ErrorMessageResolver;
import net.pelvevik.androidcolocator.config.AppConfig2;
import net.pelvevik.androidcolocator.data.LocalDataSource;
import net.pelvevik.androidcolocator.di.AuthRestApiFactory;
import net.pelvevik.androidcolocator.di.NetworkModule;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.tracking.TrackingEventLoggerFactory;
import net.pelvevik.androidcolocator.tracking2.TrackingModule;
import net.pelvevik.androidcolocator.tracking2.TrackingModuleFactory;
import net.pelvevik.androidcolocator.util.ProtoFactory;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** C3 against the stub back end (-Ddravono.backend), signed in as Ada: join with a code, a known event, a wrong code. */
@RunWith(RobolectricTestRunner.class)
public class JoinViewModelTest {
    private static final String BACKEND = System.getProperty("dravono.backend");

    private static String accessToken() throws Exception {
        HttpURLConnection login = (HttpURLConnection) new URL(BACKEND + "/login?redirect_url="
                + URLEncoder.encode("dravono://registration/signup", "UTF-8") + "&email=ada@example.org").openConnection();
        login.setInstanceFollowRedirects(false);
        String location = login.getHeaderField("Location");
        assertNotNull("the sign-in page redirects with the tokens", location);
        for (String pair : location.substring(location.indexOf('?') + 1).split("&")) {
            if (pair.startsWith("access_token=")) return URLDecoder.decode(pair.substring(13), StandardCharsets.UTF_8.name());
        }
        throw new AssertionError(location);
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private static JoinViewModel signedInViewModel() throws Exception {
        String token = accessToken();
        Context context = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        AppConfig2 config = new AppConfig2("app", "host", BACKEND, BACKEND.replace("http", "ws") + "/subscriptions",
                BACKEND, BACKEND, BACKEND, "1", true, "dravono");
        OkHttpClient http = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Bearer " + token).build())).build();
        ProtoFactory dates = new ProtoFactory();
        SchedulerProvider schedulers = new SchedulerProvider(Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline());
        CoreApiClient client = new CoreApiClient(context, http, config, null, dates);
        LocalDataSource db = new LocalDataSource(new RealmConfiguration.Builder().build(), dates,
                Room.inMemoryDatabaseBuilder(context, NonPurgeableDatabase.class).allowMainThreadQueries().build(),
                Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build(), schedulers);
        PreferencesManager preferences = PreferencesManagerFactory.provideInstance(context, gson);
        SessionManager session = new SessionManager(context, gson);
        EventRepository events = new EventRepository(preferences, null, client, db, null, schedulers, null, null, null);
        // DravonoApp, once in the build, starts Firebase itself.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context, new FirebaseOptions.Builder().setApplicationId("1:000000000000:android:0000000000000000")
                .setProjectId("dravono-placeholder").setApiKey("AIzaSy000000000000000000000000000000000").build());
        AccessRepository access = new AccessRepository(context, FirebaseMessaging.getInstance(), client,
                TrackingEventLoggerFactory.newInstance(TrackingModuleFactory.provideTracking(new TrackingModule(), context, http, schedulers, config), gson),
                preferences, SimpleStorageFactory.provideInstance(context, gson), session, db, events,
                AuthRestApiFactory.provideAuthRestApi(new NetworkModule(), http, gson));
        JoinViewModel viewModel = new JoinViewModel(context,
                new ContactRepository(null, null, null, client, events, null, null, null, schedulers), access);
        viewModel.init(session, events, new ErrorMessageResolver(context), schedulers);
        return viewModel;
    }

    @Test
    public void joiningWithCodesGivesTheEventTheKnownEventOrTheError() throws Exception {
        assumeTrue("needs the stub back end (-Ddravono.backend)", BACKEND != null && !BACKEND.isEmpty());
        Context context = RuntimeEnvironment.getApplication();
        JoinViewModel viewModel = signedInViewModel();

        viewModel.joinWithCode("WEB31");
        await("WebWeek joined", () -> viewModel.getState() != null && "e2".equals(viewModel.getState().getEventId()));
        assertNull(viewModel.getState().getErrorMessage());
        assertEquals(context.getString(R.string.join_event_code_success), viewModel.getState().getSuccessMessage());

        viewModel.joinWithCode("DEVCON");
        await("DevCon was joined before", () -> context.getString(R.string.join_event_code_already_exist).equals(viewModel.getState().getErrorMessage()));

        viewModel.joinWithCode("NO-SUCH-CODE");
        await("a wrong code shows an error", () -> !viewModel.getState().isJoinLoading() && viewModel.getState().getErrorMessage() != null
                && viewModel.getState().getEventId() == null);
    }
}
