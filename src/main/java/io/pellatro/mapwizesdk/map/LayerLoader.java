/*
 * Turns venue layer descriptions into source and layer specs on one background thread and hands
 * the result to a callback. loadLayers cancels any earlier task and queues a LayerLoadTask. The
 * task walks the list and builds specs for each entry: buildTileSpec and buildRasterSpec for
 * "Tiles", buildGeoJsonSpec and buildStyleSpec for "GeoJSON". It then wraps both lists in a
 * LayerSetSpec. The callback runs on the executor thread, so a caller that touches the map must
 * move back to its own thread.
 */
package io.pellatro.mapwizesdk.map;

import android.content.Context;
import android.graphics.Color;

import com.mapbox.mapboxsdk.style.sources.TileSet;

import io.pellatro.mapwizesdk.api.LayerClassStyle;
import io.pellatro.mapwizesdk.api.VenueLayer;
import io.pellatro.mapwizesdk.api.LayerStyle;

import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One background thread turns VenueLayer lists into source and layer specs. A new request
 * interrupts the previous one.
 */
class LayerLoader {
    private Context appContext;
    private ExecutorService executor;
    /**
     * Holds the most recently submitted task so the next loadLayers call can cancel it; only
     * loadLayers writes it.
     */
    private Future loadTask;

    LayerLoader(Context context) {
        appContext = context;
        // With a single thread, tasks run one after another and never in parallel, so a new
        // request waits until the earlier one ends.
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Builds four match expressions keyed on each feature's "class" property, with one stop per
     * style class in class order. A feature whose class matches no stop falls back to green,
     * opacity 1 and line width 1.
     */
    private LayerSet.FillLayerSpec buildStyleSpec(VenueLayer layerData) {
        LayerStyle layerStyle = layerData.getStyle();
        Expression.Stop[] fillColors = new Expression.Stop[layerStyle.getClasses().size()];
        Expression.Stop[] fillOpacities = new Expression.Stop[layerStyle.getClasses().size()];
        Expression.Stop[] strokeColors = new Expression.Stop[layerStyle.getClasses().size()];
        Expression.Stop[] strokeWidths = new Expression.Stop[layerStyle.getClasses().size()];
        int index = 0;
        for (LayerClassStyle fillProps : layerStyle.getClasses()) {
            // A class with an empty fill color still gets a stop, white at opacity 0, so its
            // features stay invisible instead of taking the green default. The stroke branch below
            // does the same with width 0.
            if (fillProps.getFillColor().length() > 0) {
                fillColors[index] = Expression.stop(Expression.literal(fillProps.getClassValue()), Expression.literal(fillProps.getFillColor()));
                fillOpacities[index] = Expression.stop(Expression.literal(fillProps.getClassValue()), Expression.literal(fillProps.getFillOpacity()));
            } else {
                fillColors[index] = Expression.stop(Expression.literal(fillProps.getClassValue()), Expression.literal("#FFFFFF"));
                fillOpacities[index] = Expression.stop(Expression.literal(fillProps.getClassValue()), Expression.literal(0.0f));
            }
            if (fillProps.getLineColor().length() > 0) {
                strokeColors[index] = Expression.stop(Expression.literal(fillProps.getClassValue()), Expression.literal(fillProps.getLineColor()));
                strokeWidths[index] = Expression.stop(Expression.literal(fillProps.getClassValue()), Expression.literal(fillProps.getLineWidth()));
            } else {
                strokeColors[index] = Expression.stop(Expression.literal(fillProps.getClassValue()), Expression.literal("#FFFFFF"));
                strokeWidths[index] = Expression.stop(Expression.literal(fillProps.getClassValue()), Expression.literal(0.0f));
            }
            index++;
        }

        return new LayerSet.FillLayerSpec(
                Expression.match(Expression.get("class"),
                        Expression.color(Color.GREEN),
                        fillColors
                ),
                Expression.match(Expression.get("class"),
                        Expression.literal(1f),
                        fillOpacities
                ),

                Expression.match(Expression.get("class"),
                        Expression.color(Color.GREEN),
                        strokeColors
                ),
                Expression.match(Expression.get("class"),
                        Expression.literal(1f),
                        strokeWidths
                ),
                layerData.getId(), layerData.getMinZoomValue(), layerData.getMaxZoomValue());
    }

    private LayerSet.GeoJsonSourceSpec buildGeoJsonSpec(VenueLayer layerData) {
        return new LayerSet.GeoJsonSourceSpec(layerData.getId(), layerData.getAttribution());
    }

    private LayerSet.RasterLayerSpec buildRasterSpec(VenueLayer layerData) {
        return new LayerSet.RasterLayerSpec(layerData.getId(), layerData.getMinZoomValue(), layerData.getMaxZoomValue());
    }

    private LayerSet.RasterSourceSpec buildTileSpec(VenueLayer layerData) {
        // Prefer tiles stored on the device when they exist
        String tilesUrl;
        if (new File(appContext.getFilesDir() + "/layers/" + layerData.getId()).exists()) {
            tilesUrl = "file://" + appContext.getFilesDir() + "/layers/" + layerData.getId() + "/{z}/{x}/{y}.png";
        } else {
            tilesUrl = layerData.getTilesUrlTemplate();
        }
        TileSet tileSet = new TileSet("2.1.0", tilesUrl);
        float minLat = (float) layerData.getBounds().getSouthWest().getLatitude();
        float maxLat = (float) layerData.getBounds().getNorthEast().getLatitude();
        float minLng = (float) layerData.getBounds().getSouthWest().getLongitude();
        float maxLng = (float) layerData.getBounds().getNorthEast().getLongitude();
        // Bounds go in as west, south, east, north, so the corner longitudes and latitudes are
        // interleaved here, narrowed from double to float.
        tileSet.setBounds(minLng, minLat, maxLng, maxLat);
        tileSet.setMaxZoom(layerData.getTilesMaxZoom().intValue());
        // The minimum zoom is set only when the layer gives one; the maximum always comes from
        // getTilesMaxZoom. The raster tile size is fixed at 256.
        if (layerData.getMinZoomValue() != null) {
            tileSet.setMinZoom(layerData.getMinZoomValue());
        }
        return new LayerSet.RasterSourceSpec(layerData.getId(), tileSet, 256);
    }

    void loadLayers(List<VenueLayer> layerList, LayersCallback layersCallback) {
        if (loadTask != null) {
            // cancel(true) interrupts a running task, which notices only at its isCancelled
            // checks; a task still queued is dropped before it starts.
            loadTask.cancel(true);
        }
        loadTask = executor.submit(new LayerLoadTask(layerList, layersCallback));
    }

    class LayerLoadTask implements Runnable {
        LayersCallback callback;
        private List<VenueLayer> layerConfigs;

        LayerLoadTask(List<VenueLayer> configs, LayersCallback results) {
            layerConfigs = configs;
            callback = results;
        }

        private boolean isCancelled() {
            return Thread.currentThread().isInterrupted();
        }

        @Override
        public void run() {
            try {
                List<LayerSet.SourceSpec> sourceSpecs = new ArrayList<>();
                List<LayerSet.LayerSpec> layerSpecs = new ArrayList<>();
                if (isCancelled()) {
                    return;
                }
                // Type matching is exact and case-sensitive, and any other type adds nothing. Each
                // matched entry adds one source spec and one layer spec sharing its id.
                for (VenueLayer layerItem : layerConfigs) {
                    if (layerItem.getType().equals("Tiles")) {
                        sourceSpecs.add(buildTileSpec(layerItem));
                        layerSpecs.add(buildRasterSpec(layerItem));
                    }
                    if (layerItem.getType().equals("GeoJSON")) {
                        sourceSpecs.add(buildGeoJsonSpec(layerItem));
                        layerSpecs.add(buildStyleSpec(layerItem));
                    }
                }
                // The loop does not check for interruption, so a cancelled task may finish
                // building; these checks keep its result from reaching the callback.
                if (isCancelled()) {
                    return;
                }
                if (!isCancelled()) {
                    LayerSet.LayerSetSpec layerSet = new LayerSet.LayerSetSpec(sourceSpecs, layerSpecs);
                    callback.onLayersLoaded(layerSet);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    interface LayersCallback {
        void onLayersLoaded(LayerSet.LayerSetSpec layerSet);
    }
}
