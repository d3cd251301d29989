// Stand-in for com.mapbox.mapboxsdk.style.layers.RasterLayer (Mapbox Maps SDK >= 7, not served).
package com.mapbox.mapboxsdk.style.layers;

public class RasterLayer extends Layer {
    public RasterLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }
}
