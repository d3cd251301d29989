// Stand-in for com.mapbox.mapboxsdk.style.sources.RasterSource (Mapbox Maps SDK >= 7, not served).
package com.mapbox.mapboxsdk.style.sources;

/**
 * Keeps tile set and size; nothing is fetched.
 */
public class RasterSource extends Source {
    private final TileSet tileSet;
    private final int tileSize;

    public RasterSource(String id, TileSet tileSet, int tileSize) {
        super(id);
        this.tileSet = tileSet;
        this.tileSize = tileSize;
    }

    public TileSet getTileSet() {
        return tileSet;
    }

    public int getTileSize() {
        return tileSize;
    }
}
