// Stand-in for com.mapbox.mapboxsdk.style.sources.GeoJsonSource (Mapbox Maps SDK >= 7, not served):
// keeps the features it is given; a source made from a URL holds no features.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.ArrayList;
import java.util.List;

public class GeoJsonSource extends Source {
    private List<Feature> features = new ArrayList<>();
    private String url;

    public GeoJsonSource(String id) {
        super(id);
    }

    /** JSON text is read as a FeatureCollection; anything else is kept as the data URL. */
    public GeoJsonSource(String id, String geoJson) {
        super(id);
        if (geoJson != null && geoJson.trim().startsWith("{")) {
            setGeoJson(geoJson);
        } else {
            url = geoJson;
        }
    }

    public void setGeoJson(FeatureCollection featureCollection) {
        List<Feature> list = featureCollection == null ? null : featureCollection.features();
        features = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void setGeoJson(Feature feature) {
        features = new ArrayList<>();
        features.add(feature);
    }

    public void setGeoJson(String json) {
        setGeoJson(FeatureCollection.fromJson(json));
    }

    public String getUri() {
        return url;
    }

    /** The features passing the filter (all of them for a null filter); zoom is taken as 22. */
    public List<Feature> querySourceFeatures(Expression filter) {
        List<Feature> result = new ArrayList<>();
        for (Feature feature : features) {
            if (filter == null || Boolean.TRUE.equals(filter.evaluate(feature, 22))) {
                result.add(feature);
            }
        }
        return result;
    }
}
