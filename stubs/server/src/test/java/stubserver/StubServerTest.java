// Tests of the stub back end through its own HTTP and websocket endpoints, with the app's documents.
package stubserver;

import graphql.language.Document;
import graphql.language.Field;
import graphql.language.FragmentDefinition;
import graphql.language.FragmentSpread;
import graphql.language.InlineFragment;
import graphql.language.OperationDefinition;
import graphql.language.Selection;
import graphql.language.SelectionSet;
import graphql.language.TypeName;
import graphql.parser.Parser;
import graphql.schema.GraphQLCompositeType;
import graphql.schema.GraphQLFieldDefinition;
import graphql.schema.GraphQLFieldsContainer;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNamedType;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLSchema;
import graphql.schema.GraphQLTypeUtil;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.WebSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StubServerTest {
    private final HttpClient http = HttpClient.newHttpClient();
    private StubServer server;
    private String base;

    @Before
    public void start() throws Exception {
        server = new StubServer(0, Store.fromSeed()).start();
        base = "http://127.0.0.1:" + server.port();
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    private HttpResponse<String> post(String path, Map<String, Object> body, String token) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(base + path)).POST(HttpRequest.BodyPublishers.ofString(StubServer.GSON.toJson(body)));
        if (token != null) b.header("Authorization", "Bearer " + token);
        return http.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private Map<String, Object> gql(String api, String operation, String token, Object... vars) throws Exception {
        Map<String, Object> variables = new HashMap<>();
        for (int i = 0; i < vars.length; i += 2) variables.put((String) vars[i], vars[i + 1]);
        String doc = AppDocuments.operation(api, operation);
        return StubServer.parse(post(api.equals("coreapi") ? "/graphql" : "/chat/graphql", Map.of("query", doc, "variables", variables), token).body());
    }

    /** A value at a dotted path ("data.x.nodes.0.id"). */
    static Object at(Object o, String path) {
        for (String k : path.split("\\.")) o = o instanceof List<?> l ? l.get(Integer.parseInt(k)) : ((Map<?, ?>) o).get(k);
        return o;
    }

    private String login(String key, String secret) throws Exception {
        return (String) at(gql("coreapi", "LoginSecretMutation", null, "key", key, "secret", secret), "data.Auth_loginUsingSecret.accessToken");
    }

    @Test
    public void eventsPageByCursorAndJoiningWithACodeAddsTheEvent() throws Exception {
        String ada = login("ada@example.org", "ada-secret");
        Map<String, Object> first = gql("coreapi", "EventsQuery", ada, "first", 1);
        assertEquals("e3", at(first, "data.Core_events.nodes.0.id"));
        assertEquals(true, at(first, "data.Core_events.pageInfo.hasNextPage"));
        Map<String, Object> next = gql("coreapi", "EventsQuery", ada, "first", 1, "after", at(first, "data.Core_events.pageInfo.nextCursor"));
        assertEquals("e26", at(next, "data.Core_events.nodes.0.id"));
        assertEquals(true, at(next, "data.Core_events.pageInfo.hasNextPage"));

        Map<String, Object> joined = gql("coreapi", "JoinEventMutation", ada, "code", "web31");
        assertEquals(false, at(joined, "data.Core_joinEventWithCode.alreadyInEvent"));
        Map<String, Object> all = gql("coreapi", "EventsQuery", ada, "first", 20);
        assertEquals(11, ((List<?>) at(all, "data.Core_events.nodes")).size());
        assertEquals(true, at(gql("coreapi", "JoinEventMutation", ada, "code", "WEB31"), "data.Core_joinEventWithCode.alreadyInEvent"));
    }

    /** Hedy's event profile at Data Fair is pending until she applies it (it becomes her profile) or discards it (hers stays). */
    @Test
    public void anEventProfileIsPendingUntilAppliedOrDiscarded() throws Exception {
        String hedy = login("hedy@example.org", "hedy-secret");
        Map<String, Object> pending = gql("coreapi", "EventQuery", hedy, "id", "e3");
        assertEquals(true, at(pending, "data.Core_event.eventPerson.hasPendingChanges"));
        assertEquals("Inventor", at(pending, "data.Core_event.eventPerson.jobTitle"));
        assertEquals("Inventor", at(gql("coreapi", "ApplyEventProfile", hedy, "eventId", "e3"), "data.Core_applyEventProfile.jobTitle"));
        assertEquals(false, at(gql("coreapi", "EventQuery", hedy, "id", "e3"), "data.Core_event.eventPerson.hasPendingChanges"));

        stop();
        start(); // the seed again, with the profile pending
        hedy = login("hedy@example.org", "hedy-secret");
        assertEquals("Actress", at(gql("coreapi", "DiscardEventProfile", hedy, "eventId", "e3"), "data.Core_discardEventProfile.jobTitle"));
        Map<String, Object> discarded = gql("coreapi", "EventQuery", hedy, "id", "e3");
        assertEquals(false, at(discarded, "data.Core_event.eventPerson.hasPendingChanges"));
        assertEquals("Actress", at(discarded, "data.Core_event.eventPerson.jobTitle"));
    }

    /** A profile link the app sends comes back with the network its address names. */
    @Test
    public void savedSocialLinksComeBackWithTheirNetwork() throws Exception {
        String ada = login("u1", "ada-secret");
        gql("coreapi", "UpdateUserMutation", ada, "userData", Map.of("socialNetworks", List.of("https://github.com/ada", "ada")));
        List<?> links = (List<?>) at(gql("coreapi", "UserQuery", ada, "id", "u1"), "data.user.socialNetworks");
        assertEquals("https://github.com/ada", at(links, "0.profile"));
        assertEquals("GITHUB", at(links, "0.type"));
        assertEquals("a bare handle names no network", null, at(links, "1.type"));
    }

    @Test
    public void aBadEventCodeIsRefused() throws Exception {
        Map<String, Object> r = gql("coreapi", "JoinEventMutation", login("u1", "ada-secret"), "code", "NOPE");
        assertNull(r.get("data"));
        assertEquals("INVALID_EVENT_CODE", at(r, "errors.0.code"));
        assertEquals("INVALID_CREDENTIALS", at(gql("coreapi", "LoginSecretMutation", null, "key", "u1", "secret", "wrong"), "errors.0.extensions.code"));
    }

    @Test
    public void exhibitorListFiltersBySearchAndFilterValue() throws Exception {
        String ada = login("u1", "ada-secret");
        Map<String, Object> bySearch = gql("coreapi", "ExhibitorsListQuery", ada, "viewId", "v3", "eventId", "e1", "includeFilters", true, "search", "cobol");
        assertEquals(List.of(Map.of("name", "Cobol Corp")), ((List<?>) at(bySearch, "data.list.exhibitors.nodes")).stream().map(n -> Map.of("name", at(n, "name"))).toList());
        Map<String, Object> byFilter = gql("coreapi", "ExhibitorsListQuery", ada, "viewId", "v3", "eventId", "e1", "includeFilters", false,
                "filters", List.of(Map.of("mustEventFiltersIn", List.of(Map.of("values", List.of("fv1"))))));
        assertEquals(1.0, ((Number) at(byFilter, "data.list.exhibitors.totalCount")).doubleValue(), 0);
        assertEquals("x1", at(byFilter, "data.list.exhibitors.nodes.0.id"));
    }

    @Test
    public void anAcceptedRequestMakesAConnectionOnce() throws Exception {
        String ada = login("u1", "ada-secret");
        assertEquals("ACCEPTED", at(gql("coreapi", "AcceptRequestMutation", ada, "id", "r1"), "data.request.status"));
        Map<String, Object> mine = gql("coreapi", "MyConnectionsQuery", ada, "count", 10);
        List<?> nodes = (List<?>) at(mine, "data.Core_connections.nodes");
        assertTrue(nodes.stream().anyMatch(n -> "u3".equals(at(n, "id")) && "Core_ConnectionUser".equals(at(n, "__typename"))));
        assertEquals("REQUEST_ANSWERED", at(gql("coreapi", "AcceptRequestMutation", ada, "id", "r1"), "errors.0.extensions.code"));
    }

    @Test
    public void persistedQueriesAreAskedForThenRemembered() throws Exception {
        Map<String, Object> ext = Map.of("persistedQuery", Map.of("version", 1, "sha256Hash", "abc123"));
        String doc = AppDocuments.operation("coreapi", "ApplicationConfigQuery");
        assertEquals("PersistedQueryNotFound", at(StubServer.parse(post("/graphql", Map.of("extensions", ext), null).body()), "errors.0.message"));
        assertEquals("#0B5FFF", at(StubServer.parse(post("/graphql", Map.of("extensions", ext, "query", doc), null).body()), "data.config.primaryColor"));
        assertEquals("#0B5FFF", at(StubServer.parse(post("/graphql", Map.of("extensions", ext), null).body()), "data.config.primaryColor"));
    }

    @Test
    public void badTokensGet401AndRevokedRefreshTokensAreRefused() throws Exception {
        assertEquals(401, post("/graphql", Map.of("query", "{ me { __typename } }"), "not.a.token").statusCode());
        Map<String, Object> login = gql("coreapi", "LoginSecretMutation", null, "key", "u1", "secret", "ada-secret");
        String refresh = (String) at(login, "data.Auth_loginUsingSecret.refreshToken");
        String access = (String) at(gql("coreapi", "RefreshAccessTokenMutation", null, "refreshToken", refresh), "data.accessToken");
        assertEquals("u1", at(gql("coreapi", "SelfQuery", access), "data.authContext.id"));
        assertEquals(200, post("/auth/api/logout", Map.of("refreshToken", refresh), access).statusCode());
        assertEquals("SESSION_REVOKED", at(gql("coreapi", "RefreshAccessTokenMutation", null, "refreshToken", refresh), "errors.0.code"));
    }

    @Test
    public void aPostedMessageReachesASubscribedClient() throws Exception {
        String ada = login("u1", "ada-secret");
        String grace = login("u2", "grace-secret");
        BlockingQueue<Map<String, Object>> received = new LinkedBlockingQueue<>();
        WebSocket ws = http.newWebSocketBuilder().subprotocols("graphql-ws").buildAsync(URI.create(base.replace("http", "ws") + "/chat/subscriptions"), new WebSocket.Listener() {
            @Override public CompletionStage<?> onText(WebSocket socket, CharSequence text, boolean last) {
                received.add(StubServer.parse(text.toString()));
                socket.request(1);
                return null;
            }
        }).get(5, TimeUnit.SECONDS);
        assertEquals("graphql-ws", ws.getSubprotocol());
        ws.sendText(StubServer.GSON.toJson(Map.of("type", "connection_init", "payload", Map.of())), true).get();
        assertEquals("connection_ack", received.poll(5, TimeUnit.SECONDS).get("type"));
        ws.sendText(StubServer.GSON.toJson(Map.of("id", "1", "type", "start", "payload", Map.of("query", AppDocuments.operation("chatapi", "NewMessageSubscription"),
                "variables", Map.of("channelsId", "ch1", "jwtToken", ada)))), true).get();
        Thread.sleep(300);
        gql("chatapi", "SendMessageMutation", grace, "asUserId", "u2", "message", Map.of("channelId", "ch1", "content", "See you at the keynote"));
        Map<String, Object> data = received.poll(5, TimeUnit.SECONDS);
        assertNotNull("no message pushed", data);
        assertEquals("data", data.get("type"));
        assertEquals("See you at the keynote", at(data, "payload.data.newMessage.content"));
        assertEquals("u2", at(data, "payload.data.newMessage.user.id"));
        ws.sendText(StubServer.GSON.toJson(Map.of("id", "1", "type", "stop")), true).get();
        assertEquals("complete", received.poll(5, TimeUnit.SECONDS).get("type"));
    }

    @Test
    public void aReactionKeepsItsCharacterAndAPollMessageIsServedAsThePollTheAppReads() throws Exception {
        String ada = login("u1", "ada-secret");
        Map<String, Object> clap = gql("chatapi", "AddReactionMutation", ada, "asUserId", "u1", "messageId", "msg1", "reaction", "clap");
        assertEquals(Map.of("name", "clap", "char", "\uD83D\uDC4F"), Map.of("name", at(clap, "data.addReactionOnMessage.reactions.0.name"),
                "char", at(clap, "data.addReactionOnMessage.reactions.0.char")));

        String grace = login("u2", "grace-secret");
        gql("chatapi", "SendMessageMutation", grace, "asUserId", "u2", "message", Map.of("channelId", "ch2", "content", "Rate the demo", "type", "POLL"));
        List<?> messages = (List<?>) at(gql("chatapi", "PublicChannelMessagesQuery", ada, "asUserId", "u1", "channelId", "ch2", "pagination", Map.of("limit", 50)), "data.publicChannels.0.channel.messages");
        assertTrue(messages.stream().anyMatch(m -> "poll".equals(at(m, "type")) && "Rate the demo".equals(at(m, "content"))));
        List<?> questions = (List<?>) at(gql("chatapi", "QuestionsQuery", ada, "userId", "u1", "channelId", "ch2"), "data.publicChannels.0.channel.messages");
        assertTrue(questions.stream().noneMatch(m -> "poll".equals(at(m, "type"))));
    }

    @Test
    public void aMemberOfAnExhibitorActsAsItsChatAccountAndNoOneElseDoes() throws Exception {
        String alan = login("u3", "alan-secret");
        List<?> owned = (List<?>) at(gql("chatapi", "OwnedUsersQuery", alan), "data.viewer.ownedUsers");
        assertEquals(List.of("u3", "x1"), owned.stream().map(u -> at(u, "id")).toList());
        assertEquals("Exhibitor", at(owned.get(1), "externalRessource.__typename"));
        Map<String, Object> booth = gql("chatapi", "ChannelMessagesQuery", alan, "userId", "x1", "channelId", "ch5");
        assertEquals("Do you ship engines to Lyon?", at(booth, "data.viewer.ownedUsers.0.channelsUsers.0.channel.messages.0.content"));
        assertEquals("x1", at(gql("chatapi", "SendMessageMutation", alan, "asUserId", "x1", "message", Map.of("channelId", "ch5", "content", "We do")),
                "data.postMessage.user.id"));

        String ada = login("u1", "ada-secret");
        assertEquals(List.of(), at(gql("chatapi", "ChannelMessagesQuery", ada, "userId", "x1", "channelId", "ch5"), "data.viewer.ownedUsers"));
        assertEquals("FORBIDDEN", at(gql("chatapi", "SendMessageMutation", ada, "asUserId", "x1", "message", Map.of("channelId", "ch5", "content", "Hi")),
                "errors.0.extensions.code"));
    }

    @Test
    public void theMainJobsAnswersSetEveryNonNullFieldTheirDocumentsSelect() throws Exception {
        String ada = login("u1", "ada-secret");
        Object[][] jobs = {{"coreapi", "GeneralInfoQuery", "upcomingLimit", 5, "pastLimit", 5, "suggestedLimit", 5}, {"coreapi", "EventsQuery", "first", 10},
                {"coreapi", "EventQuery", "id", "e1"}, {"coreapi", "ProgramListQuery", "viewId", "v1"},
                {"coreapi", "PeopleListQuery", "viewId", "v2", "eventId", "e1", "includeSelf", true, "includeFilters", true},
                {"coreapi", "ExhibitorsListQuery", "viewId", "v3", "eventId", "e1", "includeFilters", true}, {"coreapi", "NotificationsQuery"},
                {"coreapi", "MeQuery"}, {"chatapi", "ChannelMessagesQuery", "userId", "u1", "channelId", "ch1"}};
        for (Object[] job : jobs) {
            String api = (String) job[0];
            Map<String, Object> r = gql(api, (String) job[1], ada, java.util.Arrays.copyOfRange(job, 2, job.length));
            assertNull(job[1] + " " + r.get("errors"), r.get("errors"));
            Document doc = Parser.parse(AppDocuments.operation(api, (String) job[1]));
            GraphQLSchema schema = (api.equals("coreapi") ? server.core : server.chat).schema();
            List<String> unset = new ArrayList<>();
            unset(schema, doc, schema.getQueryType(), doc.getDefinitionsOfType(OperationDefinition.class).get(0).getSelectionSet(), r.get("data"), (String) job[1], unset);
            assertEquals(List.of(), unset);
        }
    }

    /** Adds the path of each selected field that the schema makes non-null (as the app reads it) and the answer leaves null. */
    private static void unset(GraphQLSchema schema, Document doc, GraphQLCompositeType type, SelectionSet set, Object value, String path, List<String> unset) {
        if (value instanceof List<?> l) l.forEach(o -> unset(schema, doc, type, set, o, path, unset));
        if (!(value instanceof Map<?, ?> m)) return;
        GraphQLCompositeType actual = m.get("__typename") == null ? type : schema.getObjectType((String) m.get("__typename"));
        for (Selection<?> s : set.getSelections()) {
            if (s instanceof Field f && !f.getName().equals("__typename")) {
                GraphQLFieldDefinition def = ((GraphQLFieldsContainer) actual).getFieldDefinition(f.getName());
                Object v = m.get(f.getResultKey());
                boolean nonNullItems = GraphQLTypeUtil.unwrapNonNull(def.getType()) instanceof GraphQLList list && list.getWrappedType() instanceof GraphQLNonNull;
                if ((v == null && def.getType() instanceof GraphQLNonNull) || (v instanceof List<?> l && nonNullItems && l.contains(null))) unset.add(path + "." + f.getResultKey());
                if (f.getSelectionSet() != null) unset(schema, doc, (GraphQLCompositeType) GraphQLTypeUtil.unwrapAll(def.getType()), f.getSelectionSet(), v, path + "." + f.getResultKey(), unset);
            } else if (!(s instanceof Field)) {
                FragmentDefinition named = s instanceof FragmentSpread spread ? doc.getDefinitionsOfType(FragmentDefinition.class).stream()
                        .filter(d -> d.getName().equals(spread.getName())).findFirst().orElseThrow() : null;
                TypeName on = named != null ? named.getTypeCondition() : ((InlineFragment) s).getTypeCondition();
                GraphQLNamedType t = on == null ? actual : (GraphQLNamedType) schema.getType(on.getName());
                if (t == actual || (!(t instanceof GraphQLObjectType) && actual instanceof GraphQLObjectType o && schema.isPossibleType(t, o))) {
                    unset(schema, doc, actual, named != null ? named.getSelectionSet() : ((InlineFragment) s).getSelectionSet(), m, path, unset);
                }
            }
        }
    }

    @Test
    public void theMapApiServesTheVenueAndAnExhibitorsStandOnlyForItsKey() throws Exception {
        assertEquals(401, http.send(HttpRequest.newBuilder(URI.create(base + "/v1/venues/ve1?api_key=placeholder")).build(), HttpResponse.BodyHandlers.ofString()).statusCode());
        System.setProperty("stub.mapKey", "test-key");
        StubServer keyed = new StubServer(0, Store.fromSeed()).start();
        System.clearProperty("stub.mapKey");
        try {
            String map = "http://127.0.0.1:" + keyed.port() + "/v1/";
            java.util.function.Function<String, Object> get = path -> StubServer.GSON.fromJson(http.sendAsync(HttpRequest.newBuilder(
                    URI.create(map + path + (path.contains("?") ? "&" : "?") + "api_key=test-key")).build(), HttpResponse.BodyHandlers.ofString()).join().body(), Object.class);
            assertEquals("Cite Centre", at(get.apply("venues/ve1"), "name"));
            assertEquals("pp1", at(get.apply("places?venueId=ve1&name=x1"), "0._id"));
            assertEquals(List.of("pp1", "pp2"), ((List<?>) at(get.apply("sdk/venues/ve1/content?floor=0.0&universeId=un1"), "features.features")).stream()
                    .map(f -> at(f, "properties._id")).toList());
        } finally {
            keyed.stop();
        }
    }
}
