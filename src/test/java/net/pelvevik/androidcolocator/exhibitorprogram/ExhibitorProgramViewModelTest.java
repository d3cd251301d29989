/*
 * Checks that an exhibitor's program view model, fed by a PeopleBackend fixture, lists different
 * sessions for each program format. The @Before step copies the fixture's context, session,
 * repository and schedulers into fields. titles builds a fresh view model for one format,
 * initialises and loads it, then polls its state for program titles. The single test calls titles
 * once per format and expects exactly one different title from each.
 */
package net.pelvevik.androidcolocator.exhibitorprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Application;
import android.content.Context;

import com.dravono.apps.core.ui.adapter.program.ProgramFormat;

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
import net.pelvevik.androidcolocator.program.BookmarkProgramUseCase;
import net.pelvevik.androidcolocator.program.DistinctItem;
import net.pelvevik.androidcolocator.program.Program;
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
 * G6: an exhibitor's sessions against the stub back end (exhibitor x1 of event e1): the session tab lists the
 * exhibitor's live sessions, the on-demand tab its on-demand ones only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExhibitorProgramViewModelTest {
    /**
     * Shared by every view model built in titles and set once per test in signIn.
     */
    private SessionManager session;
    private EventRepository events;
    private SchedulerProvider schedulers;
    private Context context;

    @Before
    public void signIn() throws Exception {
        // All collaborators come from one PeopleBackend instance, so the session and the
        // repository the view models use belong to the same fixture.
        PeopleBackend backend = new PeopleBackend(true);
        context = backend.app;
        session = backend.session;
        events = backend.events;
        schedulers = backend.schedulers;

    }

    /**
     * Builds a new view model on each call, so each format starts from empty state.
     */
    private List<String> titles(ProgramFormat format) throws InterruptedException {
        ExhibitorProgramViewModel viewModel = new ExhibitorProgramViewModel(context,
                new BookmarkProgramUseCase(new AppStateManager(context), session, events));
        viewModel.init(session, events, new ErrorMessageResolver(context), schedulers);
        // initialize runs before onAction so that the load targets exhibitor x1 and the given
        // format.
        viewModel.initialize("x1", format);
        viewModel.onAction();
        List<String> titles = new ArrayList<>();
        // Polls at most 200 rounds of 25 ms and stops after the first round that yields any
        // Program titles, so the result holds only that round's programs. It returns an empty list
        // if none appear in time.
        for (int i = 0; i < 200 && titles.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            for (DistinctItem item : viewModel.getState().getItems()) {
                // Rows of any other DistinctItem type are skipped.
                if (item instanceof Program) titles.add(((Program) item).getTitle());
            }
            Thread.sleep(25);
        }
        return titles;
    }

    @Test
    public void theSessionTabListsTheLiveSessionsAndTheOnDemandTabTheOthers() throws Exception {
        // Each list must hold exactly one element, so each tab shows its own session and not the
        // other tab's.
        assertEquals(Collections.singletonList("Opening keynote"), titles(ProgramFormat.PHYSICAL));
        assertEquals(Collections.singletonList("Engines on demand"), titles(ProgramFormat.ON_DEMAND));
    }
}
