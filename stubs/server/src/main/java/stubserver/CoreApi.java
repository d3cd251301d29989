// Stands in for the core GraphQL back end (Core_, Auth_ and Chat_ presence fields): resolvers over
// the in-memory store for the queries, mutations and the subscription the app's documents use.
package stubserver;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import graphql.schema.DataFetchingEnvironment;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.time.Instant;
import javax.imageio.ImageIO;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import static stubserver.Store.bool;
import static stubserver.Store.list;
import static stubserver.Store.of;

public final class CoreApi extends Api {
    private static final String[] PERSON_TYPES = {"Core_PublicUser", "Core_ConnectionUser", "Core_SelfUser", "Core_EventPerson", "Core_ConnectionContact"};
    private static final String[] USER_TYPES = {"Core_PublicUser", "Core_ConnectionUser", "Core_SelfUser"};
    /** Refresh tokens given up by logout. */
    public final Set<String> revokedTokens = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public CoreApi(Store store, Bus bus, Jwt jwt) {
        super(store, bus, jwt);
        build("/core.graphqls");
    }

    // ---------------------------------------------------------------- store views

    Map<String, Object> user(Object id) {
        return store.get("users", id);
    }

    boolean connected(String a, String b) {
        return a != null && b != null && !store.find("connections", c -> a.equals(c.get("ownerId")) && b.equals(c.get("userId"))).isEmpty();
    }

    Map<String, Object> connection(String owner, String other) {
        List<Map<String, Object>> l = store.find("connections", c -> owner.equals(c.get("ownerId")) && other.equals(c.get("userId")));
        return l.isEmpty() ? null : l.get(0);
    }

    /** A user as the viewer sees it: themselves, a connection (with its note, tags ...) or anyone else. */
    Map<String, Object> userNode(Object id, String viewer) {
        Map<String, Object> u = user(id);
        if (u == null) return null;
        if (id.equals(viewer)) return copy(u, "Core_SelfUser");
        Map<String, Object> c = viewer == null ? null : connection(viewer, (String) id);
        if (c == null) return copy(u, "Core_PublicUser");
        Map<String, Object> n = copy(u, "Core_ConnectionUser");
        connectionFields(n, c);
        return n;
    }

    private static void connectionFields(Map<String, Object> n, Map<String, Object> c) {
        n.put("note", c.get("note") == null ? "" : c.get("note"));
        n.put("tags", tags(c));
        n.put("createdAt", c.get("createdAt"));
        n.put("eventId", c.get("eventId"));
        n.put("isScanned", bool(c.get("isScanned")));
        n.put("rating", c.get("rating"));
    }

    private static List<Map<String, Object>> tags(Map<String, Object> c) {
        return list(c, "tags").stream().map(t -> of("value", t)).collect(Collectors.toList());
    }

    /** A seeded custom field with the value Core_updateEventPerson saved for it (its Core_CustomFieldUnionInput) in place. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> withValue(Map<String, Object> field, Map<String, Object> in) {
        Map<String, Object> f = new LinkedHashMap<>(field);
        String text = in.get("text") instanceof Map<?, ?> t ? (String) t.get("text") : null;
        List<Object> ids = in.get("choices") instanceof Map<?, ?> c ? (List<Object>) c.get("ids") : List.of();
        List<Map<String, Object>> chosen = ((List<Map<String, Object>>) ((Map<String, Object>) f.get("definition")).getOrDefault("selectOptions", List.of()))
                .stream().filter(o -> ids.contains(o.get("value"))).map(o -> of("id", o.get("value"), "text", o.get("text"), "value", o.get("value"))).collect(Collectors.toList());
        switch (String.valueOf(f.get("__typename"))) {
            case "Core_TextField" -> f.put("value", of("text", text));
            case "Core_LongTextField" -> f.put("value", of("longText", text));
            case "Core_UrlField", "Core_MediaField" -> f.put("value", text == null ? null : of("url", text));
            case "Core_SelectField" -> f.put("value", chosen.isEmpty() ? null : chosen.get(0));
            case "Core_MultipleSelectField" -> f.put("values", chosen);
            default -> { }
        }
        return f;
    }

    Map<String, Object> contactNode(Map<String, Object> c) {
        Map<String, Object> n = copy(c, "Core_ConnectionContact");
        n.put("tags", tags(c));
        n.put("note", c.get("note") == null ? "" : c.get("note"));
        n.put("personType", "CONTACT");
        return n;
    }

    /** A profile link as the app sends it (its URL), read back with the network its address names, as Core_SocialNetwork. */
    static Map<String, Object> socialNetwork(Object link) {
        String url = String.valueOf(link).toLowerCase(Locale.ROOT);
        String type = List.of("LINKEDIN", "TWITTER", "FACEBOOK", "SKYPE", "YOUTUBE", "VIMEO", "VINE", "INSTAGRAM", "PINTEREST", "TUMBLR", "FLICKR",
                "VIADEO", "SOUNDCLOUD", "FOURSQUARE", "GITHUB", "DRIBBBLE").stream().filter(t -> url.contains(t.toLowerCase(Locale.ROOT))).findFirst().orElse(null);
        return of("profile", link, "type", type);
    }

    List<String> attendees(Map<String, Object> event) {
        return list(event, "attendees").stream().map(String::valueOf).collect(Collectors.toList());
    }

    boolean attends(Map<String, Object> event, String viewer) {
        return viewer != null && attendees(event).contains(viewer);
    }

    /**
     * A user within an event; its id is "eventId/userId". The user's event profile there (the seed's "eventProfiles"), until
     * applied or discarded, shows over the user profile as pending changes.
     */
    Map<String, Object> personNode(Object eventId, Object userId) {
        Map<String, Object> u = user(userId);
        Map<String, Object> e = store.get("events", eventId);
        if (u == null || e == null) return null;
        Map<String, Object> n = copy(u, "Core_EventPerson");
        Object changes = u.get("eventProfiles") instanceof Map<?, ?> profiles ? profiles.get(eventId) : null;
        if (changes != null) n.putAll((Map<String, Object>) changes);
        n.put("hasPendingChanges", changes != null);
        n.put("id", eventId + "/" + userId);
        n.put("userId", userId);
        n.put("eventId", eventId);
        n.put("tags", list(u, "labels"));
        Object role = e.get("roles") instanceof Map<?, ?> roles ? roles.get(userId) : null;
        n.put("type", of("value", role == null ? "Attendee" : role));
        return n;
    }

    Map<String, Object> personById(Object id) {
        String[] parts = String.valueOf(id).split("/", 2);
        return parts.length == 2 ? personNode(parts[0], parts[1]) : null;
    }

    List<Map<String, Object>> eventPeople(Object eventId) {
        Map<String, Object> e = store.get("events", eventId);
        if (e == null) return List.of();
        return attendees(e).stream().filter(u -> !list(e, "hiddenAttendees").contains(u)).map(u -> personNode(eventId, u)).filter(Objects::nonNull)
                .sorted(Comparator.comparing(p -> p.get("lastName") + " " + p.get("firstName")))
                .collect(Collectors.toList());
    }

    Map<String, Object> findView(Object viewId) {
        for (Map<String, Object> e : store.all("events")) {
            Object contents = e.get("contents");
            if (!(contents instanceof Map<?, ?> c) || !(c.get("views") instanceof List<?> views)) continue;
            for (Object v : views) {
                @SuppressWarnings("unchecked") Map<String, Object> view = (Map<String, Object>) v;
                if (viewId.equals(view.get("id"))) {
                    Map<String, Object> n = copy(view, null);
                    n.put("eventId", e.get("_id"));
                    return n;
                }
            }
        }
        return null;
    }

    /** Keeps items whose filterValues hold a value of every filter-in group of the app's filters. */
    @SuppressWarnings("unchecked")
    static boolean matchesFilters(Map<String, Object> item, List<Map<String, Object>> filters) {
        if (filters == null) return true;
        List<Object> values = list(item, "filterValues");
        for (Map<String, Object> f : filters) {
            List<Map<String, Object>> groups = (List<Map<String, Object>>) f.get("mustEventFiltersIn");
            if (groups == null) continue;
            for (Map<String, Object> g : groups) {
                List<Object> wanted = (List<Object>) g.get("values");
                if (wanted != null && !wanted.isEmpty() && wanted.stream().noneMatch(values::contains)) return false;
            }
        }
        return true;
    }

    static boolean matchesSearch(Map<String, Object> item, String search, String... keys) {
        if (search == null || search.isBlank()) return true;
        String s = search.toLowerCase(Locale.ROOT);
        for (String k : keys) {
            Object v = item.get(k);
            if (v != null && v.toString().toLowerCase(Locale.ROOT).contains(s)) return true;
        }
        return false;
    }

    String eventStatus(Map<String, Object> e) {
        String now = Store.now();
        if (String.valueOf(e.get("endsAt")).compareTo(now) < 0) return "PAST";
        if (String.valueOf(e.get("beginsAt")).compareTo(now) <= 0) return "ON_GOING";
        return "UPCOMING";
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> viewerEvents(String viewer, List<Map<String, Object>> filters, String search) {
        List<Map<String, Object>> events = store.find("events", e -> viewer == null ? bool(e.get("isPublic"))
                : attends(e, viewer) || list(e, "admins").contains(viewer));
        return events.stream().filter(e -> matchesSearch(e, search, "title", "slug")).filter(e -> {
            if (filters == null || filters.isEmpty()) return true;
            for (Map<String, Object> f : filters) {
                boolean ok = (f.get("eventStatus") == null || f.get("eventStatus").equals(eventStatus(e)))
                        && (!"ADMIN".equals(f.get("role")) || list(e, "admins").contains(viewer));
                if (ok) return true;
            }
            return false;
        }).sorted(Comparator.comparing(e -> String.valueOf(e.get("beginsAt")))).collect(Collectors.toList());
    }

    // plannings
    boolean isBookmarked(Map<String, Object> item, String viewer, String key) {
        return viewer != null && list(item, key).contains(viewer);
    }

    static String day(Object dateTime) {
        return dateTime == null ? "" : dateTime.toString().substring(0, 10);
    }

    static String hour(Object dateTime) {
        return java.time.OffsetDateTime.parse(dateTime.toString()).truncatedTo(java.time.temporal.ChronoUnit.HOURS).toString();
    }

    /** The start of that day (yyyy-MM-dd) in the event's time zone, as a date-time with its offset (the app reads a zoned date-time). */
    String dayStart(Object eventId, String day) {
        Map<String, Object> e = store.get("events", eventId);
        Object zone = e == null ? null : e.get("timezone");
        return java.time.LocalDate.parse(day).atStartOfDay(java.time.ZoneId.of(zone == null ? "UTC" : zone.toString())).toOffsetDateTime().toString();
    }

    /** The stored date-time field of an event (or of an item with an eventId) in that event's time zone. */
    Object inEventZone(Map<String, Object> item, String field) {
        Map<String, Object> e = item.containsKey("timezone") ? item : store.get("events", item.get("eventId"));
        Object zone = e == null ? null : e.get("timezone");
        Object at = item.get(field);
        return zone == null || at == null ? at
                : java.time.OffsetDateTime.parse(at.toString()).atZoneSameInstant(java.time.ZoneId.of(zone.toString())).toOffsetDateTime().toString();
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> plannings(Map<String, Object> ctx, Map<String, Object> range, List<Object> aggregationIds) {
        String search = (String) ctx.get("search");
        List<Map<String, Object>> filters = (List<Map<String, Object>>) ctx.get("filters");
        return store.find("plannings", p -> p.get("eventId").equals(ctx.get("eventId"))
                        && matchesSearch(p, search, "title", "htmlDescription", "place")
                        && matchesFilters(p, filters) && planningFilter(p, filters)
                        && (range == null || ((range.get("start") == null || String.valueOf(p.get("endsAt")).compareTo(range.get("start").toString()) >= 0)
                            && (range.get("end") == null || String.valueOf(p.get("beginsAt")).compareTo(range.get("end").toString()) < 0)))
                        && (aggregationIds == null || aggregationIds.isEmpty() || aggregationIds.contains(day(p.get("beginsAt")))))
                .stream().sorted(Comparator.comparing(p -> String.valueOf(p.get("beginsAt")))).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private static boolean planningFilter(Map<String, Object> p, List<Map<String, Object>> filters) {
        if (filters == null) return true;
        for (Map<String, Object> f : filters) {
            if (!in(f.get("ids"), p.get("_id")) || !in(f.get("formats"), p.get("format")) || !in(f.get("places"), p.get("place"))) return false;
            if (!any(f.get("categoryIds"), list(p, "categories").stream().map(c -> ((Map<?, ?>) c).get("value")).collect(Collectors.toList()))) return false;
            if (!any(f.get("speakerIds"), list(p, "speakers")) || !any(f.get("exhibitorIds"), list(p, "exhibitorIds"))) return false;
            if (f.get("beginsAfter") != null && String.valueOf(p.get("beginsAt")).compareTo(f.get("beginsAfter").toString()) < 0) return false;
            if (f.get("endsBefore") != null && String.valueOf(p.get("endsAt")).compareTo(f.get("endsBefore").toString()) > 0) return false;
            if (!matchesSearch(p, (String) f.get("search"), "title", "htmlDescription", "place")) return false;
            List<Map<String, Object>> should = (List<Map<String, Object>>) f.get("shouldEventFiltersIn");
            if (should != null && !should.isEmpty() && should.stream().noneMatch(g -> any(g.get("values"), list(p, "filterValues")))) return false;
        }
        return true;
    }

    /** No wanted list, or the value is in it. */
    private static boolean in(Object wanted, Object value) {
        return !(wanted instanceof List<?> l) || l.isEmpty() || l.contains(value);
    }

    /** No wanted list, or one of the values is in it. */
    private static boolean any(Object wanted, List<Object> values) {
        return !(wanted instanceof List<?> l) || l.isEmpty() || values.stream().anyMatch(l::contains);
    }

    // products
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> products(Map<String, Object> ctx, String viewer) {
        Map<String, Object> filter = (Map<String, Object>) ctx.get("filter");
        Map<String, Object> category = filter == null ? null : (Map<String, Object>) filter.get("category");
        Object exhibitorId = filter == null ? null : filter.get("exhibitorId");
        Map<String, Object> expr = filter == null ? null : (Map<String, Object>) filter.get("expressionFilters");
        return store.find("products", p -> p.get("eventId").equals(ctx.get("eventId"))
                        && (exhibitorId == null || exhibitorId.equals(p.get("exhibitorId")))
                        && (category == null || category.get("id") == null || inCategory(p.get("categoryId"), category.get("id"), bool(category.get("recursive"))))
                        && matchesExpressions(p, expr)
                        && matchesSearch(p, (String) ctx.get("search"), "name", "description"))
                .stream().sorted(Comparator.comparing(p -> String.valueOf(p.get("name")))).collect(Collectors.toList());
    }

    boolean inCategory(Object categoryId, Object wanted, boolean recursive) {
        while (categoryId != null) {
            if (categoryId.equals(wanted)) return true;
            if (!recursive) return false;
            Map<String, Object> c = store.get("productCategories", categoryId);
            categoryId = c == null ? null : c.get("parentId");
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static boolean matchesExpressions(Map<String, Object> p, Map<String, Object> expr) {
        if (expr == null || expr.get("expressions") == null) return true;
        String op = String.valueOf(expr.getOrDefault("operation", "ALL_MUST_MATCH"));
        List<Object> values = list(p, "filterValues");
        List<Boolean> results = new ArrayList<>();
        for (Map<String, Object> e : (List<Map<String, Object>>) expr.get("expressions")) {
            Map<String, Object> idf = (Map<String, Object>) e.get("eventFilterValueIds");
            List<Object> ids = (List<Object>) idf.get("ids");
            boolean any = ids.stream().anyMatch(values::contains);
            String inner = String.valueOf(idf.get("operation"));
            results.add(inner.equals("ALL_MUST_MATCH") ? values.containsAll(ids) : inner.equals("NONE_MUST_MATCH") ? !any : any);
        }
        return switch (op) {
            case "SOME_SHOULD_MATCH" -> results.contains(true);
            case "NONE_MUST_MATCH" -> !results.contains(true);
            default -> !results.contains(false);
        };
    }

    List<Map<String, Object>> categoriesOf(Object eventId) {
        return store.find("productCategories", c -> eventId.equals(c.get("eventId")));
    }

    // meetings
    Map<String, Object> slotNode(Map<String, Object> slot, String typename, String viewer) {
        Map<String, Object> n = copy(slot, typename);
        Object booking = slot.get("booking");
        if (booking instanceof Map<?, ?> b) {
            boolean exhibitorSlot = slot.get("exhibitorId") != null;
            String host = (String) slot.get("hostId");
            String booker = (String) b.get("bookerId");
            String other = Objects.equals(viewer, booker) ? host : booker;
            Map<String, Object> bn = new LinkedHashMap<>();
            bn.put("__typename", exhibitorSlot ? "Core_ExhibitorMeetingBooking" : "Core_UserMeetingBooking");
            String status = (String) b.get("status");
            if (!"CONFIRMED".equals(status)) status = Objects.equals(viewer, booker) ? "PENDING_SENT" : "PENDING_RECEIVED";
            bn.put("status", status);
            bn.put("place", placeOf(slot, b.get("placeId")));
            bn.put("withUser", userNode(other, viewer));
            bn.put("withPerson", personNode(slot.get("eventId"), other));
            bn.put("exhibitorId", slot.get("exhibitorId"));
            n.put("booking", bn);
        } else {
            n.put("booking", null);
        }
        return n;
    }

    Map<String, Object> placeOf(Map<String, Object> slot, Object placeId) {
        for (Object p : list(slot, "places")) {
            @SuppressWarnings("unchecked") Map<String, Object> place = (Map<String, Object>) p;
            if (placeId == null || placeId.equals(place.get("id"))) return place;
        }
        return null;
    }

    Map<String, Object> meetingNode(Map<String, Object> slot, String viewer) {
        if (slot == null) return null;
        // A canceled or declined meeting still names the person it was with (its last booking).
        boolean booked = slot.get("booking") instanceof Map<?, ?>;
        Map<String, Object> b = booked ? Store.map(slot, "booking") : slot.get("lastBooking") instanceof Map<?, ?> ? Store.map(slot, "lastBooking") : Map.of();
        String host = (String) slot.get("hostId");
        String other = Objects.equals(viewer, host) ? (String) b.get("bookerId") : host;
        Map<String, Object> n = of("id", slot.get("id"), "beginsAt", slot.get("starts"), "endsAt", slot.get("ends"),
                "place", placeOf(slot, b.get("placeId")), "eventId", slot.get("eventId"), "exhibitorId", slot.get("exhibitorId"),
                "status", !booked ? "CANCELED" : "CONFIRMED".equals(b.get("status")) ? "CONFIRMED" : "PENDING");
        n.put("withPerson", other == null ? null : personNode(slot.get("eventId"), other));
        List<Map<String, Object>> participants = new ArrayList<>();
        for (Object u : new Object[]{host, b.get("bookerId")}) {
            if (u != null) participants.add(of("person", personNode(slot.get("eventId"), u), "exhibitorId", slot.get("exhibitorId")));
        }
        n.put("participants", participants);
        return n;
    }

    boolean slotMatches(Map<String, Object> slot, Map<String, Object> filter) {
        if (filter == null) return true;
        Object booking = slot.get("booking");
        boolean booked = booking != null;
        boolean past = String.valueOf(slot.get("ends")).compareTo(Store.now()) < 0;
        if (filter.get("isBooked") != null && bool(filter.get("isBooked")) != booked) return false;
        if (filter.get("isPast") != null && bool(filter.get("isPast")) != past) return false;
        if (filter.get("isBooked") != null && !booked && !bool(slot.get("isAvailable"))) return false;
        return filter.get("isConfirmed") == null || bool(filter.get("isConfirmed")) == (booked && "CONFIRMED".equals(((Map<?, ?>) booking).get("status")));
    }

    // requests and notifications
    Map<String, Object> requestNode(Map<String, Object> r, String viewer) {
        boolean received = Objects.equals(viewer, r.get("toId"));
        boolean meeting = "MEETING_REQUEST".equals(r.get("type"));
        String type = "Core_" + (meeting ? "Meeting" : "Connection") + "Request" + (received ? "Received" : "Sent");
        Map<String, Object> n = copy(r, type);
        Object other = received ? r.get("fromId") : r.get("toId");
        n.put("user", userNode(other, viewer));
        n.put("eventPerson", r.get("eventId") == null ? null : personNode(r.get("eventId"), other));
        n.put("seen", bool(r.get("seen")));
        if (meeting) n.put("meeting", meetingNode(store.get("meetingSlots", r.get("meetingSlotId")), viewer));
        return n;
    }

    Map<String, Object> activityNode(Map<String, Object> a, String viewer) {
        Map<String, Object> n = copy(a, null);
        if (a.get("requestRef") != null) n.put("request", requestNode(store.get("requests", a.get("requestRef")), viewer));
        if (a.get("meetingRef") != null) n.put("meeting", meetingNode(store.get("meetingSlots", a.get("meetingRef")), viewer));
        Object ref = a.get("resourceRef");
        if (ref != null) {
            Map<String, Object> r = store.get("events", ref);
            String t = "Core_Event";
            if (r == null && (r = store.get("exhibitors", ref)) != null) t = "Core_Exhibitor";
            if (r == null && (r = store.get("plannings", ref)) != null) t = "Core_Planning";
            n.put("resource", r == null ? of("__typename", "Core_ActivityRedirectUrl", "url", ref) : copy(r, t));
        }
        return n;
    }

    void notify(String userId, String typename, Map<String, Object> fields) {
        Map<String, Object> a = of("id", store.newId("a"), "userId", userId, "__typename", typename, "sentAt", Store.now(), "seen", false);
        a.putAll(fields);
        store.add("activities", a);
    }

    int unseenCount(String viewer) {
        Map<String, Object> u = user(viewer);
        String since = u == null || u.get("notificationsResetAt") == null ? "" : u.get("notificationsResetAt").toString();
        long a = store.find("activities", x -> viewer.equals(x.get("userId")) && !bool(x.get("seen")) && String.valueOf(x.get("sentAt")).compareTo(since) > 0).size();
        long r = store.find("requests", x -> viewer.equals(x.get("toId")) && "PENDING".equals(x.get("status")) && !bool(x.get("seen")) && String.valueOf(x.get("sentAt")).compareTo(since) > 0).size();
        return (int) (a + r);
    }

    Map<String, Object> authUser(String viewer) {
        Map<String, Object> u = user(viewer);
        if (u == null) throw error("Not authenticated", "UNAUTHENTICATED");
        return of("id", viewer, "hasPassword", bool(u.get("hasPassword")), "emails", List.of(of("address", u.get("email"), "isPrimary", true)));
    }

    Map<String, Object> tokens(String userId) {
        Map<String, Object> session = of("id", store.newId("session"), "user", authUser(userId));
        return of("accessToken", jwt.issue(userId, "access", Jwt.ACCESS_SECONDS),
                "refreshToken", jwt.issue(userId, "refresh", Jwt.REFRESH_SECONDS), "session", session);
    }

    Map<String, Object> connect(String a, String b, Object eventId, boolean scanned) {
        Map<String, Object> existing = connection(a, b);
        if (existing != null) return existing;
        Map<String, Object> c = of("ownerId", a, "userId", b, "eventId", eventId, "createdAt", Store.now(), "note", "", "tags", new ArrayList<>(), "isScanned", scanned);
        store.add("connections", c);
        if (connection(b, a) == null) store.add("connections", of("ownerId", b, "userId", a, "eventId", eventId, "createdAt", Store.now(), "note", "", "tags", new ArrayList<>(), "isScanned", false));
        return c;
    }

    @Override
    protected Object lookup(String typeName, Object id, DataFetchingEnvironment env) {
        return switch (typeName) {
            case "Core_Event" -> store.get("events", id);
            case "Core_Exhibitor" -> store.get("exhibitors", id);
            case "Core_Planning" -> store.get("plannings", id);
            case "Core_Product" -> store.get("products", id);
            case "Core_Company" -> store.get("companies", id);
            case "Core_ProductCategory" -> store.get("productCategories", id);
            case "Core_EventPerson" -> personById(id);
            default -> userNode(id, viewer(env));
        };
    }

    // ---------------------------------------------------------------- wiring

    @Override
    @SuppressWarnings("unchecked")
    protected void wire() {
        // ---- application, sign-in, me
        on("Query", "Core_application", env -> store.single("application"));
        on("Query", "Auth_user", env -> authUser(requireViewer(env)));
        on("Query", "me", env -> of("viewer", requireViewer(env)));
        on("Core_Me", "account", env -> authUser(viewer(env)));
        on("Core_Me", "user", env -> userNode(viewer(env), viewer(env)));
        on("Core_Me", "events", env -> {
            Integer limit = arg(env, "limit");
            return page(viewerEvents(viewer(env), arg(env, "filters"), null), null, null, limit, null, 20);
        });
        on("Query", "Core_user", env -> {
            Object id = env.getArgument("_id");
            return userNode(id == null ? requireViewer(env) : id, viewer(env));
        });
        on("Query", "Core_teams", env -> store.find("companies", c -> list(c, "members").contains(requireViewer(env)))
                .stream().map(c -> of("_id", c.get("id"))).collect(Collectors.toList()));
        on("Mutation", "Auth_loginUsingSecret", env -> login(arg(env, "key"), arg(env, "secret"), false));
        on("Mutation", "Auth_resetAndLoginUsingSecret", env -> login(arg(env, "key"), arg(env, "secret"), true));
        on("Mutation", "Auth_refreshAccessToken", env -> {
            String token = arg(env, "refreshToken");
            if (revokedTokens.contains(token)) throw error("Session revoked", "SESSION_REVOKED");
            String userId = jwt.verify(token, "refresh");
            if (userId == null || user(userId) == null) throw error("Invalid refresh token", "INVALID_REFRESH_TOKEN");
            return jwt.issue(userId, "access", Jwt.ACCESS_SECONDS);
        });
        on("Mutation", "Auth_sendMagicLinkToEmailAddress", env -> {
            String email = arg(env, "emailAddress");
            List<Map<String, Object>> users = store.find("users", u -> email.equalsIgnoreCase(String.valueOf(u.get("email"))));
            if (users.isEmpty()) throw error("No account for this email address", "USER_NOT_FOUND");
            Map<String, Object> u = users.get(0);
            store.add("outbox", of("to", email, "link", "dravono://login?key=" + u.get("_id") + "&secret=" + u.get("secret")));
            return true;
        });
        on("Mutation", "Auth_setPassword", env -> {
            String pw = arg(env, "newPassword");
            if (pw.length() < 8) throw error("Password too short", "BAD_USER_INPUT");
            user(requireViewer(env)).put("hasPassword", true);
            return true;
        });
        on("Mutation", "registerDeviceId", env -> {
            String viewer = requireViewer(env);
            store.all("devices").removeIf(d -> d.get("deviceId").equals(env.getArgument("deviceId")));
            store.add("devices", of("userId", viewer, "deviceId", env.getArgument("deviceId"), "appId", env.getArgument("appId"), "deviceType", env.getArgument("deviceType")));
            return true;
        });
        on("Mutation", "unRegisterDeviceId", env -> store.all("devices").removeIf(d -> d.get("deviceId").equals(env.getArgument("deviceId"))));

        // ---- people
        for (String t : PERSON_TYPES) {
            on(t, "userInfo", env -> userInfo(env.getSource(), viewer(env)));
            on(t, "userStatus", env -> {
                Map<String, Object> s = env.getSource();
                Object id = s.getOrDefault("userId", s.get("_id"));
                String viewer = viewer(env);
                if (Objects.equals(id, viewer)) return "SELF";
                if (connected(viewer, (String) id)) return "CONNECTION";
                return pendingBetween(viewer, id).stream().noneMatch(CoreApi::connecting) ? "NONE" : "REQUESTED_CONNECTION";
            });
            on(t, "photoUrl", env -> {
                Map<String, Object> s = env.getSource();
                Object url = s.get("photoUrl") != null ? s.get("photoUrl") : "/files/avatar-" + s.getOrDefault("userId", s.get("_id")) + ".png";
                return orDefault(url, env.getFieldType(), env);
            });
        }
        for (String t : USER_TYPES) {
            on(t, "exhibitorList", env -> store.find("exhibitors", x -> list(x, "members").contains(((Map<?, ?>) env.getSource()).get("_id"))));
            on(t, "pendingRequests", env -> pendingBetween(viewer(env), ((Map<?, ?>) env.getSource()).get("_id")).stream()
                    .map(r -> requestNode(r, viewer(env))).collect(Collectors.toList()));
            on(t, "commonConnections", env -> {
                String viewer = viewer(env);
                Object other = ((Map<?, ?>) env.getSource()).get("_id");
                List<Map<String, Object>> common = store.find("connections", c -> other.equals(c.get("ownerId")) && !Objects.equals(viewer, c.get("userId")))
                        .stream().filter(c -> connected(viewer, (String) c.get("userId"))).map(c -> userNode(c.get("userId"), viewer)).collect(Collectors.toList());
                return page(common, null, null, arg(env, "first"), null, 20);
            });
        }
        on("Core_SelfUser", "swapcodeUrl", env -> base(env) + "/files/swapcode-" + ((Map<?, ?>) env.getSource()).get("_id") + ".png");
        on("Core_SelfUser", "preferences", env -> of("hidePresenceStatus", hidden(src(env))));
        on("Core_SelfUser", "language", env -> ((Map<?, ?>) env.getSource()).get("language") == null ? "en_US" : ((Map<?, ?>) env.getSource()).get("language"));
        for (String t : new String[]{"Core_ConnectionUser", "Core_ConnectionContact"}) {
            on(t, "vcardUrl", env -> base(env) + "/files/vcard-" + ((Map<?, ?>) env.getSource()).get("_id") + ".vcf");
        }
        on("Core_EventPerson", "memberOnExhibitors", env -> store.find("exhibitors", x -> x.get("eventId").equals(src(env).get("eventId")) && list(x, "members").contains(src(env).get("userId"))));
        on("Core_EventPerson", "attendeeOnPlannings", env -> store.find("plannings", p -> p.get("eventId").equals(src(env).get("eventId")) && list(p, "attendees").contains(src(env).get("userId"))));
        on("Core_EventPerson", "speakerOnPlannings", env -> store.find("plannings", p -> p.get("eventId").equals(src(env).get("eventId")) && list(p, "speakers").contains(src(env).get("userId"))));
        on("Core_EventPerson", "fields", env -> {
            Map<String, Object> e = store.get("events", src(env).get("eventId"));
            Object fields = e != null && e.get("personFields") instanceof Map<?, ?> byUser ? byUser.get(src(env).get("userId")) : null;
            Object saved = user(src(env).get("userId")) == null ? null : user(src(env).get("userId")).get("fieldValues");
            return fields == null ? List.of() : ((List<Map<String, Object>>) fields).stream().map(f -> saved instanceof Map<?, ?> values
                    && values.get(f.get("id")) instanceof Map<?, ?> in ? withValue(f, (Map<String, Object>) in) : f).collect(Collectors.toList());
        });
        on("Core_EventPerson", "connectionInfo", env -> {
            Map<String, Object> c = viewer(env) == null ? null : connection(viewer(env), (String) src(env).get("userId"));
            if (c == null) return null;
            return of("vcardUrl", base(env) + "/files/vcard-" + c.get("userId") + ".vcf", "connectedAt", c.get("createdAt"), "isScanned", bool(c.get("isScanned")),
                    "note", c.get("note") == null ? "" : c.get("note"), "rating", c.get("rating"), "tags", tags(c), "connectedAtEvent", store.get("events", c.get("eventId")));
        });
        on("Core_EventPerson", "meetings", env -> {
            Boolean past = arg(env, "isPast");
            List<Object> status = arg(env, "status");
            Object other = src(env).get("userId");
            String viewer = viewer(env);
            return store.find("meetingSlots", s -> s.get("booking") instanceof Map<?, ?> b && s.get("eventId").equals(src(env).get("eventId"))
                            && Set.of(String.valueOf(s.get("hostId")), String.valueOf(b.get("bookerId"))).containsAll(List.of(String.valueOf(other), String.valueOf(viewer)))
                            && (past == null || past == String.valueOf(s.get("ends")).compareTo(Store.now()) < 0))
                    .stream().map(s -> meetingNode(s, viewer)).filter(m -> status == null || status.contains(m.get("status"))).collect(Collectors.toList());
        });
        on("Query", "Core_eventPersonDetails", env -> found(personById(env.getArgument("id")), "Person"));
        on("Query", "Core_listEventPeople", env -> {
            List<Map<String, Object>> filters = arg(env, "filters");
            List<Map<String, Object>> people = eventPeople(env.getArgument("eventId")).stream().filter(p -> {
                if (filters == null) return true;
                for (Map<String, Object> f : filters) {
                    List<Object> sessions = (List<Object>) f.get("shouldBeAttendeeOnPlannings");
                    if (sessions != null && sessions.stream().noneMatch(x -> {
                        Map<String, Object> pl = store.get("plannings", x);
                        return pl != null && list(pl, "attendees").contains(p.get("userId"));
                    })) return false;
                    List<Object> ids = (List<Object>) f.get("shouldBeMemberOnExhibitors");
                    if (ids != null && ids.stream().noneMatch(x -> {
                        Map<String, Object> e = store.get("exhibitors", x);
                        return e != null && list(e, "members").contains(p.get("userId"));
                    })) return false;
                }
                return true;
            }).collect(Collectors.toList());
            return page(people, arg(env, "cursor"), 20);
        });
        on("Query", "Core_eventPeopleListView", env -> viewContext(env));
        on("Core_EventPeopleListView", "people", env -> {
            Map<String, Object> ctx = src(env);
            String viewer = viewer(env);
            Boolean includeSelf = arg(env, "includeSelf");
            List<Map<String, Object>> people = eventPeople(ctx.get("eventId")).stream()
                    .filter(p -> !Boolean.FALSE.equals(includeSelf) || !p.get("userId").equals(viewer))
                    .filter(p -> matchesSearch(p, (String) ctx.get("search"), "firstName", "lastName", "organization", "jobTitle"))
                    .filter(p -> peopleFilter(p, (List<Map<String, Object>>) ctx.get("filters"), viewer))
                    .collect(Collectors.toList());
            Map<String, Object> sort = arg(env, "sort");
            if (sort != null && "CREATED_AT".equals(sort.get("field"))) {
                List<String> order = attendees(store.get("events", ctx.get("eventId")));
                people.sort(Comparator.comparing(p -> order.indexOf(p.get("userId"))));
            }
            if (sort != null && "DESC".equals(sort.get("order"))) java.util.Collections.reverse(people);
            return page(people, arg(env, "cursor"), 20);
        });
        on("Core_EventPeopleListView", "onlinePeople", env -> page(eventPeople(src(env).get("eventId")).stream()
                .filter(p -> store.online.containsKey(p.get("userId")) && !hidden(user(p.get("userId"))) && !p.get("userId").equals(viewer(env)))
                .collect(Collectors.toList()), arg(env, "cursor"), 20));
        on("Core_EventPeopleListView", "recommendedPeople", env -> {
            // People sharing a label with what the viewer is looking for, the viewer and connections left out.
            String viewer = viewer(env);
            Map<String, Object> me = user(viewer);
            List<Object> wanted = me == null ? List.of() : new ArrayList<>(list(me, "lookingForTags"));
            if (me != null) wanted.addAll(list(me, "labels"));
            return page(eventPeople(src(env).get("eventId")).stream().filter(p -> !p.get("userId").equals(viewer) && !connected(viewer, (String) p.get("userId")))
                    .filter(p -> list(p, "labels").stream().anyMatch(wanted::contains)).collect(Collectors.toList()), arg(env, "cursor"), 10);
        });
        on("Core_EventPeopleListView", "filters", env -> eventFilters(src(env).get("eventId")));

        // ---- connections and contacts
        on("Query", "Core_connection", env -> {
            String viewer = requireViewer(env);
            Object id = env.getArgument("_id");
            Map<String, Object> c = store.get("contacts", id);
            if (c != null && viewer.equals(c.get("ownerId"))) return contactNode(c);
            return connected(viewer, (String) id) ? userNode(id, viewer) : null;
        });
        on("Query", "Core_connections", env -> {
            String viewer = requireViewer(env);
            List<Map<String, Object>> all = new ArrayList<>();
            store.find("connections", c -> viewer.equals(c.get("ownerId"))).forEach(c -> all.add(userNode(c.get("userId"), viewer)));
            store.find("contacts", c -> viewer.equals(c.get("ownerId"))).forEach(c -> all.add(contactNode(c)));
            all.sort(Comparator.comparing((Map<String, Object> n) -> String.valueOf(n.get("createdAt"))).reversed());
            return page(all, arg(env, "after"), null, arg(env, "first"), null, 20);
        });
        on("Mutation", "Core_updateConnection", env -> {
            String viewer = requireViewer(env);
            Object id = env.getArgument("_id");
            Map<String, Object> c = store.get("contacts", id);
            if (c == null || !viewer.equals(c.get("ownerId"))) c = connection(viewer, (String) id);
            if (c == null) throw error("Connection not found", "NOT_FOUND");
            if (env.containsArgument("note")) c.put("note", env.getArgument("note"));
            if (env.containsArgument("rating")) c.put("rating", env.getArgument("rating"));
            List<Map<String, Object>> tags = arg(env, "tags");
            if (tags != null) c.put("tags", tags.stream().map(t -> t.get("name")).collect(Collectors.toList()));
            return c.containsKey("_id") ? contactNode(c) : userNode(id, viewer);
        });
        on("Mutation", "Core_deleteConnection", env -> {
            String viewer = requireViewer(env);
            // A profile opened from an event's lists names the person by its event person id (e1/u2).
            Object id = personById(env.getArgument("_id")) != null ? personById(env.getArgument("_id")).get("userId") : env.getArgument("_id");
            Map<String, Object> c = store.get("contacts", id);
            if (c != null && viewer.equals(c.get("ownerId"))) {
                store.all("contacts").remove(c);
                return contactNode(c);
            }
            Map<String, Object> node = userNode(id, viewer);
            if (node == null || !connected(viewer, (String) id)) throw error("Connection not found", "NOT_FOUND");
            store.all("connections").removeIf(x -> (viewer.equals(x.get("ownerId")) && id.equals(x.get("userId"))) || (id.equals(x.get("ownerId")) && viewer.equals(x.get("userId"))));
            return node;
        });
        on("Mutation", "Core_createContact", env -> {
            String viewer = requireViewer(env);
            Map<String, Object> p = arg(env, "personData");
            Map<String, Object> c = of("_id", store.newId("ct"), "ownerId", viewer, "firstName", p.getOrDefault("firstName", ""), "lastName", p.getOrDefault("lastName", ""),
                    "email", p.get("email"), "organization", p.get("organizationName"), "jobTitle", p.get("title"), "websiteUrl", p.get("website"),
                    "phoneNumbers", p.get("phoneNumbers"), "scannedCardUrl", env.getArgument("imageUrl"), "eventId", env.getArgument("eventId"),
                    "createdAt", Store.now(), "note", "", "tags", new ArrayList<>());
            return contactNode(store.add("contacts", c));
        });
        on("Mutation", "Core_createOCRContact", env -> readCard(env.getArgument("imageUrl")));
        on("Mutation", "Core_exportContacts", env -> {
            String viewer = requireViewer(env);
            StringBuilder csv = new StringBuilder("firstName,lastName,organization,email\n");
            store.find("connections", c -> viewer.equals(c.get("ownerId"))).forEach(c -> csvLine(csv, user(c.get("userId"))));
            store.find("contacts", c -> viewer.equals(c.get("ownerId"))).forEach(c -> csvLine(csv, c));
            return saveFile("contacts-" + viewer + ".csv", "text/csv", csv.toString(), env);
        });
        on("Mutation", "Core_exportConnectionInfoAsPdf", env -> {
            Map<String, Object> u = userNode(env.getArgument("id"), requireViewer(env));
            if (u == null) throw error("Connection not found", "NOT_FOUND");
            return saveFile("connection-" + u.get("_id") + ".txt", "text/plain", u.get("firstName") + " " + u.get("lastName") + "\n" + u.getOrDefault("organization", "") + "\n", env);
        });
        on("Query", "Core_suggestedTags", env -> {
            String s = String.valueOf((Object) env.getArgument("search")).toLowerCase(Locale.ROOT);
            Set<String> out = new LinkedHashSet<>();
            for (Map<String, Object> u : store.all("users")) {
                for (String k : new String[]{"labels", "lookingForTags"}) list(u, k).forEach(t -> { if (t.toString().toLowerCase(Locale.ROOT).contains(s)) out.add(t.toString()); });
            }
            return new ArrayList<>(out);
        });
        on("Query", "Core_userTags", env -> {
            String viewer = requireViewer(env);
            String s = String.valueOf((Object) env.getArgument("search")).toLowerCase(Locale.ROOT);
            Set<Object> out = new LinkedHashSet<>();
            store.find("connections", c -> viewer.equals(c.get("ownerId"))).forEach(c -> list(c, "tags").forEach(out::add));
            store.find("contacts", c -> viewer.equals(c.get("ownerId"))).forEach(c -> list(c, "tags").forEach(out::add));
            return of("nodes", out.stream().filter(t -> t.toString().toLowerCase(Locale.ROOT).contains(s)).map(t -> of("value", t)).collect(Collectors.toList()));
        });
        on("Mutation", "Core_scanCode", env -> scan(env));

        // ---- profile and company
        // A stored phone number (from a profile, a contact, a card) is served in its international form, as the real back end does.
        on("Core_PhoneNumber", "formattedNumber", env -> {
            Map<String, Object> n = env.getSource();
            if (n.get("formattedNumber") != null || n.get("number") == null) return n.get("formattedNumber");
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            try { return util.format(util.parse(String.valueOf(n.get("number")), "ZZ"), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL); }
            catch (NumberParseException e) { return n.get("number"); }
        });
        on("Mutation", "Core_updateUser", env -> {
            String viewer = requireViewer(env);
            Map<String, Object> u = user(viewer);
            Map<String, Object> data = arg(env, "userData");
            if (data != null) data.forEach((k, v) -> {
                if (k.equals("preferences") && v instanceof Map<?, ?> prefs) ((Map<String, Object>) prefs).forEach(Store.map(u, "preferences")::put);
                else if (k.equals("socialNetworks") && v instanceof List<?> links) u.put(k, links.stream().map(CoreApi::socialNetwork).collect(Collectors.toList()));
                else u.put(k, v);
            });
            Map<String, Object> person = arg(env, "personData");
            if (person != null) {
                boolean override = !Boolean.FALSE.equals(env.getArgument("overrideData"));
                Map<String, String> names = Map.of("organizationName", "organization", "title", "jobTitle", "website", "websiteUrl");
                person.forEach((k, v) -> {
                    String key = names.getOrDefault(k, k);
                    if (override || u.get(key) == null) u.put(key, v);
                });
            }
            if (u.get("addresses") instanceof List<?> l) u.put("addresses", l.stream().filter(Objects::nonNull).collect(Collectors.toList()));
            return userNode(viewer, viewer);
        });
        on("Mutation", "Core_applyEventProfile", env -> {
            Map<String, Object> u = user(requireViewer(env));
            Object changes = Store.map(u, "eventProfiles").remove(env.getArgument("_eventId"));
            if (changes != null) u.putAll((Map<String, Object>) changes);
            return userNode(u.get("_id"), viewer(env));
        });
        on("Mutation", "Core_discardEventProfile", env -> {
            Store.map(user(requireViewer(env)), "eventProfiles").remove(env.getArgument("_eventId"));
            return userNode(requireViewer(env), viewer(env));
        });
        on("Mutation", "Core_updateEventPerson", env -> {
            Map<String, Object> input = arg(env, "input");
            Map<String, Object> p = personById(input.get("eventPersonId"));
            if (p == null || !p.get("userId").equals(requireViewer(env))) return of("errors", List.of(of("code", "FORBIDDEN", "message", "Not your profile")));
            Map<String, Object> values = Store.map(user(p.get("userId")), "fieldValues");
            for (Map<String, Object> f : (List<Map<String, Object>>) input.get("customFields")) values.put(String.valueOf(f.get("id")), f);
            return of("errors", List.of());
        });
        on("Mutation", "Core_createCompany", env -> {
            String viewer = requireViewer(env);
            Map<String, Object> c = new LinkedHashMap<>(arg(env, "companyData"));
            c.put("id", store.newId("c"));
            c.put("members", new ArrayList<>(List.of(viewer)));
            c.put("admins", new ArrayList<>(List.of(viewer)));
            store.add("companies", c);
            user(viewer).put("companyId", c.get("id"));
            return c;
        });
        on("Mutation", "Core_updateCompany", env -> {
            Map<String, Object> c = store.get("companies", user(requireViewer(env)).get("companyId"));
            if (c == null) throw error("You have no company", "NOT_FOUND");
            c.putAll(arg(env, "companyData"));
            return c;
        });
        on("Mutation", "Core_joinCompany", env -> {
            String viewer = requireViewer(env);
            Map<String, Object> c = store.get("companies", env.getArgument("companyId"));
            if (c == null) throw error("Company not found", "NOT_FOUND");
            if (!list(c, "members").contains(viewer)) list(c, "members").add(viewer);
            user(viewer).put("companyId", c.get("id"));
            return c;
        });
        on("Mutation", "Core_leaveCompany", env -> {
            String viewer = requireViewer(env);
            Map<String, Object> c = store.get("companies", user(viewer).remove("companyId"));
            if (c == null) throw error("You have no company", "NOT_FOUND");
            list(c, "members").remove(viewer);
            return c;
        });
        on("Core_Company", "userStatus", env -> list(src(env), "admins").contains(viewer(env)) ? "ADMIN"
                : list(src(env), "members").contains(viewer(env)) ? "MEMBER" : "NONE");
        on("Mutation", "Core_createMessage", env -> store.add("outbox", of("id", store.newId("msg"), "from", requireViewer(env), "to", env.getArgument("to"),
                "toEmail", env.getArgument("toEmail"), "eventId", env.getArgument("eventId"), "data", env.getArgument("messageData"))));
        on("Mutation", "Core_createUploadUrl", env -> {
            Map<String, Object> input = arg(env, "input");
            String key = store.newId("f") + "-" + (input.get("name") == null ? "upload" : input.get("name"));
            return of("url", base(env) + "/upload", "fileUrl", base(env) + "/files/" + key,
                    "fields", List.of(of("name", "key", "value", key), of("name", "Content-Type", "value", input.get("mimeType"))));
        });

        // ---- events
        on("Query", "Core_events", env -> {
            List<Map<String, Object>> events = viewerEvents(viewer(env), arg(env, "filters"), arg(env, "search"));
            List<Map<String, Object>> sort = arg(env, "sort");
            if (sort != null && !sort.isEmpty() && "DESC".equals(sort.get(0).get("order"))) java.util.Collections.reverse(events);
            return page(events, arg(env, "after"), null, arg(env, "first"), null, 20);
        });
        on("Query", "Core_suggestedEvents", env -> page(store.find("events", e -> bool(e.get("isPublic")) && !attends(e, viewer(env)) && !"PAST".equals(eventStatus(e))),
                arg(env, "cursor"), 20));
        on("Query", "Core_event", env -> {
            Object id = env.getArgument("_id");
            Object slug = env.getArgument("slug");
            List<Map<String, Object>> l = store.find("events", e -> (id != null && id.equals(e.get("_id"))) || (id == null && slug != null && slug.equals(e.get("slug"))));
            return found(l.isEmpty() ? null : l.get(0), "Event");
        });
        on("Core_Event", "userStatus", env -> of("isAdmin", list(src(env), "admins").contains(viewer(env)), "isAttending", attends(src(env), viewer(env))));
        on("Core_Event", "canRegister", env -> bool(src(env).get("isPublic")) && !attends(src(env), viewer(env)));
        on("Core_Event", "eventPerson", env -> attends(src(env), viewer(env)) ? personNode(src(env).get("_id"), viewer(env)) : null);
        on("Core_Event", "profile", env -> attends(src(env), viewer(env)) ? of("firstName", user(viewer(env)).get("firstName")) : null);
        on("Core_Event", "isVisibleAsAttendee", env -> !list(src(env), "hiddenAttendees").contains(viewer(env)));
        // An event's dates go out in its time zone: the app shows a date in the zone it comes in (DateAdjuster moves it
        // only into the device's zone, at the user's choice), under the details card's "times are in the event's zone".
        for (String t : List.of("Core_Event", "Core_Planning", "Core_Meeting")) {
            for (String f : List.of("beginsAt", "endsAt")) on(t, f, env -> inEventZone(src(env), f));
        }
        for (String t : List.of("Core_UserMeeting", "Core_ExhibitorMeeting", "Core_HostMeeting", "Core_UserMeetingBooked", "Core_ExhibitorMeetingBooked")) {
            for (String f : List.of("starts", "ends")) on(t, f, env -> inEventZone(src(env), f));
        }
        on("Mutation", "Core_joinEventWithCode", env -> {
            String viewer = requireViewer(env);
            String code = String.valueOf((Object) env.getArgument("code")).trim();
            List<Map<String, Object>> l = store.find("events", e -> code.equalsIgnoreCase(String.valueOf(e.get("code"))));
            if (l.isEmpty()) throw error("No event matches this code", "INVALID_EVENT_CODE");
            Map<String, Object> e = l.get(0);
            boolean already = attends(e, viewer);
            if (!already) list(e, "attendees").add(viewer);
            return of("alreadyInEvent", already, "event", e);
        });
        on("Mutation", "Core_joinPublicEvent", env -> joinEvent(env, true));
        on("Mutation", "Core_joinOrganizationEvent", env -> joinEvent(env, false));

        // ---- views
        on("Query", "Core_eventExhibitorListView", env -> viewContext(env));
        on("Core_EventExhibitorListView", "exhibitors", env -> {
            Map<String, Object> ctx = src(env);
            List<Map<String, Object>> filters = (List<Map<String, Object>>) ctx.get("filters");
            boolean bookmarked = filters != null && filters.stream().anyMatch(f -> bool(f.get("isBookmarked")));
            List<Map<String, Object>> l = store.find("exhibitors", x -> x.get("eventId").equals(ctx.get("eventId"))
                    && matchesSearch(x, (String) ctx.get("search"), "name", "description", "booth") && matchesFilters(x, filters)
                    && (!bookmarked || isBookmarked(x, viewer(env), "bookmarkedBy")));
            l.sort(Comparator.comparing(x -> String.valueOf("TYPE".equals(ctx.get("exhibitorListSort")) ? x.get("type") + " " + x.get("name") : x.get("name"))));
            return page(l, arg(env, "cursor"), 20);
        });
        on("Core_EventExhibitorListView", "filters", env -> eventFilters(src(env).get("eventId")));
        on("Query", "Core_eventPlanningListView", env -> viewContext(env));
        on("Core_EventPlanningListView", "plannings", env -> page(plannings(src(env), arg(env, "range"), arg(env, "aggregationsIds")).stream()
                .filter(p -> filtersOf(src(env)).stream().allMatch(f -> !bool(f.get("isBookmarked")) || isBookmarked(p, viewer(env), "attendees")))
                .collect(Collectors.toList()), arg(env, "cursor"), 20));
        on("Core_EventPlanningListView", "recommended", env -> {
            // Sessions sharing a filter value with the viewer's bookmarked ones, not bookmarked yet.
            String viewer = viewer(env);
            List<Map<String, Object>> all = plannings(src(env), arg(env, "range"), null);
            Set<Object> liked = all.stream().filter(p -> isBookmarked(p, viewer, "attendees")).flatMap(p -> list(p, "filterValues").stream()).collect(Collectors.toSet());
            return page(all.stream().filter(p -> !isBookmarked(p, viewer, "attendees") && list(p, "filterValues").stream().anyMatch(liked::contains)).collect(Collectors.toList()),
                    arg(env, "cursor"), 5);
        });
        on("Core_EventPlanningListView", "filters", env -> eventFilters(src(env).get("eventId")));
        on("Core_EventPlanningListView", "navigation", env -> {
            Map<String, List<Map<String, Object>>> byDay = new java.util.TreeMap<>();
            plannings(src(env), null, null).forEach(p -> byDay.computeIfAbsent(day(p.get("beginsAt")), d -> new ArrayList<>()).add(p));
            return byDay.entrySet().stream().map(d -> of("aggregationId", d.getKey(), "size", d.getValue().size(),
                    "value", of("__typename", "Core_AggregationDateValue", "date", dayStart(src(env).get("eventId"), d.getKey())))).collect(Collectors.toList());
        });
        on("Query", "Core_eventProductListViewV2", env -> {
            Map<String, Object> view = viewContext(env);
            if (view == null) return null;
            view.put("eventProducts", of("eventId", view.get("eventId"), "filter", env.getArgument("filter"), "search", env.getArgument("search")));
            return view;
        });

        // ---- exhibitors and products
        on("Query", "Core_exhibitor", env -> found(store.get("exhibitors", env.getArgument("_id")), "Exhibitor"));
        on("Query", "Core_myExhibitor", env -> store.find("exhibitors", x -> x.get("eventId").equals(env.getArgument("eventId")) && list(x, "members").contains(requireViewer(env)))
                .stream().findFirst().orElse(null));
        on("Query", "Core_exhibitors", env -> {
            List<Map<String, Object>> filters = arg(env, "filters");
            boolean bookmarked = filters != null && filters.stream().anyMatch(f -> bool(f.get("isBookmarked")));
            return page(store.find("exhibitors", x -> x.get("eventId").equals(env.getArgument("_eventId")) && (!bookmarked || isBookmarked(x, viewer(env), "bookmarkedBy"))),
                    arg(env, "after"), null, null, null, 20);
        });
        on("Core_Exhibitor", "isBookmarked", env -> isBookmarked(src(env), viewer(env), "bookmarkedBy"));
        on("Core_Exhibitor", "linkedExhibitors", env -> {
            Map<String, Object> x = src(env);
            Integer size = arg(env, "size");
            return store.find("exhibitors", o -> o != x && o.get("eventId").equals(x.get("eventId")) && list(o, "filterValues").stream().anyMatch(list(x, "filterValues")::contains))
                    .stream().limit(size == null ? 10 : size).collect(Collectors.toList());
        });
        on("Query", "Core_exhibitorPlannings", env -> {
            List<Map<String, Object>> filters = arg(env, "filters");
            List<Map<String, Object>> l = store.find("plannings", p -> list(p, "exhibitorIds").contains(env.getArgument("_exhibitorId")) && planningFilter(p, filters));
            l.sort(Comparator.comparing(p -> String.valueOf(p.get("beginsAt"))));
            return page(l, arg(env, "after"), null, arg(env, "first"), null, 20);
        });
        on("Query", "Core_exhibitorMeetings", env -> store.find("meetingSlots", s -> env.getArgument("exhibitorId").equals(s.get("exhibitorId")) && slotMatches(s, arg(env, "filter")))
                .stream().map(s -> slotNode(s, "Core_ExhibitorMeeting", viewer(env))).collect(Collectors.toList()));
        on("Query", "Core_allExhibitorMeetings", env -> {
            List<Map<String, Object>> filters = arg(env, "filters");
            String viewer = requireViewer(env);
            long n = store.find("meetingSlots", s -> env.getArgument("exhibitorId").equals(s.get("exhibitorId"))).stream()
                    .map(s -> slotNode(s, "Core_ExhibitorMeeting", viewer)).filter(s -> s.get("booking") != null).filter(s -> filters == null || filters.stream()
                            .allMatch(f -> f.get("shouldStatusIn") == null || ((List<Object>) f.get("shouldStatusIn")).contains(((Map<?, ?>) s.get("booking")).get("status"))))
                    .count();
            return of("pageInfo", of("totalResults", n));
        });
        on("Query", "Core_exhibitorProducts", env -> {
            List<Map<String, Object>> filters = arg(env, "filters");
            List<Map<String, Object>> l = store.find("products", p -> env.getArgument("exhibitorId").equals(p.get("exhibitorId")) && (filters == null || filters.stream().allMatch(f ->
                    matchesSearch(p, (String) f.get("search"), "name", "description") && (f.get("categoryId") == null || inCategory(p.get("categoryId"), f.get("categoryId"), true)))));
            return page(l, arg(env, "cursor"), 20);
        });
        on("Query", "Core_eventProducts", env -> of("eventId", env.getArgument("eventId"), "filter", env.getArgument("filter"), "sort", env.getArgument("sort")));
        on("Core_EventProducts", "products", env -> page(products(src(env), viewer(env)), arg(env, "cursor"), 20));
        on("Core_EventProducts", "bookmarks", env -> page(sortedByCategory(products(src(env), viewer(env)).stream()
                .filter(p -> isBookmarked(p, viewer(env), "bookmarkedBy")).collect(Collectors.toList()), src(env)), arg(env, "cursor"), 20));
        on("Core_EventProducts", "recommended", env -> {
            // Products of the categories the viewer bookmarked in, not bookmarked yet.
            List<Map<String, Object>> all = products(src(env), viewer(env));
            Set<Object> cats = all.stream().filter(p -> isBookmarked(p, viewer(env), "bookmarkedBy")).map(p -> p.get("categoryId")).collect(Collectors.toSet());
            return page(all.stream().filter(p -> cats.contains(p.get("categoryId")) && !isBookmarked(p, viewer(env), "bookmarkedBy")).collect(Collectors.toList()), arg(env, "cursor"), 6);
        });
        on("Core_EventProducts", "filters", env -> eventFilters(src(env).get("eventId")));
        on("Core_EventProducts", "subcategories", env -> {
            Map<String, Object> ctx = src(env);
            List<Map<String, Object>> prods = products(ctx, viewer(env));
            Integer skip = arg(env, "skip");
            Integer take = arg(env, "take");
            List<Map<String, Object>> cats = categoriesOf(ctx.get("eventId")).stream().map(c -> {
                List<Map<String, Object>> own = prods.stream().filter(p -> c.get("id").equals(p.get("categoryId"))).collect(Collectors.toList());
                List<Map<String, Object>> rec = prods.stream().filter(p -> inCategory(p.get("categoryId"), c.get("id"), true)).collect(Collectors.toList());
                return of("category", c, "own", own, "all", rec, "productCount", own.size(), "recursiveProductCount", rec.size());
            }).filter(c -> (int) c.get("recursiveProductCount") > 0).collect(Collectors.toList());
            int from = Math.min(cats.size(), skip == null ? 0 : skip);
            int to = Math.min(cats.size(), from + (take == null ? 20 : take));
            return of("categories", cats.subList(from, to), "totalCount", cats.size());
        });
        on("Core_EventProductCategory", "products", env -> {
            Integer take = arg(env, "take");
            List<Map<String, Object>> l = (List<Map<String, Object>>) src(env).get(Boolean.FALSE.equals(env.getArgument("recursive")) ? "own" : "all");
            return l.stream().limit(take == null ? 20 : take).collect(Collectors.toList());
        });
        on("Query", "Core_eventProductCategory", env -> found(category(env.getArgument("id"), env.getArgument("eventId")), "Category"));
        // A products section shows its own category, else the event's root one.
        on("Core_EventProductListView", "category", env -> {
            Object eventId = findView(src(env).get("id")).get("eventId");
            return category(src(env).getOrDefault("categoryId", eventId), eventId);
        });
        on("Core_ProductCategory", "children", env -> store.find("productCategories", c -> src(env).get("id").equals(c.get("parentId"))));
        on("Core_Product", "isBookmarked", env -> isBookmarked(src(env), viewer(env), "bookmarkedBy"));
        on("Core_Product", "exhibitors", env -> {
            Map<String, Object> x = store.get("exhibitors", src(env).get("exhibitorId"));
            return x == null ? List.of() : List.of(x);
        });
        on("Mutation", "Core_bookmarkProduct", env -> toggle("products", env.getArgument("id"), "bookmarkedBy", requireViewer(env)));

        // ---- program
        on("Query", "Core_planning", env -> found(store.get("plannings", env.getArgument("_id")), "Session"));
        on("Query", "Core_plannings", env -> {
            List<Map<String, Object>> filters = arg(env, "filterList");
            String viewer = viewer(env);
            Object eventId = env.getArgument("_eventId");
            List<Map<String, Object>> l = store.find("plannings", p -> (eventId == null || eventId.equals(p.get("eventId"))) && planningFilter(p, filters)
                    && (filters == null || filters.stream().allMatch(f -> (!bool(f.get("isBookmarked")) || isBookmarked(p, viewer, "attendees"))
                    && (f.get("attendeeStatus") == null || !((List<Object>) f.get("attendeeStatus")).contains("ATTENDING") || isBookmarked(p, viewer, "attendees")))));
            l.sort(Comparator.comparing(p -> String.valueOf(p.get("beginsAt"))));
            return page(l, arg(env, "after"), null, null, null, 20);
        });
        on("Query", "Core_listPlanningsLinkedToPlanning", env -> {
            Map<String, Object> p = store.get("plannings", env.getArgument("planningId"));
            if (p == null) throw error("Session not found", "NOT_FOUND");
            return page(linked(p), arg(env, "cursor"), 20);
        });
        on("Query", "Core_listSpeakersByPlanning", env -> {
            Map<String, Object> p = store.get("plannings", env.getArgument("planningId"));
            if (p == null) throw error("Session not found", "NOT_FOUND");
            return page(list(p, "speakers").stream().map(u -> personNode(p.get("eventId"), u)).filter(Objects::nonNull).collect(Collectors.toList()), arg(env, "cursor"), 50);
        });
        on("Core_Planning", "isBookmarked", env -> isBookmarked(src(env), viewer(env), "attendees"));
        on("Core_Planning", "canBookmark", env -> attends(store.get("events", src(env).get("eventId")), viewer(env)));
        on("Core_Planning", "totalAttendees", env -> list(src(env), "attendees").size());
        on("Core_Planning", "configuration", env -> of("maxSeats", src(env).get("maxSeats"), "hideAttendees", bool(src(env).get("hideAttendees"))));
        on("Core_Planning", "attendees", env -> page(list(src(env), "attendees").stream().map(u -> userNode(u, viewer(env))).collect(Collectors.toList()), null, null, null, null, 50));
        on("Core_Planning", "exhibitorList", env -> list(src(env), "exhibitorIds").stream().map(x -> store.get("exhibitors", x)).filter(Objects::nonNull).collect(Collectors.toList()));
        on("Core_Planning", "speakerList", env -> list(src(env), "speakers").stream().map(u -> userNode(u, viewer(env))).collect(Collectors.toList()));
        on("Core_Planning", "evaluation", env -> src(env).get("evaluations") instanceof Map<?, ?> ev ? ev.get(viewer(env)) : null);
        // A session's slot under its day's tab: the hour it begins in, in the event's zone (the list heads each hour).
        on("Core_Planning", "aggregation", env -> {
            String h = hour(inEventZone(src(env), "beginsAt"));
            int size = store.find("plannings", p -> p.get("eventId").equals(src(env).get("eventId")) && h.equals(hour(inEventZone(p, "beginsAt")))).size();
            return of("aggregationId", h, "size", size, "value", of("__typename", "Core_AggregationDateValue", "date", h));
        });
        on("Core_Planning", "contents", env -> of("views", store.find("channels", c -> list(c, "externalLinks").stream()
                .anyMatch(l -> src(env).get("_id").equals(((Map<?, ?>) l).get("id")))).stream()
                .map(c -> of("__typename", "Core_EventChatroomView", "id", "chat-" + c.get("id"), "name", c.get("name"), "channels", List.of(c.get("id"))))
                .collect(Collectors.toList())));
        on("Core_Planning", "similarPlannings", env -> {
            Integer size = arg(env, "size");
            return linked(src(env)).stream().limit(size == null ? 5 : size).collect(Collectors.toList());
        });
        on("Core_Planning", "linkedPlannings", env -> store.find("plannings", p -> p != src(env) && p.get("eventId").equals(src(env).get("eventId"))
                && list(p, "exhibitorIds").stream().anyMatch(list(src(env), "exhibitorIds")::contains)));
        for (String[] f : new String[][]{{"liveStream", "LIVE_STREAM"}, {"onDemand", "ON_DEMAND"}, {"preRecorded", "PRE_RECORDED"}, {"roundtable", "ROUNDTABLE"}}) {
            on("Core_Planning", f[0], env -> !f[1].equals(src(env).get("format")) ? null : of("isPublic", bool(src(env).getOrDefault("isPublic", true)),
                    "availableAt", src(env).get("beginsAt"), "availableUntil", src(env).get("endsAt"), "canJoin", canBookmark(env), "audioOnly", bool(src(env).get("audioOnly")),
                    "stream", src(env).get("video"), "video", src(env).get("video"),
                    "canModerate", list(src(env), "speakers").contains(viewer(env)), "moderatedStage", false));
        }
        on("Mutation", "Core_bookmarkPlanning", env -> {
            Map<String, Object> p = store.get("plannings", env.getArgument("id"));
            if (p == null) throw error("Session not found", "NOT_FOUND");
            if (!attends(store.get("events", p.get("eventId")), requireViewer(env))) throw error("Join the event first", "FORBIDDEN");
            return toggle("plannings", env.getArgument("id"), "attendees", viewer(env));
        });
        on("Mutation", "Core_ratePlanning", env -> {
            Map<String, Object> p = store.get("plannings", env.getArgument("_id"));
            if (p == null) throw error("Session not found", "NOT_FOUND");
            Double grade = arg(env, "grade");
            if (grade != null && (grade < 0 || grade > 5)) throw error("Grade must be between 0 and 5", "BAD_USER_INPUT");
            Store.map(p, "evaluations").put(requireViewer(env), of("grade", grade == null ? 0.0 : grade, "comment", env.getArgument("comment")));
            return p;
        });
        on("Mutation", "Core_joinRoundtableRoom", env -> {
            Map<String, Object> p = store.get("plannings", ((Map<?, ?>) env.getArgument("input")).get("entityId"));
            String viewer = requireViewer(env);
            if (p == null || !"ROUNDTABLE".equals(p.get("format"))) return of("didJoin", false, "roomData", null);
            return of("didJoin", true, "roomData", of("__typename", "Core_VonageRoundtableRoomData", "apiKey", "local", "sessionId", "roundtable-" + p.get("_id"),
                    "token", jwt.issue(viewer, "room", 3600)));
        });
        on("Query", "Core_myEventAgendaV2", env -> {
            String viewer = requireViewer(env);
            Object eventId = env.getArgument("eventId");
            List<Map<String, Object>> items = new ArrayList<>();
            store.find("plannings", p -> eventId.equals(p.get("eventId")) && isBookmarked(p, viewer, "attendees")).forEach(p -> items.add(copy(p, "Core_Planning")));
            store.find("meetingSlots", s -> eventId.equals(s.get("eventId")) && s.get("booking") instanceof Map<?, ?> b && List.of("CONFIRMED", "PENDING").contains(b.get("status"))
                            && (viewer.equals(s.get("hostId")) || viewer.equals(b.get("bookerId"))))
                    .forEach(s -> items.add(slotNode(s, s.get("exhibitorId") == null ? "Core_UserMeetingBooked" : "Core_ExhibitorMeetingBooked", viewer)));
            items.sort(Comparator.comparing(i -> String.valueOf(i.getOrDefault("beginsAt", i.get("starts")))));
            return items;
        });

        // ---- meetings
        on("Query", "Core_myMeetings", env -> {
            String viewer = requireViewer(env);
            return store.find("meetingSlots", s -> env.getArgument("eventId").equals(s.get("eventId")) && viewer.equals(s.get("hostId")))
                    .stream().map(s -> slotNode(s, "Core_HostMeeting", viewer)).collect(Collectors.toList());
        });
        // The person's slots as the viewer sees them: the open ones, and of the booked ones only those the viewer booked.
        on("Query", "Core_userMeetings", env -> store.find("meetingSlots", s -> env.getArgument("eventId").equals(s.get("eventId"))
                        && env.getArgument("userId").equals(s.get("hostId")) && s.get("exhibitorId") == null && slotMatches(s, arg(env, "filter"))
                        && (!(s.get("booking") instanceof Map<?, ?> b) || Objects.equals(viewer(env), b.get("bookerId"))))
                .stream().map(s -> slotNode(s, "Core_UserMeeting", viewer(env))).collect(Collectors.toList()));
        on("Mutation", "Core_sendMeetingRequestV2", env -> {
            String viewer = requireViewer(env);
            Map<String, Object> data = arg(env, "data");
            Map<String, Object> slot = store.get("meetingSlots", data.get("meetingId"));
            if (slot == null || !data.get("userId").equals(slot.get("hostId"))) throw error("Meeting slot not found", "NOT_FOUND");
            Map<String, Object> place = (Map<String, Object>) data.get("place");
            return book(slot, viewer, place == null ? null : place.get("_id"), data.get("message"));
        });
        on("Mutation", "Core_acceptMeeting", env -> {
            String viewer = requireViewer(env);
            Map<String, Object> slot = hostedSlot(env.getArgument("id"), viewer);
            answerMeeting(slot, true);
            return slotNode(slot, "Core_UserMeetingBooked", viewer);
        });
        on("Mutation", "Core_declineMeeting", env -> {
            String viewer = requireViewer(env);
            Map<String, Object> slot = hostedSlot(env.getArgument("id"), viewer);
            Map<String, Object> node = meetingNode(slot, viewer);
            answerMeeting(slot, false);
            node.put("status", "DECLINED");
            return node;
        });
        on("Mutation", "Core_cancelMeetingV2", env -> {
            String viewer = requireViewer(env);
            Map<String, Object> slot = store.get("meetingSlots", env.getArgument("meetingId"));
            if (slot == null || !(slot.get("booking") instanceof Map<?, ?> b) || !(viewer.equals(slot.get("hostId")) || viewer.equals(b.get("bookerId"))))
                throw error("Meeting not found", "NOT_FOUND");
            String other = viewer.equals(slot.get("hostId")) ? (String) b.get("bookerId") : (String) slot.get("hostId");
            store.find("requests", r -> slot.get("id").equals(r.get("meetingSlotId")) && "PENDING".equals(r.get("status"))).forEach(r -> r.put("status", "CANCELED"));
            slot.put("lastBooking", slot.remove("booking"));
            slot.put("isAvailable", true);
            notify(other, "Core_MeetingActivity", of("kind", "MEETING_CANCELED_BY_OTHER", "meetingRef", slot.get("id")));
            return of("_id", slot.get("id"));
        });
        on("Mutation", "Core_updateHostMeetingsByEvent", env -> {
            String viewer = requireViewer(env);
            Object day = env.getArgument("day");
            boolean available = !Boolean.FALSE.equals(((Map<?, ?>) env.getArgument("data")).get("isAvailable"));
            List<Map<String, Object>> slots = store.find("meetingSlots", s -> env.getArgument("eventId").equals(s.get("eventId")) && viewer.equals(s.get("hostId"))
                    && s.get("booking") == null && (day == null || day(s.get("starts")).equals(day(day))));
            slots.forEach(s -> s.put("isAvailable", available));
            return slots.stream().map(s -> slotNode(s, "Core_HostMeeting", viewer)).collect(Collectors.toList());
        });
        on("Mutation", "Core_updateHostMeeting", env -> {
            String viewer = requireViewer(env);
            Map<String, Object> slot = hostedSlot(env.getArgument("meetingId"), viewer);
            if (slot.get("booking") != null) throw error("A booked slot cannot change", "SLOT_BOOKED");
            slot.put("isAvailable", !Boolean.FALSE.equals(((Map<?, ?>) env.getArgument("data")).get("isAvailable")));
            return slotNode(slot, "Core_HostMeeting", viewer);
        });

        // ---- requests and notifications
        on("Mutation", "Core_sendConnectionRequest", env -> {
            String viewer = requireViewer(env);
            Map<String, Object> data = arg(env, "data");
            Object to = data.get("userId");
            if (user(to) == null || to.equals(viewer)) throw error("User not found", "NOT_FOUND");
            if (connected(viewer, (String) to)) throw error("Already connected", "ALREADY_CONNECTED");
            if (pendingBetween(viewer, to).stream().anyMatch(CoreApi::connecting)) throw error("A request is already pending", "REQUEST_PENDING");
            Map<String, Object> r = store.add("requests", of("id", store.newId("r"), "type", "CONNECTION_REQUEST", "fromId", viewer, "toId", to,
                    "message", data.get("message") == null ? "" : data.get("message"), "location", data.get("location"), "sentAt", Store.now(), "status", "PENDING", "seen", false));
            return requestNode(r, viewer);
        });
        on("Mutation", "Core_acceptRequest", env -> answer(env, true));
        on("Mutation", "Core_declineRequest", env -> answer(env, false));
        on("Query", "Core_requests", env -> {
            String viewer = requireViewer(env);
            List<Map<String, Object>> filters = arg(env, "filters");
            List<Map<String, Object>> l = store.find("requests", r -> viewer.equals(r.get("toId")) && (filters == null || filters.stream().allMatch(f ->
                    (f.get("shouldRequestStatusIn") == null || ((List<Object>) f.get("shouldRequestStatusIn")).contains(r.get("status")))
                    && (f.get("shouldRequestTypeIn") == null || ((List<Object>) f.get("shouldRequestTypeIn")).contains(r.get("type")))
                    && (f.get("isSeen") == null || bool(f.get("isSeen")) == bool(r.get("seen"))))));
            l.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("sentAt"))).reversed());
            return page(l.stream().map(r -> requestNode(r, viewer)).collect(Collectors.toList()), arg(env, "cursor"), 20);
        });
        on("Query", "Core_activities", env -> {
            String viewer = requireViewer(env);
            List<Map<String, Object>> filters = arg(env, "filters");
            List<Map<String, Object>> l = store.find("activities", a -> viewer.equals(a.get("userId"))
                    && (filters == null || filters.stream().allMatch(f -> f.get("isSeen") == null || bool(f.get("isSeen")) == bool(a.get("seen")))));
            l.sort(Comparator.comparing((Map<String, Object> a) -> String.valueOf(a.get("sentAt"))).reversed());
            return page(l.stream().map(a -> activityNode(a, viewer)).collect(Collectors.toList()), arg(env, "cursor"), 20);
        });
        on("Query", "Core_notificationCounter", env -> unseenCount(requireViewer(env)));
        on("Mutation", "Core_resetNotificationCounter", env -> {
            String viewer = requireViewer(env);
            user(viewer).put("notificationsResetAt", String.valueOf((Object) env.getArgument("since")));
            return unseenCount(viewer);
        });
        on("Mutation", "Core_setNotificationsAsSeen", env -> {
            String viewer = requireViewer(env);
            List<Object> ids = arg(env, "ids");
            List<Map<String, Object>> out = new ArrayList<>();
            store.find("activities", a -> viewer.equals(a.get("userId")) && ids.contains(a.get("id"))).forEach(a -> { a.put("seen", true); out.add(activityNode(a, viewer)); });
            store.find("requests", r -> viewer.equals(r.get("toId")) && ids.contains(r.get("id"))).forEach(r -> { r.put("seen", true); out.add(requestNode(r, viewer)); });
            return out;
        });

        on("Mutation", "Core_updateMyVisibility", env -> {
            String viewer = requireViewer(env);
            Map<String, Object> e = store.get("events", env.getArgument("eventId"));
            if (e == null || !attends(e, viewer)) throw error("Event not found", "NOT_FOUND");
            boolean visible = env.getArgument("isVisible");
            list(e, "hiddenAttendees").remove(viewer);
            if (!visible) list(e, "hiddenAttendees").add(viewer);
            return visible;
        });
        on("Query", "Core_commonConnections", env -> {
            String viewer = requireViewer(env);
            Object other = env.getArgument("userId");
            return page(store.find("connections", c -> other.equals(c.get("ownerId")) && !viewer.equals(c.get("userId")) && connected(viewer, (String) c.get("userId")))
                    .stream().map(c -> userNode(c.get("userId"), viewer)).collect(Collectors.toList()), arg(env, "after"), null, null, null, 20);
        });
        on("Query", "Core_myEventConnections", env -> {
            String viewer = requireViewer(env);
            return page(eventPeople(env.getArgument("eventId")).stream().filter(p -> connected(viewer, (String) p.get("userId"))).collect(Collectors.toList()), arg(env, "cursor"), 20);
        });
        on("Query", "Core_listExhibitorsLinkedToExhibitor", env -> {
            Map<String, Object> x = store.get("exhibitors", env.getArgument("exhibitorId"));
            if (x == null) throw error("Exhibitor not found", "NOT_FOUND");
            return page(store.find("exhibitors", o -> o != x && o.get("eventId").equals(x.get("eventId")) && list(o, "filterValues").stream().anyMatch(list(x, "filterValues")::contains)
                    && matchesSearch(o, arg(env, "search"), "name", "description")), arg(env, "cursor"), 20);
        });
        on("Query", "Core_companies", env -> page(store.find("companies", c -> matchesSearch(c, arg(env, "search"), "name", "industry")), arg(env, "cursor"), 20));
        on("Mutation", "Core_bookmarkExhibitor", env -> toggle("exhibitors", env.getArgument("id"), "bookmarkedBy", requireViewer(env)));
        on("Mutation", "Core_sendExhibitorMeetingRequestV2", env -> {
            String viewer = requireViewer(env);
            Map<String, Object> data = arg(env, "data");
            Map<String, Object> slot = store.get("meetingSlots", data.get("meetingId"));
            if (slot == null || !data.get("exhibitorId").equals(slot.get("exhibitorId"))) throw error("Meeting slot not found", "NOT_FOUND");
            return book(slot, viewer, data.get("placeId"), data.get("message"));
        });
        on("Mutation", "Core_sendFeedbackOnMeeting", env -> {
            String viewer = requireViewer(env);
            Map<String, Object> data = arg(env, "data");
            Map<String, Object> slot = store.get("meetingSlots", data.get("meetingId"));
            if (slot == null || !(slot.get("booking") instanceof Map<?, ?> b) || !(viewer.equals(slot.get("hostId")) || viewer.equals(b.get("bookerId"))))
                throw error("Meeting not found", "NOT_FOUND");
            Store.map(slot, "feedback").put(viewer, of("attended", data.get("attended"), "rating", data.get("rating")));
            return meetingNode(slot, viewer);
        });
        on("Query", "Core_product", env -> found(store.get("products", env.getArgument("id")), "Product"));
        on("Core_Product", "media", env -> src(env).get("imageUrl") == null ? List.of() : List.of(orDefault(src(env).get("imageUrl"), env.getFieldType(), env)));
        on("Core_Product", "similarProducts", env -> store.find("products", p -> p != src(env) && Objects.equals(p.get("categoryId"), src(env).get("categoryId"))));
        on("Query", "Core_exportEventAgendaAsICalendar", env -> {
            String viewer = requireViewer(env);
            Map<String, Object> options = arg(env, "options");
            boolean sessions = options == null || !Boolean.FALSE.equals(options.get("includesPlannings"));
            boolean confirmed = options == null || !Boolean.FALSE.equals(options.get("includesConfirmedMeetings"));
            boolean pending = options != null && bool(options.get("includesPendingMeetings"));
            StringBuilder ics = new StringBuilder("BEGIN:VCALENDAR\nVERSION:2.0\nPRODID:-//stub//agenda//EN\n");
            if (sessions) store.find("plannings", p -> p.get("eventId").equals(env.getArgument("eventId")) && isBookmarked(p, viewer, "attendees"))
                    .forEach(p -> vevent(ics, p.get("_id"), p.get("title"), p.get("beginsAt"), p.get("endsAt")));
            store.find("meetingSlots", m -> m.get("eventId").equals(env.getArgument("eventId")) && m.get("booking") instanceof Map<?, ?> b
                    && (viewer.equals(m.get("hostId")) || viewer.equals(b.get("bookerId"))) && ("CONFIRMED".equals(b.get("status")) ? confirmed : pending))
                    .forEach(m -> vevent(ics, m.get("id"), "Meeting", m.get("starts"), m.get("ends")));
            return saveFile("agenda.ics", "text/calendar", ics.append("END:VCALENDAR\n").toString(), env);
        });
        on("Query", "Core_exportMyVisitAsPdf", env -> {
            String viewer = requireViewer(env);
            StringBuilder text = new StringBuilder("My visit\n");
            store.find("plannings", p -> p.get("eventId").equals(env.getArgument("eventId")) && isBookmarked(p, viewer, "attendees"))
                    .forEach(p -> text.append(p.get("beginsAt")).append(' ').append(p.get("title")).append('\n'));
            store.find("exhibitors", x -> x.get("eventId").equals(env.getArgument("eventId")) && isBookmarked(x, viewer, "bookmarkedBy"))
                    .forEach(x -> text.append("Exhibitor: ").append(x.get("name")).append('\n'));
            return saveFile("my-visit.txt", "text/plain", text.toString(), env);
        });
        on("Core_Meeting", "userRating", env -> {
            Map<String, Object> slot = store.get("meetingSlots", src(env).get("id"));
            return slot != null && slot.get("feedback") instanceof Map<?, ?> f && f.get(viewer(env)) instanceof Map<?, ?> mine ? mine.get("rating") : null;
        });
        forms();

        // ---- presence
        on("Subscription", "Chat_channelUserActivity", env -> {
            if (jwt.verify(arg(env, "jwtToken"), "access") == null) throw error("Invalid token", "UNAUTHENTICATED");
            return bus.stream("presence", e -> true);
        });
    }

    // ---------------------------------------------------------------- helpers used by the wiring

    private static Map<String, Object> src(DataFetchingEnvironment env) {
        return env.getSource();
    }

    private boolean canBookmark(DataFetchingEnvironment env) {
        return attends(store.get("events", src(env).get("eventId")), viewer(env));
    }

    private Map<String, Object> login(String key, String secret, boolean reset) {
        Map<String, Object> u = store.find("users", x -> key.equals(x.get("_id")) || key.equalsIgnoreCase(String.valueOf(x.get("email"))))
                .stream().findFirst().orElse(null);
        if (u == null || !secret.equals(u.get("secret"))) throw error("Invalid login link", "INVALID_CREDENTIALS");
        if (reset) u.put("hasPassword", false);
        return tokens((String) u.get("_id"));
    }

    private Map<String, Object> userInfo(Map<String, Object> person, String viewer) {
        Object id = person.getOrDefault("userId", person.get("_id"));
        boolean isUser = user(id) != null && !"Core_ConnectionContact".equals(person.get("__typename"));
        Map<String, Object> u = isUser ? user(id) : person;
        List<Map<String, Object>> pending = isUser ? pendingBetween(viewer, id) : List.of();
        return of("hasReceivedRequest", pending.stream().anyMatch(r -> connecting(r) && Objects.equals(viewer, r.get("toId"))),
                "hasSentRequest", pending.stream().anyMatch(r -> connecting(r) && Objects.equals(viewer, r.get("fromId"))),
                "isConnected", isUser && connected(viewer, (String) id), "isSelf", Objects.equals(id, viewer), "isUser", isUser,
                "presenceStatus", isUser && store.online.containsKey(id) && !hidden(u) ? "ONLINE" : "OFFLINE",
                "company", store.get("companies", u.get("companyId")),
                "pendingRequests", pending.stream().map(r -> requestNode(r, viewer)).collect(Collectors.toList()));
    }

    private static boolean hidden(Map<String, Object> user) {
        return user.get("preferences") instanceof Map<?, ?> p && bool(p.get("hidePresenceStatus"));
    }

    List<Map<String, Object>> pendingBetween(String viewer, Object other) {
        if (viewer == null) return List.of();
        return store.find("requests", r -> "PENDING".equals(r.get("status")) && ((viewer.equals(r.get("fromId")) && other.equals(r.get("toId")))
                || (other.equals(r.get("fromId")) && viewer.equals(r.get("toId")))));
    }

    /** A connection request, not a meeting request: only it makes a connection status. */
    private static boolean connecting(Map<String, Object> request) {
        return "CONNECTION_REQUEST".equals(request.get("type"));
    }

    @SuppressWarnings("unchecked")
    private boolean peopleFilter(Map<String, Object> p, List<Map<String, Object>> filters, String viewer) {
        if (filters == null) return true;
        for (Map<String, Object> f : filters) {
            if (bool(f.get("onlyOnline")) && !store.online.containsKey(p.get("userId"))) return false;
            List<Map<String, Object>> groups = (List<Map<String, Object>>) f.get("mustEventFiltersIn");
            if (groups == null) continue;
            for (Map<String, Object> g : groups) {
                List<Object> wanted = (List<Object>) g.get("values");
                Object role = ((Map<?, ?>) p.get("type")).get("value");
                // A topic is asked for by its filter value's id, which names the label it stands for.
                if (wanted != null && !wanted.isEmpty() && !wanted.contains(role)
                        && wanted.stream().noneMatch(v -> list(p, "labels").contains(v) || list(p, "labels").contains(filterValue(p.get("eventId"), v)))) return false;
            }
        }
        return true;
    }

    private Map<String, Object> viewContext(DataFetchingEnvironment env) {
        Map<String, Object> view = found(findView(env.getArgument("viewId")), "View");
        view.put("search", env.getArgument("search"));
        view.put("filters", env.containsArgument("filters") ? env.getArgument("filters") : null);
        return view;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> filtersOf(Map<String, Object> ctx) {
        return ctx.get("filters") == null ? List.of() : (List<Map<String, Object>>) ctx.get("filters");
    }

    /** The value (a label) of the event's filter value with that id, or null. */
    @SuppressWarnings("unchecked")
    private Object filterValue(Object eventId, Object id) {
        for (Object f : (List<Object>) eventFilters(eventId)) {
            for (Object v : list((Map<String, Object>) f, "values")) {
                if (id.equals(((Map<?, ?>) v).get("_id"))) return ((Map<?, ?>) v).get("value");
            }
        }
        return null;
    }

    private Object eventFilters(Object eventId) {
        Map<String, Object> e = store.get("events", eventId);
        return e == null ? List.of() : list(e, "filters");
    }

    private Map<String, Object> joinEvent(DataFetchingEnvironment env, boolean publicOnly) {
        String viewer = requireViewer(env);
        Map<String, Object> e = store.get("events", ((Map<?, ?>) env.getArgument("input")).get("eventId"));
        if (e == null) return of("event", null, "errors", List.of(of("code", "EVENT_NOT_FOUND", "message", "Event not found")));
        if (publicOnly && !bool(e.get("isPublic"))) return of("event", null, "errors", List.of(of("code", "EVENT_NOT_PUBLIC", "message", "This event needs an invitation")));
        if (!attends(e, viewer)) list(e, "attendees").add(viewer);
        return of("event", e, "errors", List.of());
    }

    /** A product category of an event, or its root category (by the event's id or "root"). */
    private Map<String, Object> category(Object id, Object eventId) {
        Map<String, Object> c = store.get("productCategories", id);
        if (c != null) return copy(c, "Core_ProductCategory");
        if (!eventId.equals(id) && !"root".equals(id)) return null;
        return of("__typename", "Core_RootProductCategory", "children", categoriesOf(eventId).stream().filter(x -> x.get("parentId") == null).collect(Collectors.toList()));
    }

    private static <T> T found(T item, String what) {
        if (item == null) throw error(what + " not found", "NOT_FOUND");
        return item;
    }

    private Map<String, Object> toggle(String collection, Object id, String key, String viewer) {
        Map<String, Object> item = store.get(collection, id);
        if (item == null) throw error("Not found", "NOT_FOUND");
        List<Object> l = list(item, key);
        if (!l.remove(viewer)) l.add(viewer);
        return item;
    }

    private List<Map<String, Object>> linked(Map<String, Object> p) {
        return store.find("plannings", o -> o != p && o.get("eventId").equals(p.get("eventId"))
                && (list(o, "filterValues").stream().anyMatch(list(p, "filterValues")::contains) || list(o, "speakers").stream().anyMatch(list(p, "speakers")::contains)));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> sortedByCategory(List<Map<String, Object>> products, Map<String, Object> ctx) {
        List<Map<String, Object>> sort = (List<Map<String, Object>>) ctx.get("sort");
        if (sort != null && sort.stream().anyMatch(s -> "CATEGORY_PATH".equals(s.get("field")))) {
            products.sort(Comparator.comparing(p -> {
                Map<String, Object> c = store.get("productCategories", p.get("categoryId"));
                return (c == null ? "" : c.get("name")) + "/" + p.get("name");
            }));
        }
        return products;
    }

    /** Session polls: definitions with options, one reply set per user. */
    @SuppressWarnings("unchecked")
    private void forms() {
        on("Core_Planning", "forms", env -> page(store.find("forms", f -> src(env).get("_id").equals(f.get("planningId"))), arg(env, "cursor"), 20));
        on("Core_Form", "isAllowedToManage", env -> {
            Map<String, Object> p = store.get("plannings", src(env).get("planningId"));
            return p != null && list(p, "speakers").contains(viewer(env));
        });
        on("Core_Form", "uniqueUserRepliesCount", env -> Store.map(src(env), "replies").size());
        on("Core_Form", "formFields", env -> list(src(env), "definitions").stream().map(d -> of("__typename", "Core_FormField", "fieldDefinition", d)).collect(Collectors.toList()));
        on("Core_Form", "uniqueRepliesByDefinition", env -> {
            Map<String, Object> replies = Store.map(src(env), "replies");
            return list(src(env), "definitions").stream().map(d -> {
                Object defId = ((Map<?, ?>) d).get("id");
                List<List<Object>> answers = replies.values().stream().map(r -> (List<Object>) ((Map<?, ?>) r).get(defId)).filter(Objects::nonNull).collect(Collectors.toList());
                List<Object> mine = replies.get(viewer(env)) instanceof Map<?, ?> r && r.get(defId) instanceof List<?> l ? (List<Object>) l : List.of();
                return of("definition", d, "uniqueUserReplyCount", answers.size(), "replies", list((Map<String, Object>) d, "selectOptions").stream().map(o -> {
                    Object value = ((Map<?, ?>) o).get("value");
                    return of("totalCount", (int) answers.stream().filter(a -> a.contains(value)).count(), "isCorrectAnswer", null, "ownReply", mine.contains(value),
                            "value", of("__typename", "Core_SelectFieldValue", "id", value, "text", ((Map<?, ?>) o).get("text"), "value", value));
                }).collect(Collectors.toList()));
            }).collect(Collectors.toList());
        });
        on("Mutation", "Core_addReplyToForm", env -> {
            String viewer = requireViewer(env);
            Map<String, Object> input = arg(env, "input");
            Map<String, Object> form = store.get("forms", input.get("formId"));
            if (form == null) throw error("Form not found", "FORM_NOT_FOUND");
            if (form.get("availableUntil") != null && form.get("availableUntil").toString().compareTo(Store.now()) < 0) throw error("This form is closed", "FORM_CLOSED");
            Map<String, Object> mine = new LinkedHashMap<>();
            for (Map<String, Object> reply : (List<Map<String, Object>>) input.get("replies")) {
                Map<String, Object> def = (Map<String, Object>) list(form, "definitions").stream().filter(d -> reply.get("fieldDefinitionId").equals(((Map<?, ?>) d).get("id"))).findFirst()
                        .orElseThrow(() -> error("Unknown question " + reply.get("fieldDefinitionId"), "BAD_USER_INPUT"));
                if (list(def, "selectOptions").stream().noneMatch(o -> reply.get("value").equals(((Map<?, ?>) o).get("value")))) throw error("Unknown answer " + reply.get("value"), "BAD_USER_INPUT");
                List<Object> values = (List<Object>) mine.computeIfAbsent((String) def.get("id"), k -> new ArrayList<>());
                values.add(reply.get("value"));
                Object max = "Core_SelectFieldDefinition".equals(def.get("__typename")) ? 1 : def.get("maxChoices");
                if (max instanceof Number n && values.size() > n.intValue()) throw error("Too many answers", "BAD_USER_INPUT");
            }
            Store.map(form, "replies").put(viewer, mine);
            return of("form", form);
        });
    }

    /** Books a free slot for the viewer, pending the host's answer, and sends the host a meeting request. */
    private Map<String, Object> book(Map<String, Object> slot, String viewer, Object placeId, Object message) {
        if (slot.get("booking") != null || !bool(slot.get("isAvailable"))) throw error("This slot is no longer available", "SLOT_UNAVAILABLE");
        if (viewer.equals(slot.get("hostId"))) throw error("You cannot book your own slot", "BAD_USER_INPUT");
        if (placeOf(slot, placeId) == null) throw error("Unknown meeting place", "BAD_USER_INPUT");
        slot.put("booking", of("bookerId", viewer, "status", "PENDING", "placeId", placeId == null ? placeOf(slot, null).get("id") : placeId));
        Map<String, Object> r = store.add("requests", of("id", store.newId("r"), "type", "MEETING_REQUEST", "fromId", viewer, "toId", slot.get("hostId"),
                "eventId", slot.get("eventId"), "message", message == null ? "" : message, "sentAt", Store.now(), "status", "PENDING", "seen", false,
                "meetingSlotId", slot.get("id")));
        return requestNode(r, viewer);
    }

    private static void vevent(StringBuilder ics, Object id, Object title, Object start, Object end) {
        ics.append("BEGIN:VEVENT\nUID:").append(id).append("\nSUMMARY:").append(title).append("\nDTSTART:").append(ics(start))
                .append("\nDTEND:").append(ics(end)).append("\nEND:VEVENT\n");
    }

    private static String ics(Object isoTime) {
        return String.valueOf(isoTime).replace("-", "").replace(":", "");
    }

    private Map<String, Object> hostedSlot(Object id, String viewer) {
        Map<String, Object> slot = store.get("meetingSlots", id);
        if (slot == null || !viewer.equals(slot.get("hostId"))) throw error("Meeting not found", "NOT_FOUND");
        return slot;
    }

    private void answerMeeting(Map<String, Object> slot, boolean accept) {
        if (!(slot.get("booking") instanceof Map<?, ?> b)) throw error("Nobody asked for this meeting", "NOT_FOUND");
        String booker = (String) b.get("bookerId");
        store.find("requests", r -> slot.get("id").equals(r.get("meetingSlotId")) && "PENDING".equals(r.get("status")))
                .forEach(r -> { r.put("status", accept ? "ACCEPTED" : "DECLINED"); r.put("seen", true); });
        if (accept) Store.map(slot, "booking").put("status", "CONFIRMED");
        else { slot.put("lastBooking", slot.remove("booking")); slot.put("isAvailable", true); }
        notify(booker, "Core_MeetingActivity", of("kind", accept ? "MEETING_SENT_ACCEPTED" : "MEETING_SENT_DECLINED", "meetingRef", slot.get("id")));
    }

    private Map<String, Object> answer(DataFetchingEnvironment env, boolean accept) {
        String viewer = requireViewer(env);
        Map<String, Object> r = store.get("requests", env.getArgument("id"));
        if (r == null || !viewer.equals(r.get("toId"))) throw error("Request not found", "NOT_FOUND");
        if (!"PENDING".equals(r.get("status"))) throw error("This request was already answered", "REQUEST_ANSWERED");
        if ("MEETING_REQUEST".equals(r.get("type"))) {
            answerMeeting(store.get("meetingSlots", r.get("meetingSlotId")), accept);
        } else {
            r.put("status", accept ? "ACCEPTED" : "DECLINED");
            r.put("seen", true);
            if (accept) connect(viewer, (String) r.get("fromId"), r.get("eventId"), false);
            notify((String) r.get("fromId"), "Core_ConnectionRequestActivity", of("kind", accept ? "CONNECTION_SENT_ACCEPTED" : "CONNECTION_RECEIVED_DECLINED", "requestRef", r.get("id")));
        }
        return requestNode(r, viewer);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> scan(DataFetchingEnvironment env) {
        String viewer = requireViewer(env);
        String code = String.valueOf((Object) env.getArgument("code")).trim();
        Object eventId = env.getArgument("eventId");
        Map<String, Object> target = store.find("users", u -> code.equals(u.get("_id")) || code.equalsIgnoreCase(String.valueOf(u.get("email"))))
                .stream().findFirst().orElse(null);
        if (target == null) return of("__typename", "Core_ScanCodeFailure", "errorCode", "CODE_NOT_FOUND", "errorRedirectUrl", null);
        String id = (String) target.get("_id");
        if (id.equals(viewer)) return of("__typename", "Core_ScanCodeMe", "me", userNode(viewer, viewer));
        Map<String, Object> event = eventId == null ? null : store.get("events", eventId);
        if (event != null && !attends(event, id)) return of("__typename", "Core_ScanCodeFailure", "errorCode", "USER_NOT_IN_EVENT", "errorRedirectUrl", null);
        boolean isNew = !connected(viewer, id);
        Map<String, Object> c = connect(viewer, id, eventId, true);
        Map<String, Object> data = arg(env, "connectionData");
        if (data != null) {
            if (data.get("note") != null) c.put("note", data.get("note"));
            if (data.get("rating") != null) c.put("rating", data.get("rating"));
            if (data.get("tags") != null) c.put("tags", ((List<Map<String, Object>>) data.get("tags")).stream().map(t -> t.get("name")).collect(Collectors.toList()));
        }
        notify(id, "Core_ConnectionScanActivity", of("kind", "SCAN_RECEIVED", "scan", of("user", userNode(viewer, id), "scannedAt", Store.now())));
        if (event != null) return of("__typename", "Core_ScanCodeEventPerson", "isNewConnection", isNew, "person", personNode(eventId, id));
        return of("__typename", "Core_ScanCodeUser", "isNewConnection", isNew, "user", userNode(id, viewer));
    }

    private static void csvLine(StringBuilder csv, Map<String, Object> p) {
        if (p == null) return;
        for (String k : new String[]{"firstName", "lastName", "organization", "email"}) {
            csv.append('"').append(String.valueOf(p.getOrDefault(k, "")).replace("null", "").replace("\"", "\"\"")).append('"').append(k.equals("email") ? "\n" : ",");
        }
    }

    private String saveFile(String name, String type, String content, DataFetchingEnvironment env) {
        String key = store.newId("x") + "-" + name;
        store.files.put(key, content.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        store.fileTypes.put(key, type);
        return base(env) + "/files/" + key;
    }

    /** Marks a user online or offline and tells presence subscribers. */
    public void presence(String userId, boolean connected) {
        if (userId == null) return;
        store.online.merge(userId, connected ? 1 : -1, (a, b) -> a + b <= 0 ? null : a + b);
        bus.publish("presence", of("id", userId, "at", Instant.now().toString()));
    }
    /**
     * The card reader behind Core_createOCRContact. The seeded business cards (seed "businessCards") are each
     * printed on the colour that placeholder() gives their picture's name; an uploaded picture (a file of this
     * server) reads as the card whose colour is nearest its average colour, within a small distance. Dark
     * pixels (the blank around a cropped card) are left out. A picture like no seeded card reads as nothing.
     */
    private Map<String, Object> readCard(String imageUrl) {
        String path = imageUrl == null ? null : URI.create(imageUrl).getPath();
        byte[] bytes = path != null && path.startsWith("/files/") ? store.files.get(path.substring(7)) : null;
        if (bytes == null) throw error("The card picture was not uploaded", "NOT_FOUND");
        BufferedImage picture;
        try {
            picture = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            picture = null;
        }
        if (picture == null) throw error("The card picture is not an image", "OCR_FAILED");
        long red = 0, green = 0, blue = 0, count = 0;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                Color c = new Color(picture.getRGB(x, y));
                if (c.getRed() + c.getGreen() + c.getBlue() < 96) continue;
                red += c.getRed();
                green += c.getGreen();
                blue += c.getBlue();
                count++;
            }
        }
        Map<String, Object> card = null;
        double nearest = 40;
        for (Map<String, Object> seeded : count == 0 ? List.<Map<String, Object>>of() : store.all("businessCards")) {
            Color c = new Color(StubServer.placeholder(String.valueOf(seeded.get("picture")), 1, 1).getRGB(0, 0));
            double distance = Math.sqrt(Math.pow(red / (double) count - c.getRed(), 2) + Math.pow(green / (double) count - c.getGreen(), 2)
                    + Math.pow(blue / (double) count - c.getBlue(), 2));
            if (distance < nearest) {
                nearest = distance;
                card = seeded;
            }
        }
        if (card == null) throw error("No text could be read from the card", "OCR_FAILED");
        return of("firstName", card.get("firstName"), "lastName", card.get("lastName"), "jobTitle", card.get("jobTitle"),
                "organization", card.get("organization"), "email", card.get("email"), "websiteUrl", card.get("websiteUrl"),
                "phoneNumbers", card.getOrDefault("phoneNumbers", List.of()));
    }
}
