// Stand-in for com.mapbox.mapboxsdk.geometry.VisibleRegion (Mapbox Maps SDK >= 7, not served).
package com.mapbox.mapboxsdk.geometry;

public class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
