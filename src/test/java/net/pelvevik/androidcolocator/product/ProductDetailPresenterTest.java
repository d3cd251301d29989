/*
 * Tests ProductDetailPresenter with real collaborators against the stub back end, signed in as Ada
 * through the PeopleBackend fixture. Each test builds the presenter, calls init and then
 * initialize with a product holding only an id and a name, and calls onAction to load. The summary
 * helper polls the state until the summary row has loaded. The first test toggles the bookmark
 * twice and waits for the server's state each time. The second registers the presenter in a
 * ViewModelStore, clears it, changes an exhibitor's bookmark on the server and checks that the
 * page's items keep the old value.
 */
package net.pelvevik.androidcolocator.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Application;
import android.content.Context;


import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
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
import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import net.pelvevik.androidcolocator.data.LocalDataSource;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.date.DateFormatterFactory;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.exhibitor.ListItem;
import net.pelvevik.androidcolocator.products2.Product;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkExhibitorUseCase;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkUseCase;
import net.pelvevik.androidcolocator.people.PeopleBackend;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;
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
 * G9, G10: a product's page against the stub back end (product pr1 of exhibitor x1, event e1, signed in as
 * Ada): its summary shows, and the page's bookmark toggles on the server and back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductDetailPresenterTest {
    private SessionManager session;
    private EventRepository events;
    private SchedulerProvider schedulers;
    private Context context;

    @Before
    public void signIn() throws Exception {
        // A signed-in fixture; only its app, session, events repository and schedulers are kept.
        PeopleBackend backend = new PeopleBackend(true);
        context = backend.app;
        session = backend.session;
        events = backend.events;
        schedulers = backend.schedulers;

    }

    /** Waits until the loaded summary row (with its category) shows the given bookmark flag; returns it (or the last one seen). */
    private SummaryItem summary(ProductDetailPresenter presenter, boolean bookmarked) throws InterruptedException {
        // Polls up to 400 rounds of 25 ms, keeping the last SummaryItem among the items after each
        // main-looper idle. It stops once that row has the wanted flag and a category name, which
        // shows the full load has arrived. On timeout it returns whatever it last saw, possibly
        // null, and the caller's asserts then fail.
        SummaryItem found = null;
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            for (Object item : presenter.getState().getItems()) {
                if (item instanceof SummaryItem) found = (SummaryItem) item;
            }
            if (found != null && found.isBookmarked() == bookmarked && found.getCategoryName() != null) break;
            Thread.sleep(25);
        }
        return found;
    }

    @Test
    public void theProductPageShowsItsSummaryAndItsBookmarkToggles() throws Exception {
        AppStateManager state = new AppStateManager(context);
        // The tracking logger writes to its own in-memory Room database. Both bookmark use cases
        // share the state manager, session and events repository.
        ProductDetailPresenter presenter = new ProductDetailPresenter(
                new ProductContentMapper(context, DateFormatterFactory.newInstance(new DateProvider(), context)), state,
                new PreferencesManager(context, new Gson()), new TrackingEventLogger(new EventTracker(
                        Room.inMemoryDatabaseBuilder(context, TrackingDatabase.class).allowMainThreadQueries().build(), null,
                        schedulers), new Gson()), new ToggleBookmarkExhibitorUseCase(state, session, events),
                new ToggleBookmarkUseCase(state, session, events));
        presenter.init(session, events, new ErrorMessageResolver(context), schedulers);
        // Only the id and name are given; the category and bookmark state come from the server's
        // answer.
        presenter.initialize(new Product("pr1", "Analytical Engine", null, null, false, null, null), "e1");
        presenter.onAction();

        // Waits for the loaded row before reading it, since the initial product has no category.
        SummaryItem summary = summary(presenter, false);
        assertEquals("Analytical Engine", summary.getTitle());
        assertEquals("Engines", summary.getCategoryName());

        // Each toggle goes to the server, and summary waits until the state shows the answer: true
        // after the first toggle and false after the second.
        presenter.toggleBookmark();
        assertTrue("the server's answer marks it bookmarked", summary(presenter, true).isBookmarked());
        presenter.toggleBookmark();
        assertTrue("a second toggle takes it off again", !summary(presenter, false).isBookmarked());
    }

    @Test
    public void aClosedProductPageNoLongerFollowsBookmarks() throws Exception {
        AppStateManager state = new AppStateManager(context);
        ProductDetailPresenter presenter = new ProductDetailPresenter(
                new ProductContentMapper(context, DateFormatterFactory.newInstance(new DateProvider(), context)), state,
                new PreferencesManager(context, new Gson()), new TrackingEventLogger(new EventTracker(
                        Room.inMemoryDatabaseBuilder(context, TrackingDatabase.class).allowMainThreadQueries().build(), null,
                        schedulers), new Gson()), new ToggleBookmarkExhibitorUseCase(state, session, events),
                new ToggleBookmarkUseCase(state, session, events));
        // Getting the presenter through a ViewModelProvider ties it to this store, so clear()
        // below runs its onCleared, as closing the screen would.
        ViewModelStore screen = new ViewModelStore();
        new ViewModelProvider(screen, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) presenter;
            }
        }).get(ProductDetailPresenter.class);
        presenter.init(session, events, new ErrorMessageResolver(context), schedulers);
        presenter.initialize(new Product("pr1", "Analytical Engine", null, null, false, null, null), "e1");
        presenter.onAction();
        // Waits for the full load so the exhibitors section is present.
        summary(presenter, false);
        Exhibitor shown = null;
        // Keeps the last Exhibitor listed in any exhibitors section.
        for (Object item : presenter.getState().getItems()) {
            if (item instanceof ExhibitorsSectionItem) {
                for (ListItem exhibitor : ((ExhibitorsSectionItem) item).getWrapped().getExhibitors()) {
                    if (exhibitor instanceof Exhibitor) shown = (Exhibitor) exhibitor;
                }
            }
        }
        assertNotNull("the page lists the product's exhibitor", shown);

        // Clears the presenter before the server change, so any later item update could only come
        // from a subscription still alive.
        screen.clear();
        // Changes the exhibitor's bookmark on the server through the same events repository the
        // presenter used.
        events.bookmarkExhibitor(shown.getId()).blockingGet();
        try {
            for (Object item : presenter.getState().getItems()) {
                if (item instanceof ExhibitorsSectionItem) {
                    for (ListItem exhibitor : ((ExhibitorsSectionItem) item).getWrapped().getExhibitors()) {
                        // Every listed exhibitor must still carry the flag that shown had before
                        // the change.
                        assertEquals("the closed page no longer follows bookmarks", shown.isBookmarked(),
                                ((Exhibitor) exhibitor).isBookmarked());
                    }
                }
            }
        } finally {
            // Runs the same call again, even when an assertion above fails.
            events.bookmarkExhibitor(shown.getId()).blockingGet();
        }
    }
}
