// Stand-in for com.mapbox.mapboxsdk.maps.Style (Mapbox Maps SDK >= 7, not served): keeps the style's
// layers (in drawing order), sources and images; nothing is drawn.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds tile set and size; nothing is fetched.
 */
public class Style {
    private final String uri;
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final Map<String, Bitmap> images = new HashMap<>();
    /**
     * A new style counts as fully loaded at once, while the SDK's Style only becomes so after its
     * style has finished loading.
     */
    private boolean fullyLoaded = true;

    Style(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public boolean isFullyLoaded() {
        return fullyLoaded;
    }

    void clear() {
        // Only marks the style as not loaded; layers, sources and images stay in place, whereas
        // the SDK's clear also empties them.
        fullyLoaded = false;
    }

    public void addImage(String name, Bitmap image) {
        images.put(name, image);
    }

    public Bitmap getImage(String id) {
        return images.get(id);
    }

    public void addSource(Source source) {
        if (sources.containsKey(source.getId())) {
            throw new IllegalStateException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    public List<Source> getSources() {
        return new ArrayList<>(sources.values());
    }

    public boolean removeSource(String id) {
        return sources.remove(id) != null;
    }

    public void addLayer(Layer layer) {
        layers.add(layer);
    }

    /** A missing reference layer puts the new layer on top. */
    public void addLayerAbove(Layer layer, String above) {
        int index = indexOf(above);
        layers.add(index < 0 ? layers.size() : index + 1, layer);
    }

    /** A missing reference layer puts the new layer on top. */
    public void addLayerBelow(Layer layer, String below) {
        int index = indexOf(below);
        layers.add(index < 0 ? layers.size() : index, layer);
    }

    public Layer getLayer(String id) {
        int index = indexOf(id);
        return index < 0 ? null : layers.get(index);
    }

    public List<Layer> getLayers() {
        return new ArrayList<>(layers);
    }

    public boolean removeLayer(String id) {
        int index = indexOf(id);
        if (index < 0) {
            return false;
        }
        layers.remove(index);
        return true;
    }

    private int indexOf(String id) {
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
