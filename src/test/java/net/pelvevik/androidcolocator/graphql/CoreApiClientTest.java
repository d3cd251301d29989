/*
 * Checks CoreApiClient against a loopback HTTP server that returns one fixed JSON body for every
 * /graphql request and records the last request body. One test reads the application config from a
 * data answer and confirms the request named the ApplicationConfig operation. The other sends back
 * a GraphQL error and expects a GraphQlException that reports a revoked session to reach the
 * caller.
 */
package net.pelvevik.androidcolocator.graphql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravono.apps.android.coreapi.ApplicationConfigQuery;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import net.pelvevik.androidcolocator.graphql2.GraphQlException;
import net.pelvevik.androidcolocator.util.DateProvider;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Test;

public class CoreApiClientTest {
    private HttpServer server;
    /**
     * Holds the last request body, which the server's thread writes and the test reads;
     * AtomicReference makes that hand-over visible across threads.
     */
    private final AtomicReference<String> request = new AtomicReference<>();

    private CoreApiClient clientAnswering(String json) throws IOException {
        // Port 0 lets the OS pick a free port, which is read back to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/graphql", ex -> {
            request.set(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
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
        return new CoreApiClient(null, new OkHttpClient(), config, null, new DateProvider());
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    @Test
    public void applicationConfigIsReadFromTheServer() throws Exception {
        CoreApiClient client = clientAnswering("{\"data\":{\"config\":{\"__typename\":\"Core_Application\",\"id\":\"app1\","
                + "\"primaryColor\":\"#FF0000\",\"secondaryColor\":null,\"textColor\":null,\"teamWebDomain\":\"team.example\","
                + "\"appWebDomain\":\"app.example\"},\"eventsCount\":{\"__typename\":\"Core_EdgeListEvent\","
                + "\"pageInfo\":{\"__typename\":\"Core_PageInfoType\",\"totalEdges\":3}}}}");

        // blockingLast waits for the stream to finish and returns its last item, which makes the
        // async query synchronous for the assertions.
        ApplicationConfigQuery.Data data = client.queryApplicationConfig().blockingLast();

        assertEquals("#FF0000", data.getConfig().getPrimaryColor());
        // The request body serves as the failure message, so a mismatch shows what was sent.
        assertTrue(request.get(), request.get().contains("ApplicationConfig"));
    }

    @Test
    public void errorCodeFromTheServerReachesTheCaller() throws Exception {
        CoreApiClient client = clientAnswering("{\"data\":null,\"errors\":[{\"message\":\"revoked\",\"code\":\"SESSION_REVOKED\"}]}");
        try {
            client.queryApplicationConfig().blockingLast();
            fail("expected a GraphQlException");
        } catch (Exception e) {
            // Blocking calls in RxJava wrap checked exceptions in a RuntimeException, so the cause
            // is examined when the caught exception is not a GraphQlException itself.
            Throwable cause = e instanceof GraphQlException ? e : e.getCause();
            assertTrue(String.valueOf(e), cause instanceof GraphQlException);
            // The SESSION_REVOKED code in the error answer is what this flag reports.
            assertTrue(((GraphQlException) cause).isSessionRevoked());
        }
    }
}
