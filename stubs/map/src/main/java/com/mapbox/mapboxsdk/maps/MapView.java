// Stand-in for com.mapbox.mapboxsdk.maps.MapView (Mapbox Maps SDK >= 7, not served). It draws no map
// (there is no renderer here); it hands out one MapboxMap and follows the host's lifecycle calls.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final MapboxMap mapboxMap;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
        mapboxMap = new MapboxMap(this);
    }

    /** The callback runs on a later turn of the main looper, as the real view does once the map is ready. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                callback.onMapReady(mapboxMap);
            }
        });
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        destroyed = true;
    }
}
