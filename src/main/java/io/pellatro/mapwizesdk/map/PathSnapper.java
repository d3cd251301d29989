package io.pellatro.mapwizesdk.map;

import com.mapbox.mapboxsdk.geometry.LatLng;

import io.pellatro.mapwizesdk.api.Direction;
import io.pellatro.mapwizesdk.api.Route;

import io.indoorlocation.core.IndoorLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Snaps a continuous location to the nearest position along a set of routes.
 */
class PathSnapper {


    /**
     * Great-circle distance between two lat/lon points on a sphere, using
     * their latitude and longitude.  Based on the Haversine formula.
     *
     * @param latLon1 the first point
     * @param latLon2 the second point
     * @return Distance between the two points, in meters.
     */
    private static double distance(LatLng latLon1, LatLng latLon2) {
        double lat1 = latLon1.getLatitude();
        double lon1 = latLon1.getLongitude();
        double lat2 = latLon2.getLatitude();
        double lon2 = latLon2.getLongitude();

        // The result is R times the central angle c, so it comes out in the same unit as R.
        final int R = 6371000; // metres
        double la1 = lat1 * Math.PI / 180;
        double la2 = lat2 * Math.PI / 180;
        double varφ = (lat2-lat1) * Math.PI / 180;
        double varλ = (lon2-lon1) * Math.PI / 180;

        // a is the haversine of the central angle; identical points give a = 0 and a distance of
        // 0.
        double a = Math.sin(varφ/2) * Math.sin(varφ/2) +
                Math.cos(la1) * Math.cos(la2) *
                        Math.sin(varλ/2) * Math.sin(varλ/2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));

        return R * c;
    }

    /**
     * Project the given latLng on a segment
     *
     * @param latLng the point to project
     * @param segment of points to project the point to.
     * @return The latLng projected on the segment
     */
    private static SnappedPoint projectOnSegment(LatLng latLng, List<LatLng> segment) {
        // Works in a flat local frame. Degrees of longitude are scaled by cos(latitude of the
        // segment start) so both axes are comparable, which holds only for short segments.
        // Example: start (0,0), end at longitude 10, point at latitude 1, longitude 5 gives u =
        // 0.5 and the projection (0, 5).
        double x = latLng.getLongitude();
        double y = latLng.getLatitude();
        LatLng from = segment.get(0);
        LatLng to = segment.get(1);
        double xa = (x - from.getLongitude()) * Math.cos(from.getLatitude() * Math.PI / 180);
        double ya = y - from.getLatitude();
        double xb = (to.getLongitude() - from.getLongitude()) * Math.cos(from.getLatitude() * Math.PI / 180);
        double yb = to.getLatitude() - from.getLatitude();
        double squaredLength = xb * xb + yb * yb;
        double u; // where the line from the point meets the segment
        // A zero-length segment snaps every point to its start.
        if (squaredLength == 0.0) {
            // would have been a divide by zero
            u = 0.0;
        } else {
            u = (xa * xb + ya * yb) / squaredLength;
        }
        // Clamping u to [0, 1] keeps the result on the segment, so points beyond either end snap
        // to that end.
        if (u > 1) {
            u = 1;
        }
        if (u < 0) {
            u = 0;
        }
        double xu = u * xb;
        double yu = u * yb;

        // Undoes the cosine scaling to turn the offset back into degrees of longitude.
        SnappedPoint snappedPoint = new SnappedPoint(from.getLatitude() + yu, from.getLongitude() + (xu / Math.cos(from.getLatitude() * Math.PI / 180.0)), u);
        return snappedPoint;
    }

    /**
     * Find the route and the segment the closest to the given location and return the projection of the point on this segment.
     * @param routeDistanceTracker tracker updated with the closest route and segment
     * @param location the location to snap
     * @return the snapped location, or the given location if no segment is available
     */
    static IndoorLocation snap(RouteDistanceTracker routeDistanceTracker, IndoorLocation location) {
        Direction direction = routeDistanceTracker.source;
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        // Routes without a level id are kept on every floor.
        List<Route> routesFiltered = new ArrayList<>();
        for (Route route : direction.getRoutes()) {
            if (route.getFloor() == null || route.getFloor().equals(location.getFloor())) {
                routesFiltered.add(route);
            }
        }

        List<SegmentMatch> segmentMatches = new ArrayList<>();
        for (Route route : routesFiltered) {

            // Breaking a path into segments
            List<LatLng> points = route.getPath();
            // A route with fewer than two points yields no segment.
            for (int i = 0; i < points.size() - 1; i++) {
                // subList is a view over the route's point list, not a copy.
                List<LatLng> segment = points.subList(i, i + 2);
                SnappedPoint snappedPoint = projectOnSegment(latLng, segment);
                segmentMatches.add(new SegmentMatch(route, segment, snappedPoint));
            }

        }

        SegmentMatch closestMatch = null;
        double minDistance = Double.MAX_VALUE;
        if (segmentMatches.size() > 0) {
            closestMatch = segmentMatches.get(0);
            minDistance = distance(latLng, closestMatch.projection);
        }
        for (SegmentMatch segmentMatch : segmentMatches) {
            double distance = distance(latLng, segmentMatch.projection);
            // The comparison is strict, so on equal distances the earliest segment wins.
            if (distance < minDistance) {
                minDistance = distance;
                closestMatch = segmentMatch;
            }
        }

        // With no segment at all, the tracker is left untouched and the input location is returned
        // unchanged.
        if (closestMatch != null) {
            routeDistanceTracker.resetPaths(closestMatch.route);
            routeDistanceTracker.routePoints = closestMatch.segment;

            // Keeps the route points up to the first one with the segment start's coordinates,
            // then adds the snapped point. A route that passes that coordinate earlier is cut at
            // that earlier point.
            List<LatLng> newRoutePoints = new ArrayList<>();
            for (LatLng latLngRoute : closestMatch.route.getPath()) {
                if (latLngRoute.getLatitude() == closestMatch.segment.get(0).getLatitude() && latLngRoute.getLongitude() == closestMatch.segment.get(0).getLongitude()) {
                    newRoutePoints.add(latLngRoute);
                    newRoutePoints.add(closestMatch.projection);
                    break;
                } else {
                    newRoutePoints.add(latLngRoute);
                }
            }

            routeDistanceTracker.paths.put(closestMatch.route, newRoutePoints);
        }

        if (closestMatch != null) {
            // The snapped location keeps the input floor and time, with provider "Navigation".
            return new IndoorLocation("Navigation", closestMatch.projection.getLatitude(), closestMatch.projection.getLongitude(), location.getFloor(), location.getTime());
        } else {
            return location;
        }
    }


    /*
    Holds a route segment and the point snapped on it.
    */
    static class SegmentMatch {
        Route route;
        List<LatLng> segment;
        SnappedPoint projection;

        SegmentMatch(Route route, List<LatLng> segment, SnappedPoint projection) {
            this.route = route;
            this.segment = segment;
            this.projection = projection;
        }
    }

    /**
     * A point that has been snapped on segment.
     */
    static class SnappedPoint extends LatLng {
        SnappedPoint(double lat, double lon, double distance) {
            super(lat, lon);
        }
    }
}
