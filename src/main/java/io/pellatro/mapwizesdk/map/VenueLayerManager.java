/*
 * Owns the Mapbox sources and layers of a venue map. The constructor creates a fixed set of
 * GeoJSON sources and layers once; a swappable set of venue layers is loaded later from
 * descriptions. loadVenues hands the descriptions to LayerLoader with postStyleUpdate as callback,
 * which posts the spec to the main looper. applyStyleUpdate then builds a LayerSet, and
 * transitionStyle diffs it against currentStyle, removing vector layers at once and cross-fading
 * raster layers over 500 ms. The remaining setters replace the GeoJSON of the fixed sources, and
 * updateLabel and updateTitle rebind the text fields to a language.
 */
package io.pellatro.mapwizesdk.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.FillExtrusionLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.RasterLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.RasterSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.ArrayList;
import java.util.List;

class VenueLayerManager {
    private ValueAnimator fadeAnimator;
    private MapboxMap mapboxMap;
    private GeoJsonSource pathSource;
    private GeoJsonSource highlightSource;
    private GeoJsonSource markerSource;
    private GeoJsonSource iconSource;
    private SymbolLayer labelLayer;
    private SymbolLayer titleLayer;
    private GeoJsonSource venueSource;
    private LayerLoader helper;
    String venueId;
    /**
     * Layer set now on the map. It is set as soon as a transition starts, before its fade
     * finishes, and is the old side of the next diff.
     */
    private LayerSet currentStyle;

    /**
     * Sources and layers are created in this order on the map's current style. transitionStyle
     * later inserts layers below the layers with ids "venue-layer" and "place-symbol-layer", so
     * placement depends on those layers being present.
     */
    VenueLayerManager(MapView mapView, MapboxMap mapboxMap, String venueId) {
        this.mapboxMap = mapboxMap;
        this.helper = new LayerLoader(mapView.getContext());

        this.venueId = venueId;

        venueSource = LayerFactory.createVenueSource(mapboxMap);
        titleLayer = LayerFactory.createVenueLayer(mapView.getContext(), mapboxMap);

        markerSource = LayerFactory.createPlaceSymbolSource(mapboxMap);
        labelLayer = LayerFactory.createPlaceSymbolLayer(mapView.getContext(), mapboxMap);
        LayerFactory.createPlaceFillLayer(mapboxMap);
        LayerFactory.createConnectorPlaceLayer(mapboxMap);
        LayerFactory.createPlaceStrokeLayer(mapboxMap);
        LayerFactory.createVenuePolygonLayer(mapboxMap);
        iconSource = LayerFactory.createMarkerSymbolSource(mapboxMap);
        highlightSource = LayerFactory.createDirectionMarkerSource(mapboxMap);
        pathSource = LayerFactory.createMarkerLineSource(mapboxMap);
        LayerFactory.createMarkerSymbolLayer(mapView.getContext(), mapboxMap, this.venueId);
        LayerFactory.createOneMarkerSymbolLayer(mapView.getContext(), mapboxMap, this.venueId);
        LayerFactory.createDirectionMarkerLayer(mapView.getContext(), mapboxMap, this.venueId);
        LayerFactory.createMarkerStrokeLayer(mapboxMap, this.venueId);
    }

    private void postStyleUpdate(LayerSet.LayerSetSpec layerSetSpec) {
        // Posting to the main looper runs every style change on the UI thread, whichever thread
        // the loader's callback arrives on.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> applyStyleUpdate(layerSetSpec));
    }

    private void transitionStyle(LayerSet oldStyle, LayerSet newStyle) {
        // Cancel any current animation
        if (fadeAnimator != null && fadeAnimator.isRunning()) {
            // On Android, cancel also fires onAnimationEnd, so the previous transition's cleanup
            // runs now: its incoming rasters jump to full opacity, and its outgoing rasters and
            // their sources are removed before this diff starts.
            fadeAnimator.cancel();
        }

        // Identify common sources
        List<String> commonSourceIds = LayerSet.commonSourceIds(oldStyle, newStyle);

        // Prepare raster layers to fade out and raster layers to fade in
        List<RasterLayer> rasterLayersToFadeOut = new ArrayList<>();
        List<RasterSource> rasterSourcesToDelete = new ArrayList<>();
        List<RasterLayer> rasterLayersToFadeIn = new ArrayList<>();

        // Remove layers and sources from old style that are not in the new style
        if (oldStyle != null) {
            for (Layer oldLayer : oldStyle.layers) {
                // Layer ids are compared to source ids after stripping the "fill-",
                // "fillExtrusion-" and "line-" prefixes, so "fill-abc" is kept when "abc" is a
                // common source; a null new style removes everything.
                if (newStyle == null || !commonSourceIds.contains(oldLayer.getId().replace("fill-", "").replace("fillExtrusion-", "").replace("line-", ""))) {
                    if (oldLayer instanceof RasterLayer) {
                        rasterLayersToFadeOut.add((RasterLayer) oldLayer);
                    }
                    // Vector layers go immediately; raster layers stay on the map until the
                    // fade-out ends.
                    if (oldLayer instanceof FillLayer || oldLayer instanceof FillExtrusionLayer || oldLayer instanceof LineLayer) {
                        mapboxMap.getStyle().removeLayer(oldLayer.getId());
                    }
                }
            }
            for (Source oldSource : oldStyle.sources) {
                // GeoJSON sources are removed at once; raster sources wait until their layers are
                // removed at the end of the fade.
                if (newStyle == null || !commonSourceIds.contains(oldSource.getId())) {
                    if (oldSource instanceof RasterSource) {
                        rasterSourcesToDelete.add((RasterSource) oldSource);
                    }
                    if (oldSource instanceof GeoJsonSource) {
                        mapboxMap.getStyle().removeSource(oldSource.getId());
                    }
                }
            }
        }

        // Add layers and sources to new style that are not in the old style
        if (newStyle != null) {
            for (Source newSource : newStyle.sources) {
                // With an old style, only sources not already in the map style are added, so
                // common sources are reused as they are.
                if (oldStyle == null || mapboxMap.getStyle().getSource(newSource.getId()) == null) {
                    mapboxMap.getStyle().addSource(newSource);
                }
            }
            for (Layer newLayer : newStyle.layers) {
                if (oldStyle == null || mapboxMap.getStyle().getLayer(newLayer.getId()) == null) {
                    if (newLayer instanceof RasterLayer) {
                        rasterLayersToFadeIn.add((RasterLayer) newLayer);
                        // New rasters start invisible and are raised by the fade; vector layers
                        // appear at once.
                        newLayer.setProperties(PropertyFactory.rasterOpacity(0.0f));
                        mapboxMap.getStyle().addLayerBelow(newLayer, "venue-layer");
                    }
                    if (newLayer instanceof FillLayer || newLayer instanceof LineLayer) {
                        mapboxMap.getStyle().addLayerBelow(newLayer, "venue-layer");
                    }
                    if (newLayer instanceof FillExtrusionLayer) {
                        // Extrusions sit below the place symbols; the other new layers sit below
                        // the venue layer.
                        mapboxMap.getStyle().addLayerBelow(newLayer, "place-symbol-layer");
                    }
                }
            }
        }

        // Start managing animation
        fadeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        // The animated value runs from 0 to 1 over 500 ms and drives applyFadeStep.
        fadeAnimator.setDuration(500);
        fadeAnimator.addUpdateListener(animator -> {
            VenueLayerManager.applyFadeStep(rasterLayersToFadeIn, rasterLayersToFadeOut, animator);
        });
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This cleanup also runs on cancel: rasters are pinned to full opacity, then old
                // raster layers are removed before their sources.
                super.onAnimationEnd(animation);
                for (RasterLayer l : rasterLayersToFadeIn) {
                    l.setProperties(PropertyFactory.rasterOpacity(1.0f));
                }
                for (RasterLayer l : rasterLayersToFadeOut) {
                    mapboxMap.getStyle().removeLayer(l.getId());
                }
                for (RasterSource s : rasterSourcesToDelete) {
                    mapboxMap.getStyle().removeSource(s.getId());
                }
            }
        });
        fadeAnimator.start();
        currentStyle = newStyle;
    }

    /**
     * At ratio r, new rasters get opacity r and old ones 1 - r, for example 0.25 and 0.75 a
     * quarter of the way through.
     */
    private static void applyFadeStep(List<RasterLayer> newRasters, List<RasterLayer> oldRasters, ValueAnimator animator) {
        float ratio = (float) animator.getAnimatedValue();
        for (RasterLayer l : newRasters) {
            l.setProperties(PropertyFactory.rasterOpacity(ratio));
        }
        for (RasterLayer l : oldRasters) {
            l.setProperties(PropertyFactory.rasterOpacity(1 - ratio));
        }
    }

    private void applyStyleUpdate(LayerSet.LayerSetSpec layerSetSpec) {
        LayerSet newStyle = layerSetSpec.build();
        transitionStyle(currentStyle, newStyle);
    }

    void clearVenues() {
        // Goes through the same asynchronous load path with no venue layers, so the map changes
        // later, on the main thread.
        loadVenues(new ArrayList<>());
    }

    void setPaths(FeatureCollection paths) {
        pathSource.setGeoJson(paths);
    }

    void updateLabel(String language) {
        // When the "title-display" style value is true, shows the first present value among the
        // custom-prefixed title, title_<language> (e.g. title_fr) and title; otherwise it shows an
        // empty string.
        Expression propertyExpression = Expression.switchCase(
                Expression.toBool(CustomStyleBuilder.createStyle("title-display")),
                Expression.coalesce(
                        Expression.get(StyleDefaults.withCustomPrefix("title_")),
                        Expression.get("title_" + language),
                        Expression.get("title")
                ),
                Expression.literal("")
        );

        labelLayer.setProperties(
                PropertyFactory.textField(
                        propertyExpression
                )
        );
    }

    void loadVenues(List<io.pellatro.mapwizesdk.api.VenueLayer> newStyle) {
        // The loader receives postStyleUpdate as its callback, which leads to the style
        // transition.
        helper.loadLayers(newStyle, this::postStyleUpdate);
    }

    void clearMarkers() {
        // An empty FeatureCollection removes all markers while keeping the source in place.
        markerSource.setGeoJson("{\"type\":\"FeatureCollection\", \"features\":[]}");
    }

    public void setHighlight(FeatureCollection highlight) {
        highlightSource.setGeoJson(highlight);
    }

    void updateTitle(String language) {
        // Uses the same fallback order as updateLabel, without the display switch, for the venue
        // title layer.
        Expression propertyExpression = Expression.coalesce(
                Expression.get(StyleDefaults.withCustomPrefix("title_")),
                Expression.get("title_" + language),
                Expression.get("title")
        );

        titleLayer.setProperties(
                PropertyFactory.textField(
                        propertyExpression
                )
        );
    }

    void setIconFeatures(FeatureCollection iconFeatures) {
        iconSource.setGeoJson(iconFeatures);
    }

    void setMarkers(FeatureCollection markersFeatureCollection) {
        markerSource.setGeoJson(markersFeatureCollection);
    }

    void setVenues(FeatureCollection venues) {
        venueSource.setGeoJson(venues);
    }
}
