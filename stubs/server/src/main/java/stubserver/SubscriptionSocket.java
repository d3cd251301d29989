// Stands in for the back ends' subscription endpoint: one websocket speaking the "graphql-ws"
// protocol of Apollo Android 2.x's WebSocketSubscriptionTransport (connection_init/connection_ack,
// start/data/error/complete, stop, connection_terminate), persisted queries included.
package stubserver;

import graphql.ExecutionResult;
import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.WebSocketListener;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SubscriptionSocket implements WebSocketListener {
    private static final Map<String, String> PERSISTED = new ConcurrentHashMap<>();
    private final Api api;
    private final CoreApi presence;
    private final Map<String, Subscription> running = new ConcurrentHashMap<>();
    private final Map<String, String> users = new ConcurrentHashMap<>();
    private volatile Session session;
    private volatile String initToken;

    SubscriptionSocket(Api api, CoreApi presence) {
        this.api = api;
        this.presence = presence;
    }

    @Override
    public void onWebSocketConnect(Session session) {
        this.session = session;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onWebSocketText(String text) {
        Map<String, Object> msg = StubServer.parse(text);
        if (msg == null) return;
        String id = (String) msg.get("id");
        Map<String, Object> payload = (Map<String, Object>) msg.get("payload");
        switch (String.valueOf(msg.get("type"))) {
            case "connection_init" -> {
                Object token = payload == null ? null : payload.getOrDefault("Authorization", payload.get("authToken"));
                initToken = token == null ? null : token.toString().replace("Bearer ", "");
                // Every connection_init is acknowledged whatever token it carries, and the token
                // is only kept for verification at each start. A subscriptions-transport-ws server
                // can instead refuse the connection with connection_error.
                send(Map.of("type", "connection_ack"));
            }
            case "start" -> start(id, payload);
            case "stop" -> stop(id, true);
            case "connection_terminate" -> session.close();
            default -> send(Map.of("type", "error", "id", String.valueOf(id), "payload", Map.of("message", "Unknown message type " + msg.get("type"))));
        }
    }

    @SuppressWarnings("unchecked")
    private void start(String id, Map<String, Object> payload) {
        String query = (String) payload.get("query");
        Map<String, Object> ext = (Map<String, Object>) payload.get("extensions");
        String hash = ext != null && ext.get("persistedQuery") instanceof Map<?, ?> pq ? (String) pq.get("sha256Hash") : null;
        if (query == null && hash != null) query = PERSISTED.get(hash);
        if (query == null) {
            send(Map.of("type", "error", "id", id, "payload", Map.of("message", hash == null ? "Missing query" : "PersistedQueryNotFound")));
            return;
        }
        // The hash is stored exactly as the client sends it. Apollo Server checks that the hash is
        // the SHA-256 of the query text, but this code makes no such check. The map is static, so
        // all sockets share it.
        if (hash != null) PERSISTED.put(hash, query);
        Map<String, Object> variables = (Map<String, Object>) payload.get("variables");
        Object token = variables == null ? null : variables.get("jwtToken");
        String viewer = api.jwt.verify(token != null ? token.toString() : initToken, "access");
        ExecutionResult result = api.execute(query, (String) payload.get("operationName"), variables, viewer,
                "http://" + session.getUpgradeRequest().getHost() + ":" + session.getUpgradeRequest().getRequestURI().getPort());
        if (!(result.getData() instanceof Publisher<?> publisher)) {
            send(Map.of("type", "data", "id", id, "payload", StubServer.spec(result)));
            send(Map.of("type", "complete", "id", id));
            return;
        }
        if (viewer != null && users.put(id, viewer) == null) presence.presence(viewer, true);
        api.store.subscriptions.put(hashCode() + ":" + id, payload.get("operationName") + " " + viewer);
        ((Publisher<ExecutionResult>) publisher).subscribe(new Subscriber<ExecutionResult>() {
            @Override public void onSubscribe(Subscription s) {
                running.put(id, s);
                s.request(Long.MAX_VALUE);
            }
            @Override public void onNext(ExecutionResult r) { send(Map.of("type", "data", "id", id, "payload", StubServer.spec(r))); }
            @Override public void onError(Throwable t) {
                send(Map.of("type", "error", "id", id, "payload", Map.of("message", String.valueOf(t.getMessage()))));
            }
            @Override public void onComplete() { stop(id, true); }
        });
    }

    private void stop(String id, boolean tell) {
        Subscription s = running.remove(id);
        if (s != null) s.cancel();
        api.store.subscriptions.remove(hashCode() + ":" + id);
        String user = users.remove(id);
        if (user != null) presence.presence(user, false);
        if (tell && session.isOpen()) send(Map.of("type", "complete", "id", id));
    }

    private synchronized void send(Map<String, Object> message) {
        try {
            if (session != null && session.isOpen()) session.getRemote().sendString(StubServer.GSON.toJson(new LinkedHashMap<>(message)));
        } catch (IOException e) {
            session.close();
        }
    }

    @Override
    public void onWebSocketClose(int statusCode, String reason) {
        for (String id : List.copyOf(running.keySet())) stop(id, false);
    }

    @Override
    public void onWebSocketError(Throwable cause) {
        onWebSocketClose(0, null);
    }

    @Override
    public void onWebSocketBinary(byte[] payload, int offset, int len) {
    }
}
