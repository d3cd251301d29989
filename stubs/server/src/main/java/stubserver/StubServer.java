// Stands in for the app's back ends on 127.0.0.1: the core API (POST/GET /graphql, websocket
// /subscriptions), the chat API (/chat/graphql, /chat/subscriptions), and the REST calls the app
// makes (/auth/api/logout, /t/ tracking, /upload and /files, image resizing at /img or /?u=, the Twitter search
// /oauth2/token and /1.1/search/tweets.json, the /login page, the indoor-map API under /v1/), and GET /_store/<name>:
// what it keeps of what the app sent (the "outbox" of mails, "tracking" events, "devices", who is "online", the open
// "subscriptions" as operation and user).
// Start: StubServer [--port N]; -Dstub.mapKey=K sets the one map API key it accepts.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import graphql.ExecutionResult;
import jakarta.servlet.MultipartConfigElement;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.Part;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.websocket.server.config.JettyWebSocketServletContainerInitializer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    public final Store store;
    public final CoreApi core;
    public final ChatApi chat;
    private final Server server;

    public StubServer(int port, Store store) {
        this.store = store;
        Bus bus = new Bus();
        Jwt jwt = new Jwt(System.getProperty("stub.secret", "local-stub-secret"));
        core = new CoreApi(store, bus, jwt);
        chat = new ChatApi(store, bus, jwt);
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        server.addConnector(connector);
        ServletContextHandler ctx = new ServletContextHandler();
        ctx.addServlet(new ServletHolder(new GraphQlServlet(core, true)), "/graphql");
        ctx.addServlet(new ServletHolder(new GraphQlServlet(chat, false)), "/chat/graphql");
        ServletHolder upload = new ServletHolder(new UploadServlet());
        upload.getRegistration().setMultipartConfig(new MultipartConfigElement(System.getProperty("java.io.tmpdir"), 20_000_000, 21_000_000, 1_000_000));
        ctx.addServlet(upload, "/upload");
        ctx.addServlet(new ServletHolder(new RestServlet()), "/*");
        ctx.addServlet(new ServletHolder(new MapApi(store, System.getProperty("stub.mapKey"))), "/v1/*");
        JettyWebSocketServletContainerInitializer.configure(ctx, (servletContext, container) -> {
            container.addMapping("/subscriptions", (req, resp) -> socket(req.getSubProtocols(), resp, core));
            container.addMapping("/chat/subscriptions", (req, resp) -> socket(req.getSubProtocols(), resp, chat));
        });
        server.setHandler(ctx);
    }

    private SubscriptionSocket socket(List<String> protocols, org.eclipse.jetty.websocket.server.JettyServerUpgradeResponse resp, Api api) {
        if (protocols.contains("graphql-ws")) resp.setAcceptedSubProtocol("graphql-ws");
        return new SubscriptionSocket(api, core);
    }

    public StubServer start() throws Exception {
        server.start();
        return this;
    }

    public int port() {
        return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    public void stop() throws Exception {
        server.stop();
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("stub.port", 8765);
        for (int i = 0; i + 1 < args.length; i++) if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
        StubServer s = new StubServer(port, Store.fromSeed()).start();
        String base = "http://127.0.0.1:" + s.port();
        System.out.println("Stub back end on " + base + ": core " + base + "/graphql (ws " + base.replace("http", "ws")
                + "/subscriptions), chat " + base + "/chat/graphql (ws " + base.replace("http", "ws") + "/chat/subscriptions)");
        s.server.join();
    }

    static String baseUrl(HttpServletRequest req) {
        return "http://" + req.getHeader("Host");
    }

    static void json(HttpServletResponse resp, int status, Object body) throws IOException {
        resp.setStatus(status);
        resp.setContentType("application/json; charset=utf-8");
        resp.getOutputStream().write(GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** A result as sent: each error's code also stands at the error's top level, where the app reads it. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> spec(ExecutionResult result) {
        Map<String, Object> out = result.toSpecification();
        for (Map<String, Object> e : (List<Map<String, Object>>) out.getOrDefault("errors", List.of())) {
            if (e.get("extensions") instanceof Map<?, ?> ext && ext.get("code") != null) e.put("code", ext.get("code"));
        }
        return out;
    }

    static Map<String, Object> parse(String json) {
        if (json == null || json.isBlank()) return null;
        return GSON.fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
    }

    // ---------------------------------------------------------------- GraphQL over HTTP

    /** Queries and mutations, with automatic persisted queries as Apollo Android 2.x sends them. */
    final class GraphQlServlet extends HttpServlet {
        private final Api api;
        private final boolean core;
        private final Map<String, String> persisted = new ConcurrentHashMap<>();

        GraphQlServlet(Api api, boolean core) {
            this.api = api;
            this.core = core;
        }

        @Override
        protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            handle(parse(new String(req.getInputStream().readAllBytes(), StandardCharsets.UTF_8)), req, resp);
        }

        @Override
        protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            Map<String, Object> body = new java.util.HashMap<>();
            body.put("query", req.getParameter("query"));
            body.put("operationName", req.getParameter("operationName"));
            body.put("variables", parse(req.getParameter("variables")));
            body.put("extensions", parse(req.getParameter("extensions")));
            handle(body, req, resp);
        }

        @SuppressWarnings("unchecked")
        private void handle(Map<String, Object> body, HttpServletRequest req, HttpServletResponse resp) throws IOException {
            if (body == null) {
                json(resp, 400, Map.of("errors", List.of(Map.of("message", "Empty request"))));
                return;
            }
            String viewer = null;
            String auth = req.getHeader("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) {
                viewer = api.jwt.verify(auth.substring(7), "access");
                if (viewer == null) {
                    json(resp, 401, Map.of("errors", List.of(Map.of("message", "Invalid or expired token", "code", "UNAUTHENTICATED", "extensions", Map.of("code", "UNAUTHENTICATED")))));
                    return;
                }
            }
            String query = (String) body.get("query");
            Map<String, Object> ext = (Map<String, Object>) body.get("extensions");
            Object pq = ext == null ? null : ext.get("persistedQuery");
            String hash = pq instanceof Map ? (String) ((Map<String, Object>) pq).get("sha256Hash") : null;
            if (query == null && hash != null) query = persisted.get(hash);
            if (query == null) {
                String code = hash == null ? "BAD_REQUEST" : "PERSISTED_QUERY_NOT_FOUND";
                json(resp, 200, Map.of("errors", List.of(Map.of("message", hash == null ? "Missing query" : "PersistedQueryNotFound", "code", code, "extensions", Map.of("code", code)))));
                return;
            }
            if (hash != null) persisted.put(hash, query);
            ExecutionResult result = api.execute(query, (String) body.get("operationName"), (Map<String, Object>) body.get("variables"), viewer, baseUrl(req));
            json(resp, 200, spec(result));
        }
    }

    // ---------------------------------------------------------------- uploads

    /** The multipart POST the app sends to an upload URL: form fields (key ...) and a "file" part. */
    final class UploadServlet extends HttpServlet {
        @Override
        protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            try {
                String key = req.getParameter("key");
                Part file = req.getPart("file");
                if (key == null || file == null) {
                    json(resp, 400, Map.of("error", "key and file are required"));
                    return;
                }
                byte[] bytes = file.getInputStream().readAllBytes();
                store.files.put(key, bytes);
                String type = req.getParameter("Content-Type");
                store.fileTypes.put(key, type != null ? type : file.getContentType() != null ? file.getContentType() : "application/octet-stream");
                resp.setStatus(204);
            } catch (jakarta.servlet.ServletException e) {
                json(resp, 400, Map.of("error", e.getMessage()));
            }
        }
    }

    // ---------------------------------------------------------------- REST

    final class RestServlet extends HttpServlet {
        @Override
        protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            String path = req.getRequestURI();
            String body = new String(req.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (path.equals("/auth/api/logout")) {
                Map<String, Object> b = parse(body);
                Object token = b == null ? null : b.getOrDefault("refreshToken", b.get("refresh_token"));
                if (token == null || core.jwt.verify(token.toString(), "refresh") == null) {
                    json(resp, 400, Map.of("error", "invalid refresh token"));
                    return;
                }
                core.revokedTokens.add(token.toString());
                json(resp, 200, Map.of());
            } else if (path.startsWith("/t/")) {
                store.add("tracking", Store.of("path", path, "body", body, "at", Store.now()));
                json(resp, 200, Map.of("received", true));
            } else if (path.equals("/oauth2/token")) {
                if (!body.contains("grant_type=client_credentials")) {
                    json(resp, 400, Map.of("errors", List.of(Map.of("message", "unsupported grant type"))));
                    return;
                }
                json(resp, 200, Map.of("token_type", "bearer", "access_token", core.jwt.issue("twitter", "twitter", 3600)));
            } else {
                resp.sendError(404);
            }
        }

        @Override
        protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            String path = req.getRequestURI();
            if (path.startsWith("/files/")) {
                file(path.substring(7), resp);
            } else if (path.equals("/img") || path.equals("/img/") || (path.equals("/") && req.getParameter("u") != null)) {
                image(req, resp);
            } else if (path.equals("/1.1/search/tweets.json")) {
                tweets(req, resp);
            } else if (path.equals("/login")) {
                login(req, resp);
            } else if (path.startsWith("/_store/")) {
                String name = path.substring(8);
                json(resp, 200, name.equals("online") ? new ArrayList<>(store.online.keySet())
                        : name.equals("subscriptions") ? new ArrayList<>(store.subscriptions.values()) : store.find(name, m -> true));
            } else {
                resp.sendError(404);
            }
        }

        private void file(String key, HttpServletResponse resp) throws IOException {
            byte[] bytes = store.files.get(key);
            String type = store.fileTypes.get(key);
            if (bytes == null && key.startsWith("vcard-")) {
                String id = key.substring(6).replace(".vcf", "");
                Map<String, Object> p = store.get("users", id);
                if (p == null) p = store.get("contacts", id);
                if (p != null) {
                    bytes = ("BEGIN:VCARD\nVERSION:3.0\nN:" + p.get("lastName") + ";" + p.get("firstName") + "\nFN:" + p.get("firstName") + " " + p.get("lastName")
                            + "\nORG:" + p.getOrDefault("organization", "") + "\nEMAIL:" + p.getOrDefault("email", "") + "\nEND:VCARD\n").getBytes(StandardCharsets.UTF_8);
                    type = "text/vcard";
                }
            }
            if (bytes == null && key.matches(".*\\.(png|jpg|jpeg)")) {
                bytes = png(placeholder(key, 256, 256));
                type = "image/png";
            }
            if (bytes == null) {
                resp.sendError(404);
                return;
            }
            resp.setContentType(type);
            resp.getOutputStream().write(bytes);
        }

        /** The image resizer behind the app's ImageUrlBuilder: u = original URL on this server, w/h = size (0 keeps the ratio). */
        private void image(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            String u = req.getParameter("u");
            int w = intParam(req, "w");
            int h = intParam(req, "h");
            String path = u == null ? "" : URI.create(u).getPath();
            if (path == null || !path.startsWith("/files/")) {
                resp.sendError(400, "u must name a file of this server");
                return;
            }
            String key = path.substring(7);
            BufferedImage src = store.files.containsKey(key) ? ImageIO.read(new ByteArrayInputStream(store.files.get(key))) : placeholder(key, 256, 256);
            if (src == null) {
                resp.sendError(415, "not an image");
                return;
            }
            if (w <= 0 && h <= 0) { w = src.getWidth(); h = src.getHeight(); }
            else if (w <= 0) w = Math.max(1, src.getWidth() * h / src.getHeight());
            else if (h <= 0) h = Math.max(1, src.getHeight() * w / src.getWidth());
            BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = out.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(src, 0, 0, w, h, null);
            g.dispose();
            resp.setContentType("image/png");
            resp.getOutputStream().write(png(out));
        }

        private void tweets(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            String auth = req.getHeader("Authorization");
            if (auth == null || !auth.startsWith("Bearer ") || core.jwt.verify(auth.substring(7), "twitter") == null) {
                json(resp, 401, Map.of("errors", List.of(Map.of("code", 89, "message", "Invalid or expired token."))));
                return;
            }
            String q = req.getParameter("q") == null ? "" : req.getParameter("q").toLowerCase(Locale.ROOT);
            int count = req.getParameter("count") == null ? 15 : Integer.parseInt(req.getParameter("count"));
            List<String> words = List.of(q.split("\\s+"));
            List<Map<String, Object>> statuses = store.find("tweets", t -> words.stream()
                    .allMatch(word -> String.valueOf(t.get("text")).toLowerCase(Locale.ROOT).contains(word))).stream().limit(count).collect(Collectors.toList());
            json(resp, 200, Map.of("statuses", statuses, "search_metadata", Map.of("count", statuses.size(), "query", q)));
        }

        /** The sign-in page: chooses a seeded user (email=...) and sends the tokens to the redirect URL. */
        private void login(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            String redirect = req.getParameter("redirect_url");
            String email = req.getParameter("email");
            if (redirect != null && email != null) {
                Map<String, Object> u = store.find("users", x -> email.equalsIgnoreCase(String.valueOf(x.get("email")))).stream().findFirst().orElse(null);
                if (u != null) {
                    String id = (String) u.get("_id");
                    resp.sendRedirect(redirect + (redirect.contains("?") ? "&" : "?") + "access_token=" + core.jwt.issue(id, "access", Jwt.ACCESS_SECONDS)
                            + "&refresh_token=" + core.jwt.issue(id, "refresh", Jwt.REFRESH_SECONDS));
                    return;
                }
            }
            List<String> links = new ArrayList<>();
            for (Map<String, Object> u : store.all("users")) {
                links.add("<li><a href=\"/login?redirect_url=" + URLEncoder.encode(String.valueOf(redirect), StandardCharsets.UTF_8) + "&email="
                        + URLEncoder.encode(String.valueOf(u.get("email")), StandardCharsets.UTF_8) + "\">" + u.get("firstName") + " " + u.get("lastName") + "</a></li>");
            }
            resp.setContentType("text/html; charset=utf-8");
            resp.getWriter().write("<html><body><h1>Sign in</h1><ul>" + String.join("", links) + "</ul></body></html>");
        }
    }

    private static int intParam(HttpServletRequest req, String name) {
        try {
            return Integer.parseInt(req.getParameter(name));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A solid picture whose colour comes from its name, for seeded image paths with no upload behind them. */
    static BufferedImage placeholder(String name, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.5f, 0.85f)));
        g.fillRect(0, 0, w, h);
        g.dispose();
        return img;
    }

    static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
