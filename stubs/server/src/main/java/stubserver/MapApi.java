// Stands in for the indoor-map REST API (/v1/..., api_key parameter) that the map screen of the
// event page's map tile calls: the key's settings, the venue, its floors and content, and its
// places by id or name (an exhibitor's stand is named by the exhibitor's id among its externalIds).
// A request is refused unless api_key is the key this server was given (stub.mapKey); with none
// given, every key is refused.
package stubserver;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import static stubserver.Store.list;
import static stubserver.Store.of;

final class MapApi extends HttpServlet {
    private final Store store;
    private final String key;

    MapApi(Store store, String key) {
        this.store = store;
        this.key = key;
    }

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        serve(req, resp);
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        serve(req, resp);
    }

    private void serve(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        if (key == null || !key.equals(req.getParameter("api_key"))) {
            StubServer.json(resp, 401, of("code", 401, "message", "Invalid api key"));
            return;
        }
        Map<String, Object> posted = StubServer.parse(new String(req.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        String query = posted == null ? null : (String) posted.get("query");
        String[] p = req.getPathInfo() == null ? new String[0] : req.getPathInfo().substring(1).split("/");
        Object body = switch (String.join("/", p).replaceAll("^(sdk/venues|venues|places)/[^/]+", "$1/*")) {
            case "sdk/config" -> of("whiteLabel", true);
            case "sdk/venues" -> of("venues", store.all("venues"));
            case "sdk/venues/*" -> venue(p[2]) == null ? null : of("venue", venue(p[2]), "universes", list(venue(p[2]), "universes"),
                    "floorsByUniverse", list(venue(p[2]), "universes").stream().collect(Collectors.toMap(u -> ((Map<?, ?>) u).get("_id"), u -> list(venue(p[2]), "floors"))));
            case "sdk/venues/*/content" -> of("layers", List.of(), "features", of("type", "FeatureCollection", "features",
                    places(p[2], null).stream().filter(x -> floorMatches(x, req.getParameter("floor"))).map(MapApi::feature).collect(Collectors.toList())));
            case "venues/*", "venues/*/details" -> venue(p[1]);
            case "places" -> places(req.getParameter("venueId"), req.getParameter("name"));
            case "places/*", "places/*/details" -> store.get("mapPlaces", p[1]);
            case "search" -> of("hits", places(null, null).stream().filter(x -> CoreApi.matchesSearch(x, query, "name")).collect(Collectors.toList()));
            default -> null;
        };
        if (body == null) StubServer.json(resp, 404, of("code", 404, "message", "Object not found"));
        else StubServer.json(resp, 200, body);
    }

    private Map<String, Object> venue(String id) {
        return store.get("venues", id);
    }

    /** Places of a venue (any venue when null), by name or external id when a name is given. */
    private List<Map<String, Object>> places(String venueId, String name) {
        return store.find("mapPlaces", x -> (venueId == null || venueId.equals(x.get("venueId")))
                && (name == null || name.equals(x.get("name")) || list(x, "externalIds").contains(name)));
    }

    private static boolean floorMatches(Map<String, Object> place, String floor) {
        return floor == null || place.get("floor") == null || Double.parseDouble(floor) == ((Number) place.get("floor")).doubleValue();
    }

    /** A place as a map feature: a small square around its marker. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> feature(Map<String, Object> place) {
        Map<String, Object> m = (Map<String, Object>) place.get("marker");
        double lat = ((Number) m.get("latitude")).doubleValue(), lng = ((Number) m.get("longitude")).doubleValue(), d = 0.00005;
        List<List<Double>> ring = List.of(List.of(lng - d, lat - d), List.of(lng + d, lat - d), List.of(lng + d, lat + d), List.of(lng - d, lat + d), List.of(lng - d, lat - d));
        return of("type", "Feature", "geometry", of("type", "Polygon", "coordinates", List.of(ring)), "properties", of("_id", place.get("_id"),
                "name", place.get("name"), "title_en", place.get("name"), "floor", place.get("floor"), "externalIds", list(place, "externalIds"),
                "venueId", Objects.toString(place.get("venueId"))));
    }
}
