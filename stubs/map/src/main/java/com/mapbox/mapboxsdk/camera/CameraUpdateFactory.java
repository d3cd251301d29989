// Stand-in for com.mapbox.mapboxsdk.camera.CameraUpdateFactory (Mapbox Maps SDK >= 7, not served).
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Only newCameraPosition and newLatLngZoom are offered here, where the Mapbox SDK factory also has
 * zoomTo, newLatLng, newLatLngBounds and others.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return mapboxMap -> {
            CameraPosition current = mapboxMap.getCameraPosition();
            CameraPosition.Builder builder = new CameraPosition.Builder(current);
            if (cameraPosition.target != null) builder.target(cameraPosition.target);
            if (cameraPosition.zoom >= 0) builder.zoom(cameraPosition.zoom);
            if (cameraPosition.bearing >= 0) builder.bearing(cameraPosition.bearing);
            if (cameraPosition.tilt >= 0) builder.tilt(cameraPosition.tilt);
            return builder.build();
        };
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, double zoom) {
        return newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(zoom).build());
    }
}
