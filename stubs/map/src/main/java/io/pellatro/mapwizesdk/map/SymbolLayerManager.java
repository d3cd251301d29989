// Stand-in for the indoor-map SDK's direction drawing (vendor repo, not served): the routes of the
// shown direction and the path walked so far, each as a line layer over its own GeoJSON source.
package io.pellatro.mapwizesdk.map;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import io.pellatro.mapwizesdk.api.Route;

import java.util.ArrayList;
import java.util.List;

class SymbolLayerManager {
    private final GeoJsonSource routeSource;
    private final GeoJsonSource pathSource;
    private final LineLayer routeLayer;
    private final LineLayer pathLayer;

    SymbolLayerManager(MapView mapView, MapboxMap mapboxMap, String color) {
        routeSource = new GeoJsonSource("direction-route-source");
        pathSource = new GeoJsonSource("direction-path-source");
        routeLayer = new LineLayer("direction-route-layer", "direction-route-source");
        pathLayer = new LineLayer("direction-path-layer", "direction-path-source");
        routeLayer.setProperties(PropertyFactory.lineColor(Expression.literal(color)), PropertyFactory.lineWidth(Expression.literal(5f)));
        pathLayer.setProperties(PropertyFactory.lineColor(Expression.literal(color)), PropertyFactory.lineWidth(Expression.literal(3f)));
        if (mapboxMap.getStyle() != null) {
            mapboxMap.getStyle().addSource(routeSource);
            mapboxMap.getStyle().addSource(pathSource);
            mapboxMap.getStyle().addLayerBelow(routeLayer, "direction-marker-layer");
            mapboxMap.getStyle().addLayerBelow(pathLayer, "direction-marker-layer");
        }
    }

    void setStyle(RouteOptions options) {
        if (options != null && options.getLineColor() != null) {
            routeLayer.setProperties(PropertyFactory.lineColor(Expression.literal(options.getLineColor())));
        }
    }

    void setRoutes(List<Route> routes) {
        List<List<LatLng>> paths = new ArrayList<>();
        for (Route route : routes) {
            paths.add(route.getPath());
        }
        routeSource.setGeoJson(lines(paths));
    }

    void setPolygons(List<List<LatLng>> paths) {
        pathSource.setGeoJson(lines(paths));
    }

    void clearSymbols() {
        routeSource.setGeoJson(FeatureCollection.fromFeatures(new ArrayList<>()));
    }

    void clearSymbolLayers() {
        pathSource.setGeoJson(FeatureCollection.fromFeatures(new ArrayList<>()));
    }

    private static FeatureCollection lines(List<List<LatLng>> paths) {
        List<Feature> features = new ArrayList<>();
        for (List<LatLng> path : paths) {
            List<Point> points = new ArrayList<>();
            for (LatLng latLng : path) {
                points.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
            }
            features.add(Feature.fromGeometry(LineString.fromLngLats(points)));
        }
        return FeatureCollection.fromFeatures(features);
    }
}
