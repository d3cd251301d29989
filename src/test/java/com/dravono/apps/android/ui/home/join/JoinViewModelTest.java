package com.dravono.apps.android.ui.home.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.data.SessionManager;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.common.ErrorMessageResolver;
import net.pelvevik.androidcolocator.config.AppConfig2;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.util.ProtoFactory;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** C3 and B4: joining an event with a code, and asking for a magic link, from the join screen's view model. */
@RunWith(RobolectricTestRunner.class)
public class JoinViewModelTest {
    private static final String EVENT = "{\"__typename\":\"Core_Event\",\"id\":\"e1\",\"title\":\"DevCon\","
            + "\"beginsAt\":\"2031-05-12T08:00:00Z\",\"bannerUrl\":null,\"endsAt\":\"2031-05-14T18:00:00Z\",\"type\":\"PHYSICAL\","
            + "\"timezone\":null,\"contents\":{\"__typename\":\"Core_EventContents\",\"views\":[]},\"userStatus\":null,"
            + "\"canRegister\":false,\"ticketUrl\":null}";

    private HttpServer server;
    private final AtomicReference<String> request = new AtomicReference<>();
    private final Context context = RuntimeEnvironment.getApplication();

    private static final String BAD_CODE = "{\"data\":{\"Core_joinEventWithCode\":{\"__typename\":\"Core_JoinEventWithCodeResult\","
            + "\"alreadyInEvent\":false,\"event\":null}}}";

    /** The fake back end answers the join mutation with join, and the magic-link mutation with success. */
    private JoinViewModel viewModelAnswering(String join) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/graphql", ex -> {
            request.set(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String json = request.get().contains("JoinEventMutation") ? join : "{\"data\":{\"success\":true}}";
            byte[] out = json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        AppConfig2 config = new AppConfig2("app", "host", base, base.replace("http", "ws") + "/subscriptions",
                base, base, base, "1", true, "dravono");
        CoreApiClient client = new CoreApiClient(null, new OkHttpClient(), config, null, new ProtoFactory());
        SchedulerProvider schedulers = new SchedulerProvider(Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline());
        EventRepository events = new EventRepository(null, null, client, null, null, schedulers, null, null, null);
        JoinViewModel viewModel = new JoinViewModel(context,
                new ContactRepository(null, null, null, client, events, null, null, null, schedulers), null);
        viewModel.init(new SessionManager(context, new Gson()), events, new ErrorMessageResolver(context), schedulers);
        return viewModel;
    }

    private static void await(JoinViewModel viewModel) throws InterruptedException {
        for (int i = 0; i < 200 && (viewModel.getState().isJoinLoading() || viewModel.getState().isMagicLinkLoading()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    @Test
    public void badCodeShowsTheInvalidCodeError() throws Exception {
        JoinViewModel viewModel = viewModelAnswering(BAD_CODE);

        viewModel.joinWithCode("WRONG");
        await(viewModel);

        assertTrue(request.get(), request.get().contains("JoinEventMutation") && request.get().contains("WRONG"));
        assertEquals(context.getString(R.string.join_event_code_is_invalid), viewModel.getState().getErrorMessage());
        assertNull(viewModel.getState().getEventId());
        assertFalse(viewModel.getState().isJoinLoading());
    }

    @Test
    public void goodCodeGivesTheEventToOpen() throws Exception {
        JoinViewModel viewModel = viewModelAnswering("{\"data\":{\"Core_joinEventWithCode\":{\"__typename\":\"Core_JoinEventWithCodeResult\","
                + "\"alreadyInEvent\":false,\"event\":" + EVENT + "}}}");

        viewModel.joinWithCode("DEVCON");
        await(viewModel);

        assertNull(viewModel.getState().getErrorMessage());
        assertEquals("e1", viewModel.getState().getEventId());
    }

    @Test
    public void codeOfAnEventAlreadyJoinedSaysSo() throws Exception {
        JoinViewModel viewModel = viewModelAnswering("{\"data\":{\"Core_joinEventWithCode\":{\"__typename\":\"Core_JoinEventWithCodeResult\","
                + "\"alreadyInEvent\":true,\"event\":" + EVENT + "}}}");

        viewModel.joinWithCode("DEVCON");
        await(viewModel);

        assertEquals(context.getString(R.string.join_event_code_already_exist), viewModel.getState().getErrorMessage());
    }

    @Test
    public void magicLinkAfterABadCodeConfirmsTheAddress() throws Exception {
        JoinViewModel viewModel = viewModelAnswering(BAD_CODE);
        viewModel.joinWithCode("WRONG");
        await(viewModel);

        viewModel.requestMagicLink("ada@example.org");
        await(viewModel);

        assertTrue(request.get(), request.get().contains("SendMagicLinkMutation") && request.get().contains("ada@example.org"));
        assertEquals(context.getString(R.string.magic_link_sent_confirmation, "ada@example.org"), viewModel.getState().getSuccessMessage());
        assertNull(viewModel.getState().getErrorMessage());
    }
}
