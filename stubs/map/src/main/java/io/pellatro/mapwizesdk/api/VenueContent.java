// Stand-in for io.mapwize.mapwizesdk.api.VenueContent, renamed io.pellatro (indoor-map SDK, vendor
// repo, not served): the layers and features of one floor of a venue.
package io.pellatro.mapwizesdk.api;

import com.mapbox.geojson.FeatureCollection;

import java.util.List;

public class VenueContent {
    private final List<VenueLayer> layers;
    private final FeatureCollection features;

    VenueContent(List<VenueLayer> layers, FeatureCollection features) {
        this.layers = layers;
        this.features = features;
    }

    public List<VenueLayer> getLayers() {
        return layers;
    }

    public FeatureCollection getFeatures() {
        return features;
    }
}
