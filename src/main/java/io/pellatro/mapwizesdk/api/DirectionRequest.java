/*
 * Plain mutable holder for a route request's parameters: a start waypoint, a destination list,
 * extra waypoints, the travel mode and optimisation flags, with package-private accessors.
 */
package io.pellatro.mapwizesdk.api;

import java.util.List;

/*
 * Internal wrapper object holding the parameters of a route request
 */

class DirectionRequest {

    private Waypoint from;
    private DirectionMode directionMode;
    private List<Waypoint> to;
    private List<Waypoint> waypoints;
    /**
     * This field is boxed, so getAlternativeRoutes returns null until it is assigned; the
     * primitive flags below default to false.
     */
    private Boolean alternativeRoutes;
    private boolean routeOptimize;
    private boolean waypointOptimize;

    DirectionMode getDirectionMode() {
        return directionMode;
    }

    void setDirectionMode(DirectionMode directionMode) {
        this.directionMode = directionMode;
    }

    void setFrom(Waypoint from) {
        this.from = from;
    }

    void setTo(List<Waypoint> to) {
        this.to = to;
    }

    Waypoint getFrom() {
        return from;
    }

    List<Waypoint> getTo() {
        return to;
    }

    List<Waypoint> getWaypoints() {
        return waypoints;
    }

    public Boolean getAlternativeRoutes() {
        return alternativeRoutes;
    }

    boolean isRouteOptimize() {
        return routeOptimize;
    }

    boolean isWaypointOptimize() {
        return waypointOptimize;
    }

    /**
     * Prints waypointOptimize but not alternativeRoutes or routeOptimize, so those two never
     * appear in log output.
     */
    @Override
    public String toString() {
        return "DirectionRequestObject{" +
                "from=" + from +
                ", to=" + to +
                ", waypoints=" + waypoints +
                ", directionMode=" + directionMode +
                ", isWaypointOptimize=" + isWaypointOptimize() + "}";
    }
}
