// Stand-in for com.mapbox.mapboxsdk.maps.Projection (Mapbox Maps SDK >= 7, not served): a flat
// projection around the camera target, enough for the visible-region and tap lookups.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

/**
 * This projection is linear in both latitude and longitude and ignores bearing and tilt, unlike
 * the Mercator projection of the Mapbox SDK, so away from the equator latitudes land at other
 * screen rows than the SDK would give.
 */
public class Projection {
    private final MapboxMap mapboxMap;

    Projection(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    /** Degrees of longitude per screen pixel at the camera's zoom (256 px tiles). */
    private double degreesPerPixel() {
        return 360.0 / (256.0 * Math.pow(2, Math.max(0, mapboxMap.getCameraPosition().zoom)));
    }

    public PointF toScreenLocation(LatLng location) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        double scale = degreesPerPixel();
        float x = (float) ((location.getLongitude() - camera.target.getLongitude()) / scale) + mapboxMap.width() / 2f;
        float y = (float) ((camera.target.getLatitude() - location.getLatitude()) / scale) + mapboxMap.height() / 2f;
        return new PointF(x, y);
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        double scale = degreesPerPixel();
        return new LatLng(camera.target.getLatitude() - (point.y - mapboxMap.height() / 2f) * scale,
                camera.target.getLongitude() + (point.x - mapboxMap.width() / 2f) * scale);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng northWest = fromScreenLocation(new PointF(0, 0));
        LatLng southEast = fromScreenLocation(new PointF(mapboxMap.width(), mapboxMap.height()));
        return new VisibleRegion(LatLngBounds.from(northWest.getLatitude(), southEast.getLongitude(),
                southEast.getLatitude(), northWest.getLongitude()));
    }
}
