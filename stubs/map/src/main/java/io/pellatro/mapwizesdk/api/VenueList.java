// Stand-in for the indoor-map SDK's venue list (vendor repo, not served): the venues the map shows
// before one is entered, as map features (a point at each venue's center, and its outline), with
// the images their markers use.
package io.pellatro.mapwizesdk.api;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

public class VenueList {
    private final List<Venue> venues;
    private final List<EncodedBitmap> images;

    public VenueList(List<Venue> venues) {
        this(venues, new ArrayList<>());
    }

    VenueList(List<Venue> venues, List<EncodedBitmap> images) {
        this.venues = venues;
        this.images = images;
    }

    public List<Venue> getVenues() {
        return venues;
    }

    public List<EncodedBitmap> getImages() {
        return images;
    }

    public FeatureCollection getFeatures() {
        List<Feature> features = new ArrayList<>();
        for (Venue venue : venues) {
            if (venue.getCenter() == null) {
                continue;
            }
            JsonObject properties = new JsonObject();
            properties.addProperty("_id", venue.getId());
            properties.addProperty("title", venue.getName());
            properties.addProperty("icon-url", venue.getIconUrl());
            JsonObject center = new JsonObject();
            center.addProperty("latitude", venue.getCenter().getLatitude());
            center.addProperty("longitude", venue.getCenter().getLongitude());
            properties.add("default-center", center);
            properties.addProperty("default-zoom", venue.getZoom() != null ? venue.getZoom() : 18.0);
            properties.addProperty("default-floor", venue.getDefaultFloorNumber() != null ? venue.getDefaultFloorNumber() : 0.0);
            properties.addProperty("default-bearing", venue.getBearing());
            properties.addProperty("default-pitch", venue.getTilt());
            features.add(Feature.fromGeometry(Point.fromLngLat(venue.getCenter().getLongitude(), venue.getCenter().getLatitude()), properties));
            if (venue.getGeometry() != null) {
                features.add(Feature.fromGeometry(venue.getGeometry(), properties));
            }
        }
        return FeatureCollection.fromFeatures(features);
    }
}
