// Stand-in for com.mapbox.mapboxsdk.style.layers.FillExtrusionLayer (Mapbox Maps SDK >= 7, not served).
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

public class FillExtrusionLayer extends Layer {
    public FillExtrusionLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }

    public void setFilter(Expression filter) {
        filter(filter);
    }
}
