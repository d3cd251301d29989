/*
 * Picks which polygon feature on a venue map counts as selected for the current camera, and does
 * the work off the calling thread. submitSelection cancels the previous pending task, interrupting
 * it if it is already running, and queues a SelectionTask on a single-thread executor. Tasks
 * therefore run one at a time, and selectedFeature is read and written by only one task at a time.
 * Each task filters the features by zoom, keeps the current selection while the camera center
 * stays inside it, and otherwise picks a feature from the viewport or the center. It reports each
 * change through SelectionListener with an `_id`, or with null on unselection.
 */
package io.pellatro.mapwizesdk.map;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import io.pellatro.mapwizesdk.api.Position;

import net.pelvevik.androidcolocator.mapgeo.GeoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

class FeatureSelector {
    /**
     * Handle of the most recently submitted task; only this one is cancelled when the next
     * selection arrives.
     */
    private Future pendingTask;
    /**
     * Feature last reported to the listener; null means nothing is selected, so onSelected(null)
     * is sent only on a change from selected to unselected.
     */
    private Feature selectedFeature;
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Converts only the outer ring (coordinates index 0), so holes in the polygon are ignored by
     * the inside tests; GeoJSON points are turned into LatLng(latitude, longitude).
     */
    private List<LatLng> toLatLngs(Polygon polygon) {
        List<Point> geometryCoordinates = polygon.coordinates().get(0);
        List<LatLng> latLngList = new ArrayList<>();
        for (Point p : geometryCoordinates)
            latLngList.add(new LatLng(p.latitude(), p.longitude()));
        return latLngList;
    }

    void submitSelection(FeatureCollection featureCollection, LatLngBounds viewportBounds,  Position centerLatLng,  Double zoomLevel, SelectionListener listener) {
        if (pendingTask != null) {
            // cancel(true) interrupts a task already running on the worker; run checks the
            // interrupt flag at several points and returns early when it is set.
            pendingTask.cancel(true);
        }
        pendingTask = executor.submit(new SelectionTask(featureCollection, viewportBounds, centerLatLng, zoomLevel, listener));
    }

    interface SelectionListener {
        void onSelected(String featureId);
    }

    /**
     * Carries the camera inputs passed at submit time to the worker thread.
     */
    class SelectionTask implements Runnable {
        FeatureCollection featureCollection;
        LatLngBounds viewportBounds;
        Position centerLatLng;
        Double zoomLevel;
        SelectionListener listener;

        SelectionTask(FeatureCollection featureCollection, LatLngBounds viewportBounds,  Position centerLatLng,  Double zoomLevel, SelectionListener listener) {
            this.featureCollection = featureCollection;
            this.viewportBounds = viewportBounds;
            this.centerLatLng = centerLatLng;
            this.zoomLevel = zoomLevel;
            this.listener = listener;
        }

        @Override
        public void run() {
            List<Feature> filteredFeatures = new ArrayList<>();
            // Keeps only non-point features visible at this zoom: a feature with entering-zoom 17
            // is dropped at zoom 16 or 17 and kept at 17.5, and a feature without entering-zoom is
            // kept only from zoom 15 up.
            for (int i = 0; i < featureCollection.features().size(); i++) {
                Feature feature = featureCollection.features().get(i);
                if (feature.geometry() instanceof Point) {
                    continue;
                }
                if (feature.hasNonNullValueForProperty("entering-zoom") && feature.getNumberProperty("entering-zoom").doubleValue() >= zoomLevel) {
                    continue;
                }
                if (!feature.hasNonNullValueForProperty("entering-zoom") && zoomLevel < 15) {
                    continue;
                }
                filteredFeatures.add(feature);
            }

            if (filteredFeatures.size() == 0) {
                // No features available for selection
                // => Feature unselection
                if (selectedFeature != null) {
                    selectedFeature = null;
                    listener.onSelected(null);
                }
                return;
            }

            // If already currently selected
            // => Use same feature if center point is inside.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            // The current feature is kept, with no callback, when its `_id` matches a filtered
            // feature and the center lies inside its outer ring; features without an `_id` never
            // match.
            if (selectedFeature != null) {
                boolean currentFeaturePresent = false;
                for (Feature feature : filteredFeatures) {
                    if (selectedFeature.hasNonNullValueForProperty("_id") &&
                            feature.hasNonNullValueForProperty("_id") &&
                            selectedFeature.getStringProperty("_id")
                                    .equals(feature.getStringProperty("_id"))) {
                        currentFeaturePresent = true;
                        break;
                    }
                }
                if (currentFeaturePresent) {
                    // The currently selected feature is still available
                    Polygon polygon = (Polygon) selectedFeature.geometry();
                    List<LatLng> latLngList = toLatLngs(polygon);
                    if (GeoUtils.isInsidePolygon(centerLatLng, latLngList)) {
                        return;
                    }
                }
            }

            // Check if center is inside of a polygon and if this polygon is present in filteredFeatures
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            // Builds two candidate lists in filtered order: features whose bounding box overlaps
            // the viewport, and features whose outer ring contains the center.
            List<Feature> featureWithBoundsInCameraBounds = new ArrayList<>();
            List<Feature> featureWithPositionInsideFeaturePolygon = new ArrayList<>();
            for (int i = 0; i < filteredFeatures.size(); i++) {
                Feature feature = filteredFeatures.get(i);
                if (feature.geometry() instanceof Point) {
                    continue;
                }
                Polygon polygon = (Polygon) feature.geometry();
                // A feature with no geometry ends the whole task with no change to the selection.
                if (polygon == null) {
                    return;
                }
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }

                List<LatLng> latLngList = new ArrayList<>();
                List<Point> geometryCoordinates = polygon.coordinates().get(0);
                for (Point p : geometryCoordinates) {
                    latLngList.add(new LatLng(p.latitude(), p.longitude()));
                }
                LatLngBounds polygonBounds = new LatLngBounds.Builder()
                        .includes(latLngList)
                        .build();
                // intersect returns null when the two boxes do not overlap.
                if (viewportBounds.intersect(polygonBounds) != null) {
                    featureWithBoundsInCameraBounds.add(feature);
                }

                latLngList = toLatLngs(polygon);
                if (GeoUtils.isInsidePolygon(centerLatLng, latLngList)) {
                    featureWithPositionInsideFeaturePolygon.add(feature);
                }
            }

            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            // The viewport branch wins only when the center is inside no feature. For example,
            // with A and B visible and the center in B, the second branch selects B; with the
            // center in neither, A, the first visible feature, is chosen.
            if (featureWithBoundsInCameraBounds.size() > 0 && featureWithPositionInsideFeaturePolygon.size() == 0) {
                // If viewport contains a feature and not its center
                //
                // if there is more than one feature, use the first one
                if (selectedFeature == null ||
                        !selectedFeature.getStringProperty("_id")
                                .equals(featureWithBoundsInCameraBounds.get(0)
                                        .getStringProperty("_id"))) {
                    selectedFeature = featureWithBoundsInCameraBounds.get(0);
                    // Called only when the chosen `_id` differs from the current one, so camera
                    // moves over the same feature produce no callback; it runs on the executor's
                    // worker thread.
                    listener.onSelected(selectedFeature.getStringProperty("_id"));
                }
                return;
            } else if (featureWithPositionInsideFeaturePolygon.size() > 0) {
                // If center point is inside 1 or more features
                //
                // if there is more than one feature, use the first one
                if (selectedFeature == null ||
                        !selectedFeature.getStringProperty("_id")
                                .equals(featureWithPositionInsideFeaturePolygon.get(0)
                                        .getStringProperty("_id"))) {
                    selectedFeature = featureWithPositionInsideFeaturePolygon.get(0);
                    listener.onSelected(selectedFeature.getStringProperty("_id"));
                }
                return;
            }
            // Reached only when no filtered feature touches the viewport or contains the center.
            if (selectedFeature != null) {
                // If no area is available from viewport
                // => Feature unselection
                selectedFeature = null;
                listener.onSelected(null);
            }
        }
    }
}
