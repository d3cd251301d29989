/*
 * Signs in against the stub back end and checks that a connection request in the user's inbox can
 * be accepted. The test first takes an access token from the login redirect. It builds the view
 * model on the real API client, Room databases in memory and trampoline schedulers, with every
 * request carrying that token as a bearer header. It then polls until request r1 is listed as
 * idle, accepts it, and polls again until it shows as accepted.
 */
package com.dravono.apps.android.ui.notification.request.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.content.Context;

import androidx.room.Room;

import com.dravono.apps.core.data.NotificationRepository;
import com.dravono.apps.core.data.db.room.AppDatabase;
import com.dravono.apps.core.data.db.room.NonPurgeableDatabase;
import com.dravono.apps.data.SessionManager;
import com.google.gson.Gson;

import io.realm.RealmConfiguration;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.common.ErrorMessageResolver;
import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import net.pelvevik.androidcolocator.data.LocalDataSource;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.requests.ConnectionRequestItem;
import net.pelvevik.androidcolocator.requests.RequestStatus;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.util.DateProvider;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** M3 against the stub back end (-Ddravono.backend), signed in as Ada: her connection request inbox, accept. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionRequestsViewModelTest {
    /**
     * Read once per class load; when it is unset or empty the test is skipped, not failed.
     */
    private static final String BACKEND = System.getProperty("dravono.backend");

    /**
     * Reads the token from the Location header of the login redirect, so the redirect must not be
     * followed. The query after '?' is split on '&' and the value of access_token is URL-decoded;
     * 13 is the length of "access_token=". If there is no '?', indexOf gives -1 and the whole
     * header is scanned. A redirect without the token fails with the header as the message.
     */
    private static String accessToken() throws Exception {
        HttpURLConnection login = (HttpURLConnection) new URL(BACKEND + "/login?redirect_url="
                + URLEncoder.encode("dravono://registration/signup", "UTF-8") + "&email=ada@example.org").openConnection();
        login.setInstanceFollowRedirects(false);
        // Reading a header is what sends the request.
        String location = login.getHeaderField("Location");
        assertNotNull("the sign-in page redirects with the tokens", location);
        for (String pair : location.substring(location.indexOf('?') + 1).split("&")) {
            if (pair.startsWith("access_token=")) return URLDecoder.decode(pair.substring(13), StandardCharsets.UTF_8.name());
        }
        throw new AssertionError(location);
    }

    /**
     * Polls up to 200 times, running pending main-looper tasks and then sleeping 25 ms each pass,
     * so the wait is at most about 5 seconds. The final assert checks the condition once more, so
     * a condition that turns true on the last pass still passes.
     */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /**
     * Linear search by id in the current state; null when the id is not listed. Calling equals on
     * the id argument keeps an item with a null id from throwing.
     */
    private static ConnectionRequestItem request(ConnectionRequestsViewModel viewModel, String id) {
        for (ConnectionRequestItem item : viewModel.getState().getRequests()) if (id.equals(item.getId())) return item;
        return null;
    }

    @Test
    public void adaSeesTheRequestOfAlanAndAcceptsIt() throws Exception {
        assumeTrue("needs the stub back end (-Ddravono.backend)", BACKEND != null && !BACKEND.isEmpty());
        String token = accessToken();
        Context context = RuntimeEnvironment.getApplication();
        EnvironmentConfig config = new EnvironmentConfig("app", "host", BACKEND, BACKEND.replace("http", "ws") + "/subscriptions",
                BACKEND, BACKEND, BACKEND, "1", true, "dravono");
        OkHttpClient http = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Bearer " + token).build())).build();
        DateProvider dates = new DateProvider();
        CoreApiClient client = new CoreApiClient(context, http, config, null, dates);
        // Trampoline schedulers run Rx work on the calling thread, so loads and writes happen in
        // step with the test.
        SchedulerProvider schedulers = new SchedulerProvider(Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline());
        // Main-thread queries must be allowed because the trampoline schedulers run database work
        // on the test's thread.
        LocalDataSource db = new LocalDataSource(new RealmConfiguration.Builder().build(), dates,
                Room.inMemoryDatabaseBuilder(context, NonPurgeableDatabase.class).allowMainThreadQueries().build(),
                Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build(), schedulers);
        EventRepository events = new EventRepository(null, null, client, null, null, schedulers, null, null, null);
        ConnectionRequestsViewModel viewModel = new ConnectionRequestsViewModel(
                new NotificationRepository(client, db, schedulers), new AppStateManager(context));
        viewModel.init(new SessionManager(context, new Gson()), events, new ErrorMessageResolver(context), schedulers);

        // State is checked for null first because request() reads its request list.
        await("Alan's request r1 is listed", () -> viewModel.getState() != null && request(viewModel, "r1") != null);
        assertEquals(RequestStatus.IDLE, request(viewModel, "r1").getStatus());

        viewModel.acceptRequest("r1");
        // The null check stays because the list can be replaced while the accept is in flight.
        await("r1 shows accepted", () -> request(viewModel, "r1") != null && request(viewModel, "r1").getStatus() == RequestStatus.ACCEPTED);
    }
}
