// Stand-in for the indoor-map SDK's JSON writer (vendor repo, not served): the bodies the SDK sends.
package io.pellatro.mapwizesdk.api;

import net.pelvevik.androidcolocator.pellatro.Issue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class JsonMapper2 {
    private JsonMapper2() {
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
