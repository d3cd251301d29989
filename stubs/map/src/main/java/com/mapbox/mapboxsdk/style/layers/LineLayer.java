// Stand-in for com.mapbox.mapboxsdk.style.layers.LineLayer (Mapbox Maps SDK >= 7, not served).
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

public class LineLayer extends Layer {
    public LineLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }

    public void setFilter(Expression filter) {
        filter(filter);
    }
}
