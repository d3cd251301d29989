/*
 * Reports the map as not ready when the map, its style or the MapView is missing, or the view was
 * destroyed.
 */
package io.pellatro.mapwizesdk.map;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

class MapUtils {
    static boolean isMapNotReady(final MapView style, final MapboxMap mapboxMap) {
        return mapboxMap == null || mapboxMap.getStyle() == null || style == null || style.isDestroyed();
    }
}
