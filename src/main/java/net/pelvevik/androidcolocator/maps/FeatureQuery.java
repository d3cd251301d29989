/*
 * Declares a lookup that returns the map features found within given bounds at an integer zoom
 * level.
 */
package net.pelvevik.androidcolocator.maps;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public interface FeatureQuery {
    FeatureCollection queryFeatures(LatLngBounds bounds, int zoom);
}
