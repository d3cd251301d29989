// Stand-in for the indoor-map SDK's JSON reader and writer (vendor repo, not served): turns the map REST API's
// JSON into the SDK's objects, and writes the bodies the SDK sends. Objects carry their id under "_id".
package io.pellatro.mapwizesdk.api;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import net.pelvevik.androidcolocator.pellatro.FloorDetails;
import net.pelvevik.androidcolocator.pellatro.Issue;
import net.pelvevik.androidcolocator.pellatro.PellatroEntity;
import net.pelvevik.androidcolocator.pellatro.PlaceDetails;
import net.pelvevik.androidcolocator.pellatro.ResultFlag;
import net.pelvevik.androidcolocator.pellatro.Translation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class JsonMapper {
    private JsonMapper() {
    }

    static Universe parseUniverse(String json) throws JSONException {
        return universe(new JSONObject(json));
    }

    static Venue parseVenue(String json) throws JSONException {
        return venue(new JSONObject(json));
    }

    static Place parsePlace(String json) throws JSONException {
        return place(new JSONObject(json));
    }

    static List<Place> parsePlaces(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        List<Place> places = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            places.add(place(array.getJSONObject(i)));
        }
        return places;
    }

    static Placelist parsePlacelist(String json) throws JSONException {
        return placelist(new JSONObject(json));
    }

    /** Each entry is read by its "objectClass": venue, placeList or place (the default). */
    static List<PellatroEntity> parseEntities(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        List<PellatroEntity> entities = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            String objectClass = object.optString("objectClass", "place");
            if (objectClass.equalsIgnoreCase("venue")) {
                entities.add(venue(object));
            } else if (objectClass.equalsIgnoreCase("placeList")) {
                entities.add(placelist(object));
            } else {
                entities.add(place(object));
            }
        }
        return entities;
    }

    static List<PellatroEntity> parseSearchResults(String json) throws JSONException {
        String trimmed = json.trim();
        if (trimmed.startsWith("{")) {
            return parseEntities(new JSONObject(trimmed).getJSONArray("hits").toString());
        }
        return parseEntities(trimmed);
    }

    static VenueDetails parseVenueDetails(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new VenueDetails(object.getString("_id"), object.optString("name", null), latLng(object.optJSONObject("defaultCenter")),
                optDouble(object, "defaultZoom"), optDouble(object, "defaultBearing"), optDouble(object, "defaultPitch"));
    }

    static PlaceDetails parsePlaceDetails(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        FloorDetails floor = null;
        JSONObject floorObject = object.optJSONObject("floor");
        if (floorObject != null) {
            floor = new FloorDetails(optDouble(floorObject, "number"), floorObject.optString("name", null),
                    translations(floorObject.optJSONArray("translations")));
        }
        List<IssueType> issueTypes = new ArrayList<>();
        JSONArray issueTypeArray = object.optJSONArray("issueTypes");
        if (issueTypeArray != null) {
            for (int i = 0; i < issueTypeArray.length(); i++) {
                JSONObject issueType = issueTypeArray.getJSONObject(i);
                issueTypes.add(new IssueType(issueType.getString("_id"), issueType.optString("name", null)));
            }
        }
        JSONObject geometry = object.optJSONObject("geometry");
        return new PlaceDetails(object.getString("_id"), object.optString("name", null), floor,
                geometry != null ? geometry.toString() : null, position(object.optJSONObject("marker")),
                map(object.optJSONObject("placeType")), map(object.optJSONObject("venue")), style(object.optJSONObject("style")),
                map(object.optJSONObject("data")), translations(object.optJSONArray("translations")),
                universes(object.optJSONArray("universes")), object.optString("calendarEmail", null),
                strings(object.optJSONArray("photos")), maps(object.optJSONArray("openingHours")), object.optString("phone", null),
                object.optString("website", null), object.has("capacity") ? object.getInt("capacity") : null,
                object.optString("timezone", null), object.optString("shareLink", null), maps(object.optJSONArray("events")),
                issueTypes, strings(object.optJSONArray("externalIds")));
    }

    static Issue parseIssue(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new Issue(object.optString("_id", null), object.optString("venueId", null), object.optString("owner", null),
                object.optString("placeId", null), object.optString("reporterEmail", null), object.optInt("status", 1),
                object.optInt("priority", 1), object.optString("summary", null), object.optString("description", null),
                object.optString("issueTypeId", null));
    }

    static ApiError parseError(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new ApiError(object.optInt("code", 0), object.optString("message", null));
    }

    static VenueGroup parseVenueGroup(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        List<StringPair> places = new ArrayList<>();
        JSONArray array = object.optJSONArray("places");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject pair = array.getJSONObject(i);
                places.add(new StringPair(pair.optString("from", null), pair.optString("to", null)));
            }
        }
        return new VenueGroup(object.optString("locale", null), object.optString("name", null), places);
    }

    /** The api key's settings; "whiteLabel" true hides the map provider's info button. */
    static ResultFlag parseConfig(String json) throws JSONException {
        return new ResultFlag(new JSONObject(json).optBoolean("whiteLabel", false));
    }

    static Direction parseDirection(String json) throws JSONException {
        return direction(new JSONObject(json));
    }

    static DirectionGraph parseDirectionGraph(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        Map<String, GraphNode> nodes = new HashMap<>();
        JSONArray nodeArray = object.getJSONArray("nodes");
        for (int i = 0; i < nodeArray.length(); i++) {
            JSONObject node = nodeArray.getJSONObject(i);
            GraphNode graphNode = new GraphNode(node.getString("_id"), node.getDouble("latitude"), node.getDouble("longitude"),
                    optDouble(node, "floor"));
            nodes.put(graphNode.id, graphNode);
        }
        List<GraphEdge> edges = new ArrayList<>();
        JSONArray edgeArray = object.getJSONArray("edges");
        for (int i = 0; i < edgeArray.length(); i++) {
            JSONObject edge = edgeArray.getJSONObject(i);
            GraphNode from = nodes.get(edge.getString("from"));
            GraphNode to = nodes.get(edge.getString("to"));
            if (from == null || to == null) {
                throw new JSONException("Edge with an unknown node");
            }
            edges.add(new GraphEdge(from, to, edge.getDouble("weight")));
        }
        return new DirectionGraph(object.optString("venueId", null), new ArrayList<>(nodes.values()), edges);
    }

    // Readers shared with VenueContentParser

    static Universe universe(JSONObject object) throws JSONException {
        return new Universe(object.getString("_id"), object.optString("name", ""));
    }

    static List<Universe> universes(JSONArray array) throws JSONException {
        List<Universe> universes = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                universes.add(universe(array.getJSONObject(i)));
            }
        }
        return universes;
    }

    static Venue venue(JSONObject object) throws JSONException {
        return new Venue(object.getString("_id"), object.optString("name", null), object.optString("alias", null),
                object.optString("defaultLanguage", "en"), strings(object.optJSONArray("supportedLanguages")),
                optDouble(object, "defaultFloor"), latLng(object.optJSONObject("defaultCenter")), optDouble(object, "defaultZoom"),
                optDouble(object, "defaultBearing"), optDouble(object, "defaultPitch"), strings(object.optJSONArray("externalIds")),
                universes(object.optJSONArray("universes")), translations(object.optJSONArray("translations")),
                object.optString("icon", null), geometry(object.optJSONObject("geometry")));
    }

    static Place place(JSONObject object) throws JSONException {
        return new Place(object.getString("_id"), object.optString("name", null), object.optString("venueId", null),
                optDouble(object, "floor"), geometry(object.optJSONObject("geometry")), position(object.optJSONObject("marker")),
                translations(object.optJSONArray("translations")), universes(object.optJSONArray("universes")),
                style(object.optJSONObject("style")), object.optBoolean("isClickable", true), optDouble(object, "zoom"));
    }

    static Placelist placelist(JSONObject object) throws JSONException {
        return new Placelist(object.getString("_id"), object.optString("name", null), object.optString("venueId", null),
                strings(object.optJSONArray("placeIds")), translations(object.optJSONArray("translations")),
                universes(object.optJSONArray("universes")));
    }

    static DirectionMode directionMode(JSONObject object) throws JSONException {
        return new DirectionMode(object.getString("_id"), object.optString("name", null), object.optDouble("averageSpeed", 1.0),
                object.optString("type", null));
    }

    static Direction direction(JSONObject object) throws JSONException {
        List<Route> routes = new ArrayList<>();
        JSONArray routeArray = object.optJSONArray("routes");
        if (routeArray != null) {
            for (int i = 0; i < routeArray.length(); i++) {
                JSONObject route = routeArray.getJSONObject(i);
                List<LatLng> path = new ArrayList<>();
                JSONArray pathArray = route.getJSONArray("path");
                for (int j = 0; j < pathArray.length(); j++) {
                    JSONArray point = pathArray.getJSONArray(j);
                    path.add(new LatLng(point.getDouble(1), point.getDouble(0)));
                }
                JSONObject connector = route.optJSONObject("connector");
                routes.add(new Route(optDouble(route, "floor"), optDouble(route, "toFloor"), path, route.optBoolean("isEnd", false),
                        route.optString("connectorType", null), connector != null ? place(connector) : null,
                        optDouble(route, "distance"), optDouble(route, "traveltime")));
            }
        }
        List<Direction> subdirections = new ArrayList<>();
        JSONArray subArray = object.optJSONArray("subdirections");
        if (subArray != null) {
            for (int i = 0; i < subArray.length(); i++) {
                subdirections.add(direction(subArray.getJSONObject(i)));
            }
        }
        JSONObject bounds = object.optJSONObject("bounds");
        LatLngBounds latLngBounds = bounds == null ? null
                : LatLngBounds.from(bounds.getDouble("north"), bounds.getDouble("east"), bounds.getDouble("south"), bounds.getDouble("west"));
        JSONObject mode = object.optJSONObject("directionMode");
        return new Direction(waypoint(object.optJSONObject("from")), waypoint(object.optJSONObject("to")), optDouble(object, "distance"),
                optDouble(object, "traveltime"), routes, latLngBounds, new ArrayList<>(), subdirections,
                mode != null ? directionMode(mode) : null);
    }

    static Waypoint waypoint(JSONObject object) {
        if (object == null) {
            return null;
        }
        Waypoint.Builder builder = new Waypoint.Builder().floor(optDouble(object, "floor")).placeId(object.optString("placeId", null))
                .venueId(object.optString("venueId", null)).label(object.optString("label", null));
        if (object.has("latitude") && object.has("longitude")) {
            builder.latitude(object.optDouble("latitude")).longitude(object.optDouble("longitude"));
        }
        return builder.build();
    }

    static Position position(JSONObject object) throws JSONException {
        if (object == null) {
            return null;
        }
        return new Position(object.getDouble("latitude"), object.getDouble("longitude"), optDouble(object, "floor"));
    }

    static LatLng latLng(JSONObject object) throws JSONException {
        if (object == null) {
            return null;
        }
        return new LatLng(object.getDouble("latitude"), object.getDouble("longitude"));
    }

    static FeatureStyle style(JSONObject object) {
        if (object == null) {
            return null;
        }
        return new FeatureStyle(object.optString("markerUrl", null), object.optString("fillColor", null), optDouble(object, "fillOpacity"),
                object.optString("strokeColor", null), optDouble(object, "strokeOpacity"), optDouble(object, "strokeWidth"),
                object.has("markerDisplay") ? object.optBoolean("markerDisplay") : null,
                object.has("polygonDisplay") ? object.optBoolean("polygonDisplay") : null,
                object.has("titleDisplay") ? object.optBoolean("titleDisplay") : null, object.optString("title", null),
                optDouble(object, "zoom"));
    }

    static List<Translation> translations(JSONArray array) throws JSONException {
        List<Translation> translations = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject translation = array.getJSONObject(i);
                translations.add(new Translation(translation.getString("language"), translation.optString("title", null),
                        translation.optString("subtitle", null)));
            }
        }
        return translations;
    }

    static Geometry geometry(JSONObject object) {
        if (object == null) {
            return null;
        }
        return Feature.fromJson("{\"type\":\"Feature\",\"properties\":{},\"geometry\":" + object + "}").geometry();
    }

    static Double optDouble(JSONObject object, String key) {
        return object.has(key) && !object.isNull(key) ? object.optDouble(key) : null;
    }

    static List<String> strings(JSONArray array) throws JSONException {
        List<String> strings = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                strings.add(array.getString(i));
            }
        }
        return strings;
    }

    static Map<String, Object> map(JSONObject object) throws JSONException {
        if (object == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, object.get(key));
        }
        return map;
    }

    static List<Map<String, Object>> maps(JSONArray array) throws JSONException {
        List<Map<String, Object>> maps = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                maps.add(map(array.getJSONObject(i)));
            }
        }
        return maps;
    }

    static JSONObject issueToJson(Issue issue) throws JSONException {
        JSONObject json = new JSONObject();
        json.putOpt("venueId", issue.getVenueId());
        json.putOpt("owner", issue.getOwner());
        json.putOpt("placeId", issue.getPlaceId());
        json.putOpt("reporterEmail", issue.getReporterEmail());
        json.put("status", issue.getStatus());
        json.put("priority", issue.getPriority());
        json.putOpt("summary", issue.getSummary());
        json.putOpt("description", issue.getDescription());
        json.putOpt("issueTypeId", issue.getIssueTypeId());
        return json;
    }

    static JSONObject directionRequestToJson(DirectionRequest request) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("from", waypointToJson(request.getFrom()));
        JSONArray to = new JSONArray();
        for (Waypoint waypoint : request.getTo()) {
            to.put(waypointToJson(waypoint));
        }
        json.put("to", to);
        if (request.getWaypoints() != null) {
            JSONArray waypoints = new JSONArray();
            for (Waypoint waypoint : request.getWaypoints()) {
                waypoints.put(waypointToJson(waypoint));
            }
            json.put("waypoints", waypoints);
        }
        if (request.getDirectionMode() != null) {
            json.put("modeId", request.getDirectionMode().getId());
        }
        json.putOpt("alternativeRoutes", request.getAlternativeRoutes());
        json.put("routeOptimize", request.isRouteOptimize());
        json.put("waypointOptimize", request.isWaypointOptimize());
        return json;
    }

    static JSONObject waypointToJson(Waypoint waypoint) throws JSONException {
        JSONObject json = new JSONObject();
        if (waypoint == null) {
            return json;
        }
        json.putOpt("placeId", waypoint.getPlaceId());
        json.putOpt("venueId", waypoint.getVenueId());
        json.putOpt("latitude", waypoint.getLatitude());
        json.putOpt("longitude", waypoint.getLongitude());
        json.putOpt("floor", waypoint.getFloor());
        json.putOpt("label", waypoint.getLabel());
        return json;
    }

    static JSONObject toJson(Position position) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("latitude", position.getLatitude());
        json.put("longitude", position.getLongitude());
        json.putOpt("floor", position.getFloor());
        if (position instanceof ParcelableLabeledObject) {
            json.putOpt("label", ((ParcelableLabeledObject) position).getLabel());
        }
        return json;
    }
}
