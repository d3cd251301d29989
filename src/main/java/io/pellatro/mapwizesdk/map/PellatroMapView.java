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
import com.mapbox.mapboxsdk.maps.v;
import com.mapbox.mapboxsdk.style.layers.Layer;

import io.pellatro.mapwizesdk.api.EncodedBitmap;
import io.pellatro.mapwizesdk.api.Layer2;
import io.pellatro.mapwizesdk.api.Place2;
import io.pellatro.mapwizesdk.api.Position;
import io.pellatro.mapwizesdk.api.Route;
import io.pellatro.mapwizesdk.api.Venue;
import io.pellatro.mapwizesdk.api.VenueDetails;

import java.util.ArrayList;
import java.util.List;

import net.pelvevik.androidcolocator.auth.AccessTokenHelper;
import net.pelvevik.androidcolocator.camera.CameraUpdate;
import net.pelvevik.androidcolocator.config.MapConfig;
import net.pelvevik.androidcolocator.expressions.FilterExpressions;
import net.pelvevik.androidcolocator.mapgeo.CameraPositions;
import net.pelvevik.androidcolocator.location.LocationEngineCallback;
import net.pelvevik.androidcolocator.location.LocationEngineListener;
import net.pelvevik.androidcolocator.location.LocationRequest;
import net.pelvevik.androidcolocator.location.LocationResult;
import net.pelvevik.androidcolocator.locationlayer.LocationActivationOptions;
import net.pelvevik.androidcolocator.locationlayer.LocationComponent;
import net.pelvevik.androidcolocator.locationlayer.LocationComponentListener;
import net.pelvevik.androidcolocator.locationlayer.LocationSource;
import net.pelvevik.androidcolocator.pellatro.PlaceDetails;
import net.pelvevik.androidcolocator.pellatro.ResultCallback;
import net.pelvevik.androidcolocator.pellatro.ResultFlag;
import net.pelvevik.androidcolocator.model.MapPosition;
import net.pelvevik.androidcolocator.positioning.DeviceLocation;
import net.pelvevik.androidcolocator.resources.MapColors;
import net.pelvevik.androidcolocator.resources.MapDrawables;
import net.pelvevik.androidcolocator.resources.MapIds;
import net.pelvevik.androidcolocator.resources.MapLayouts;
import net.pelvevik.androidcolocator.utils.ImageUtils;

/**
 * Frame that holds a full-size MapView and, for some styles, an info overlay. Most package methods
 * return at once while MapViewUtils.isMapNotReady is true, so calls made before the style has
 * loaded are dropped, not queued.
 */
public class PellatroMapView extends FrameLayout {

    MapView mapView;
    MapboxMap mapboxMap;
    private LocationComponent locationComponent;
    private VenueMapController controller;
    private LocationSource indoorLocationProvider;
    private LocationSource outdoorLocationProvider;
    private LocationEngineListener<LocationResult> locationCallback;
    private Looper callbackLooper;
    private VenueLayerManager sourceManager;
    private SymbolLayerManager symbolManager;
    private MapOptionsLoader mapOptions;
    private LoadingFailedListener loadingFailedListener;

    /**
     * Map loading does not start here; it starts when the controller invokes the callback passed
     * in initMapView.
     */
    public PellatroMapView(Context context, MapConfig mapConfig, MapViewOptions mapViewOptions) {
        super(context);
        initMapView(context, mapConfig, mapViewOptions);
    }

    // On style load
    private void setupStyle(MapOptionsLoader options, v style) {
        setupDefaultMarkerIcons();
        setupSymbolLayers(mapView, mapboxMap, style, options.styleColor);
        setupMapListeners(mapboxMap);
        controller.markViewReady();
    }

    private void loadMap(MapOptionsLoader options, MapConfig mapConfig) {
        requestMap(options, mapConfig);
    }

    // To modify the map
    private void setupMap(MapOptionsLoader options, MapConfig mapConfig, MapboxMap _mapboxMap) {
        // Stored before anything else because the style callback, the listeners and the overlay
        // layout read this field, not the parameter.
        mapboxMap = _mapboxMap;
        applyCameraOptions(mapboxMap, options);
        final String style = mapConfig.getStyleUrl();
        // The key check and info overlay apply only to style URLs containing "outdoor.pellatro.io".
        // A null style URL throws here.
        if (style.contains("outdoor.pellatro.io")) {
            verifyApiKey(options.clustering);
            mapboxMap.x().l0(Color.GRAY);
        }
        // Everything in setupStyle waits for this callback.
        mapboxMap.f0(style,
                v -> {
                    PellatroMapView.this.setupStyle(options, v);
                }
        );
    }

    // Get access to map and load style
    private void initMapAsync(MapConfig mapConfig, MapOptionsLoader options) {
        // Stored before posting so setupDefaultMarkerIcons and setDefaultLocationStyle can tint
        // with styleColor.
        this.mapOptions = options;
        // Posting to the main looper keeps the map request on the UI thread, whatever thread the
        // controller calls back on.
        new Handler(Looper.getMainLooper()).post(
                () -> PellatroMapView.this.loadMap(options, mapConfig)
        );
    }

    private void dispatchLocationSuccess(final LocationResult locationResult) {
        // Rechecked because removeLocationListener may clear the listener between the post and
        // this run.
        if (locationCallback != null) {
            locationCallback.onSuccess(locationResult);
        }
    }

    /**
     * The info container is pinned bottom-start. The button gets a click handler only when
     * clustering is enabled.
     */
    private void addOverlayView(boolean clusteringEnabled) {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout infoContainer = (LinearLayout) inflater.inflate(MapLayouts.infoContainer, null);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.START;
        addView(infoContainer, layoutParams);
        // Looked up after addView so the search of this layout finds the inflated button.
        final ImageView infoButton = findViewById(MapIds.infoButton);
        // The post here and the one in postViewPosition both defer updateViewPosition to later
        // loop passes, so the container's measured width is read after it has been measured rather
        // than as 0.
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
     * Lookup order is direction marker, single marker, other markers, then venue, then clickable
     * places, then a plain map click. Always returns false.
     */
    private boolean onMapClick(LatLng latLng) {
        // The floor id is null when there is no current floor.
        Position position = new Position(
                latLng.b(),
                latLng.d(),
                controller.currentFloor() != null ? controller.currentFloor().getId() : null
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
        controller.selectAnnotation(id);

        return false;
    }

    private void postViewPosition(ImageView infoImage, LinearLayout infoContainer) {
        infoImage.post(() -> {
            PellatroMapView.this.updateViewPosition(infoImage, infoContainer);
        });
    }

    /**
     * Both calls take the container width less 20 as the left value and the button's bottom margin
     * as the bottom value, e.g. a 120 px wide container gives 100.
     */
    private void updateViewPosition(ImageView cardInfo, LinearLayout cardContainer) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardInfo.getLayoutParams();
        mapboxMap.x().A0(
                cardContainer.getMeasuredWidth() - 20,
                mapboxMap.x().s(),
                mapboxMap.x().r(),
                layoutParams.bottomMargin
        );
        mapboxMap.x().j0(
                cardContainer.getMeasuredWidth() - 20 + mapboxMap.x().d(),
                mapboxMap.x().f(),
                mapboxMap.x().e(),
                layoutParams.bottomMargin
        );
    }

    private void requestMap(MapOptionsLoader options, MapConfig mapConfig) {
        mapView.r(
                _map -> {
                    PellatroMapView.this.setupMap(options, mapConfig, _map);
                }
        );
    }

    /**
     * The overlay is added only when the flag is not set. It is posted to the main looper because
     * addView must run on the UI thread and this callback may arrive on another thread.
     */
    private void verifyApiKey(boolean clusteringEnabled) {
        controller.getApiClient().checkApiKey(
                new ResultCallback<ResultFlag>() {
                    @Override
                    public void onSuccess(ResultFlag result) {
                        if (!result.isSet()) {
                            new Handler(Looper.getMainLooper()).post(
                                    () -> showOverlay(clusteringEnabled)
                            );
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Every error, whatever its cause, is reported with this same message.
                        notifyLoadingFailed("Invalid api key");
                    }

                    private void showOverlay(boolean clusteringEnabled) {
                        addOverlayView(clusteringEnabled);
                    }
                }
        );
    }

    /**
     * Same handling as a tap but with no marker lookup, and with the long-press flag set to true.
     */
    private boolean onMapLongClick(LatLng latLng) {
        Position position = new Position(
                latLng.b(),
                latLng.d(),
                controller.currentFloor() != null ? controller.currentFloor().getId() : null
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
     * Only features whose "is-clickable" property is true count. Labels win over fills. Returns an
     * empty list, never null.
     */
    private List<Feature> queryPlaceFeatures(LatLng coordinate) {

        List<Feature> labels = mapboxMap.S(
                mapboxMap.v().m(coordinate),
                FilterExpressions.equalTo(
                        FilterExpressions.toBoolean(FilterExpressions.getProperty("is-clickable")),
                        true
                ),
                "place-symbol-layer"
        );
        if (labels.size() > 0) {
            return labels;
        }

        List<Feature> fills = mapboxMap.S(
                mapboxMap.v().m(coordinate),
                FilterExpressions.equalTo(
                        FilterExpressions.toBoolean(FilterExpressions.getProperty("is-clickable")),
                        true
                ),
                "place-fill-layer"
        );
        if (fills.size() > 0) {
            return fills;
        }

        return new ArrayList<>();
    }

    private Feature queryVenueFeature(LatLng coordinate) {
        // Returns the first hit on "venue-layer", or null when there is none.
        List<Feature> fills = mapboxMap.T(
                mapboxMap.v().m(coordinate),
                "venue-layer"
        );
        if (fills.size() > 0) {
            return fills.get(0);
        }
        return null;
    }

    private String getFeatureIdAt(LatLng point, String layerId) {
        // Returns the "_id" of the first hit on the layer. It is null when nothing is hit or when
        // that feature has no such property.
        List<Feature> features = mapboxMap.T(
                mapboxMap.v().m(point),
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
     * The marker circle is tinted only when mapOptions is set. Color.parseColor throws on an
     * unparseable styleColor. Names already registered keep their earlier images.
     */
    private void setupDefaultMarkerIcons() {

        /* Marker mode */
        LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(MapDrawables.defaultMarker);
        VectorDrawable circleVector = (VectorDrawable) layerDrawable.findDrawableByLayerId(MapIds.markerCircle);
        if (mapOptions != null) {
            int color = Color.parseColor(mapOptions.styleColor);
            circleVector.setTint(color);
        }
        addMarkerImage("pellatro_default_marker_icon", ImageUtils.toBitmap(layerDrawable));

        /* Directions */
        Bitmap directionStartBitmap = ImageUtils.toBitmap(getContext().getDrawable(MapDrawables.directionStartMarker));
        addMarkerImage("pellatro_default_direction_start_marker_icon", directionStartBitmap);
        Bitmap directionEndBitmap = ImageUtils.toBitmap(getContext().getDrawable(MapDrawables.directionEndMarker));
        addMarkerImage("pellatro_default_direction_end_marker_icon", directionEndBitmap);
    }

    private void initMapView(Context context, MapConfig mapConfig, MapViewOptions mapViewOptions) {
        // A token is set only when none exists, so a token set elsewhere is kept.
        if (!AccessTokenHelper.hasAccessToken()) {
            AccessTokenHelper.setAccessToken(context, "pk.pellatro");
        }
        mapView = new MapView(context);
        mapView.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        ));
        // The MapView is added first, so views added later, such as the info overlay, draw above
        // it.
        addView(mapView);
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

    private void setupSymbolLayers(MapView mapView, MapboxMap mapboxMap, v style, String color) {
        List<String> symbolLayerIds = new ArrayList<>();
        List<String> newSymbolIds = new ArrayList<>();
        for (Layer layer : mapboxMap.w().k()) {
            if (layer.c().contains("mapbox-android-symbol-layer-")) {
                symbolLayerIds.add(layer.c());
            }
        }

        // Both managers take the style color passed in.
        sourceManager = new VenueLayerManager(mapView, mapboxMap, color);
        symbolManager = new SymbolLayerManager(mapView, mapboxMap, color);

        for (Layer layer : mapboxMap.w().k()) {
            if (layer.c().contains("mapbox-android-symbol-layer-")) {
                newSymbolIds.add(layer.c());
            }
        }

        newSymbolIds.removeAll(symbolLayerIds);
    }

    /**
     * Registered in setupMapListeners. Passes the camera target, zoom and visible bounds to the
     * controller.
     */
    MapboxMap.c cameraIdleListener = new MapboxMap.c() {
        @Override
        public void d() {
            Position position = new Position(mapboxMap.l().target);
            LatLngBounds bounds = mapboxMap.v().h().i;

            controller.onRegionChange(position, mapboxMap.l().zoom, bounds);
        }
    };

    private void setupMapListeners(MapboxMap mapboxMap) {
        mapboxMap.a(cameraIdleListener);
        mapboxMap.d(
                (latLng) -> PellatroMapView.this.onMapClick(latLng)
        );
        mapboxMap.e(
                (latLng) -> PellatroMapView.this.onMapLongClick(latLng)
        );
    }

    /**
     * A floor overrides a venue when both are set. With neither set, the camera is left unchanged.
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
        mapboxMap.D(
                CameraUpdateFactory.b(cameraPosition)
        );
    }

    /**
     * Positions come from the controller, not a platform engine. getLastLocation starts the
     * controller's updates and pushes the last fix if there is one. requestLocationUpdates only
     * stores the listener and looper, and onLocationUpdate delivers later fixes. The PendingIntent
     * variants do nothing.
     */
    private LocationEngineCallback locationEngineCallback = new LocationEngineCallback() {
        @Override
        public void getLastLocation(LocationEngineListener<LocationResult> listener) throws SecurityException {
            final DeviceLocation lastLocation = controller.startLocationUpdates();
            if (lastLocation != null) {
                onLocationUpdate(lastLocation);
            }
        }

        @Override
        public void requestLocationUpdates(LocationRequest request, LocationEngineListener<LocationResult> listener, Looper looper) throws SecurityException {
            locationCallback = listener;
            callbackLooper = looper;
        }

        @Override
        public void removeLocationListener(LocationEngineListener<LocationResult> listener) {
            // Clears the stored listener whichever listener is passed.
            locationCallback = null;
            callbackLooper = null;
        }

        @Override
        public void requestUpdates(LocationRequest request, PendingIntent pendingIntent) throws SecurityException {
        }

        @Override
        public void removeUpdates(PendingIntent pendingIntent) {

        }
    };

    /* --- API --- */

    void addMarkerImage(String name, Bitmap bitmap) {
        if (MapViewUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        // An image already registered under this name is not replaced.
        if (mapboxMap.w().i(name) == null) {
            mapboxMap.w().a(name, bitmap);
        }
    }

    void addImages(List<EncodedBitmap> images) {
        if (MapViewUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        // Images with a null name, a name already present, or a bitmap that fails to decode are
        // skipped.
        for (EncodedBitmap encodedBitmap : images) {
            String id = encodedBitmap.getName();
            if (id != null && mapboxMap.w().i(id) == null) {
                Bitmap bitmap = encodedBitmap.decodeBitmap();
                if (bitmap != null) {
                    mapboxMap.w().a(encodedBitmap.getName(), bitmap);
                }
            }
        }
    }

    void updateFeatures(final List<Layer2> venueLayers, final FeatureCollection markers) {
        if (MapViewUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        sourceManager.loadVenues(venueLayers);
        sourceManager.setMarkers(markers);
    }

    void updateSymbols(List<Route> routes, RouteListener controller) {
        if (MapViewUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        symbolManager.setStyle(controller);
        symbolManager.setRoutes(routes);
    }

    void moveCamera(MapPosition position, double zoom, int duration) {
        // Durations below 1, including negative ones, jump without animation. Any other duration
        // animates.
        if (duration < 1) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .d(position.getCenter())
                    .a(position.getBearing())
                    .e(position.getTilt())
                    .f(zoom)
                    .b();
            mapboxMap.X(cameraPosition);
        } else {
            CameraUpdate cameraUpdate = CameraUpdateFactory.b(new CameraPosition.Builder()
                    .d(position.getCenter())
                    .a(position.getBearing())
                    .e(position.getTilt())
                    .f(zoom)
                    .b());
            mapboxMap.h(cameraUpdate, duration);
        }
    }

    void moveCameraDefaultZoom(MapPosition position, int duration) {
        // Uses zoom 16 when the position carries none.
        double zoom = (position.getZoom() != null) ? position.getZoom().doubleValue() : 16.0;
        this.moveCamera(position, zoom, duration);
    }

    @SuppressLint("MissingPermission")
    void enableLocation(LocationSource indoorPositionProvider, LocationSource outdoorPositionProvider, boolean clustering) {
        if (MapViewUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }
        // Throws IllegalStateException rather than returning quietly.
        if (mapboxMap.w() == null) {
            throw new IllegalStateException("setIndoorLocationProvider should not be called before pellatro is fully loaded");
        }

        // The indoor provider is the one activated. The outdoor one is kept for resumeLocation.
        indoorLocationProvider = indoorPositionProvider;
        outdoorLocationProvider = outdoorPositionProvider;

        locationComponent = mapboxMap.p();

        locationComponent.addOnTrackingChangedListener(new LocationComponentListener() {
            @Override
            public void onTrackingDismissed() {
                // Dismissing tracking on the map sets the controller back to TrackingMode.NONE.
                controller.setTrackingMode(TrackingMode.NONE);
            }

            @Override
            public void onTrackingChanged(int mode) {
            }

        });

        // Interval 100 with a fastest interval of 10.
        LocationRequest locationRequest = new LocationRequest.Builder(100L)
                .setFastestInterval(10L)
                .build();

        LocationActivationOptions options = LocationActivationOptions
                .builder(mapView.getContext(), mapboxMap.w())
                .setLocationSource(indoorLocationProvider)
                .setLocationEngineCallback(
                        locationEngineCallback
                )
                .setLocationEngineRequest(
                        locationRequest
                )
                .build();

        locationComponent.activate(options);
        locationComponent.setEnabled(true);

        locationComponent.setRenderMode(clustering ? 4 : 18);
    }

    void onLocationUpdate(final DeviceLocation deviceLocation) {
        // Updates are dropped silently until requestLocationUpdates has stored both a listener and
        // a looper.
        if (locationCallback != null && callbackLooper != null) {
            // Run the callback on the looper thread the consumer is expecting
            final LocationResult locationResult = LocationResult.create(deviceLocation);
            Handler callbackHandler = new Handler(callbackLooper);
            callbackHandler.post(
                () -> PellatroMapView.this.dispatchLocationSuccess(locationResult)
            );
        }
    }

    void resumeLocation() {
        if (MapViewUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }
        if (locationComponent != null) {
            // Switches to the provider stored as outdoor; this does nothing before enableLocation
            // has run.
            locationComponent.applyStyle(outdoorLocationProvider);
        }
    }

    void updateSource(final FeatureCollection featureCollection) {
        if (MapViewUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        sourceManager.setFeatures(featureCollection);
    }

    void setFeatureList(final List<Feature> features) {
        if (MapViewUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        // A null list clears the paths by passing an empty collection.
        if (features == null) {
            sourceManager.setPaths(FeatureCollection.fromFeatures(new ArrayList<>()));
        } else {
            sourceManager.setPaths(FeatureCollection.fromFeatures(features));
        }
    }


    void zoomToBuilding() {
        if (MapViewUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }
        if (locationComponent != null) {
            // Zoom is raised to 18 only when it is lower; a higher zoom is kept. Without an
            // enabled location component nothing happens.
            if (mapboxMap.l().zoom < 18.0) {
                CameraPosition cameraPosition = new CameraPosition.Builder().f(18.0).b();
                mapboxMap.X(cameraPosition);
            }
            locationComponent.setCameraMode(24);
        }
    }


    void setPolygons(final List<List<LatLng>> polygons) {
        if (MapViewUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        symbolManager.setPolygons(polygons);
    }

    void zoomToDetail() {
        if (MapViewUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }
        if (locationComponent != null) {
            // Same zoom floor as zoomToBuilding, with a different camera mode.
            if (mapboxMap.l().zoom < 18.0) {
                CameraPosition cameraPosition = new CameraPosition.Builder().f(18.0).b();
                mapboxMap.X(cameraPosition);
            }
            locationComponent.setCameraMode(32);
        }
    }

    void setClusters(final List<Feature> clusters) {
        if (MapViewUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }
        sourceManager.setIconFeatures(FeatureCollection.fromFeatures(clusters));
    }

    protected void notifyLoadingFailed(String errorMessage) {
        if (loadingFailedListener != null) {
            loadingFailedListener.onLoadingFailed(errorMessage);
        }
    }

    public void updateMarkers(List<Feature> markers) {
        if (MapViewUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        sourceManager.setHighlight(FeatureCollection.fromFeatures(markers));
    }

    void disableLocationTracking() {
        if (MapViewUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        if (locationComponent != null) {
            locationComponent.setCameraMode(8);
        }
    }

    public void setOnSelectionListener(SelectionListener listener) {
        // Passed to the controller as a pending callback and not stored here.
        controller.addPendingCallback(listener);
    }

    void clearSymbols() {
        if (MapViewUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        symbolManager.clearSymbols();
    }

    void clearFeatures() {
        if (MapViewUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        sourceManager.clearVenues();
    }

    void clearCollections() {
        if (MapViewUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        sourceManager.clearMarkers();
    }

    void clearSymbolLayers() {
        if (MapViewUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        symbolManager.clearSymbolLayers();
    }

    void setDefaultLocationStyle() {

        // Uses the resource color unless mapOptions is set, in which case styleColor is used;
        // parseColor throws on an invalid value.
        int defaultLocationColor = ContextCompat.getColor(mapView.getContext(), MapColors.defaultLocation);
        if (mapOptions != null) {
            defaultLocationColor = Color.parseColor(mapOptions.styleColor);
        }

        LocationSource defaultLayer = LocationSource.builder(mapView.getContext())
                .setSize(5)
                .setOpacity(0f)
                .setFillColor(defaultLocationColor)
                .setStrokeColor(defaultLocationColor)
                .setPulseColor(defaultLocationColor)
                .setTintColor(defaultLocationColor)
                .setEnabled(true)
                .setScale(0.5F)
                .setMaxSize(100)
                .setMinSize(100)
                .build();

        // Render a customized layer for location component stale state.
        LocationSource staleLayer = LocationSource.builder(mapView.getContext())
                .setSize(5)
                .setOpacity(0.3F)
                .setFillColor(Color.GRAY)
                .setStrokeColor(Color.GRAY)
                .setPulseColor(Color.GRAY)
                .setTintColor(Color.GRAY)
                .setScale(0.5F)
                .setMaxSize(100)
                .setMinSize(100)
                .build();

        // The colored layer becomes the indoor provider and the gray one the outdoor provider.
        // useIndoorLocation and resumeLocation switch between them.
        enableLocation(defaultLayer, staleLayer, true);
    }

    public void onCreate(Bundle savedInstanceState) {
        mapView.x(savedInstanceState);
    }

    void useIndoorLocation() {
        if (MapViewUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        if (locationComponent != null) {
            locationComponent.applyStyle(indoorLocationProvider);
        }
    }

    public void onStart() {
        mapView.y();
    }

    public void onResume() {
        mapView.z();
    }

    public void onPause() {
        mapView.A();
        // Location updates stop together with the map pause.
        controller.stopLocationUpdates();
    }

    public void onStop() {
        mapView.B();
        controller.refreshVenueStatus();
    }

    public void saveState(Bundle outState) {
        mapView.C(outState);
    }

    public void setLoadingFailedCallback(LoadingFailedListener callback) {
        loadingFailedListener = callback;
    }

    void setPlacesLanguage(String code) {
        if (MapViewUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        sourceManager.updateLabel(code);
    }

    void setVenuesLanguage(String code) {
        if (MapViewUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        sourceManager.updateTitle(code);
    }

    public void onLowMemory() {
        mapView.D();
    }

    public void onDestroy() {
        controller.notifyVenueRefresh();
        mapView.E();
    }

    void moveCameraToPosition(Position position, double zoom, int duration) {
        if (MapViewUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        if (duration < 1) {
            // The instant path sets only the target, so zoom is not applied. The animated path
            // applies it.
            CameraPosition cameraPosition = new CameraPosition.Builder().d(position).b();
            mapboxMap.X(cameraPosition);
        } else {
            CameraUpdate cameraUpdate = CameraUpdateFactory.d(position, zoom);
            mapboxMap.h(cameraUpdate, duration);
        }
    }

    void moveCameraToPlace(Place2 place, double zoom, int duration) {
        if (MapViewUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        if (duration < 1) {
            CameraPosition cameraPosition = new CameraPosition.Builder().d(place.getPosition()).f(zoom).b();
            mapboxMap.X(cameraPosition);
        } else {
            CameraUpdate cameraUpdate = CameraUpdateFactory.d(place.getPosition(), zoom);
            mapboxMap.h(cameraUpdate, duration);
        }
    }

    void moveCameraToPlaceDefaultZoom(Place2 place, int duration) {
        // Place zoom has a floor of 18, e.g. 17 gives 18 and 19.5 stays 19.5. A null zoom throws
        // NullPointerException on unboxing.
        double zoom = Math.max(place.getZoom().doubleValue(), 18.0);
        this.moveCameraToPlace(place, zoom, duration);
    }

    void moveCameraToLocation(Venue location, double zoom, int duration) {
        if (MapViewUtils.isMapNotReady(mapView, mapboxMap)) {
            return;
        }

        if (duration < 1) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .d(location.getCenter())
                    .a(location.getBearing())
                    .e(location.getTilt())
                    .f(zoom)
                    .b();
            mapboxMap.X(cameraPosition);
        } else {
            CameraUpdate cameraUpdate = CameraUpdateFactory.b(new CameraPosition.Builder()
                    .d(location.getCenter())
                    .a(location.getBearing())
                    .e(location.getTilt())
                    .f(zoom)
                    .b());
            mapboxMap.h(cameraUpdate, duration);
        }
    }

    void moveCameraToLocationDefaultZoom(Venue location, int duration) {

        // Uses zoom 16 when the venue carries none.
        double zoom = (location.getZoom() != null) ? location.getZoom().doubleValue() : 16.0;
        this.moveCameraToLocation(location, zoom, duration);
    }

    public interface SelectionListener {
        void onSelection(MapInterface map);
    }

    public interface LoadingFailedListener {
        void onLoadingFailed(String errorMessage);
    }
}
