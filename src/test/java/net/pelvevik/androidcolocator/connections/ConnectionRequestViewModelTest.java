/*
 * Sends a connection request through ConnectionRequestViewModel against an in-process JDK
 * HttpServer. The server answers every request to /graphql with one canned JSON body and records
 * the body it received. viewModelAnswering points a CoreApiClient at that server, builds the
 * repositories on trampoline schedulers and initialises the view model with a SessionManager on
 * the Robolectric application. Each test calls sendRequest, then await turns the main looper until
 * the state shows either outcome.
 */
package net.pelvevik.androidcolocator.connections;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dravono.apps.data.SessionManager;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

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

/** E4: sending a connection request goes through ContactRepository to the back end. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionRequestViewModelTest {
    private HttpServer server;
    /**
     * The handler writes from the server's thread while the test reads from its own, so an atomic
     * reference carries the last request body between them.
     */
    private final AtomicReference<String> request = new AtomicReference<>();

    private ConnectionRequestViewModel viewModelAnswering(String json) throws Exception {
        // Port 0 lets the system choose a free port, which is read back to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/graphql", ex -> {
            // The request body is read in full before the reply is written, so the recorded text
            // is complete once the client gets its answer.
            request.set(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            // The reply length is known up front, so it is sent as a fixed Content-Length rather
            // than chunked.
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        EnvironmentConfig config = new EnvironmentConfig("app", "host", base, base.replace("http", "ws") + "/subscriptions",
                base, base, base, "1", true, "dravono");
        CoreApiClient client = new CoreApiClient(null, new OkHttpClient(), config, null, new DateProvider());
        // Trampoline schedulers run each task on the calling thread in submission order, so the Rx
        // chains need no background threads.
        SchedulerProvider schedulers = new SchedulerProvider(Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline());
        EventRepository events = new EventRepository(null, null, client, null, null, schedulers, null, null, null);
        ConnectionRequestViewModel viewModel = new ConnectionRequestViewModel(
                new ContactRepository(null, null, null, client, events, null, null, null, schedulers));
        Context context = RuntimeEnvironment.getApplication();
        viewModel.init(new SessionManager(context, new Gson()), events, new ErrorMessageResolver(context), schedulers);
        return viewModel;
    }

    /**
     * Tries up to 200 rounds of 25 ms, about five seconds, and idles the main looper each round so
     * results posted there reach the state. It returns quietly on timeout and leaves the verdict
     * to the assertions that follow.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    @After
    public void stop() {
        // server stays null if viewModelAnswering failed before creating it. stop(0) closes at
        // once without waiting for exchanges.
        if (server != null) server.stop(0);
    }

    @Test
    public void requestIsSentWithItsMessage() throws Exception {
        ConnectionRequestViewModel viewModel = viewModelAnswering(
                "{\"data\":{\"result\":{\"__typename\":\"Core_ConnectionRequest\",\"id\":\"r1\"}}}");

        viewModel.sendRequest("user-42", null, "Nice to meet you");
        // Waiting for either outcome lets a refusal end the wait as early as a success.
        await(() -> viewModel.getState().isRequested() || viewModel.getState().getErrorMessage() != null);

        assertTrue(String.valueOf(viewModel.getState()), viewModel.getState().isRequested());
        // The recorded body must name the mutation and carry both the target user id and the
        // message text.
        assertTrue(request.get(), request.get().contains("SendConnectionRequestMutation"));
        assertTrue(request.get(), request.get().contains("user-42") && request.get().contains("Nice to meet you"));
    }

    @Test
    public void refusedRequestShowsAnErrorAndStaysOnScreen() throws Exception {
        // A GraphQL error reply: data is null and the errors array holds one message.
        ConnectionRequestViewModel viewModel = viewModelAnswering("{\"data\":null,\"errors\":[{\"message\":\"already connected\"}]}");

        // A message of only spaces is sent here, and the test expects the refusal to leave the
        // request unmarked, loading off and an error shown.
        viewModel.sendRequest("user-42", null, "   ");
        await(() -> viewModel.getState().isRequested() || viewModel.getState().getErrorMessage() != null);

        assertFalse(viewModel.getState().isRequested());
        assertFalse(viewModel.getState().isLoading());
        assertNotNull(viewModel.getState().getErrorMessage());
    }
}
