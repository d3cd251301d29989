// Stand-in for com.mapbox.mapboxsdk.maps.MapboxMap (Mapbox Maps SDK >= 7, not served). No tiles are
// drawn: the map keeps its camera, style and listeners, and answers feature queries from the GeoJSON
// sources of the style, hit-testing the tapped point against each feature's geometry.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {
    private static final float TAP_TOLERANCE_PX = 24f;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final LocationComponent locationComponent = new LocationComponent(this);
    private final List<OnCameraIdleListener> cameraIdleListeners = new ArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();
    private final List<OnMapLongClickListener> mapLongClickListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(0).bearing(0).tilt(0).build();
    private Style style;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    /**
     * Before the view has been laid out, the width and height fall back to 1080 by 1920 pixels, so
     * projections and taps still give positions.
     */
    int width() {
        return mapView.getWidth() > 0 ? mapView.getWidth() : 1080;
    }

    int height() {
        return mapView.getHeight() > 0 ? mapView.getHeight() : 1920;
    }

    public Style getStyle() {
        return style;
    }

    /** The style is ready on a later turn of the main looper. */
    public void setStyle(String uri, final Style.OnStyleLoaded callback) {
        if (style != null) {
            style.clear();
        }
        final Style newStyle = new Style(uri);
        style = newStyle;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (style == newStyle && callback != null) {
                callback.onStyleLoaded(newStyle);
            }
        });
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setCameraPosition(CameraPosition cameraPosition) {
        moveCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.getCameraPosition(this);
        for (OnCameraIdleListener listener : new ArrayList<>(cameraIdleListeners)) {
            listener.onCameraIdle();
        }
    }

    /** No animation is drawn: the camera is set at once. */
    public void animateCamera(CameraUpdate update, int durationMs) {
        moveCamera(update);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void addOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListeners.add(listener);
    }

    /** Hands a tap at this position to the click listeners, as a touch on the view would. */
    public void performClick(LatLng point) {
        for (OnMapClickListener listener : new ArrayList<>(mapClickListeners)) {
            if (listener.onMapClick(point)) {
                return;
            }
        }
    }

    public List<Feature> queryRenderedFeatures(PointF coordinates, String... layerIds) {
        return queryRenderedFeatures(coordinates, null, layerIds);
    }

    /**
     * Features of the named layers (their GeoJSON sources, through the layer filter and the given
     * filter) whose geometry lies under the point, topmost layer first.
     */
    public List<Feature> queryRenderedFeatures(PointF coordinates, Expression filter, String... layerIds) {
        List<Feature> result = new ArrayList<>();
        if (style == null) {
            return result;
        }
        LatLng point = projection.fromScreenLocation(coordinates);
        List<Layer> layers = style.getLayers();
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            if (!matches(layer.getId(), layerIds)) {
                continue;
            }
            Source source = style.getSource(layer.getSourceId());
            if (!(source instanceof GeoJsonSource)) {
                continue;
            }
            for (Feature feature : ((GeoJsonSource) source).querySourceFeatures(layer.getFilter())) {
                if (filter != null && !Boolean.TRUE.equals(filter.evaluate(feature, cameraPosition.zoom))) {
                    continue;
                }
                if (hit(feature.geometry(), point, coordinates)) {
                    result.add(feature);
                }
            }
        }
        return result;
    }

    private static boolean matches(String id, String[] layerIds) {
        if (layerIds == null || layerIds.length == 0) {
            return true;
        }
        for (String layerId : layerIds) {
            if (layerId.equals(id)) {
                return true;
            }
        }
        return false;
    }

    private boolean hit(Geometry geometry, LatLng point, PointF screen) {
        if (geometry instanceof Point) {
            Point p = (Point) geometry;
            PointF at = projection.toScreenLocation(new LatLng(p.latitude(), p.longitude()));
            // A point counts as hit anywhere within a fixed 24 px of its projected position,
            // whatever the size of its drawn icon.
            return Math.hypot(at.x - screen.x, at.y - screen.y) <= TAP_TOLERANCE_PX;
        }
        if (geometry instanceof Polygon) {
            // Only the outer ring is tested, so a tap inside a polygon's hole still counts as a
            // hit.
            List<Point> ring = ((Polygon) geometry).coordinates().get(0);
            boolean inside = false;
            for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
                double yi = ring.get(i).latitude(), xi = ring.get(i).longitude();
                double yj = ring.get(j).latitude(), xj = ring.get(j).longitude();
                if (((yi > point.getLatitude()) != (yj > point.getLatitude()))
                        && (point.getLongitude() < (xj - xi) * (point.getLatitude() - yi) / (yj - yi) + xi)) {
                    inside = !inside;
                }
            }
            return inside;
        }
        return false;
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        boolean onMapLongClick(LatLng point);
    }
}
