/*
 * String-keyed tile options whose setMaxZoom stores the limit under maxzoom and returns the map
 * for chaining.
 */
package net.pelvevik.androidcolocator.maps;

import java.util.HashMap;

public class TileOptions extends HashMap<String, Object>{
    public TileOptions setMaxZoom(int max) {
        put("maxzoom", max);
        return this;
    }
}
