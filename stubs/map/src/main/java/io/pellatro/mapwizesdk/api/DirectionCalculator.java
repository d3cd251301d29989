// Stand-in for the indoor-map SDK's offline router (vendor repo, not served): directions over the
// venue's stored routing graph, when there is one. Null means "ask the server".
package io.pellatro.mapwizesdk.api;

import com.mapbox.mapboxsdk.geometry.LatLng;

import net.pelvevik.androidcolocator.mapgeo.GeoUtils;
import net.pelvevik.androidcolocator.pellatro.PellatroProvider;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

final class DirectionCalculator {
    /** Walking speed in metres per second used for travel times. */
    private static final double SPEED = 1.3;

    private DirectionCalculator() {
    }

    static Direction compute(PlaceDatabase store, PellatroProvider from, PellatroProvider to, DirectionMode mode) throws JSONException {
        Waypoint start = from.getApi();
        Waypoint end = to.getApi();
        String venueId = end.getVenueId() != null ? end.getVenueId() : start.getVenueId();
        if (venueId == null || start.getLatitude() == null || end.getLatitude() == null) {
            return null;
        }
        DirectionGraph graph = store.getDirectionGraph(venueId);
        if (graph == null || graph.nodes.isEmpty()) {
            return null;
        }
        GraphNode startNode = nearest(graph, start);
        GraphNode endNode = nearest(graph, end);
        ShortestPathCalculator calculator = new ShortestPathCalculator(graph);
        calculator.run(startNode);
        LinkedList<GraphNode> path = calculator.buildPath(endNode);
        if (path == null) {
            return null;
        }
        double distance = path.getFirst().getDistance();

        // One route per run of nodes on the same floor
        List<Route> routes = new ArrayList<>();
        List<LatLng> points = new ArrayList<>();
        Double floor = path.getFirst().floor;
        double routeStart = distance;
        for (GraphNode node : path) {
            if (!Objects.equals(node.floor, floor)) {
                double length = routeStart - node.getDistance();
                routes.add(new Route(floor, node.floor, points, false, null, null, length, length / SPEED));
                points = new ArrayList<>();
                floor = node.floor;
                routeStart = node.getDistance();
            }
            points.add(new LatLng(node.latitude, node.longitude));
        }
        routes.add(new Route(floor, null, points, true, null, null, routeStart, routeStart / SPEED));
        return new Direction(start, end, distance, distance / SPEED, routes, null, new ArrayList<>(), new ArrayList<>(), mode);
    }

    /** The node closest to the waypoint on its floor, or on any floor when none is on it. */
    private static GraphNode nearest(DirectionGraph graph, Waypoint waypoint) {
        LatLng target = new LatLng(waypoint.getLatitude(), waypoint.getLongitude());
        GraphNode best = null;
        double bestDistance = Double.MAX_VALUE;
        for (boolean sameFloorOnly : new boolean[]{true, false}) {
            for (GraphNode node : graph.nodes) {
                if (sameFloorOnly && !Objects.equals(node.floor, waypoint.getFloor())) {
                    continue;
                }
                double d = GeoUtils.distanceMeters(target, new LatLng(node.latitude, node.longitude));
                if (d < bestDistance) {
                    bestDistance = d;
                    best = node;
                }
            }
            if (best != null) {
                return best;
            }
        }
        return best;
    }
}
