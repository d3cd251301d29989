/*
 * Wraps a map view and routes lifecycle, camera, location and layer requests to it. The
 * constructor creates the inner MapView and a VenueMapController. When the controller calls back
 * with resolved options, loadMap is posted to the main looper. getMapAsync then hands over the
 * MapboxMap, and setupMap places the camera and sets the style. Once the style loads, setupStyle
 * registers icons, layer managers and listeners, then tells the controller the view is ready.
 * Taps, long presses and camera idles become Position values sent to the controller. A
 * LocationEngine held in a field lets the controller push indoor locations into the map's location
 * component.
 */
package io.pellatro.mapwizesdk.map;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;

import io.pellatro.mapwizesdk.api.EncodedBitmap;
import io.pellatro.mapwizesdk.api.VenueLayer;
import io.pellatro.mapwizesdk.api.Place;
import io.pellatro.mapwizesdk.api.Position;
import io.pellatro.mapwizesdk.api.Route;
import io.pellatro.mapwizesdk.api.Venue;
import io.pellatro.mapwizesdk.api.VenueDetails;

import java.util.ArrayList;
import java.util.List;

import com.dravono.apps.android.confex.R;
import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.LocationComponentOptions;
import com.mapbox.mapboxsdk.location.OnCameraTrackingChangedListener;
import com.mapbox.mapboxsdk.style.expressions.Expression;

import io.indoorlocation.core.IndoorLocation;

import net.pelvevik.androidcolocator.config.Configuration;
import net.pelvevik.androidcolocator.mapgeo.CameraPositions;
import net.pelvevik.androidcolocator.pellatro.PlaceDetails;
import net.pelvevik.androidcolocator.pellatro.ResultCallback;
import net.pelvevik.androidcolocator.pellatro.ResultFlag;
import net.pelvevik.androidcolocator.model.PlaceMarker;
import net.pelvevik.androidcolocator.utils.ImageUtils;

/**
 * Frame that holds a full-size MapView and, for some styles, an info overlay. Most package methods
 * return at once while MapUtils.isMapNotReady is true, so calls made before the style has
 * loaded are dropped, not queued.
 */
public class PellatroMapView extends FrameLayout {

    /**
     * Created in the constructor and sized to fill the frame; every lifecycle method of this view
     * is forwarded to it.
     */
    MapView mapView;
    /**
     * Null until getMapAsync delivers the map in setupMap; the click, camera and location code all
     * read it.
     */
    MapboxMap mapboxMap;
    /**
     * Set only by enableLocation; the tracking and style-switching methods do nothing while it is
     * still null.
     */
    private LocationComponent locationComponent;
    private VenueMapController controller;
    /**
     * Indoor options are applied when location is activated and again by useIndoorLocation; the
     * outdoor set is applied by resumeLocation.
     */
    private LocationComponentOptions indoorLocationProvider;
    private LocationComponentOptions outdoorLocationProvider;
    /**
     * Set by the engine's requestLocationUpdates and cleared by removeLocationUpdates;
     * onLocationUpdate delivers results only while both this and callbackLooper are set.
     */
    private LocationEngineCallback<LocationEngineResult> locationCallback;
    private Looper callbackLooper;
    /**
     * Both managers are created in setupSymbolLayers after the style has loaded, and are replaced
     * if that runs again.
     */
    private VenueLayerManager sourceManager;
    private SymbolLayerManager symbolManager;
    /**
     * Stored when the controller starts loading; supplies the tint color for the default marker
     * and the location puck, and is null before that.
     */
    private MapOptionsLoader mapOptions;
    /**
     * Receives the invalid-key message when the authentication check fails with an error; nothing
     * is reported while it is unset.
     */
    private LoadingFailedListener loadingFailedListener;

    public PellatroMapView(Context context, Configuration mapConfig, MapOptions mapViewOptions) {
        super(context);
        initMapView(context, mapConfig, mapViewOptions);
    }

    // On style load
    private void setupStyle(MapOptionsLoader options, Style style) {
        // markViewReady is called last, so the controller learns the view is ready only after
        // icons, layer managers and click and camera listeners exist.
        setupDefaultMarkerIcons();
        setupSymbolLayers(mapView, mapboxMap, style, options.styleColor);
        setupMapListeners(mapboxMap);
        controller.markViewReady();
    }

    private void loadMap(MapOptionsLoader options, Configuration mapConfig) {
        // Loading is just a map request; the style and camera are handled once the map object
        // arrives.
        requestMap(options, mapConfig);
    }

    // To modify the map
    private void setupMap(MapOptionsLoader options, Configuration mapConfig, MapboxMap _mapboxMap) {
        mapboxMap = _mapboxMap;
        // The camera is moved before the style is requested, so rendering starts at the venue or
        // floor from the options when one was given.
        applyCameraOptions(mapboxMap, options);
        final String style = mapConfig.getStyleUrl();
        // The key check and info overlay apply only to style URLs containing "outdoor.pellatro.io".
        // A null style URL throws here.
        if (style.contains("outdoor.pellatro.io")) {
            verifyApiKey(options.clustering);
            mapboxMap.getUiSettings().setAttributionTintColor(Color.GRAY);
        }
        // The lambda runs once the style has loaded, with that Style, and continues setup from
        // there.
        mapboxMap.setStyle(style,
                v -> {
                    PellatroMapView.this.setupStyle(options, v);
                }
        );
    }

    // Get access to map and load style
    private void initMapAsync(Configuration mapConfig, MapOptionsLoader options) {
        // Stored before posting so setupDefaultMarkerIcons and setDefaultLocationStyle can read
        // the style color. Posting to the main looper makes getMapAsync run on the UI thread
        // whatever thread the controller calls from.
        this.mapOptions = options;
        new Handler(Looper.getMainLooper()).post(
                () -> PellatroMapView.this.loadMap(options, mapConfig)
        );
    }

    private void dispatchLocationSuccess(final LocationEngineResult locationResult) {
        // Rechecked because removeLocationUpdates may clear the listener between the post and
        // this run.
        if (locationCallback != null) {
            locationCallback.onSuccess(locationResult);
        }
    }

    /**
     * Inflates the info container in the bottom start corner of the frame. After two posted steps
     * (container, then button) it shifts the logo and attribution margins past the container's
     * measured width. The info button gets a click handler only when clusteringEnabled is true.
     */
    private void addOverlayView(boolean clusteringEnabled) {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout infoContainer = (LinearLayout) inflater.inflate(R.layout.info_container, null);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.START;
        addView(infoContainer, layoutParams);
        // Looked up on this frame, so it is found only because the container was added just
        // before.
        final ImageView infoButton = findViewById(R.id.infoButton);
        // Posting waits until the container has been laid out, so its measured width is known when
        // the margins are computed.
        infoContainer.post(() -> {
            PellatroMapView.this.postViewPosition(infoButton, infoContainer);
        });

        if (clusteringEnabled) {
            infoButton.setOnClickListener(
                    (v) -> {
                        PellatroMapView.this.onInfoClick(v);
                    }
            );
        }
    }

    /**
     * Resolves a tap in priority order: direction markers, then the single-marker layer, then the
     * general marker layer, then a venue, then clickable places, and otherwise a plain map click.
     * A hit on any marker layer selects that annotation by its "_id" property. Returns false so
     * the tap is not marked as consumed.
     */
    private boolean onMapClick(LatLng latLng) {
        // When no floor is current the floor is null, giving a position with no floor attached.
        Position position = new Position(
                latLng.getLatitude(),
                latLng.getLongitude(),
                controller.currentFloor() != null ? controller.currentFloor().getNumber() : null
        );
        String id = getFeatureIdAt(latLng, "direction-marker-layer");
        if (id == null) {
            id = getFeatureIdAt(latLng, "one-marker-symbol-layer");
        }
        if (id == null) {
            id = getFeatureIdAt(latLng, "marker-symbol-layer");
            if (id == null) {

                Feature venue = this.queryVenueFeature(latLng);
                List<Feature> places = this.queryPlaceFeatures(latLng);

                // A venue under the tap wins over places. The false flag marks a short tap;
                // onMapLongClick passes true.
                if (venue != null) {
                    controller.notifyFeatureSelected(position, venue, false);
                } else if (places.size() > 0) {
                    controller.selectTopFeature(position, places, false);
                } else {
                    controller.notifyMapClick(position, false);
                }

                return false;
            }
        }
        // Reached only when one of the three marker layers returned an id.
        controller.selectAnnotation(id);

        return false;
    }

    private void postViewPosition(ImageView infoImage, LinearLayout infoContainer) {
        infoImage.post(() -> {
            PellatroMapView.this.updateViewPosition(infoImage, infoContainer);
        });
    }

    /**
     * Sets the logo's left margin to the container width minus 20 px. The attribution's current
     * left margin is increased by that same amount, and both take the button's bottom margin.
     * Example: a 200 px container with an attribution left margin of 90 gives a logo left margin
     * of 180 and an attribution left margin of 270.
     */
    private void updateViewPosition(ImageView cardInfo, LinearLayout cardContainer) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardInfo.getLayoutParams();
        mapboxMap.getUiSettings().setLogoMargins(
                cardContainer.getMeasuredWidth() - 20,
                mapboxMap.getUiSettings().getLogoMarginTop(),
                mapboxMap.getUiSettings().getLogoMarginRight(),
                layoutParams.bottomMargin
        );
        mapboxMap.getUiSettings().setAttributionMargins(
                cardContainer.getMeasuredWidth() - 20 + mapboxMap.getUiSettings().getAttributionMarginLeft(),
                mapboxMap.getUiSettings().getAttributionMarginTop(),
                mapboxMap.getUiSettings().getAttributionMarginRight(),
                layoutParams.bottomMargin
        );
    }

    private void requestMap(MapOptionsLoader options, Configuration mapConfig) {
        // The callback arrives once the map object exists; setupMap is the first code to hold it.
        mapView.getMapAsync(
                _map -> {
                    PellatroMapView.this.setupMap(options, mapConfig, _map);
                }
        );
    }

    /**
     * Asks the API whether the key is authenticated. A false result shows the info overlay; an
     * error reports loading failure through the listener.
     */
    private void verifyApiKey(boolean clusteringEnabled) {
        controller.getPellatroApi().checkAuthentication(
                new ResultCallback<ResultFlag>() {
                    @Override
                    public void onSuccess(ResultFlag result) {
                        if (!result.getValue()) {
                            // Adding views is posted to the main looper because the result
                            // callback is not assumed to arrive on the UI thread.
                            new Handler(Looper.getMainLooper()).post(
                                    () -> showOverlay(clusteringEnabled)
                            );
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the error path reaches the loading-failed listener; a false result
                        // just adds the overlay.
                        notifyLoadingFailed("Invalid api key");
                    }

                    private void showOverlay(boolean clusteringEnabled) {
                        addOverlayView(clusteringEnabled);
                    }
                }
        );
    }

    /**
     * Uses the same venue, then places, then plain-click fallback as a tap, but skips the marker
     * layers and passes true for the long-press flag.
     */
    private boolean onMapLongClick(LatLng latLng) {
        Position position = new Position(
                latLng.getLatitude(),
                latLng.getLongitude(),
                controller.currentFloor() != null ? controller.currentFloor().getNumber() : null
        );
        Feature venue = this.queryVenueFeature(latLng);
        List<Feature> places = this.queryPlaceFeatures(latLng);

        if (venue != null) {
            controller.notifyFeatureSelected(position, venue, true);
        } else if (places.size() > 0) {
            controller.selectTopFeature(position, places, true);
        } else {
            controller.notifyMapClick(position, true);
        }

        return false;
    }

    /**
     * Looks at the tapped screen point for features whose is-clickable property converts to true,
     * first in the place label layer and then in the place fill layer. A label therefore takes
     * precedence over the shape beneath it. Returns an empty list when neither layer has a hit.
     */
    private List<Feature> queryPlaceFeatures(LatLng coordinate) {

        List<Feature> labels = mapboxMap.queryRenderedFeatures(
                mapboxMap.getProjection().toScreenLocation(coordinate),
                Expression.eq(
                        Expression.toBool(Expression.get("is-clickable")),
                        true
                ),
                "place-symbol-layer"
        );
        if (labels.size() > 0) {
            return labels;
        }

        List<Feature> fills = mapboxMap.queryRenderedFeatures(
                mapboxMap.getProjection().toScreenLocation(coordinate),
                Expression.eq(
                        Expression.toBool(Expression.get("is-clickable")),
                        true
                ),
                "place-fill-layer"
        );
        if (fills.size() > 0) {
            return fills;
        }

        return new ArrayList<>();
    }

    /**
     * Returns the first rendered venue-layer feature at the point, or null when there is none.
     */
    private Feature queryVenueFeature(LatLng coordinate) {
        List<Feature> fills = mapboxMap.queryRenderedFeatures(
                mapboxMap.getProjection().toScreenLocation(coordinate),
                "venue-layer"
        );
        if (fills.size() > 0) {
            return fills.get(0);
        }
        return null;
    }

    /**
     * Converts the point to screen coordinates and returns the "_id" property of the first feature
     * rendered there in the given layer, or null when the layer has nothing at that point.
     */
    private String getFeatureIdAt(LatLng point, String layerId) {
        List<Feature> features = mapboxMap.queryRenderedFeatures(
                mapboxMap.getProjection().toScreenLocation(point),
                layerId
        );
        if (features.size() > 0) {
            Feature feature = features.get(0);
            return feature.getStringProperty("_id");
        } else {
            return null;
        }
    }

    /**
     * Registers three style images under fixed names: the default marker, tinted with the style
     * color when options are set, and the start and end direction markers. addMarkerImage leaves
     * any name already in the style untouched.
     */
    private void setupDefaultMarkerIcons() {

        /* Marker mode */
        LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.default_marker);
        // Only the circle layer of the layered drawable is tinted; its other layers keep their own
        // colors.
        VectorDrawable circleVector = (VectorDrawable) layerDrawable.findDrawableByLayerId(R.id.markerCircle);
        if (mapOptions != null) {
            // Color.parseColor throws IllegalArgumentException on a color string it cannot parse.
            int color = Color.parseColor(mapOptions.styleColor);
            circleVector.setTint(color);
        }
        addMarkerImage("pellatro_default_marker_icon", ImageUtils.toBitmap(layerDrawable));

        /* Directions */
        Bitmap directionStartBitmap = ImageUtils.toBitmap(getContext().getDrawable(R.drawable.direction_start_marker));
        addMarkerImage("pellatro_default_direction_start_marker_icon", directionStartBitmap);
        Bitmap directionEndBitmap = ImageUtils.toBitmap(getContext().getDrawable(R.drawable.direction_end_marker));
        addMarkerImage("pellatro_default_direction_end_marker_icon", directionEndBitmap);
    }

    private void initMapView(Context context, Configuration mapConfig, MapOptions mapViewOptions) {
        // The library needs a global instance before a MapView can be built, so one is created
        // only when none exists yet.
        if (!Mapbox.hasInstance()) {
            Mapbox.getInstance(context, "pk.pellatro");
        }
        mapView = new MapView(context);
        mapView.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        ));
        addView(mapView);
        // The last argument is the callback the controller uses to start map loading with its
        // resolved options; no map work begins until it fires.
        controller = new VenueMapController(
                context,
                this,
                mapConfig,
                mapViewOptions,
                (options) -> PellatroMapView.this.initMapAsync(mapConfig, options)
        );

    }

    private void onInfoClick(View view) {
        InfoHelper.showInfo(mapView.getContext());
    }

    /**
     * Builds the venue and symbol layer managers with the style color. Before and after that, it
     * collects the ids of style layers containing the annotation symbol prefix, then removes the
     * earlier ids from the later list. This leaves the ids of such layers added while the managers
     * were built.
     */
    private void setupSymbolLayers(MapView mapView, MapboxMap mapboxMap, Style style, String color) {
        List<String> symbolLayerIds = new ArrayList<>();
        List<String> newSymbolIds = new ArrayList<>();
        for (Layer layer : mapboxMap.getStyle().getLayers()) {
            if (layer.getId().contains("mapbox-android-symbol-layer-")) {
                symbolLayerIds.add(layer.getId());
            }
        }

        sourceManager = new VenueLayerManager(mapView, mapboxMap, color);
        symbolManager = new SymbolLayerManager(mapView, mapboxMap, color);

        for (Layer layer : mapboxMap.getStyle().getLayers()) {
            if (layer.getId().contains("mapbox-android-symbol-layer-")) {
                newSymbolIds.add(layer.getId());
            }
        }

        newSymbolIds.removeAll(symbolLayerIds);
    }

    /**
     * Each time the camera settles, sends the center, zoom and visible bounds to the controller's
     * venue detection.
     */
    MapboxMap.OnCameraIdleListener cameraIdleListener = new MapboxMap.OnCameraIdleListener() {
        @Override
        public void onCameraIdle() {
            Position position = new Position(mapboxMap.getCameraPosition().target);
            LatLngBounds bounds = mapboxMap.getProjection().getVisibleRegion().latLngBounds;

            controller.detectVenue(position, mapboxMap.getCameraPosition().zoom, bounds);
        }
    };

    private void setupMapListeners(MapboxMap mapboxMap) {
        mapboxMap.addOnCameraIdleListener(cameraIdleListener);
        // Both click handlers return false, so the event is not consumed here.
        mapboxMap.addOnMapClickListener(
                (latLng) -> PellatroMapView.this.onMapClick(latLng)
        );
        mapboxMap.addOnMapLongClickListener(
                (latLng) -> PellatroMapView.this.onMapLongClick(latLng)
        );
    }

    /**
     * A floor in the options overrides a venue because it is checked second. With neither, the
     * camera is left where it is. moveCamera jumps without animation.
     */
    private void applyCameraOptions(MapboxMap mapboxMap, MapOptionsLoader mapOptions) {
        CameraPosition cameraPosition = null;
        PlaceDetails venue = mapOptions.venue;
        if (venue != null) {
            cameraPosition = CameraPositions.venueToCameraPosition(venue);
        }
        VenueDetails floor = mapOptions.floor;
        if (floor != null) {
            cameraPosition = CameraPositions.pellatroToCameraPosition(floor);
        }
        if (cameraPosition == null) {
            return;
        }
        mapboxMap.moveCamera(
                CameraUpdateFactory.newCameraPosition(cameraPosition)
        );
    }

    /**
     * LocationEngine fed by the controller instead of a device provider. requestLocationUpdates
     * stores the listener and looper, and onLocationUpdate later posts results to them.
     * getLastLocation sends the controller's latest location through the stored callback, not the
     * listener passed in. The PendingIntent variants do nothing.
     */
    private LocationEngine locationEngineCallback = new LocationEngine() {
        @Override
        public void getLastLocation(LocationEngineCallback<LocationEngineResult> listener) throws SecurityException {
            // A null location sends nothing, so the component keeps its previous state.
            final IndoorLocation lastLocation = controller.updateUserLocation();
            if (lastLocation != null) {
                onLocationUpdate(lastLocation);
            }
        }

        @Override
        public void requestLocationUpdates(LocationEngineRequest request, LocationEngineCallback<LocationEngineResult> listener, Looper looper) throws SecurityException {
            // Only one listener is kept; a later request replaces the earlier one and its looper.
            locationCallback = listener;
            callbackLooper = looper;
        }

        @Override
        public void removeLocationUpdates(LocationEngineCallback<LocationEngineResult> listener) {
            // Clears both fields whatever listener is passed in.
            locationCallback = null;
            callbackLooper = null;
        }

        @Override
        public void requestLocationUpdates(LocationEngineRequest request, PendingIntent pendingIntent) throws SecurityException {
        }

        @Override
        public void removeLocationUpdates(PendingIntent pendingIntent) {

        }
    };

    /* --- API --- */

    void addMarkerImage(String name, Bitmap bitmap) {
        // An image already registered under the same name is kept, so the first bitmap registered
        // for a name wins.
        if (MapUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        if (mapboxMap.getStyle().getImage(name) == null) {
            mapboxMap.getStyle().addImage(name, bitmap);
        }
    }

    /**
     * Entries are skipped when their name is null, when the name is already in the style, or when
     * the bitmap fails to decode.
     */
    void addImages(List<EncodedBitmap> images) {
        if (MapUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        for (EncodedBitmap encodedBitmap : images) {
            String id = encodedBitmap.getName();
            if (id != null && mapboxMap.getStyle().getImage(id) == null) {
                Bitmap bitmap = encodedBitmap.decodeBitmap();
                if (bitmap != null) {
                    mapboxMap.getStyle().addImage(encodedBitmap.getName(), bitmap);
                }
            }
        }
    }

    void updateFeatures(final List<VenueLayer> venueLayers, final FeatureCollection markers) {
        if (MapUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        // Venue layers are loaded before the marker collection is set on the same manager.
        sourceManager.loadVenues(venueLayers);
        sourceManager.setMarkers(markers);
    }

    /**
     * The parameter named controller is a RouteOptions and hides the field of that name here. The
     * symbol style is applied before the routes are set.
     */
    void updateSymbols(List<Route> routes, RouteOptions controller) {
        if (MapUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        symbolManager.setStyle(controller);
        symbolManager.setRoutes(routes);
    }

    /**
     * Builds the same camera position on both paths. A duration below 1 ms jumps at once;
     * otherwise the camera animates over that many milliseconds. mapboxMap must already be set.
     */
    void moveCamera(PlaceMarker position, double zoom, int duration) {
        if (duration < 1) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(position.getCenter())
                    .bearing(position.getBearing())
                    .tilt(position.getTilt())
                    .zoom(zoom)
                    .build();
            mapboxMap.setCameraPosition(cameraPosition);
        } else {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(position.getCenter())
                    .bearing(position.getBearing())
                    .tilt(position.getTilt())
                    .zoom(zoom)
                    .build());
            mapboxMap.animateCamera(cameraUpdate, duration);
        }
    }

    void moveCameraDefaultZoom(PlaceMarker position, int duration) {
        // Falls back to zoom 16 when the marker has no zoom: a null getZoom gives 16.0, and a zoom
        // of 19 gives 19.0.
        double zoom = (position.getZoom() != null) ? position.getZoom().doubleValue() : 16.0;
        this.moveCamera(position, zoom, duration);
    }

    /**
     * Activates the location component with this view's LocationEngine and the indoor options, and
     * keeps both option sets for later style switches. The render mode is picked by the clustering
     * flag. If the ready check passes but the style is still null, this throws instead of
     * returning.
     */
    @SuppressLint("MissingPermission")
    void enableLocation(LocationComponentOptions indoorPositionProvider, LocationComponentOptions outdoorPositionProvider, boolean clustering) {
        if (MapUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }
        if (mapboxMap.getStyle() == null) {
            throw new IllegalStateException("setIndoorLocationProvider should not be called before pellatro is fully loaded");
        }

        indoorLocationProvider = indoorPositionProvider;
        outdoorLocationProvider = outdoorPositionProvider;

        locationComponent = mapboxMap.getLocationComponent();

        // A user gesture that dismisses camera tracking resets the controller's tracking mode to
        // NONE.
        locationComponent.addOnCameraTrackingChangedListener(new OnCameraTrackingChangedListener() {
            @Override
            public void onCameraTrackingDismissed() {
                controller.setTrackingMode(TrackingMode.NONE);
            }

            @Override
            public void onCameraTrackingChanged(int mode) {
            }

        });

        // The engine defined above stores only the listener and looper, not these intervals, so
        // updates arrive as often as onLocationUpdate is called.
        LocationEngineRequest locationRequest = new LocationEngineRequest.Builder(100L)
                .setFastestInterval(10L)
                .build();

        LocationComponentActivationOptions options = LocationComponentActivationOptions
                .builder(mapView.getContext(), mapboxMap.getStyle())
                .locationComponentOptions(indoorLocationProvider)
                .locationEngine(
                        locationEngineCallback
                )
                .locationEngineRequest(
                        locationRequest
                )
                .build();

        locationComponent.activateLocationComponent(options);
        locationComponent.setLocationComponentEnabled(true);

        locationComponent.setRenderMode(clustering ? 4 : 18);
    }

    /**
     * Wraps the indoor location as a LocationEngineResult and posts it to the looper given in
     * requestLocationUpdates. Nothing is sent before updates are requested or after they are
     * removed.
     */
    void onLocationUpdate(final IndoorLocation deviceLocation) {
        if (locationCallback != null && callbackLooper != null) {
            // Run the callback on the looper thread the consumer is expecting
            final LocationEngineResult locationResult = LocationEngineResult.create(deviceLocation);
            Handler callbackHandler = new Handler(callbackLooper);
            callbackHandler.post(
                () -> PellatroMapView.this.dispatchLocationSuccess(locationResult)
            );
        }
    }

    /**
     * Switches the puck to the outdoor options stored by enableLocation; does nothing before
     * location has been enabled.
     */
    void resumeLocation() {
        if (MapUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }
        if (locationComponent != null) {
            locationComponent.applyStyle(outdoorLocationProvider);
        }
    }

    void updateSource(final FeatureCollection featureCollection) {
        if (MapUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        // Replaces the venue source with the given collection.
        sourceManager.setVenues(featureCollection);
    }

    /**
     * A null list still updates the paths, with an empty collection, which clears them.
     */
    void setFeatureList(final List<Feature> features) {
        if (MapUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        if (features == null) {
            sourceManager.setPaths(FeatureCollection.fromFeatures(new ArrayList<>()));
        } else {
            sourceManager.setPaths(FeatureCollection.fromFeatures(features));
        }
    }


    /**
     * Raises the zoom to 18 when it is below 18, then sets a tracking camera mode. For example,
     * zoom 15 becomes 18 and zoom 19 is kept. Does nothing until enableLocation has set the
     * component.
     */
    void zoomToBuilding() {
        if (MapUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }
        if (locationComponent != null) {
            if (mapboxMap.getCameraPosition().zoom < 18.0) {
                CameraPosition cameraPosition = new CameraPosition.Builder().zoom(18.0).build();
                mapboxMap.setCameraPosition(cameraPosition);
            }
            locationComponent.setCameraMode(24);
        }
    }


    void setPolygons(final List<List<LatLng>> polygons) {
        if (MapUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        symbolManager.setPolygons(polygons);
    }

    /**
     * Uses the same zoom rule as zoomToBuilding but a different camera mode.
     */
    void zoomToDetail() {
        if (MapUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }
        if (locationComponent != null) {
            if (mapboxMap.getCameraPosition().zoom < 18.0) {
                CameraPosition cameraPosition = new CameraPosition.Builder().zoom(18.0).build();
                mapboxMap.setCameraPosition(cameraPosition);
            }
            locationComponent.setCameraMode(32);
        }
    }

    /**
     * Replaces the icon feature source with the given cluster features.
     */
    void setClusters(final List<Feature> clusters) {
        if (MapUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }
        sourceManager.setIconFeatures(FeatureCollection.fromFeatures(clusters));
    }

    /**
     * The message is dropped when no listener has been set.
     */
    protected void notifyLoadingFailed(String errorMessage) {
        if (loadingFailedListener != null) {
            loadingFailedListener.onLoadingFailed(errorMessage);
        }
    }

    /**
     * Replaces the highlight source with the given features.
     */
    public void updateMarkers(List<Feature> markers) {
        if (MapUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        sourceManager.setHighlight(FeatureCollection.fromFeatures(markers));
    }

    /**
     * Changes the camera mode only after enableLocation has set the component.
     */
    void disableLocationTracking() {
        if (MapUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        if (locationComponent != null) {
            locationComponent.setCameraMode(8);
        }
    }

    /**
     * The listener is passed to the controller; this view keeps no reference to it.
     */
    public void setOnSelectionListener(SelectionListener listener) {
        controller.addLoadCallback(listener);
    }

    void clearSymbols() {
        if (MapUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        symbolManager.clearSymbols();
    }

    void clearFeatures() {
        if (MapUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        sourceManager.clearVenues();
    }

    void clearCollections() {
        if (MapUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        sourceManager.clearMarkers();
    }

    void clearSymbolLayers() {
        if (MapUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        symbolManager.clearSymbolLayers();
    }

    /**
     * Builds a colored active puck and a gray stale puck, then enables location with them as the
     * indoor and outdoor option sets, with clustering true. The resource color is used unless
     * options carry a style color.
     */
    void setDefaultLocationStyle() {

        int defaultLocationColor = ContextCompat.getColor(mapView.getContext(), R.color.default_location);
        if (mapOptions != null) {
            defaultLocationColor = Color.parseColor(mapOptions.styleColor);
        }

        LocationComponentOptions defaultLayer = LocationComponentOptions.builder(mapView.getContext())
                .elevation(5)
                .accuracyAlpha(0f)
                .accuracyColor(defaultLocationColor)
                .foregroundTintColor(defaultLocationColor)
                .pulseColor(defaultLocationColor)
                .backgroundTintColor(defaultLocationColor)
                .pulseEnabled(true)
                .minZoomIconScale(0.5F)
                .trackingMultiFingerMoveThreshold(100)
                .trackingInitialMoveThreshold(100)
                .build();

        // Render a customized layer for location component stale state.
        LocationComponentOptions staleLayer = LocationComponentOptions.builder(mapView.getContext())
                .elevation(5)
                .accuracyAlpha(0.3F)
                .accuracyColor(Color.GRAY)
                .foregroundTintColor(Color.GRAY)
                .pulseColor(Color.GRAY)
                .backgroundTintColor(Color.GRAY)
                .minZoomIconScale(0.5F)
                .trackingMultiFingerMoveThreshold(100)
                .trackingInitialMoveThreshold(100)
                .build();

        // defaultLayer becomes the indoor options applied now; staleLayer is the outdoor set that
        // resumeLocation applies later.
        enableLocation(defaultLayer, staleLayer, true);
    }

    /**
     * The host's matching lifecycle callbacks must call this and the methods below so the MapView
     * can render and keep its state.
     */
    public void onCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
    }

    void useIndoorLocation() {
        if (MapUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        if (locationComponent != null) {
            locationComponent.applyStyle(indoorLocationProvider);
        }
    }

    public void onStart() {
        mapView.onStart();
    }

    /**
     * Forwards to the map, then tells the controller the venue was entered; onPause does the
     * reverse with an exit.
     */
    public void onResume() {
        mapView.onResume();
        controller.trackVenueEnter();
    }

    public void onPause() {
        mapView.onPause();
        controller.trackVenueExit();
    }

    public void onStop() {
        mapView.onStop();
    }

    /**
     * Saves the MapView's state into the host's bundle.
     */
    public void saveState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }

    public void setLoadingFailedCallback(LoadingFailedListener callback) {
        loadingFailedListener = callback;
    }

    void setPlacesLanguage(String code) {
        if (MapUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        sourceManager.updateLabel(code);
    }

    void setVenuesLanguage(String code) {
        if (MapUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        sourceManager.updateTitle(code);
    }

    public void onLowMemory() {
        mapView.onLowMemory();
    }

    /**
     * Controller tracking is stopped before the map is destroyed.
     */
    public void onDestroy() {
        controller.stopTracking();
        mapView.onDestroy();
    }

    /**
     * Position is used directly as the LatLng target on both paths.
     */
    void moveCameraToPosition(Position position, double zoom, int duration) {
        if (MapUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        if (duration < 1) {
            // The instant path sets the target and zoom, as the animated path does.
            CameraPosition cameraPosition = new CameraPosition.Builder().target(position).zoom(zoom).build();
            mapboxMap.setCameraPosition(cameraPosition);
        } else {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(position, zoom);
            mapboxMap.animateCamera(cameraUpdate, duration);
        }
    }

    /**
     * Targets the place's marker coordinate. A duration below 1 jumps; otherwise the camera
     * animates for that duration.
     */
    void moveCameraToPlace(Place place, double zoom, int duration) {
        if (MapUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        if (duration < 1) {
            CameraPosition cameraPosition = new CameraPosition.Builder().target(place.getMarkerCoordinate()).zoom(zoom).build();
            mapboxMap.setCameraPosition(cameraPosition);
        } else {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(place.getMarkerCoordinate(), zoom);
            mapboxMap.animateCamera(cameraUpdate, duration);
        }
    }

    void moveCameraToPlaceDefaultZoom(Place place, int duration) {
        // Never uses a zoom below 18: a place zoom of 16 gives 18, and 19.5 stays 19.5. getZoom
        // must not be null here, unlike moveCameraToLocationDefaultZoom, which falls back to 16.
        double zoom = Math.max(place.getZoom().doubleValue(), 18.0);
        this.moveCameraToPlace(place, zoom, duration);
    }

    /**
     * Builds the same target, bearing, tilt and zoom as moveCamera, here from a Venue and behind
     * the ready check.
     */
    void moveCameraToLocation(Venue location, double zoom, int duration) {
        if (MapUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        if (duration < 1) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(location.getCenter())
                    .bearing(location.getBearing())
                    .tilt(location.getTilt())
                    .zoom(zoom)
                    .build();
            mapboxMap.setCameraPosition(cameraPosition);
        } else {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(location.getCenter())
                    .bearing(location.getBearing())
                    .tilt(location.getTilt())
                    .zoom(zoom)
                    .build());
            mapboxMap.animateCamera(cameraUpdate, duration);
        }
    }

    void moveCameraToLocationDefaultZoom(Venue location, int duration) {

        // Falls back to zoom 16 when the venue has no zoom of its own.
        double zoom = (location.getZoom() != null) ? location.getZoom().doubleValue() : 16.0;
        this.moveCameraToLocation(location, zoom, duration);
    }

    /**
     * Given to the controller through setOnSelectionListener, and called with a MapInterface.
     */
    public interface SelectionListener {
        void onSelection(MapInterface map);
    }

    /**
     * Receives the message from notifyLoadingFailed, such as the one sent when the key check fails
     * with an error.
     */
    public interface LoadingFailedListener {
        void onLoadingFailed(String errorMessage);
    }
}
