/*
 * Describes map sources and layers as plain spec objects and turns them into Mapbox Source and
 * Layer objects. LayerLoader fills a LayerSetSpec. build converts each spec by its concrete class
 * and returns a LayerSet of ready objects. Layers reach their data through a source id equal to
 * the spec's layer id. commonSourceIds compares two built sets by source id.
 */
package io.pellatro.mapwizesdk.map;

import com.mapbox.mapboxsdk.style.layers.FillExtrusionLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.RasterLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.RasterSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.mapbox.mapboxsdk.style.sources.TileSet;

import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.ArrayList;
import java.util.List;

class LayerSet {
    List<Source> sources;
    List<Layer> layers;

    public LayerSet(List<Source> sources, List<Layer> layers) {
        this.sources = sources;
        this.layers = layers;
    }

    // Ids of the sources that exist in both layer sets
    static List<String> commonSourceIds(LayerSet layerSetSpec, LayerSet otherLayerSetSpec) {
        // A null set on either side gives an empty list. Ids come in the first set's order, and an
        // id repeated there is listed again; for sources a,b,c against b,c,d the result is [b, c].
        List<String> outliers = new ArrayList<>();
        if (layerSetSpec == null || otherLayerSetSpec == null) {
            return outliers;
        }
        for (Source layerSpec : layerSetSpec.sources) {
            boolean match = false;
            for (Source otherSpec : otherLayerSetSpec.sources) {
                if (layerSpec.getId().equals(otherSpec.getId())) {
                    match = true;
                }
            }
            if (match) {
                outliers.add(layerSpec.getId());
            }
        }
        return outliers;
    }

    interface LayerSpec {
    }

    interface SourceSpec {
    }

    static class LayerSetSpec {
        List<SourceSpec> sourceSpecs;
        List<LayerSpec> layerSpecs;

        public LayerSetSpec(List<SourceSpec> sources, List<LayerSpec> layers) {
            this.sourceSpecs = sources;
            this.layerSpecs = layers;
        }

        /**
         * Spec classes other than the four below reach a continue and produce nothing, so they are
         * dropped silently.
         */
        LayerSet build() {
            List<Source> sources = new ArrayList<>();
            List<Layer> layers = new ArrayList<>();
            for (SourceSpec sourceSpec : sourceSpecs) {
                Source source;
                if (sourceSpec instanceof RasterSourceSpec) {
                    RasterSourceSpec rasterSourceSpec = (RasterSourceSpec) sourceSpec;
                    source = new RasterSource(rasterSourceSpec.sourceId, rasterSourceSpec.tileSet, rasterSourceSpec.tileSize);
                } else if (sourceSpec instanceof GeoJsonSourceSpec) {
                    GeoJsonSourceSpec geoJsonSourceSpec = (GeoJsonSourceSpec) sourceSpec;
                    source = new GeoJsonSource(geoJsonSourceSpec.sourceId, geoJsonSourceSpec.dataUrl);
                } else {
                    continue;
                }
                sources.add(source);
            }
            for (LayerSpec layerSpec : layerSpecs) {
                Layer layer;
                if (layerSpec instanceof RasterLayerSpec) {
                    RasterLayerSpec rasterLayerSpec = (RasterLayerSpec) layerSpec;
                    // The layer id is also passed as the source id, tying the raster layer to the
                    // RasterSourceSpec of the same id.
                    layer = new RasterLayer(rasterLayerSpec.layerId, rasterLayerSpec.layerId);
                    if (rasterLayerSpec.minZoom != null) {
                        layer.setMinZoom(rasterLayerSpec.minZoom);
                    }
                    if (rasterLayerSpec.maxZoom != null) {
                        layer.setMaxZoom(rasterLayerSpec.maxZoom);
                    }
                } else if (layerSpec instanceof FillLayerSpec) {
                    FillLayerSpec fillLayerSpec = (FillLayerSpec) layerSpec;
                    // One fill spec yields three layers on the same source, listed in the order
                    // "fill-" + id, "fillExtrusion-" + id, "line-" + id.
                    FillLayer fillLayer = new FillLayer("fill-" + fillLayerSpec.layerId, fillLayerSpec.layerId);
                    fillLayer.setProperties(PropertyFactory.fillColor(fillLayerSpec.fillColor), PropertyFactory.fillOpacity(fillLayerSpec.fillOpacity));
                    if (fillLayerSpec.minZoom != null) {
                        fillLayer.setMinZoom(fillLayerSpec.minZoom);
                    }
                    if (fillLayerSpec.maxZoom != null) {
                        fillLayer.setMaxZoom(fillLayerSpec.maxZoom);
                    }
                    layers.add(fillLayer);

                    FillExtrusionLayer fillExtLayer = new FillExtrusionLayer("fillExtrusion-" + fillLayerSpec.layerId, fillLayerSpec.layerId);
                    // Only features with a height property are extruded, to that height; the flat
                    // fill layer has no filter, so it draws them too.
                    fillExtLayer.setFilter(Expression.has("height"));

                    // Extrusion reuses the class-matched fill color but always uses opacity 1, not
                    // the per-class fill opacity.
                    fillExtLayer.setProperties(PropertyFactory.fillExtrusionColor(fillLayerSpec.fillColor), PropertyFactory.fillExtrusionOpacity(1.0f),
                            PropertyFactory.fillExtrusionHeight(Expression.get("height")));

                    if (fillLayerSpec.minZoom != null) {
                        fillExtLayer.setMinZoom(fillLayerSpec.minZoom);
                    }
                    if (fillLayerSpec.maxZoom != null) {
                        fillExtLayer.setMaxZoom(fillLayerSpec.maxZoom);
                    }
                    layers.add(fillExtLayer);

                    // The line layer is assigned to layer so the shared add at the loop's end
                    // lists it after the fill and extrusion layers, which were added directly.
                    layer = new LineLayer("line-" + fillLayerSpec.layerId, fillLayerSpec.layerId);
                    layer.setProperties(PropertyFactory.lineColor(fillLayerSpec.lineColor), PropertyFactory.lineWidth(fillLayerSpec.lineWidth));
                    if (fillLayerSpec.minZoom != null) {
                        layer.setMinZoom(fillLayerSpec.minZoom);
                    }
                    if (fillLayerSpec.maxZoom != null) {
                        layer.setMaxZoom(fillLayerSpec.maxZoom);
                    }
                } else {
                    continue;
                }
                layers.add(layer);
            }
            return new LayerSet(sources, layers);
        }
    }

    /**
     * Holds the class-matched expressions built by LayerLoader plus the layer id, which also
     * serves as the source id. A null zoom bound is not applied to the layer.
     */
    static class FillLayerSpec implements LayerSpec {
        Expression fillColor;
        Expression fillOpacity;
        Expression lineColor;
        Expression lineWidth;
        String layerId;
        Float minZoom;
        Float maxZoom;

        FillLayerSpec(Expression fillColor, Expression fillOpacity, Expression lineColor, Expression lineWidth, String layerId, Float minZoom, Float maxZoom) {
            this.fillColor = fillColor;
            this.fillOpacity = fillOpacity;
            this.lineColor = lineColor;
            this.lineWidth = lineWidth;
            this.layerId = layerId;
            this.minZoom = minZoom;
            this.maxZoom = maxZoom;
        }
    }

    static class RasterLayerSpec implements LayerSpec {
        String layerId;
        Float minZoom;
        Float maxZoom;

        RasterLayerSpec(String layerId, Float minZoom, Float maxZoom) {
            this.layerId = layerId;
            this.minZoom = minZoom;
            this.maxZoom = maxZoom;
        }
    }

    static class RasterSourceSpec implements SourceSpec {
        String sourceId;
        TileSet tileSet;
        int tileSize;

        RasterSourceSpec(String sourceId, TileSet tileSet, int tileSize) {
            this.sourceId = sourceId;
            this.tileSet = tileSet;
            this.tileSize = tileSize;
        }
    }

    /**
     * build passes dataUrl to the GeoJsonSource constructor as its second argument.
     */
    static class GeoJsonSourceSpec implements SourceSpec {
        String sourceId;
        String dataUrl;

        GeoJsonSourceSpec(String sourceId, String dataUrl) {
            this.sourceId = sourceId;
            this.dataUrl = dataUrl;
        }
    }
}
