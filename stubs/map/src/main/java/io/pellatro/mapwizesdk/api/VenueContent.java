// Stand-in for io.mapwize.mapwizesdk.api.VenueContent, renamed io.pellatro (indoor-map SDK, vendor
// repo, not served): the layers and features of one floor of a venue.
package io.pellatro.mapwizesdk.api;

import com.mapbox.geojson.FeatureCollection;

import java.util.List;

public class VenueContent {
    private final List<Layer2> layers;
    private final FeatureCollection features;

    VenueContent(List<Layer2> layers, FeatureCollection features) {
        this.layers = layers;
        this.features = features;
    }

    public List<Layer2> getLayers() {
        return layers;
    }

    public FeatureCollection getFeatures() {
        return features;
    }
}
