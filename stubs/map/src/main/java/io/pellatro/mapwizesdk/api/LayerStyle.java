// Stand-in for the indoor-map SDK's layer style (vendor repo, not served): the fill and line look of
// each feature class of a GeoJSON layer.
package io.pellatro.mapwizesdk.api;

import java.util.List;

public class LayerStyle {
    private final List<LayerClassStyle> classes;

    LayerStyle(List<LayerClassStyle> classes) {
        this.classes = classes;
    }

    public List<LayerClassStyle> getClasses() {
        return classes;
    }
}
