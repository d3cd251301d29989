/*
 * Checks that a scan saved offline is sent by ScanWorker to a local GraphQL stub when WorkManager
 * runs it, and what the stored scan becomes afterwards. setUp starts the stub on a free port and
 * points every address of the EnvironmentConfig at it. It builds in-memory Room databases and the
 * repositories on trampoline schedulers, and installs a WorkManagerImpl whose executors run each
 * task on the calling thread, with a MapWorkerFactory that builds ScanWorker through
 * ScanWorker.Factory. Each test sets the stub's answer, saves a scan, then calls runScanWorker and
 * checks the result; stop tears it all down.
 */
package com.dravono.apps.core.data.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.room.Room;
import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.core.data.db.room.AppDatabase;
import com.dravono.apps.core.data.db.room.NonPurgeableDatabase;
import com.dravono.apps.data.SessionManager;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.RealmConfiguration;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.auth.ScanRepository;
import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import net.pelvevik.androidcolocator.data.LocalDataSource;
import net.pelvevik.androidcolocator.data.ScannedUser;
import net.pelvevik.androidcolocator.data2.OfflineScan;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.util.DateProvider;
import net.pelvevik.androidcolocator.worker.ChildWorkerFactory;
import net.pelvevik.androidcolocator.worker.MapWorkerFactory;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** I2: a scan stored offline is sent by ScanWorker, run through WorkManager and the app's worker factory. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanWorkerTest {
    /**
     * The success reply the stub serves: a scan of person u2 (Bob, organization Acme), whose
     * userId, first name and organization the first test reads back from the resulting
     * ScannedUser.
     */
    private static final String PERSON = "{\"data\":{\"Core_scanCode\":{\"__typename\":\"Core_ScanCodeEventPerson\",\"isNewConnection\":true,"
            + "\"person\":{\"__typename\":\"Core_EventPerson\",\"id\":\"p2\",\"userId\":\"u2\",\"firstName\":\"Bob\",\"lastName\":\"Stone\","
            + "\"jobTitle\":null,\"organization\":\"Acme\",\"photoUrl\":null,\"userInfo\":null,\"type\":null,"
            + "\"event\":{\"__typename\":\"Core_Event\",\"id\":\"e1\",\"title\":\"Expo\",\"beginsAt\":\"2030-01-01T09:00:00Z\",\"bannerUrl\":null,"
            + "\"endsAt\":\"2030-01-02T18:00:00Z\",\"type\":\"PHYSICAL\",\"timezone\":null,"
            + "\"contents\":{\"__typename\":\"Core_EventContents\",\"views\":[]},\"userStatus\":null,\"canRegister\":false,\"ticketUrl\":null}}}}}";

    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence a thread-safe
     * list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Set by the test thread, read by the handler thread; it must be set before any scan is
     * synced, or the handler's getBytes fails on null.
     */
    private volatile String answer;
    private NonPurgeableDatabase scansDb;
    private AppDatabase appDb;
    private ScanRepository scans;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, so parallel runs don't collide; the real port
        // is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Records each request body, then answers with status 200, the exact byte length and the
        // current answer.
        server.createContext("/graphql", ex -> {
            requests.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        EnvironmentConfig config = new EnvironmentConfig("app", "host", base, base.replace("http", "ws") + "/subscriptions",
                base, base, base, "1", true, "dravono");

        Application app = RuntimeEnvironment.getApplication();
        // The manifest's application meta-data (the play-services version) makes Robolectric name the process only in the
        // package manager's copy of the ApplicationInfo: WorkManager, reading the app's own, would ignore this process.
        app.getApplicationInfo().processName = app.getPackageName();
        Gson gson = new Gson();
        // Trampoline runs each Rx step on the current thread, so repository calls and the sync
        // finish before the blocking calls return.
        SchedulerProvider schedulers = new SchedulerProvider(Schedulers.trampoline(), Schedulers.trampoline(),
                Schedulers.trampoline(), Schedulers.trampoline());
        // Queries run on the test's main thread because of the trampoline schedulers, which Room
        // refuses without allowMainThreadQueries.
        scansDb = Room.inMemoryDatabaseBuilder(app, NonPurgeableDatabase.class).allowMainThreadQueries().build();
        appDb = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        LocalDataSource db = new LocalDataSource(new RealmConfiguration.Builder().build(), new DateProvider(), scansDb, appDb, schedulers);
        PreferencesManager preferences = new PreferencesManager(app, gson);
        SessionManager session = new SessionManager(app, gson);
        CoreApiClient core = new CoreApiClient(app, new OkHttpClient(), config, session, new DateProvider());
        scans = new ScanRepository(db, preferences, app);
        // The sync never reads the selected event (each scan carries its own), so no EventRepository is needed.
        ContactRepository contacts = new ContactRepository(db, session, preferences, core, null, new DateProvider(),
                scans, null, schedulers);

        // ScanWorker is built with this ContactRepository, so its sync goes through the
        // stub-backed CoreApiClient above.
        Provider<ChildWorkerFactory> scanWorker = () -> new ScanWorker.Factory(() -> contacts, schedulers);
        // As work-testing does: a synchronous executor and an in-memory WorkManager database.
        Executor direct = Runnable::run;
        Configuration configuration = new Configuration.Builder()
                .setExecutor(direct).setTaskExecutor(direct)
                .setWorkerFactory(new MapWorkerFactory(Map.<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>of(ScanWorker.class, scanWorker)))
                .build();
        // setDelegate makes WorkManager.getInstance return this instance instead of one built from
        // the app's default configuration.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration, new WorkManagerTaskExecutor(direct), true));
    }

    @After
    public void stop() {
        server.stop(0);
        // Cleared so the next test's setUp installs a fresh instance with its own worker factory.
        WorkManagerImpl.setDelegate(null);
        scansDb.close();
        appDb.close();
    }

    /**
     * Enqueues one ScanWorker and polls its WorkInfo up to 200 times, 25 ms apart (about 5 s).
     * Each round idles the main looper first so posted work runs. It returns on a finished state,
     * or on ENQUEUED with at least one run attempt (a requested retry), so a retry fails the state
     * check rather than timing out.
     */
    private WorkInfo runScanWorker() throws Exception {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ScanWorker.class).build();
        WorkManager manager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        manager.enqueue(request);
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            WorkInfo info = manager.getWorkInfoById(request.getId()).get();
            if (info.getState().isFinished() || (info.getState() == WorkInfo.State.ENQUEUED && info.getRunAttemptCount() > 0)) {
                return info;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("ScanWorker did not finish");
    }

    @Test
    public void offlineScanIsSyncedAndBecomesAScannedUser() throws Exception {
        answer = PERSON;
        // Stores an offline scan with code badge-u2; blockingGet waits until it is written.
        scans.saveQrCode("badge-u2", null, null).blockingGet();

        WorkInfo info = runScanWorker();

        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        // The request body is the failure message, so a mismatch shows what was actually sent.
        assertTrue(requests.get(0), requests.get(0).contains("badge-u2"));
        // A synced scan leaves the offline queue, and the person from the reply becomes a scanned
        // user.
        assertTrue(scans.getOfflineScans().blockingGet().isEmpty());
        ScannedUser user = scans.getScannedUsers().blockingGet().get(0);
        assertEquals("u2", user.getUserId());
        assertEquals("Bob", user.getFirstName());
        assertEquals("Acme", user.getCompany());
    }

    @Test
    public void graphQlErrorMarksTheScanInvalidAndSynchronized() throws Exception {
        // A GraphQL error with no data: the server accepted the request but rejected the code.
        answer = "{\"data\":null,\"errors\":[{\"message\":\"Unknown code\"}]}";
        scans.saveQrCode("badge-x", null, null).blockingGet();

        WorkInfo info = runScanWorker();

        // The rejected scan is settled, so it neither fails the sync nor is sent again.
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        // The scan is still stored, now flagged, and no scanned user was created from it.
        OfflineScan scan = scans.getOfflineScans().blockingGet().get(0);
        assertFalse(scan.isValid());
        assertTrue(scan.isSynchronized());
        assertTrue(scans.getScannedUsers().blockingGet().isEmpty());
    }
}
