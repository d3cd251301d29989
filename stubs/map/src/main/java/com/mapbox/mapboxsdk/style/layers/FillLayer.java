// Stand-in for com.mapbox.mapboxsdk.style.layers.FillLayer (Mapbox Maps SDK >= 7, not served).
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

public class FillLayer extends Layer {
    public FillLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }

    public void setFilter(Expression filter) {
        filter(filter);
    }
}
