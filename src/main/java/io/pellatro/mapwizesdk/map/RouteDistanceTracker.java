/*
 * Keeps a Direction's routes paired with their point paths and sums path length in meters.
 * resetPaths rebuilds the map from the Direction's routes; totalDistance then adds the distance
 * between each pair of consecutive points in every stored path.
 */
package io.pellatro.mapwizesdk.map;

import com.mapbox.mapboxsdk.geometry.LatLng;

import io.pellatro.mapwizesdk.api.Direction;
import io.pellatro.mapwizesdk.api.DirectionMode;
import io.pellatro.mapwizesdk.api.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelvevik.androidcolocator.mapgeo.GeoUtils;
import net.pelvevik.androidcolocator.pellatro.PellatroProvider;

class RouteDistanceTracker {

    Direction source;
    PellatroProvider config;
    DirectionMode options;
    List<LatLng> routePoints;
    Map<Route, List<LatLng>> paths;
    RouteOptions listener;

    RouteDistanceTracker(Direction source, PellatroProvider config, RouteOptions listener, DirectionMode options) {
        this.source = source;
        this.listener = listener;
        this.config = config;
        new ArrayList<>();
        this.paths = new HashMap<>();
        this.options = options;
    }

    /**
     * A path with fewer than two points adds nothing. Points A, B, C add AB plus BC. Map order
     * does not affect the sum.
     */
    double totalDistance() {
        double acc = 0;
        for(Map.Entry<Route, List<LatLng>> path : paths.entrySet()) {
            List<LatLng> points = path.getValue();
            for (int i = 0, size = points.size() - 1; i < size; i++) {
                acc += GeoUtils.distanceMeters(points.get(i), points.get(i + 1));
            }
        }
        return acc;
    }

    /**
     * Copies routes in order until the one identical to ignore is found. That route and every
     * route after it are left out. A null ignore keeps all routes.
     */
    void resetPaths(Route ignore) {
        paths = new HashMap<>();
        for (Route route: source.getRoutes()) {
            if (route == ignore) {
                break;
            }

            List<LatLng> path = route.getPath();
            paths.put(route, path);
        }
    }
}
