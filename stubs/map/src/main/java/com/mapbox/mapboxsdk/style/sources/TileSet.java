// Stand-in for com.mapbox.mapboxsdk.style.sources.TileSet (Mapbox Maps SDK >= 7, not served).
package com.mapbox.mapboxsdk.style.sources;

/**
 * Keeps fewer fields than the SDK's TileSet, which adds attribution, scheme and other TileJSON
 * entries.
 */
public class TileSet {
    private final String tilejson;
    private final String[] tiles;
    private Float[] bounds;
    private Float minZoom;
    private Float maxZoom;

    public TileSet(String tilejson, String... tiles) {
        this.tilejson = tilejson;
        this.tiles = tiles;
    }

    public String getTilejson() {
        return tilejson;
    }

    public String[] getTiles() {
        return tiles;
    }

    public void setBounds(Float... bounds) {
        this.bounds = bounds;
    }

    public Float[] getBounds() {
        return bounds;
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public Float getMinZoom() {
        return minZoom;
    }

    public Float getMaxZoom() {
        return maxZoom;
    }
}
