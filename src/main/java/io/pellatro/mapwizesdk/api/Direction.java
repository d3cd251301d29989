/*
 * Holds one route answer: its endpoints, distance, travel time, candidate routes, map bounds,
 * intermediate waypoints and nested sub-directions. Fields are package-private and are set by the
 * constructor or directly by code in this package, while the public getters expose only distance,
 * routes and travel time.
 */
package io.pellatro.mapwizesdk.api;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.List;

public class Direction {

    Waypoint from;
    Waypoint to;
    Double distance;
    Double travelTime;
    List<Route> routes;
    LatLngBounds bounds;
    List<Waypoint> waypoints;
    List<Direction> subdirections;

    /**
     * Empty instance whose fields stay null until code in the package fills them.
     */
    Direction() {}

    Direction(Waypoint from, Waypoint to, Double distance, Double travelTime, List<Route> routes, LatLngBounds bounds, List<Waypoint> waypoints, List<Direction> subdirections, DirectionMode directionMode) {
        this.from = from;
        this.to = to;
        this.distance = distance;
        this.travelTime = travelTime;
        this.routes = routes;
        this.bounds = bounds;
        this.waypoints = waypoints;
        this.subdirections = subdirections;
    }

    /**
     * Boxed Double, so this is null when the value was never set.
     */
    public Double getDistance() {
        return this.distance;
    }

    public List<Route> getRoutes() {
        return this.routes;
    }

    public Double getTravelTime() {
        return this.travelTime;
    }


    @Override
    public String toString() {
        return "Direction{" +
                "from=" + this.from +
                ", to=" + this.to +
                ", distance=" + this.distance +
                ", traveltime=" + this.travelTime +
                ", routes=" + this.routes +
                ", bounds=" + this.bounds +
                ", waypoints=" + this.waypoints +
                ", subdirections=" + this.subdirections +
                '}';
    }
}
