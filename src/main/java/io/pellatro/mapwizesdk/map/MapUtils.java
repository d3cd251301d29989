package io.pellatro.mapwizesdk.map;

import com.mapbox.mapboxsdk.maps.j;
import com.mapbox.mapboxsdk.maps.k;

class MapUtils {
    /**
     * Callers should skip map work when any of these checks holds.
     */
    static boolean isMapNotReady(final j style, final k mapboxMap) {
        return mapboxMap == null || mapboxMap.w() == null || style == null || style.v();
    }
}
