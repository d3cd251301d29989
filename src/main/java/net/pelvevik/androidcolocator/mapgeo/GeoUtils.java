/*
 * Latitude/longitude geometry helpers: a haversine great-circle distance in meters, and a
 * ray-casting test for whether a point lies inside a polygon given as an ordered vertex list.
 */
package net.pelvevik.androidcolocator.mapgeo;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class GeoUtils {
    /**
     * Mean Earth radius in meters, which is why distanceMeters returns meters.
     */
    private static final double EARTH_RADIUS = 6371E3;

    // Haversine distance between two points.
    public static double distanceMeters(LatLng from, LatLng to) {
        double latDistance = Math.PI * (to.getLatitude() - from.getLatitude()) / 180.0;
        double lonDistance = Math.PI * (to.getLongitude() - from.getLongitude()) / 180.0;
        double latA = Math.PI * from.getLatitude() / 180.0;
        double latB = Math.PI * to.getLatitude() / 180.0;

        double aa = Math.sin(latDistance / 2.0) * Math.sin(latDistance / 2.0)
            + Math.cos(latA) * Math.cos(latB) * Math.sin(lonDistance / 2.0) * Math.sin(lonDistance / 2.0);
        // cc is the central angle in radians, and multiplying it by the radius gives the arc
        // length.
        double cc = 2.0 * Math.atan2(Math.sqrt(aa), Math.sqrt(1.0 - aa));

        return EARTH_RADIUS * cc;
    }

    // Ray casting point-in-polygon test.
    public static boolean isInsidePolygon(LatLng poi, List<LatLng> polygon) {
        double x = poi.getLatitude(), y = poi.getLongitude();
        // For an empty polygon the loop never runs, so the result is false.
        boolean inside = false;
        // j trails i by one and starts at the last vertex, so every edge is tested once, including
        // the closing edge from the last vertex back to the first.
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            double xi = polygon.get(i).getLatitude(), yi = polygon.get(i).getLongitude();
            double xj = polygon.get(j).getLatitude(), yj = polygon.get(j).getLongitude();
            // An edge counts only when its endpoints straddle the point's longitude and the
            // crossing lies at a greater latitude than the point; each such crossing flips inside.
            boolean intersect = ((yi > y) != (yj > y)) && (x < (xj - xi) * (y - yi) / (yj - yi) + xi);
            if (intersect) inside = !inside;
        }
        return inside;
    }
}
