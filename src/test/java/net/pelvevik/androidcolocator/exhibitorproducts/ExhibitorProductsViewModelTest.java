/*
 * Runs an exhibitor products view model against an external stub back end whose base URL comes
 * from a system property, and is skipped when that property is absent. The @Before step signs in
 * over HTTP, copies the tokens from the redirect into a SessionManager, and builds the repository
 * stack around that session: a GraphQL client with a bearer-token interceptor, in-memory Room
 * databases and an event cache. settle polls the view model's state until no loading rows remain
 * and a check supplied by the test holds. The tests load the products, toggle a bookmark on and
 * off through the server, and check that a toggle after sign-out leaves the product unbookmarked
 * and reports a login-required error.
 */
package net.pelvevik.androidcolocator.exhibitorproducts;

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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.common.ErrorMessageResolver;
import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import net.pelvevik.androidcolocator.errors.LoginRequiredError;
import net.pelvevik.androidcolocator.data.LocalDataSource;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.products2.ListItem;
import net.pelvevik.androidcolocator.products2.LoadingItem;
import net.pelvevik.androidcolocator.products2.Product;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkUseCase;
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
 * G5, G10: an exhibitor's products against the stub back end (exhibitor x1 of event e1, under the event's
 * root category, signed in as Ada): they load, and a product's bookmark toggles on the server and back; signed out it fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExhibitorProductsViewModelTest {
    /**
     * Read once for the class; a null or empty value makes every test skip through assumeTrue.
     */
    private static final String BACKEND = System.getProperty("dravono.backend");

    private SessionManager session;
    private ExhibitorProductsViewModel viewModel;

    @Before
    public void signIn() throws Exception {
        // assumeTrue marks the test as skipped, not failed, when no back end is configured.
        assumeTrue("needs the stub back end (-Ddravono.backend)", BACKEND != null && !BACKEND.isEmpty());
        HttpURLConnection login = (HttpURLConnection) new URL(BACKEND
                + "/login?redirect_url=dravono%3A%2F%2Fregistration%2Fsignup&email=ada@example.org").openConnection();
        // Redirects are not followed, so the Location header, which carries the tokens as query
        // parameters, can be read directly; reading the header performs the request.
        login.setInstanceFollowRedirects(false);
        String location = login.getHeaderField("Location");
        assertNotNull("the sign-in page redirects with the tokens", location);

        Context context = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        session = new SessionManager(context, gson);
        // param decodes each token from the redirect's query string and returns null for a missing
        // one.
        session.setAccessToken(param(location, "access_token"));
        session.setRefreshToken(param(location, "refresh_token"));
        session.setSafeSelfUser(new SelfUser("u1", "Ada", "Lovelace", Collections.singletonList("ada@example.org"),
                true, null, null, null, null, false));

        // Every request gets an Authorization header built from the session at send time, so a
        // later token change on the session applies without rebuilding the client.
        OkHttpClient http = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + session.getAccessToken()).build())).build();
        EnvironmentConfig config = new EnvironmentConfig("app", "host", BACKEND, BACKEND.replace("http", "ws") + "/subscriptions",
                BACKEND, BACKEND, BACKEND, "1", true, "dravono");
        SchedulerProvider schedulers = new SchedulerProvider(Schedulers.trampoline(), Schedulers.trampoline(),
                Schedulers.trampoline(), Schedulers.trampoline());
        // Both Room databases live in memory and allow main-thread queries, because the trampoline
        // schedulers run database work on the test thread.
        LocalDataSource db = new LocalDataSource(new RealmConfiguration.Builder().build(), new DateProvider(),
                Room.inMemoryDatabaseBuilder(context, NonPurgeableDatabase.class).allowMainThreadQueries().build(),
                Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build(), schedulers);
        EventRepository events = new EventRepository(new PreferencesManager(context, gson), null,
                new CoreApiClient(context, http, config, session, new DateProvider()), db,
                new EventCache(db, schedulers), schedulers, null, null, null);

        viewModel = new ExhibitorProductsViewModel(context.getResources(),
                new ToggleBookmarkUseCase(new AppStateManager(context), session, events));
        viewModel.init(session, events, new ErrorMessageResolver(context), schedulers);
        // Binds the view model to exhibitor x1 of event e1 before any test calls onAction.
        viewModel.initExhibitorProducts("x1", "e1", null, "e1");
    }

    /**
     * Returns the URL-decoded value of the first query parameter with the given name, or null if
     * there is none. Example: for a URL ending in ?access_token=a%2Bb&refresh_token=r, param(url,
     * "access_token") gives "a+b". If the URL has no '?', indexOf returns -1 and the whole string
     * is split.
     */
    private static String param(String url, String name) throws Exception {
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            // Checking for the name plus "=" keeps access_token from matching a longer parameter
            // name that merely starts with it.
            if (pair.startsWith(name + "=")) return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8.name());
        }
        return null;
    }

    /** Waits until the list has settled: no loading rows, and the given check holds. */
    private List<Product> settle(Predicate<List<Product>> done) throws InterruptedException {
        // The list is rebuilt every round, so the result reflects only the last poll. After 200
        // rounds it is returned as it is, even if the check never held.
        List<Product> products = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            products.clear();
            // A refreshing state or any LoadingItem row counts as still loading.
            boolean loading = viewModel.getState().isRefreshing();
            for (ListItem item : viewModel.getState().getItems()) {
                if (item instanceof LoadingItem) loading = true;
                if (item instanceof Product) products.add((Product) item);
            }
            if (!loading && done.test(products)) break;
            Thread.sleep(25);
        }
        return products;
    }

    @Test
    public void theExhibitorsProductsLoadAndABookmarkTogglesOnTheServer() throws Exception {
        viewModel.onAction();
        // Waits for at least two products; the exact names and their order are asserted next.
        List<Product> products = settle(list -> list.size() >= 2);
        List<String> names = new ArrayList<>();
        for (Product product : products) names.add(product.getName());
        assertEquals(Arrays.asList("Analytical Engine", "Difference Engine"), names);
        assertFalse(products.get(0).isBookmarked());

        // The toggle goes to the server, and the following settle waits for the list to show the
        // server's answer.
        viewModel.toggleFavorite(products.get(0));
        assertTrue("the server's answer marks it bookmarked",
                settle(list -> list.size() == 2 && list.get(0).isBookmarked()).get(0).isBookmarked());

        // A second toggle takes it off again (and leaves the seed as it was).
        viewModel.toggleFavorite(settle(list -> list.size() == 2).get(0));
        // Waits for the unbookmarked state instead of asserting at once, because the second toggle
        // also travels through the server.
        assertFalse(settle(list -> list.size() == 2 && !list.get(0).isBookmarked()).get(0).isBookmarked());
    }

    @Test
    public void signedOutTheBookmarkAsksToSignIn() throws Exception {
        viewModel.onAction();
        Product engine = settle(list -> list.size() >= 2).get(0);
        // Signs the session out only after the list has loaded, so only the toggle sees the
        // signed-out state.
        session.notifyLoggedOut(false);

        viewModel.toggleFavorite(engine);
        // The product stays unbookmarked after the refused toggle.
        assertFalse(settle(list -> list.size() == 2).get(0).isBookmarked());
        // One more looper drain lets the error posted to the LiveData reach its value before it is
        // read.
        ShadowLooper.idleMainLooper();
        assertTrue("the screen is asked to sign in",
                viewModel.getErrorState().getValue() instanceof LoginRequiredError);
    }
}
