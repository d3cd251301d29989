/*
 * Checks the linked exhibitors view model against the stub back end, built from the session, event
 * repository, schedulers and context of one PeopleBackend. load() wires a fresh view model from
 * them, sets the exhibitor id and a filter communicator, and calls onAction. It then polls the
 * main looper until the state has settled. The test loads twice, for an exhibitor without links
 * and for an unknown id, and reads the items and error message from each settled state.
 */
package com.dravono.apps.feature.exhibitors.linked;

import static org.junit.Assert.assertEquals;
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
import java.util.function.Predicate;

import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.common.ErrorMessageResolver;
import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import net.pelvevik.androidcolocator.data.LocalDataSource;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.exhibitor.ListItem;
import net.pelvevik.androidcolocator.filter.FilterCommunicator;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkExhibitorUseCase;
import net.pelvevik.androidcolocator.people.PeopleBackend;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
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
 * G7: the exhibitors linked to an exhibitor against the stub back end (event e1): exhibitor x1 has none
 * (no other exhibitor shares its filter values), and an exhibitor the server doesn't know shows its error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkedExhibitorsListViewModelTest {
    /**
     * Shared with every view model load() builds, so both loads in the test use the same signed-in
     * session and repository.
     */
    private SessionManager session;
    private EventRepository events;
    private SchedulerProvider schedulers;
    private Context context;

    @Before
    public void signIn() throws Exception {
        // All four collaborators come from one PeopleBackend instance so they share one session
        // and back end.
        PeopleBackend backend = new PeopleBackend(true);
        context = backend.app;
        session = backend.session;
        events = backend.events;
        schedulers = backend.schedulers;

    }

    /**
     * Builds and runs a fresh view model for one exhibitor id; all setup calls come before
     * onAction, which starts the load.
     */
    private LinkedExhibitorsListViewModel load(String exhibitorId) throws InterruptedException {
        LinkedExhibitorsListViewModel viewModel = new LinkedExhibitorsListViewModel(context,
                new ToggleBookmarkExhibitorUseCase(new AppStateManager(context), session, events));
        viewModel.init(session, events, new ErrorMessageResolver(context), schedulers);
        viewModel.setExhibitorId(exhibitorId);
        viewModel.setFilterCommunicator(new FilterCommunicator());
        // Kept so the loop can tell, by identity, when the load has replaced the initial state.
        Object initial = viewModel.getState();
        viewModel.onAction();
        // Settled: the state was replaced, nothing is refreshing and no loading row is left.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            boolean loading = viewModel.getState() == initial || viewModel.getState().isRefreshing();
            // An empty list leaves loading false here, which the exhibitor without links relies on
            // to settle.
            for (ListItem item : viewModel.getState().getItems()) loading |= !(item instanceof Exhibitor);
            if (!loading) break;
            Thread.sleep(25);
        }
        // One more idle delivers anything posted during the last pass before the state is read.
        ShadowLooper.idleMainLooper();
        return viewModel;
    }

    @Test
    public void anExhibitorWithoutLinksListsNoneAndAnUnknownOneShowsTheServersError() throws Exception {
        LinkedExhibitorsListViewModel x1 = load("x1");
        assertTrue(x1.getState().getItems().isEmpty());
        assertEquals(null, x1.getState().getErrorMessage());

        // An unknown id still settles, because the error replaces the initial state; the assertion
        // reads the message the state carries.
        assertEquals("Exhibitor not found", load("nobody").getState().getErrorMessage());
    }
}
