/*
 * Saves profile edits through EditProfilePresenter against a local HttpServer that replies with a
 * fixed JSON body and records every request body. presenterAnswering wires the client, trampoline
 * schedulers, EventRepository and ContactRepository, then initialises the presenter. In each test
 * a ProfileCommunicator gets a starting profile, the presenter is bound to it and edits arrive
 * through pushProfile. awaitSettled then waits until the state becomes UPDATED or UPDATE_ERROR,
 * and the tests check the state and what was sent.
 */
package net.pelvevik.androidcolocator.editprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dravono.apps.data.SessionManager;
import com.dravono.apps.feature.people.edit.EditProfileViewState.EditProfileState;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.common.ErrorMessageResolver;
import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.util.DateProvider;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** F2: editing my profile saves it through ContactRepository.updateUser. */
@RunWith(RobolectricTestRunner.class)
public class EditProfilePresenterTest {
    private HttpServer server;
    /**
     * Requests are appended on the server thread and read by the test. A copy-on-write list keeps
     * every body, so the tests can count how many saves were sent.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    /**
     * Builds the same wiring as for any presenter here. Only the canned reply differs between
     * tests.
     */
    private EditProfilePresenter presenterAnswering(String json) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/graphql", ex -> {
            requests.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        EnvironmentConfig config = new EnvironmentConfig("app", "host", base, base.replace("http", "ws") + "/subscriptions",
                base, base, base, "1", true, "dravono");
        CoreApiClient client = new CoreApiClient(null, new OkHttpClient(), config, null, new DateProvider());
        SchedulerProvider schedulers = new SchedulerProvider(Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline());
        EventRepository events = new EventRepository(null, null, client, null, null, schedulers, null, null, null);
        EditProfilePresenter presenter = new EditProfilePresenter(
                new ContactRepository(null, null, null, client, events, null, null, null, schedulers));
        Context context = RuntimeEnvironment.getApplication();
        presenter.init(new SessionManager(context, new Gson()), events, new ErrorMessageResolver(context), schedulers);
        return presenter;
    }

    /**
     * Only the first name and the job vary between calls. Every other field is fixed, so a request
     * body shows which edit was sent by those two values.
     */
    private static EditableProfile profile(String firstName, String job) {
        return new EditableProfile(firstName, "Lovelace", "ada@example.org", "https://img.example/ada.png", job,
                "Analytical Engines", null, null, "+44 1", null, null, null, null, null);
    }

    /**
     * Each round idles the main looper before reading the state, so posted updates land first. It
     * returns at the first UPDATED or UPDATE_ERROR and otherwise gives up quietly after 200 rounds
     * of 25 ms.
     */
    private static void awaitSettled(EditProfilePresenter presenter) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            EditProfileState state = presenter.getState().getState();
            if (state == EditProfileState.UPDATED || state == EditProfileState.UPDATE_ERROR) return;
            Thread.sleep(25);
        }
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    @Test
    public void editedProfileIsSavedThroughTheRepository() throws Exception {
        // A successful reply whose self user has id me.
        EditProfilePresenter presenter = presenterAnswering("{\"data\":{\"self\":{\"__typename\":\"Core_User\",\"id\":\"me\"}}}");
        ProfileCommunicator communicator = new ProfileCommunicator();
        // The starting profile is set before binding. The single recorded request is expected to
        // carry the pushed values, not the starting ones.
        communicator.setProfile(profile("Ada", "Mathematician"));
        presenter.bindCommunicator(communicator);

        communicator.pushProfile(profile("Augusta Ada", "Programmer"));
        awaitSettled(presenter);

        assertEquals(EditProfileState.UPDATED, presenter.getState().getState());
        // Exactly one request: binding with the starting profile is expected not to send a save of
        // its own.
        assertEquals(1, requests.size());
        String body = requests.get(0);
        assertTrue(body, body.contains("UpdateUserMutation") && body.contains("Augusta Ada") && body.contains("Programmer"));
    }

    @Test
    public void quickEditsAreSavedOnceWithTheLastProfile() throws Exception {
        EditProfilePresenter presenter = presenterAnswering("{\"data\":{\"self\":{\"__typename\":\"Core_User\",\"id\":\"me\"}}}");
        ProfileCommunicator communicator = new ProfileCommunicator();
        communicator.setProfile(profile("Ada", "Mathematician"));
        presenter.bindCommunicator(communicator);

        // Three edits pushed back to back are expected to produce one save, carrying the last
        // profile.
        communicator.pushProfile(profile("A", "Mathematician"));
        communicator.pushProfile(profile("Ad", "Mathematician"));
        communicator.pushProfile(profile("Ada L.", "Mathematician"));
        awaitSettled(presenter);
        // The extra 300 ms after settling gives any later save for an earlier edit time to arrive,
        // so the count of one is meaningful.
        Thread.sleep(300);

        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).contains("Ada L."));
    }

    @Test
    public void failedSaveShowsTheError() throws Exception {
        // An error reply with null data and one error message.
        EditProfilePresenter presenter = presenterAnswering("{\"data\":null,\"errors\":[{\"message\":\"invalid email\"}]}");
        ProfileCommunicator communicator = new ProfileCommunicator();
        communicator.setProfile(profile("Ada", "Mathematician"));
        presenter.bindCommunicator(communicator);

        communicator.pushProfile(profile("Ada", "Countess"));
        awaitSettled(presenter);

        // A failed save must end in UPDATE_ERROR and expose a message.
        assertEquals(EditProfileState.UPDATE_ERROR, presenter.getState().getState());
        assertTrue(presenter.getState().getErrorMessage() != null);
    }
}
