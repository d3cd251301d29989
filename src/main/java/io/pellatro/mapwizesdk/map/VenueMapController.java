/*
 * Drives an indoor venue map: it loads map options, then the venue list, and finishes loading only
 * once both the map data and the view report ready. Camera moves feed a venue detector whose
 * result selects a venue; the venue's metadata is cached as a MapState, pending universe, language
 * and floor values are applied, and the floor content is loaded and drawn while the venue's
 * outline in the venue list is hidden. Data loads run asynchronously and post their results to the
 * main looper, where stale results are dropped by comparing against currentVenue or initVenueId.
 * The displayed venue is refreshed on a timer. Floor, universe, language, marker, selection,
 * direction and location-driven navigation changes all redraw through updateFeatures and
 * updateMapContent and are reported to the registered listener lists.
 */
package io.pellatro.mapwizesdk.map;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import io.pellatro.mapwizesdk.api.ApiProvider;
import io.pellatro.mapwizesdk.api.DataLoader;
import io.pellatro.mapwizesdk.api.Direction;
import io.pellatro.mapwizesdk.api.DirectionMode;
import io.pellatro.mapwizesdk.api.EncodedBitmap;
import io.pellatro.mapwizesdk.api.FeatureStyle;
import io.pellatro.mapwizesdk.api.VenueLayer;
import io.pellatro.mapwizesdk.api.Place;
import io.pellatro.mapwizesdk.api.Position;
import io.pellatro.mapwizesdk.api.Route;
import io.pellatro.mapwizesdk.api.Universe;
import io.pellatro.mapwizesdk.api.Venue;
import io.pellatro.mapwizesdk.api.VenueContent;
import io.pellatro.mapwizesdk.api.VenueMetadata;
import io.pellatro.mapwizesdk.api.VenueList;

import net.pelvevik.androidcolocator.analytics.MapReadyEvent;
import net.pelvevik.androidcolocator.analytics.Tracker;
import net.pelvevik.androidcolocator.analytics.VenueEnterEvent;
import net.pelvevik.androidcolocator.analytics.VenueExitEvent;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import io.indoorlocation.core.IndoorLocation;
import io.indoorlocation.core.IndoorLocationProvider;
import io.indoorlocation.core.IndoorLocationProviderListener;

import net.pelvevik.androidcolocator.config.Configuration;
import net.pelvevik.androidcolocator.pellatro.FloorInfo;
import net.pelvevik.androidcolocator.pellatro.PellatroApi;
import net.pelvevik.androidcolocator.pellatro.PellatroProvider;
import net.pelvevik.androidcolocator.pellatro.Translation;
import net.pelvevik.androidcolocator.pellatro.ValueCallback;
import net.pelvevik.androidcolocator.mapgeo.GeoUtils;
import net.pelvevik.androidcolocator.model.NavigationException;
import net.pelvevik.androidcolocator.model.NavigationSession;
import net.pelvevik.androidcolocator.model.PlaceMarker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of {@link MapInterface}.
 */
class VenueMapController implements MapInterface, IndoorLocationProviderListener {

    /**
     * Route options of the direction now shown; set together with currentDirection in
     * showDirection, cleared in removeDirection, and reused by refreshFloorDisplay to refilter the
     * route steps when the floor changes.
     */
    private RouteOptions directionOptions;

    // Navigation
    private RouteDistanceTracker currentNavigator;
    /**
     * Location provider registered by setLocationSource; updateUserLocation reads its last
     * location directly.
     */
    private IndoorLocationProvider locationSource;
    /**
     * Copy of the latest location received; navigation refuses to start while it is null or has no
     * floor, and setTrackingMode does nothing while it is null.
     */
    private IndoorLocation lastLocation;
    /**
     * Last floor list handed to listeners through setFloors.
     */
    private List<FloorInfo> floors;
    /**
     * Id of the venue most recently requested by selectVenueById; loadVenue enters a venue only if
     * its id still matches, so a newer request supersedes one in flight, and the field is reset to
     * null once the venue is entered.
     */
    private String initVenueId;
    /**
     * Session of the active navigation; set on the main thread in onNavigationReady and cleared
     * only by stopNavigation(true), after its onNavigationStop call.
     */
    private NavigationSession currentNavigation;

    // Map options loaded asynchronously before applying them to the UI
    private MapOptionsLoader mapOptionsLoader;

    // Venues and venue content
    private FeatureCollection dataFeatureCollection;
    /**
     * Features of the displayed floor, searched by findPolygonFeature; null while no venue is
     * displayed.
     */
    private FeatureCollection contentFeatureCollection;
    /**
     * Layers of the displayed floor, rebuilt from the loaded content each time it is applied.
     */
    private List<VenueLayer> contentLayerList;
    /**
     * Images that came with the venue list; registered with the view by finishLoading.
     */
    private List<EncodedBitmap> venueLinks;

    // Values to apply once a venue is loaded
    private String initLanguage;
    /**
     * Floor number to select once a venue loads; applyPendingState clears it only when the venue
     * accepts the floor, so a floor the venue rejects stays pending for the next venue.
     */
    private Double initFloorName;
    /**
     * Universe to select once a venue loads; cleared, like the floor, only after a venue accepts
     * it.
     */
    private Universe initUniverse;

    /**
     * State of the displayed venue, or null; asynchronous content callbacks compare against it by
     * identity so that results for a venue no longer displayed are ignored.
     */
    private MapState currentVenue;
    /**
     * Direction currently drawn; refreshFloorDisplay refilters its route steps for each new floor.
     */
    private Direction currentDirection;

    // Hidden venues
    private Map<String, Boolean> venueFeatureSelected = new HashMap<>();

    // Styles attributes
    private Map<String, FeatureStyle> venueFeatureStyles = new HashMap<>();

    // Places attributes
    private Set<String> promotedPlaceIds = new HashSet<>();
    /**
     * Places keyed by id that applyPromotion adds as features to each content collection when they
     * are not already in it.
     */
    private Map<String, Place> placesVisible = new HashMap<>();
    /**
     * Ordering list: a place's index here becomes its "order" value, and indexOf yields -1 for an
     * id that is absent.
     */
    private List<String> sortedPlaces = new ArrayList<>();
    /**
     * Languages requested for venues not yet cached, keyed by venue id; applyPendingState applies
     * them and, unlike the universe entries, leaves them in place.
     */
    private Map<String, String> preLoadVenueLanguage = new HashMap<>();
    /**
     * Universes requested for venues not yet cached, keyed by venue id; applyPendingState applies
     * each one and removes it.
     */
    private Map<String, Universe> preLoadVenueLevelUniverses = new HashMap<>();

    /**
     * Cache of venue states by venue id; getOrCreateVenue is the only method that adds to it, and
     * findVenue reads it.
     */
    private Map<String, MapState> venueMetadataLevelUniverse;
    /**
     * Markers added with addMarkers, keyed by uuid, so selectAnnotation can report a tap on one of
     * them as a marker click.
     */
    private Map<String, PlaceRequest> markerPlacesIndex;
    /**
     * Annotations created for a direction (start, end and floor-change markers); selectAnnotation
     * checks these before any other id.
     */
    private List<PlaceRequest> markerPlaces;

    //Listeners
    private List<MapInterface.OnVenueEnterListener> onVenueEnterListeners;
    /**
     * Each listener list is appended to by its add method and iterated in registration order by
     * the matching notify method.
     */
    private List<MapInterface.OnVenueExitListener> onVenueExitListeners;
    private List<MapInterface.OnUniverseChangeListener> onUniverseChangeListeners;
    private List<MapInterface.OnFloorChangeListener> onFloorChangeListeners;
    private List<MapInterface.OnFloorsChangeListener> onFloorsChangeListeners;
    private List<MapInterface.OnClickListener> onClickListeners;
    private List<MapInterface.OnLongClickListener> onLongClickListeners;
    private List<MapInterface.OnMarkerClickListener> onMarkerClickListeners;
    private List<MapInterface.OnTrackingModeChangeListener> onTrackingModeChangeListeners;
    private List<MapInterface.OnLanguageChangeListener> onLanguageChangeListeners;
    private List<MapInterface.OnVenueLanguagesChangeListener> onVenueLanguagesChangeListeners;
    private List<MapInterface.OnDirectionModesChangeListener> onDirectionModesChangeListeners;

    //Overlay and annotation
    private List<Feature> annotations;

    //Loading attributes
    private boolean isMapReady;
    /**
     * finishLoading runs only after both this and isMapReady are true; whichever flag is set
     * second posts it.
     */
    private boolean isViewReady;
    /**
     * Becomes true at the end of finishLoading; addLoadCallback calls listeners at once after that
     * and queues them before.
     */
    private boolean isLoaded;
    /**
     * Runs the periodic venue refresh on the looper of the thread that built the controller.
     */
    private Handler handler;
    /**
     * Pending refresh runnable, kept so it can be removed before a new refresh starts or when the
     * venue is cleared.
     */
    private Runnable handlerTask;
    /**
     * Polygon and point features of the selected place; replaced on each selection and emptied by
     * unselectPlace.
     */
    private List<Feature> overlaySelectedFeatures;
    /**
     * Features of the markers added with addMarkers; updateFeatures passes those on the displayed
     * floor to the view as clusters.
     */
    private List<Feature> overlayFeatures;
    /**
     * Selection listeners waiting for loading to finish; drained on the main thread by
     * finishLoading.
     */
    private List<PellatroMapView.SelectionListener> onLoadedListeners;

    //Location Tracking
    private TrackingMode trackingMode;

    // Context
    private Context context;

    /**
     * View that draws everything; this controller only calls into it.
     */
    private PellatroMapView mapView;
    /**
     * Supplies the API instance, the data loader and the refresh interval.
     */
    private Configuration config;

    // SDK providers
    private PellatroApi pellatroApi;
    /**
     * Loads venue lists, venue metadata and floor content asynchronously through ValueCallback.
     */
    private DataLoader dataFactory;
    /**
     * Picks a venue id from the venue list given the camera bounds, position and zoom.
     */
    private FeatureSelector venueDetector;

    /**
     * Everything is set up before initialize runs, because the options and venue callbacks it
     * starts read these fields.
     */
    VenueMapController(Context context, PellatroMapView mapView, Configuration config, MapOptions mapParams,
            MapOptionsLoader.LoadCallback loadCallback) {
        new HashMap<>();
        venueMetadataLevelUniverse = new HashMap<>();
        markerPlacesIndex = new HashMap<>();
        markerPlaces = new ArrayList<>();
        onVenueEnterListeners = new ArrayList<>();
        onVenueExitListeners = new ArrayList<>();
        onUniverseChangeListeners = new ArrayList<>();
        onFloorChangeListeners = new ArrayList<>();
        onFloorsChangeListeners = new ArrayList<>();
        onClickListeners = new ArrayList<>();
        onLongClickListeners = new ArrayList<>();
        onMarkerClickListeners = new ArrayList<>();
        onTrackingModeChangeListeners = new ArrayList<>();
        onLanguageChangeListeners = new ArrayList<>();
        onVenueLanguagesChangeListeners = new ArrayList<>();
        onDirectionModesChangeListeners = new ArrayList<>();
        annotations = new ArrayList<>();
        isMapReady = false;
        isViewReady = false;
        isLoaded = false;
        new ArrayList<>();
        // Handler() takes the looper of the constructing thread, so the controller must be built
        // on a thread that has one, and the refresh task later runs there.
        handler = new Handler();
        handlerTask = null;
        overlaySelectedFeatures = new ArrayList<>();
        overlayFeatures = new ArrayList<>();
        onLoadedListeners = new ArrayList<>();
        trackingMode = TrackingMode.NONE;
        this.context = context;
        this.mapView = mapView;
        this.config = config;

        // Navigation requests later ask ApiProvider again for the instance for this same
        // configuration.
        pellatroApi = ApiProvider.getApiInstanceFor(config);
        dataFactory = new DataLoader(config);
        venueDetector = new FeatureSelector();

        // The tracker must be initialized before any event is tracked, since notifyVenueEnter,
        // notifyVenueExit and finishLoading call Tracker.getInstance().
        Tracker.initialize(config, getAppName());
        // Called last, once every field exists, so loading starts as soon as the controller is
        // built.
        initialize(dataFactory, pellatroApi, mapParams, loadCallback);
    }

    private void notifyUniverseChange(Universe universe) {
        for (MapInterface.OnUniverseChangeListener listener : onUniverseChangeListeners) {
            listener.onUniverseChange(universe);
        }
    }

    private void notifyUniverseChangeError(Universe universe, Throwable throwable) {
        for (MapInterface.OnUniverseChangeListener listener : onUniverseChangeListeners) {
            listener.onUniverseChangeError(universe, throwable);
        }
    }

    /**
     * Listeners hear of the exit first; the analytics event follows with the venue id.
     */
    private void notifyVenueExit(Venue venue) {
        for (MapInterface.OnVenueExitListener listener : onVenueExitListeners) {
            listener.onVenueExit(venue);
        }
        Tracker.getInstance().track(new VenueExitEvent(venue.getId()));
    }

    /**
     * Sent before content loads; onVenueEnter or onVenueEnterError follows from loadVenue.
     */
    private void notifyVenueWillEnter(Venue venue) {
        for (MapInterface.OnVenueEnterListener listener : onVenueEnterListeners) {
            listener.onVenueWillEnter(venue);
        }
    }

    private void notifyVenueEnterError(Venue venue, Throwable throwable) {
        for (MapInterface.OnVenueEnterListener listener : onVenueEnterListeners) {
            listener.onVenueEnterError(venue, throwable);
        }
    }

    private void notifyMarkerClick(PlaceRequest place) {
        for (MapInterface.OnMarkerClickListener listener : onMarkerClickListeners) {
            listener.onMarkerClick(place);
        }
    }

    /**
     * Adapts the private ResultCallback to the loader's callback through a method reference.
     */
    private void loadMapOptions(MapOptions mapParams, PellatroApi pellatroApi,
            ResultCallback<MapOptionsLoader> resultCallback) {
        MapOptionsLoader.load(mapParams, pellatroApi, context, resultCallback::onResult);
    }

    private void notifyFetchedVenueWillEnter(MapState venueState) {
        notifyVenueWillEnter(venueState.getVenue());
    }

    /**
     * Records the request in initVenueId first, so a response for an earlier request is then
     * ignored by loadVenue.
     */
    private void selectVenueById(String venueId) {
        initVenueId = venueId;
        // A cached state skips the metadata fetch; it was kept from an earlier visit.
        MapState venueState = findVenue(venueId);
        if (venueState == null) {
            // Metadata arrives asynchronously; onVenueFetched then runs on the main thread.
            fetchVenueMetadata(venueId, this::onVenueFetched);
        } else {
            // The will-enter notice is posted while the content load starts immediately, so
            // listeners hear it on the main thread before the content result, which is also
            // posted.
            new Handler(Looper.getMainLooper()).post(() -> notifyCachedVenueWillEnter(venueState));
            loadVenue(applyPendingState(venueState));
        }
    }

    /**
     * Sends the direction modes of the current universe to each listener.
     */
    private void notifyDirectionModesChange(List<DirectionMode> directionModes) {
        for (MapInterface.OnDirectionModesChangeListener listener : onDirectionModesChangeListeners) {
            listener.onDirectionModesChange(directionModes);
        }
    }

    // Refresh everything that depends on the displayed floor
    private void refreshFloorDisplay(FloorInfo floor) {
        // Order matters: markers first, then the location display mode for the floor, then route
        // steps and segments for the floor, and finally the listeners, who see a map already
        // redrawn.
        updateFeatures();
        // Compares the user's floor with the displayed floor to choose how the location is shown.
        checkFloorMismatch(lastLocation, currentFloor() != null ? currentFloor().getNumber() : null);
        // Does nothing when no direction is drawn; otherwise keeps only the steps for this floor.
        filterRoutesForFloor(currentDirection, directionOptions, floor != null ? floor.getNumber() : null);
        // Does nothing when no navigation runs; otherwise draws only the path segments for this
        // floor.
        showRouteSegments(currentNavigator, floor != null ? floor.getNumber() : null);
        notifyFloorChanged(floor);
    }

    /**
     * Requires floor content to be loaded, because it reads contentFeatureCollection without a
     * null check.
     */
    private Feature findPolygonFeature(String id) {
        List<Feature> features = contentFeatureCollection.features();
        if (features == null) {
            return null;
        }

        // First try to find a polygon
        for (Feature feature : features) {
            // A place can have both a point and a polygon feature sharing one "_id"
            // (buildPlaceFeatures makes such pairs), so the polygon is preferred.
            if (id.equals(feature.getStringProperty("_id")) && feature.geometry() instanceof Polygon) {
                return feature;
            }
        }

        // Otherwise return the first one
        for (Feature feature : features) {
            // Falls back to the first feature with the id, whatever its geometry.
            if (id.equals(feature.getStringProperty("_id"))) {
                return feature;
            }
        }

        // Not found
        return null;
    }

    // Apply the universe, language and floor requested before the venue was loaded
    private MapState applyPendingState(MapState venueState) {
        // The global pending universe is applied first; a per-venue entry below then overrides it.
        Universe universe = initUniverse;
        // setCurrentLevel reports whether the venue accepted the universe; only then is the
        // pending value cleared.
        if (universe != null && venueState.setCurrentLevel(universe)) {
            initUniverse = null;
        }

        // A universe set for this particular venue before it was cached overrides the global
        // pending one, and its entry is consumed.
        if (preLoadVenueLevelUniverses.containsKey(venueState.getVenue().getId())) {
            venueState.setCurrentLevel(preLoadVenueLevelUniverses.get(venueState.getVenue().getId()));
            preLoadVenueLevelUniverses.remove(venueState.getVenue().getId());
        }

        // Global pending language first, then the per-venue one; for example, initLanguage "en"
        // with a per-venue entry "fr" leaves the venue in "fr".
        String language = initLanguage;
        if (language != null) {
            venueState.setLanguage(language);
        }

        if (preLoadVenueLanguage.containsKey(venueState.getVenue().getId())) {
            venueState.setLanguage(preLoadVenueLanguage.get(venueState.getVenue().getId()));
        }

        // The pending floor is cleared only if this venue has that floor.
        Double floor = initFloorName;
        if (floor != null && venueState.setSelectedReading(floor)) {
            initFloorName = null;
        }

        // While the user is being tracked, the user's floor wins over any requested floor, since
        // it is applied last.
        if (trackingMode != TrackingMode.NONE) {
            IndoorLocation location = lastLocation;
            if (location != null && location.getFloor() != null) {
                venueState.setSelectedReading(lastLocation.getFloor());
            }
        }
        // Returns the same object it was given, now changed, so callers can chain it into
        // loadVenue.
        return venueState;
    }

    // Refresh the venue now and then periodically
    private void startVenueRefresh(Venue venue) {
        // Removes any refresh still scheduled so that only one runnable reposts itself at a time.
        Handler refreshHandler = handler;
        if (refreshHandler != null) {
            Runnable runnable = handlerTask;
            if (runnable != null) {
                refreshHandler.removeCallbacks(runnable);
                handlerTask = null;
            }
        }
        // The runnable reposts itself after each run and stops only when removed through
        // handlerTask.
        Runnable refreshTask = handlerTask = new Runnable() {
            @Override
            public void run() {
                // Refreshes the venue captured when the task was made, though refreshVenue applies
                // the result to currentVenue.
                refreshVenue(venue);
                handler.postDelayed(this, config.getRefreshInterval());
            }
        };
        // postDelayed takes milliseconds: with an interval of 30000 the refresh runs at once, then
        // after 30 s, 60 s and so on.
        handler.postDelayed(refreshTask, config.getRefreshInterval());
        // The immediate refresh runs in addition to the scheduled one.
        refreshVenue(venue);
    }

    /**
     * Stores the list and then reports it to every floors-change listener.
     */
    private void setFloors(List<FloorInfo> floors) {
        this.floors = floors;
        for (MapInterface.OnFloorsChangeListener listener : onFloorsChangeListeners) {
            listener.onFloorsChange(floors);
        }
    }

    /**
     * Nothing to draw while no navigation is running.
     */
    private void showRouteSegments(RouteDistanceTracker tracker, Double filterFloor) {
        if (tracker == null) {
            return;
        }

        // tracker.paths maps each route to its drawn path; raw types are used, so the entries are
        // cast.
        List filteredPaths = new ArrayList<>();
        for (Map.Entry entry : tracker.paths.entrySet()) {
            Route route = (Route) entry.getKey();
            // Routes without a floor are always kept; others only on the filter floor. With
            // filterFloor 1.0, a route on 2.0 is skipped and one with no floor is kept; with a
            // null filter only the floorless routes remain.
            if (route.getFloor() != null && !route.getFloor().equals(filterFloor)) {
                continue;
            }
            filteredPaths.add(entry.getValue());
        }
        // Replaces whatever segments the view was drawing.
        mapView.setPolygons(filteredPaths);
    }

    /**
     * The tracker is built on the route callback's thread; switching currentNavigator and starting
     * the session happen on the main thread, where location updates read them.
     */
    private void postNavigationStart(RouteDistanceTracker tracker, NavigationSession navigationSession) {
        new Handler(Looper.getMainLooper()).post(() -> {
            currentNavigator = tracker;
            onNavigationReady(navigationSession, tracker);
        });
    }

    /**
     * Runs on the main thread, posted by fetchVenueMetadata.
     */
    private void onVenueFetched(MapState venueState) {
        new Handler(Looper.getMainLooper()).post(() -> notifyFetchedVenueWillEnter(venueState));
        // Pending values are applied to the cached state before its content is requested.
        loadVenue(applyPendingState(venueState));
    }

    private void refreshVenue(Venue venue) {
        // Reloads the venue's metadata and then its floor content.
        dataFactory.loadVenue(venue.getId(), false, true, new ValueCallback<VenueMetadata>() {
            private void apply(VenueMetadata metadata) {
                // The venue may have been cleared between the request and the response; the result
                // is then dropped.
                if (currentVenue == null) {
                    return;
                }

                // Metadata updates the displayed state, not necessarily the venue passed in.
                if (metadata != null) {
                    applyVenueMetadata(currentVenue, metadata);
                }

                // Content is reloaded even when no metadata came back.
                reloadVenue(currentVenue);
            }

            @Override
            public void onError(Throwable throwable) {
                new StringBuilder().append("Error updating venue ")
                        .append(throwable != null ? throwable.getLocalizedMessage() : "Unresolved error");
            }

            @Override
            public void onSuccess(VenueMetadata metadata) {
                // Posted so that currentVenue and the view are only touched on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> apply(metadata));
            }
        });
    }

    private void applyVenueMetadata(MapState venueState, VenueMetadata venueMetadata) {
        // Images are registered before anything else, whatever venue the state belongs to.
        setVenueLinks(venueMetadata.getImages());
        // Listeners are told only when the state is the one on screen.
        if (currentVenue == venueState) {

            // Counts are compared before setLevels replaces them, so old sizes meet new ones; a
            // change that keeps the same count is not reported.
            if (venueState.getLevels().size() != venueMetadata.getUniverses().size()) {
                notifyUniversesChanged(venueMetadata.getUniverses());
            }

            // Floors of the current universe, old and new, are also compared by size alone.
            if (venueMetadata.getFloorsByUniverse().get(currentVenue.getCurrentLevel().getId()).size()
                    != currentVenue.getReadingsForLevel().size()) {
                setFloors(venueMetadata.getFloorsByUniverse().get(currentVenue.getCurrentLevel().getId()));
            }
        }
        // The stored universes, floors and direction modes are then replaced whether or not
        // anything was reported.
        venueState.setLevels(venueMetadata.getUniverses());
        venueState.setReadingsByLevel(venueMetadata.getFloorsByUniverse());
        venueState.setMarkersByLevel(venueMetadata.getDirectionModes());
        // Direction modes are reported on every refresh, changed or not.
        notifyDirectionModesChange(venueState.getMarkersForLevel());
    }

    // Features without an order are sorted as 1000
    private static int compareByOrder(Feature f0, Feature f1) {
        // A feature's order is read from the custom-prefixed property first, else from plain
        // "order", else 1000.
        Integer order0 = null;
        Integer order1 = null;

        // The custom-prefixed order is the one applyPromotion writes for promoted places.
        if (f0.hasNonNullValueForProperty(StyleDefaults.withCustomPrefix("order"))) {
            order0 = f0.getNumberProperty(StyleDefaults.withCustomPrefix("order")).intValue();
        }
        if (order0 == null && f0.hasNonNullValueForProperty("order")) {
            order0 = f0.getNumberProperty("order").intValue();
        }

        if (f1.hasNonNullValueForProperty(StyleDefaults.withCustomPrefix("order"))) {
            order1 = f1.getNumberProperty(StyleDefaults.withCustomPrefix("order")).intValue();
        }

        if (order1 == null && f1.hasNonNullValueForProperty("order")) {
            order1 = f1.getNumberProperty("order").intValue();
        }

        // Example: f0 has custom order 2 and plain order 5, so order0 is 2; f1 has neither, so
        // order1 is 1000; 2 - 1000 = -998 sorts f0 first.
        if (order0 == null) {
            order0 = 1000;
        }

        if (order1 == null) {
            order1 = 1000;
        }
        // Negative puts f0 first, so a lower order wins.
        return order0 - order1;
    }

    /**
     * With no venue displayed the floor is kept as pending; an invalid floor is reported with a
     * placeholder FloorInfo.
     */
    private void setFloor(Double floorNumber, boolean resetTrackingMode) {
        MapState venueState = currentVenue;
        if (venueState != null) {
            FloorInfo floor = venueState.getCurrentReading();

            // Already on this floor: nothing is reloaded and tracking is left untouched.
            if (FloorInfo.numberMatchesReversed(floor, floorNumber)) {
                return;
            }

            // setSelectedReading returns false when the venue has no such floor, which leads to
            // the error branch.
            if (currentVenue.setSelectedReading(floorNumber)) {
                // The will-change notice carries the floor being left, read before the selection
                // changed.
                notifyFloorWillChange(floor);
                // Loads content for the floor just selected, since loadVenueContent reads the
                // current reading.
                loadVenueContent(currentVenue);
            } else {
                // The error carries a FloorInfo built from the requested number, because the venue
                // has none for it.
                notifyFloorError(new FloorInfo(floorNumber, "Floor Error"), new Throwable("Floor is not valid"));
            }
        } else {
            // Applied by applyPendingState once a venue loads.
            initFloorName = floorNumber;
        }
        // Public floor changes stop following the user; tracking updates pass false so following
        // continues.
        if (resetTrackingMode) {
            setTrackingMode(TrackingMode.NONE);
        }
    }

    // Load Level Venue Content
    private void loadVenueContent(MapState place) {

        // The state's current universe and floor must be set before this is called, because their
        // ids are read without checks.
        String venueId = place.getVenue().getId();
        String universeId = place.getCurrentLevel().getId();
        Double floorNumber = place.getCurrentReading().getNumber();

        // The result arrives on another thread and is posted to the main thread in both outcomes.
        dataFactory.loadContent(venueId, universeId, floorNumber, true, false, new ValueCallback<VenueContent>() {

            private void apply(MapState venueState, VenueContent venueContent) {
                // Drops content if another venue became current while it loaded.
                if (currentVenue != venueState) {
                    return;
                }
                currentVenue = venueState;
                contentLayerList = new ArrayList<>();
                for (VenueLayer venueLayer : venueContent.getLayers()) {
                    // GeoJSON layers take their style from the venue space matching the layer
                    // description.
                    if (venueLayer.getType().equals("GeoJSON")) {
                        venueLayer.setStyle(currentVenue.findSpace(venueLayer.getDescription()));
                    }
                    contentLayerList.add(venueLayer);
                }
                contentFeatureCollection = venueContent.getFeatures();
                // Content is pushed to the view and then refreshFloorDisplay redraws what depends
                // on the floor.
                setFloorsContent(currentVenue.getCurrentReading(), contentLayerList, contentFeatureCollection);
                notifyFloorChanged(venueState.getCurrentReading());
            }

            private void fail(MapState venueState, Throwable throwable) {
                // A null throwable is replaced so listeners always receive one.
                notifyFloorError(venueState.getCurrentReading(), throwable == null ? new Throwable("Unresolved error") : throwable);
                // The failed floor is deselected so the venue is left with no floor.
                venueState.setSelectedReading(null);
                // An empty layer list and collection wipe the failed floor's content from the map;
                // updateMapContent still needs currentVenue set.
                updateMapContent(new ArrayList<>(), FeatureCollection.fromFeatures(new ArrayList<>()));
            }

            @Override
            public void onError(Throwable throwable) {
                new StringBuilder().append("Error retrieving venue content : ")
                        .append(throwable != null ? throwable.getLocalizedMessage() : "Unresolved error");
                // Failure handling is posted to the main thread like success.
                new Handler(Looper.getMainLooper()).post(() -> fail(place, throwable));
            }

            @Override
            public void onSuccess(VenueContent venueContent) {
                // A null result leaves the map unchanged and calls no listener.
                if (venueContent == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> apply(place, venueContent));
            }
        });
    }

    /**
     * A null id leaves the current venue; a different id leaves it and then selects the new one;
     * the same id does nothing. Example: showing "A" and detecting "B" exits A, then loads B.
     */
    private void updateSelectedVenue(String venueId) {
        if (venueId == null) {
            if (currentVenue != null) {
                clearVenue();
            }
        } else if (currentVenue == null || !venueId.equals(currentVenue.getVenue().getId())) {
            // Clearing first means the old venue's exit is sent before the new one's will-enter.
            if (currentVenue != null) {
                clearVenue();
            }
            selectVenueById(venueId);
        }
    }

    /**
     * Loads metadata, then posts two tasks to the main looper in order: image registration, then
     * caching and the callback, so images exist before the venue's content is drawn.
     */
    private void fetchVenueMetadata(String venueId, VenueCallback callback) {
        dataFactory.loadVenue(venueId, true, false, new ValueCallback<VenueMetadata>() {
            private void apply(VenueMetadata venueMetadata) {
                mapView.addImages(venueMetadata.getImages());
            }

            @Override
            public void onError(Throwable throwable) {
                new StringBuilder().append("Error retrieving venue metadata :")
                        .append(throwable != null ? throwable.getLocalizedMessage() : "Unresolved error");
            }

            @Override
            public void onSuccess(VenueMetadata venueMetadata) {
                // Images are added to the view on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> apply(venueMetadata));
                // The cache and pending state are used on the main thread, like the image
                // registration.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Reuses a cached state if the venue is already known, so earlier pending
                    // changes on it survive.
                    MapState venueState = getOrCreateVenue(venueMetadata);
                    // On failure this callback is never called, so initVenueId stays set and no
                    // will-enter is sent.
                    callback.onVenueLoaded(venueState);
                });
            }
        });
    }

    private void notifyVenueLanguagesChange(List<String> languages) {
        for (MapInterface.OnVenueLanguagesChangeListener listener : onVenueLanguagesChangeListeners) {
            listener.onVenueLanguagesChange(languages);
        }
    }

    /**
     * Draining runs on the main thread, whatever thread reached finishLoading.
     */
    private void flushPendingCallbacks(List<PellatroMapView.SelectionListener> pendingCallbacks) {
        new Handler(Looper.getMainLooper()).post(() -> drainPendingCallbacks(pendingCallbacks));
    }

    /**
     * Requires a "default-center" object with latitude and longitude; the floor is optional and
     * left null when absent.
     */
    private Position parseDefaultCenter(Feature feature) {
        JsonObject jsonObjectCenter = feature.getProperty("default-center").getAsJsonObject();
        double latitude = jsonObjectCenter.get("latitude").getAsDouble();
        double longitude = jsonObjectCenter.get("longitude").getAsDouble();
        Double floor = null;
        if (feature.hasNonNullValueForProperty("floor")) {
            floor = feature.getNumberProperty("floor").doubleValue();
        }
        return new Position(latitude, longitude, floor);
    }

    /**
     * Promotion runs before styling so that place features it adds also get styles; currentVenue
     * must be set because its ids are read.
     */
    private void updateMapContent(List<VenueLayer> layerList, FeatureCollection featureCollection) {
        // Apply custom UI properties
        applyPromotion(featureCollection, placesVisible, promotedPlaceIds);
        // Styles are matched by feature id or by the venue's id keys combined with each feature's
        // external ids.
        applyStyles(featureCollection, venueFeatureStyles, currentVenue.getIds());
        mapView.updateFeatures(layerList, featureCollection);
    }

    /**
     * The feature joins annotations, drawn by updateFeatures, and the place joins markerPlaces,
     * checked by selectAnnotation; callers must call updateFeatures to show it.
     */
    private PlaceRequest addAnnotation(Position position, MarkerOptions markerOptions) {
        PlaceRequest place = PlaceRequest.fromPlace(position, markerOptions);
        Feature feature = createAnnotationFeature(place);
        annotations.add(feature);
        markerPlaces.add(place);
        return place;
    }

    private void showRouteSteps(List<Route> filteredRoutes, RouteOptions routeOptions) {
        mapView.updateSymbols(filteredRoutes, routeOptions);
    }

    /**
     * Does nothing when no venue is displayed.
     */
    private void clearVenue() {

        if (currentVenue == null) {
            return;
        }

        // The periodic refresh is cancelled before unloading so it cannot reload a venue that is
        // gone.
        Runnable runnable = handlerTask;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            handlerTask = null;
        }
        unloadVenue();
    }

    /**
     * A FloorPlaceRequest keeps its floor, so selectAnnotation can switch to that floor when the
     * marker is tapped.
     */
    private PlaceRequest addMarkerAt(Position position, MarkerOptions markerOptions, Double floor) {
        FloorPlaceRequest place = FloorPlaceRequest.create(position, markerOptions, floor);
        Feature feature = createAnnotationFeature(place);
        annotations.add(feature);
        markerPlaces.add(place);
        return place;
    }

    private void startRouteNavigation(PellatroProvider destination, DirectionMode directionMode, RouteOptions routeOptions,
            NavigationSession navigationSession, boolean stopPreviousSession) throws NavigationException {
        // A null session makes the call a silent no-op.
        if (navigationSession == null) {
            return;
        }
        IndoorLocation location = lastLocation;
        // The route starts at the user's location, so a location with a floor is required.
        if (location == null || location.getFloor() == null) {
            throw new NavigationException();
        }
        // Any running navigation is stopped first; stopPreviousSession decides whether its session
        // hears onNavigationStop and is dropped.
        if (currentNavigator != null) {
            stopNavigation(stopPreviousSession);
        }
        // The session hears it will start before the route is requested.
        navigationSession.onNavigationWillStart();
        // The origin is the last location with its floor.
        Position from = new Position(lastLocation.getLatitude(), lastLocation.getLongitude(), lastLocation.getFloor());
        // The route is requested asynchronously; the main-thread start happens in
        // postNavigationStart.
        ApiProvider.getApiInstanceFor(config).getRoute(from, destination, directionMode, new net.pelvevik.androidcolocator.pellatro.ResultCallback<Direction>() {
            @Override
            public void onSuccess(Direction direction) {
                // The tracker is built on the callback's thread, while currentNavigator, the session
                // start and drawing are set on the main thread.
                postNavigationStart(new RouteDistanceTracker(direction, destination, routeOptions, directionMode),
                        navigationSession);
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors go straight to the session on the callback's thread, without being
                // posted.
                navigationSession.onNavigationError(throwable);
            }
        });
    }

    /**
     * Used by the periodic refresh: same flow as loadVenueContent, but with no floor-change notice
     * and no failure handling, so an error leaves the current content on screen.
     */
    private void reloadVenue(MapState place) {

        String venueId = place.getVenue().getId();
        String universeId = place.getCurrentLevel().getId();
        Double floorNumber = place.getCurrentReading().getNumber();

        dataFactory.loadContent(venueId, universeId, floorNumber, false, true, new ValueCallback<VenueContent>() {

            private void apply(MapState venueState, VenueContent venueContent) {
                // A refresh that returns after the venue changed is dropped.
                if (currentVenue != venueState) {
                    return;
                }
                currentVenue = venueState;
                contentLayerList = new ArrayList<>();
                for (VenueLayer venueLayer : venueContent.getLayers()) {
                    if (venueLayer.getType().equals("GeoJSON")) {
                        venueLayer.setStyle(currentVenue.findSpace(venueLayer.getDescription()));
                    }
                    contentLayerList.add(venueLayer);
                }
                contentFeatureCollection = venueContent.getFeatures();
                // setFloorsContent also redraws markers, routes and the location mode for the
                // floor.
                setFloorsContent(currentVenue.getCurrentReading(), contentLayerList, contentFeatureCollection);
            }

            @Override
            public void onError(Throwable throwable) {
                new StringBuilder().append("Error retrieving venue content : ")
                        .append(throwable != null ? throwable.getLocalizedMessage() : "Unresolved error");
            }

            @Override
            public void onSuccess(VenueContent venueContent) {
                // A null result keeps the current content.
                if (venueContent == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> apply(place, venueContent));
            }
        });
    }

    /**
     * Remaining distance is the direction's distance minus tracker.totalDistance(); the delta is
     * the gap between raw and snapped positions.
     */
    private NavigationInfo computeNavigationInfo(RouteDistanceTracker tracker, IndoorLocation location,
            IndoorLocation projectedLocation) {
        double traveledDistance = tracker.totalDistance();
        NavigationInfo navigationInfo = new NavigationInfo();
        // Example: direction distance 250 and totalDistance 120 give a remaining distance of 130.
        navigationInfo.setRemainingDistance(tracker.source.getDistance() - traveledDistance);
        // Remaining time is the remaining distance divided by 1.3: 130 gives 100.
        navigationInfo.setRemainingTime(navigationInfo.getRemainingDistance() / 1.3);
        // Distance in meters between where the user is and where they were snapped onto the route.
        navigationInfo.setLocationDelta(GeoUtils.distanceMeters(new LatLng(location.getLatitude(), location.getLongitude()),
                new LatLng(projectedLocation.getLatitude(), projectedLocation.getLongitude())));
        // A location on a floor that the direction doesn't use is infinitely far from it
        boolean offDirectionFloors = true;
        // The location counts as on the route if any route shares its floor; a location with no
        // floor never matches.
        for (Route route : tracker.source.getRoutes()) {
            if (location.getFloor() != null && route.getFloor() != null && route.getFloor().equals(location.getFloor())) {
                offDirectionFloors = false;
            }
        }
        // Double.MAX_VALUE lets the session's recompute check treat an off-floor location as far
        // off the route.
        if (offDirectionFloors) {
            navigationInfo.setLocationDelta(Double.MAX_VALUE);
        }
        return navigationInfo;
    }

    private void notifyFloorChanged(FloorInfo floor) {
        for (MapInterface.OnFloorChangeListener listener : onFloorChangeListeners) {
            listener.onFloorChange(floor);
        }
    }

    private void onVenueDetected(String venueId) {
        // A null id leaves the current venue; any other id not already displayed selects it,
        // reloading it if it is already cached.
        updateSelectedVenue(venueId);
    }

    private void notifyFloorError(FloorInfo floor, Throwable throwable) {
        for (MapInterface.OnFloorChangeListener listener : onFloorChangeListeners) {
            listener.onFloorChangeError(floor, throwable);
        }
    }

    /**
     * Each entry is removed after it runs, so a listener is called once even if draining happens
     * again; null entries are skipped.
     */
    private void drainPendingCallbacks(List<PellatroMapView.SelectionListener> pendingCallbacks) {
        Iterator<PellatroMapView.SelectionListener> iterator = pendingCallbacks.iterator();
        while (iterator.hasNext()) {
            PellatroMapView.SelectionListener pendingCallback = iterator.next();
            if (pendingCallback != null) {
                pendingCallback.onSelection(this);
            }
            iterator.remove();
        }
    }

    /**
     * If no venue with the given id exists in the cache, a new venue is created and added to the cache.
     */
    private MapState getOrCreateVenue(VenueMetadata venueMetadata) {
        // Cached states are returned as they are; later metadata reaches them only through
        // applyVenueMetadata.
        MapState venueState = venueMetadataLevelUniverse.get(venueMetadata.getVenue().getId());
        if (venueState == null) {
            // Every universe id is paired with every external id of the venue: universes [u1, u2]
            // with external id [e] give ["u1>>e", "u2>>e"].
            List<String> externalIdKeys = new ArrayList<>();
            List<String> universeIds = venueMetadata.getUniverseIds();
            List<String> venueExternalIds = venueMetadata.getVenue().getExternalIds();
            // Either list missing leaves the key list empty.
            if (universeIds != null && venueExternalIds != null) {
                for (String universeId : universeIds) {
                    for (String externalId : venueExternalIds) {
                        externalIdKeys.add(universeId + ">>" + externalId);
                    }
                }
            }

            // The state starts from the metadata's universes, floors, styles and direction modes.
            venueState = new MapState(venueMetadata.getVenue(), venueMetadata.getUniverses(),
                    venueMetadata.getFloorsByUniverse(), venueMetadata.getStyles(), venueMetadata.getDirectionModes(),
                    externalIdKeys);
            // Cached by venue id for later selections and for findVenue.
            venueMetadataLevelUniverse.put(venueMetadata.getVenue().getId(), venueState);
        }
        return venueState;
    }

    private void setFloorsContent(FloorInfo floor, List<VenueLayer> content, FeatureCollection featureCollection) {
        // Content goes to the view before the floor-dependent overlays are redrawn on top.
        updateMapContent(content, featureCollection);
        refreshFloorDisplay(floor);
    }

    private void onNavigationReady(NavigationSession navigationSession, RouteDistanceTracker tracker) {
        currentNavigation = navigationSession;
        // The direction is drawn without stopping navigation, since this navigation is the one
        // starting.
        showDirection(tracker.source, tracker.listener, true);
        // Replays the last location so snapping and navigation info are computed at once.
        onIndoorLocationChange(lastLocation);
        // The session hears of the start only after the route and location are on screen.
        navigationSession.onNavigationStart();
    }

    private String getAppName() {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A labelRes of 0 means the label is not a string resource, so the plain label is used
        // instead.
        int stringId = applicationInfo.labelRes;
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    private void updateRouteForLocation(IndoorLocation location) {
        // Snaps the location onto the tracked route.
        IndoorLocation projectedLocation = PathSnapper.snap(currentNavigator, location);
        NavigationInfo navigationInfo = computeNavigationInfo(currentNavigator, location, projectedLocation);
        NavigationSession navigationSession = currentNavigation;
        // Without a session nothing is drawn, though the location was already snapped.
        if (navigationSession == null) {
            return;
        }
        // The session decides, from the navigation info, whether the route must be recomputed.
        if (!navigationSession.shouldRecompute(navigationInfo)) {
            // On route: segments for the displayed floor are redrawn and the snapped location is
            // shown.
            showRouteSegments(currentNavigator, currentFloor() != null ? currentFloor().getNumber() : null);
            mapView.onLocationUpdate(projectedLocation);
        } else {
            // Off route: the raw location is shown while a new route is requested.
            showUserLocation();
            try {
                RouteDistanceTracker tracker = currentNavigator;
                // Reuses the tracker's stored destination, mode and options; false keeps the same
                // session running through the recompute.
                startRouteNavigation(tracker.config, tracker.options, tracker.listener, currentNavigation, false);
            } catch (NavigationException e) {
                // A NavigationException here, raised when the location has no floor, is only
                // printed, and the old route stays.
                e.printStackTrace();
            }
        }
    }

    /**
     * Used when the universe changes: content is applied without an identity check, replacing
     * everything, then universe, direction modes, floors and floor are reported in that order.
     */
    private void loadVenueFull(MapState place) {

        String venueId = place.getVenue().getId();
        String universeId = place.getCurrentLevel().getId();
        Double floorNumber = place.getCurrentReading().getNumber();

        dataFactory.loadContent(venueId, universeId, floorNumber, true, false, new ValueCallback<VenueContent>() {

            private void apply(MapState venueState, VenueContent venueContent) {
                currentVenue = venueState;
                // Old collections are cleared first so nothing from the previous universe remains.
                clearVenueContent();

                contentLayerList = new ArrayList<>();
                for (VenueLayer venueLayer : venueContent.getLayers()) {
                    if (venueLayer.getType().equals("GeoJSON")) {
                        venueLayer.setStyle(currentVenue.findSpace(venueLayer.getDescription()));
                    }
                    contentLayerList.add(venueLayer);
                }
                contentFeatureCollection = venueContent.getFeatures();

                setFloorsContent(currentVenue.getCurrentReading(), contentLayerList, contentFeatureCollection);

                // Listeners see the new universe only after its content is drawn.
                notifyUniverseChange(currentVenue.getCurrentLevel());
                notifyDirectionModesChange(venueState.getMarkersForLevel());
                setFloors(venueState.getReadingsForLevel());
                notifyFloorChanged(venueState.getCurrentReading());
            }

            private void fail(MapState venueState, Throwable throwable) {
                // Failure reports the universe error, then still reports the state so the UI
                // matches the venue, which now has no floor.
                notifyUniverseChangeError(venueState.getCurrentLevel(),
                        throwable == null ? new Throwable("Unresolved error") : throwable);
                notifyUniverseChange(currentVenue.getCurrentLevel());
                notifyDirectionModesChange(venueState.getMarkersForLevel());
                setFloors(venueState.getReadingsForLevel());
                // A null floor tells listeners no floor is displayed.
                notifyFloorChanged(null);
                currentVenue.setSelectedReading(null);
                // Empties the map content; currentVenue must not be null here.
                updateMapContent(new ArrayList<>(), FeatureCollection.fromFeatures(new ArrayList<>()));
            }

            @Override
            public void onError(Throwable throwable) {
                new StringBuilder().append("Error retrieving venue content : ")
                        .append(throwable != null ? throwable.getLocalizedMessage() : "Unresolved error");
                new Handler(Looper.getMainLooper()).post(() -> fail(place, throwable));
            }

            @Override
            public void onSuccess(VenueContent venueContent) {
                if (venueContent == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> apply(place, venueContent));
            }
        });
    }

    /**
     * Builds a point feature at the marker coordinate and, for Polygon geometry, a polygon
     * feature; both share one properties object and one id.
     */
    private List<Feature> buildPlaceFeatures(Place place) {
        // A null place yields an empty list, so nothing is added.
        if (place == null) {
            return new ArrayList<>();
        }
        List<Feature> features = new ArrayList<>();
        JsonObject properties = new JsonObject();
        // Titles and subtitles are stored per language as "title_<language>" and
        // "subtitle_<language>", the keys selection reads.
        for (Translation localizedText : place.getTranslations()) {
            properties.addProperty("title_" + localizedText.getLanguage(), localizedText.getTitle());
            properties.addProperty("subtitle_" + localizedText.getLanguage(), localizedText.getSubtitle());
        }
        properties.addProperty("_id", place.getId());
        properties.addProperty("icon-url", place.getIconUrl());
        properties.addProperty("is-clickable", place.isClickable());
        // Order is the place's index in sortedPlaces, -1 when absent.
        properties.addProperty("order", sortedPlaces.indexOf(place.getId()));
        properties.addProperty("fill-color", place.getFillColor());
        properties.addProperty("fill-opacity", place.getFillOpacity());
        properties.addProperty("stroke-color", place.getStrokeColor());
        properties.addProperty("stroke-opacity", place.getStrokeOpacity());
        properties.addProperty("stroke-width", place.getStrokeWidth());
        // Marks features built here so applyPromotion removes them once the place is no longer
        // listed.
        properties.addProperty("was-invisible", true);
        properties.addProperty("isPromoted", true);
        properties.addProperty("object-class", "place");
        properties.addProperty("marker-display", place.isMarkerDisplay());
        properties.addProperty("polygon-display", true);
        properties.addProperty("title-display", true);
        // Stored as a JSON object so selection can read the center the same way as other features.
        properties.add("default-center", new JsonParser().parse(place.getMarkerCoordinate().toJsonString()).getAsJsonObject());
        properties.addProperty("floor", place.getFloor());
        Feature locationFeature = Feature.fromGeometry(Point.fromLngLat(place.getMarkerCoordinate().getLongitude(),
                place.getMarkerCoordinate().getLatitude()), properties);
        features.add(locationFeature);
        // Only Polygon geometry gets a second feature; other geometries keep the point alone.
        if (place.getGeometry() instanceof Polygon) {
            Feature polygonFeature = Feature.fromGeometry(place.getGeometry(), properties);
            features.add(polygonFeature);
        }
        return features;
    }

    private void checkFloorMismatch(IndoorLocation location, Double floor) {
        // Nothing to compare without a location.
        if (location == null) {
            return;
        }
        // Both floors known and different: the view resumes its own location display. Same floor,
        // or either unknown: the indoor location is used. Example: user on 2.0 while 1.0 is
        // displayed resumes.
        if (location.getFloor() != null && floor != null && !floor.equals(location.getFloor())) {
            mapView.resumeLocation();
        } else {
            mapView.useIndoorLocation();
        }
    }

    /**
     * The detector's answer may come on another thread; selection runs on the main thread.
     */
    private void postSelectVenue(String venueId) {
        new Handler(Looper.getMainLooper()).post(() -> onVenueDetected(venueId));
    }

    private void stopNavigation(boolean notifySession) {
        // Nothing to stop when no navigation runs; the session is left untouched.
        if (currentNavigator == null) {
            return;
        }
        // Clearing the navigator first makes later location updates go back to simple tracking.
        currentNavigator = null;
        // False keeps currentNavigation so a recompute continues the same session.
        if (notifySession) {
            NavigationSession navigationSession = currentNavigation;
            if (navigationSession != null) {
                navigationSession.onNavigationStop();
            }
            currentNavigation = null;
        }
        // Shows the raw last location in place of the snapped one.
        showUserLocation();
        // Also removes the direction's annotations and markers.
        removeDirection();
        mapView.clearSymbolLayers();
    }

    private void setVenueLinks(List<EncodedBitmap> encodedImages) {
        mapView.addImages(encodedImages);
    }

    private void notifyMapEvent(boolean isLongClick, MapEvent mapEvent) {
        if (isLongClick) {
            for (MapInterface.OnLongClickListener listener : onLongClickListeners) {
                listener.onLongClick(mapEvent);
            }
        } else {
            for (MapInterface.OnClickListener listener : onClickListeners) {
                listener.onClick(mapEvent);
            }
        }
    }

    // Set all custom properties
    private void applyStyle(Feature feature, FeatureStyle style) {
        // Each style value is written under a custom-prefixed key, leaving the feature's own
        // properties intact; clearStyle removes exactly these ten keys.
        feature.addStringProperty(StyleDefaults.withCustomPrefix("icon-url"), style.getIconUrl());
        feature.addStringProperty(StyleDefaults.withCustomPrefix("fill-color"), style.getFillColor());

        feature.addNumberProperty(StyleDefaults.withCustomPrefix("fill-opacity"), style.getFillOpacity());
        feature.addNumberProperty(StyleDefaults.withCustomPrefix("stroke-opacity"), style.getStrokeOpacity());
        feature.addNumberProperty(StyleDefaults.withCustomPrefix("stroke-width"), style.getStrokeWidth());

        feature.addStringProperty(StyleDefaults.withCustomPrefix("stroke-color"), style.getStrokeColor());

        feature.addBooleanProperty(StyleDefaults.withCustomPrefix("marker-display"), style.isMarkerDisplay());
        feature.addBooleanProperty(StyleDefaults.withCustomPrefix("polygon-display"), style.isPolygonDisplay());
        feature.addBooleanProperty(StyleDefaults.withCustomPrefix("title-display"), style.isTitleDisplay());

        feature.addStringProperty(StyleDefaults.withCustomPrefix("title_"), style.getTitle());
    }

    /**
     * Applied to the venue list: features whose id is a key in hiddenIds (the value is ignored)
     * get is-hidden true, others false.
     */
    private void applyHiddenState(FeatureCollection fc, Map<String, Boolean> hiddenIds) {
        if (fc.features() == null) {
            return;
        }
        for (int i = 0; i < fc.features().size(); i++) {
            Feature feature = fc.features().get(i);
            boolean isHidden = false;
            // Example: keys {A}, features A and B give A hidden and B shown.
            if (hiddenIds.containsKey(feature.getStringProperty("_id"))) {
                isHidden = true;
            }
            feature.addBooleanProperty("is-hidden", isHidden);
        }
        // The whole collection is pushed again after marking.
        mapView.updateSource(fc);
    }

    /**
     * For each feature a style is looked up by id first; features with no style have earlier
     * custom properties cleared.
     */
    private void applyStyles(FeatureCollection fc, Map<String, FeatureStyle> featureStyles, List<String> externalIdKeys) {
        if (fc.features() == null) {
            return;
        }
        for (int i = 0; i < fc.features().size(); i++) {
            Feature feature = fc.features().get(i);

            // Styles are keyed by feature id, or by "<key>>><external id>"
            FeatureStyle style = featureStyles.get(feature.getStringProperty("_id"));
            // External ids are only consulted when the feature has some.
            if (feature.getProperty("externalIds") != null) {
                JsonArray externalIds = feature.getProperty("externalIds").getAsJsonArray();

                // An id match takes precedence over any external-id match.
                if (style == null) {
                    // Every key is joined with every external id by ">>"; later matches overwrite
                    // earlier ones, so the last match wins. Keys [k1, k2], external id [x], styles
                    // for "k1>>x" and "k2>>x": k2's style is used.
                    for (String key : externalIdKeys) {
                        for (int ii = 0; ii < externalIds.size(); ii++) {
                            String externalId = key + ">>" + externalIds.get(ii).getAsString();
                            if (featureStyles.containsKey(externalId)) {
                                style = featureStyles.get(externalId);
                            }
                        }
                    }
                }

            }
            if (style != null) {
                applyStyle(feature, style);
            } else {
                // A feature with no style loses custom properties left from earlier styling.
                clearStyle(feature);
            }
        }
    }

    private MapState findVenue(String id) {
        return venueMetadataLevelUniverse.get(id);
    }

    /**
     * Each feature falls in one of three cases: promoted ids get a custom order and isPromoted;
     * ids of listed places are recorded as present; the rest lose those properties and, if built
     * by buildPlaceFeatures, are removed.
     */
    private void applyPromotion(FeatureCollection fc, Map<String, Place> places, Set<String> promoted) {
        // No features means nothing to promote or add.
        if (fc.features() == null) {
            return;
        }
        List<String> placeIds = new ArrayList<>();
        List<Feature> removedFeatures = new ArrayList<>();
        for (int i = 0; i < fc.features().size(); i++) {
            Feature feature = fc.features().get(i);
            String id = feature.getStringProperty("_id");
            // Example: with sortedPlaces [p3, p1], promoted p1 gets custom order 1.
            if (promoted.contains(id)) {
                feature.addNumberProperty(StyleDefaults.withCustomPrefix("order"), sortedPlaces.indexOf(id));
                feature.addBooleanProperty("isPromoted", true);
            } else if (places.containsKey(id)) {
                // Recorded so the place is not built a second time below.
                placeIds.add(id);
            } else {
                // Only features marked "was-invisible" are removed; features from the loaded
                // content stay.
                if (feature.getProperty("was-invisible") != null) {
                    removedFeatures.add(feature);
                }
                // Clears leftovers from an earlier promotion.
                feature.removeProperty(StyleDefaults.withCustomPrefix("order"));
                feature.removeProperty("isPromoted");
            }
        }

        // Removal happens after the indexed loop so the loop does not skip entries.
        for (Feature removeFeature : removedFeatures) {
            fc.features().remove(removeFeature);
        }

        // Add the places that are not in the collection yet
        for (String id : places.keySet()) {
            // Listed places already in the collection are not built again.
            if (placeIds.contains(id)) {
                continue;
            }
            // Example: places {p1}, a collection without p1 gets its point feature plus, for a
            // polygon, its polygon feature appended.
            List<Feature> features = buildPlaceFeatures(places.get(id));
            fc.features().addAll(features);
        }
    }

    // Clear all custom properties
    private void clearStyle(Feature feature) {
        // Removes the same ten custom-prefixed keys applyStyle writes.
        feature.removeProperty(StyleDefaults.withCustomPrefix("icon-url"));
        feature.removeProperty(StyleDefaults.withCustomPrefix("fill-color"));
        feature.removeProperty(StyleDefaults.withCustomPrefix("fill-opacity"));
        feature.removeProperty(StyleDefaults.withCustomPrefix("marker-display"));
        feature.removeProperty(StyleDefaults.withCustomPrefix("polygon-display"));
        feature.removeProperty(StyleDefaults.withCustomPrefix("title-display"));
        feature.removeProperty(StyleDefaults.withCustomPrefix("stroke-opacity"));
        feature.removeProperty(StyleDefaults.withCustomPrefix("stroke-width"));
        feature.removeProperty(StyleDefaults.withCustomPrefix("stroke-color"));
        feature.removeProperty(StyleDefaults.withCustomPrefix("title_"));
    }

    private void finishLoading() {
        // Starts from the language taken from the map options.
        mapView.setVenuesLanguage(initLanguage);
        setVenueLinks(venueLinks);
        applyHiddenState(dataFeatureCollection, venueFeatureSelected);
        // Runs the view's camera-idle handling once as though the camera had just stopped.
        mapView.cameraIdleListener.onCameraIdle();
        // Set before flushing, so listeners added from now on are called directly.
        isLoaded = true;
        Tracker.getInstance().track(new MapReadyEvent());
        // Queued listeners are run on the main thread.
        flushPendingCallbacks(onLoadedListeners);
    }

    /**
     * Adds one marker for each route that changes floor.
     */
    private void addFloorChangeMarkers(Direction direction) {
        for (Route route : direction.getRoutes()) {
            addFloorChangeMarker(route);
        }
    }

    private void filterRoutes(Direction direction, RouteOptions routeOptions, Double filterFloor) {
        List<Route> filteredRoutes = new ArrayList<>();
        for (Route route : direction.getRoutes()) {
            // Steps with no floor are kept on every floor; with filterFloor 2.0, steps on 1.0 are
            // dropped.
            if (route.getFloor() == null || route.getFloor().equals(filterFloor)) {
                filteredRoutes.add(route);
            }
        }
        // Replaces the route symbols drawn before.
        showRouteSteps(filteredRoutes, routeOptions);
    }

    /**
     * Entry path for showing a venue: on success the venue becomes current, its outline is hidden,
     * content is drawn, refresh starts and listeners get the full set of notices; if another venue
     * was requested meanwhile, an exit is sent instead.
     */
    private void loadVenue(MapState place) {

        String venueId = place.getVenue().getId();
        String universeId = place.getCurrentLevel().getId();
        // Universe and floor must already be set on the state, because their ids are read without
        // checks.
        Double floorNumber = place.getCurrentReading().getNumber();

        dataFactory.loadContent(venueId, universeId, floorNumber, true, false, new ValueCallback<VenueContent>() {

            // A null result is posted too, and dropped here on the main thread.
            private void apply(VenueContent venueContent, MapState venueState) {
                if (venueContent == null) {
                    return;
                }
                // Only enter the venue if it is still the one that was asked for
                if (initVenueId != null && initVenueId.equals(venueState.getVenue().getId())) {
                    // Cleared so a repeat response for the same request cannot enter the venue
                    // twice.
                    initVenueId = null;

                    // Becomes the displayed venue before its content is drawn.
                    currentVenue = venueState;
                    contentLayerList = new ArrayList<>();
                    for (VenueLayer venueLayer : venueContent.getLayers()) {
                        if (venueLayer.getType().equals("GeoJSON")) {
                            venueLayer.setStyle(currentVenue.findSpace(venueLayer.getDescription()));
                        }
                        contentLayerList.add(venueLayer);
                    }
                    contentFeatureCollection = venueContent.getFeatures();

                    // Hide Venue Map
                    venueFeatureSelected.put(currentVenue.getVenue().getId(), true);

                    // The venue's language is applied to place labels before content is shown.
                    mapView.setPlacesLanguage(venueState.getLanguage());
                    // Adding the venue id to venueFeatureSelected above hides its outline in the
                    // venue list.
                    applyHiddenState(dataFeatureCollection, venueFeatureSelected);

                    // Draws the floor content and the overlays that depend on the floor.
                    setFloorsContent(currentVenue.getCurrentReading(), contentLayerList, contentFeatureCollection);

                    // Restarts the periodic refresh for this venue.
                    startVenueRefresh(currentVenue.getVenue());

                    // Notices follow a fixed order: enter, universes, universe, direction modes,
                    // floors, floor, languages, language.
                    notifyVenueEnter(venueState.getVenue());
                    notifyUniversesChanged(venueState.getLevels());
                    notifyUniverseChange(venueState.getCurrentLevel());
                    notifyDirectionModesChange(venueState.getMarkersForLevel());
                    setFloors(venueState.getReadingsForLevel());
                    notifyFloorChanged(venueState.getCurrentReading());
                    notifyVenueLanguagesChange(venueState.getVenue().getSupportedLanguages());
                    notifyLanguageChanged(venueState.getLanguage());
                    // Skips the exit notice below.
                    return;
                }
                // The venue was superseded by a later request, so listeners that heard will-enter
                // now hear an exit.
                notifyVenueExit(venueState.getVenue());
            }

            // A failed load still makes the venue current, with its outline hidden and no floor
            // selected, so exiting and later changes work.
            private void fail(MapState venueState, Throwable throwable) {
                currentVenue = venueState;

                // Hide Venue Map
                venueFeatureSelected.put(currentVenue.getVenue().getId(), true);

                mapView.setPlacesLanguage(venueState.getLanguage());
                applyHiddenState(dataFeatureCollection, venueFeatureSelected);

                // Listeners get an enter error instead of onVenueEnter, followed by the same state
                // notices.
                notifyVenueEnterError(venueState.getVenue(), throwable == null ? new Throwable("Unresolved error") : throwable);
                notifyUniversesChanged(venueState.getLevels());
                notifyUniverseChange(venueState.getCurrentLevel());
                notifyDirectionModesChange(venueState.getMarkersForLevel());
                setFloors(venueState.getReadingsForLevel());
                notifyFloorChanged(null);
                // No floor is selected after a failure.
                venueState.setSelectedReading(null);
                notifyVenueLanguagesChange(venueState.getVenue().getSupportedLanguages());
                notifyLanguageChanged(venueState.getLanguage());
            }

            @Override
            public void onError(Throwable throwable) {
                new StringBuilder().append("Error retrieving venue content : ")
                        .append(throwable != null ? throwable.getLocalizedMessage() : "Unresolved error");
                new Handler(Looper.getMainLooper()).post(() -> fail(place, throwable));
            }

            @Override
            public void onSuccess(VenueContent venueContent) {
                // Posted in both outcomes so state only changes on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> apply(venueContent, place));
            }
        });
    }

    /**
     * No direction drawn, no route steps to filter.
     */
    private void filterRoutesForFloor(Direction direction, RouteOptions routeOptions, Double floor) {
        if (direction == null) {
            return;
        }
        filterRoutes(direction, routeOptions, floor);
    }

    private void notifyUniverseWillChange(Universe universe) {
        for (MapInterface.OnUniverseChangeListener listener : onUniverseChangeListeners) {
            listener.onUniverseWillChange(universe);
        }
    }

    private void markMapReady() {
        isMapReady = true;
        // The view may report ready before or after the venue list; whichever comes second posts
        // finishLoading.
        if (isViewReady) {
            new Handler(Looper.getMainLooper()).post(() -> finishLoading());
        }
    }

    /**
     * The direction needs at least one route, and the first and last routes need non-empty paths,
     * since both ends are read by index.
     */
    private void showDirection(Direction direction, RouteOptions routeOptions, boolean keepNavigation) {
        // An existing direction is removed; its navigation also stops unless keepNavigation is
        // set.
        if (currentDirection != null) {
            removeDirection();
            if (!keepNavigation && currentNavigator != null) {
                stopNavigation(true);
            }
        }
        currentDirection = direction;
        directionOptions = routeOptions;
        List<Route> routes = direction.getRoutes();
        boolean displayNow = false;
        // The start is the first point of the first route, on that route's floor.
        Route firstRoute = routes.get(0);
        Double startFloor = firstRoute.getFloor();
        Position start = new Position(firstRoute.getPath().get(0), startFloor);
        if (routeOptions.isCenterOnStart()) {
            // Moves the camera to the start at zoom 18 over 500 ms.
            mapView.moveCameraToPosition(start, 18.0, 500);
            if (!FloorInfo.numberMatches(startFloor, currentFloor())) {
                // Changing floor reloads content, which redraws the route steps through
                // refreshFloorDisplay, and stops following the user.
                setFloor(startFloor, true);
            } else {
                displayNow = true;
            }
        } else {
            displayNow = true;
        }
        if (routeOptions.getEndMarkerOptions() != null) {
            // The end is the last point of the last route, on that route's floor.
            Route lastRoute = direction.getRoutes().get(direction.getRoutes().size() - 1);
            LatLng end = lastRoute.getPath().get(lastRoute.getPath().size() - 1);
            addAnnotation(new Position(end, lastRoute.getFloor()), routeOptions.getEndMarkerOptions());
        }
        if (routeOptions.getStartMarkerOptions() != null) {
            addAnnotation(start, routeOptions.getStartMarkerOptions());
        }
        // Markers are added where routes change floor.
        addFloorChangeMarkers(direction);
        updateFeatures();
        // && binds tighter than ||: steps are drawn now if the start has no floor, or if the start
        // is on the displayed floor and displayNow holds. After a floor switch, displayNow is
        // false and drawing waits for the new floor's content.
        if (startFloor == null || FloorInfo.numberMatches(startFloor, currentFloor()) && displayNow) {
            filterRoutesForFloor(direction, routeOptions, currentFloor() != null ? currentFloor().getNumber() : null);
        }
    }

    private void notifyVenueEnter(Venue venue) {
        for (MapInterface.OnVenueEnterListener listener : onVenueEnterListeners) {
            listener.onVenueEnter(venue);
        }
        Tracker.getInstance().track(new VenueEnterEvent(venue.getId()));
    }

    private void addMarkerFeature(PlaceRequest place) {
        // Indexed by uuid so a tap can be matched back to its request.
        markerPlacesIndex.put(place.getUuid(), place);
        Feature feature = createAnnotationFeature(place);
        overlayFeatures.add(feature);
    }

    /**
     * Shows the raw location, unlike the snapped one drawn while navigating.
     */
    private void showUserLocation() {
        IndoorLocation location = lastLocation;
        if (location != null) {
            mapView.onLocationUpdate(location);
        }
    }

    private void clearVenueContent() {
        mapView.clearFeatures();
        mapView.clearCollections();
    }

    private void addImageMarker(Position position, String iconName, Bitmap image, Double floor) {
        // The bitmap is registered under the icon name before a marker refers to it.
        mapView.addMarkerImage(iconName, image);
        // The marker is anchored bottom-left with the default offset pair and bound to the given
        // floor.
        addMarkerAt(position,
                new MarkerOptions.Builder().setIcon(iconName).setType("bottom-left").setOffset(StyleDefaults.OFFSET_PAIR).build(),
                floor);
    }

    private void unloadVenue() {

        // Must only be called with a venue displayed, since its id is read below.
        MapState venueState = currentVenue;

        // Cleared first so asynchronous results still in flight are dropped by their identity
        // checks.
        currentVenue = null;
        contentFeatureCollection = null;
        contentLayerList = null;

        // Show Venue Map
        venueFeatureSelected.remove(venueState.getVenue().getId());
        // Removing the id makes the venue's outline visible in the venue list again.
        applyHiddenState(dataFeatureCollection, venueFeatureSelected);

        clearVenueContent();

        // Listeners then see no floor, no floors and no universes, and finally the exit.
        notifyFloorChanged(null);
        setFloors(new ArrayList<>());
        notifyUniversesChanged(new ArrayList<>());

        notifyVenueExit(venueState.getVenue());
    }

    // Only features without a floor or on the displayed floor are shown
    private void updateFeatures() {
        // Annotations, clusters and selection are each filtered the same way: features with a
        // floor are kept only on the displayed floor, and features without one appear on every
        // floor.
        List<Feature> annotationFeatures = new ArrayList<>();
        for (Feature feature : annotations) {
            // Example: an annotation with floor 2.0 is hidden while floor 1.0 is displayed.
            if (feature.hasNonNullValueForProperty("floor")
                    && !FloorInfo.numberMatches((Double) feature.getNumberProperty("floor"), currentFloor())) {
                continue;
            }
            annotationFeatures.add(feature);
        }
        List<Feature> markerFeatures = new ArrayList<>();
        for (Feature feature : overlayFeatures) {
            if (feature.hasNonNullValueForProperty("floor")
                    && !FloorInfo.numberMatches((Double) feature.getNumberProperty("floor"), currentFloor())) {
                continue;
            }
            markerFeatures.add(feature);
        }
        List<Feature> selectedFeatures = new ArrayList<>();
        // Filters the selected place's features by floor like the rest.
        List<Feature> selection = overlaySelectedFeatures;
        if (selection != null) {
            for (Feature feature : selection) {
                if (feature.hasNonNullValueForProperty("floor")
                        && !FloorInfo.numberMatches((Double) feature.getNumberProperty("floor"), currentFloor())) {
                    continue;
                }
                selectedFeatures.add(feature);
            }
        }
        // Each list goes to its own view layer.
        mapView.updateMarkers(annotationFeatures);
        mapView.setClusters(markerFeatures);
        mapView.setFeatureList(selectedFeatures);
    }

    private void notifyCachedVenueWillEnter(MapState venueState) {
        notifyVenueWillEnter(venueState.getVenue());
    }

    private void onMapOptionsLoaded(DataLoader dataLoader, ValueCallback<VenueList> venuesCallback,
            MapOptionsLoader.LoadCallback loadCallback, MapOptionsLoader mapOptionsLoader) {
        this.mapOptionsLoader = mapOptionsLoader;
        // The loader's placeName becomes the pending language only when it is set, so an existing
        // initLanguage is kept otherwise.
        String language = mapOptionsLoader.placeName;
        if (language != null) {
            initLanguage = language;
        }
        // The loader's zoom and place fields become the pending floor and universe.
        initFloorName = mapOptionsLoader.zoom;
        initUniverse = mapOptionsLoader.place;
        // Requests the venue list with the loader's options; venuesCallback finishes the map-ready
        // half of loading.
        dataLoader.loadVenueLayers(mapOptionsLoader.options, true, false, venuesCallback);
        // The caller is told the options are loaded before the venue list arrives.
        loadCallback.onLoaded(mapOptionsLoader);
    }

    private void notifyLanguageChanged(String language) {
        for (MapInterface.OnLanguageChangeListener listener : onLanguageChangeListeners) {
            listener.onLanguageChange(language);
        }
    }

    /**
     * Two stages: options load first, then the venue list; only a successful list marks the map
     * ready.
     */
    private void initialize(DataLoader dataLoader, PellatroApi pellatroApi, MapOptions mapParams,
            MapOptionsLoader.LoadCallback loadCallback) {
        ValueCallback<VenueList> venuesCallback = new ValueCallback<VenueList>() {
            @Override
            public void onSuccess(VenueList venuesResult) {
                // The venue list is what the detector searches and what applyHiddenState marks.
                dataFeatureCollection = venuesResult.getFeatures();
                venueLinks = venuesResult.getImages();
                markMapReady();
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed list is reported to the view with its message, and the map is never
                // marked ready.
                mapView.notifyLoadingFailed(new StringBuilder().append("Error fetching venues: ")
                        .append(throwable != null ? throwable.getLocalizedMessage() : "Unresolved error").toString());
            }
        };
        // The lambda hands the loaded options to onMapOptionsLoaded together with the callbacks.
        loadMapOptions(mapParams, pellatroApi, loader -> onMapOptionsLoaded(dataLoader, venuesCallback, loadCallback, loader));
    }

    private void notifyUniversesChanged(List<Universe> universes) {
        for (MapInterface.OnUniverseChangeListener listener : onUniverseChangeListeners) {
            listener.onUniversesChange(universes);
        }
    }

    // Adds a marker where the route changes floor
    private void addFloorChangeMarker(Route route) {
        // Only routes that move to a different floor and are not the last step get a marker.
        if (route.getToFloor() != null && !route.getToFloor().equals(route.getFloor()) && !route.isEnd()
                && route.getToFloor() != null && route.getFloor() != null) {
            // Placed at the last point of the route, on the route's own floor.
            Position position = new Position(route.getPath().get(route.getPath().size() - 1), route.getFloor());
            boolean goingUp;
            // Going up when the current floor number is below the target.
            if (route.getFloor() < route.getToFloor()) {
                goingUp = true;
            } else {
                goingUp = false;
            }
            // The icon name combines target floor, direction and connector type, so each
            // combination gets its own image; floor 1.0 to 3.0 gives "true-3.0-true-" followed by
            // the connector type.
            String iconName = "true-" + route.getToFloor() + "-" + goingUp + "-" + route.getConnectorType();
            // The label is the connector's title in the current language, otherwise the current
            // floor rounded: 1.0 gives "1".
            String label = route.getConnector() != null
                    ? route.getConnector().getTranslation(getLanguage()).getTitle()
                    : String.valueOf(Math.round(route.getFloor().doubleValue()));
            // The destination floor becomes the marker's floor, which selectAnnotation switches to
            // when the marker is tapped; the icon uses the style color from the loaded options.
            addImageMarker(position, iconName,
                    MarkerIconFactory.createFloorChangeIcon(context, true, label, goingUp, route.getConnectorType(),
                            mapOptionsLoader.styleColor),
                    route.getToFloor());
        }
    }

    private void notifyFloorWillChange(FloorInfo floor) {
        for (MapInterface.OnFloorChangeListener listener : onFloorChangeListeners) {
            listener.onFloorWillChange(floor);
        }
    }

    @Override
    public void addOnLongClickListener(MapInterface.OnLongClickListener listener) {
        onLongClickListeners.add(listener);
    }

    @Override
    public void removeMarkers() {
        // Only markers from addMarkers are removed; direction annotations stay.
        overlayFeatures.clear();
        markerPlacesIndex.clear();
        updateFeatures();
    }

    /**
     * Tracks an enter event for the displayed venue, if any.
     */
    void trackVenueEnter() {
        if (currentVenueContent() != null) {
            Tracker.getInstance().track(new VenueEnterEvent(currentVenueContent().getId()));
        }
    }

    @Override
    public void startNavigation(PellatroProvider destination, DirectionMode directionMode, RouteOptions routeOptions,
            NavigationSession navigationSession) throws NavigationException {
        // The public call notifies and drops the session of any running navigation.
        startRouteNavigation(destination, directionMode, routeOptions, navigationSession, true);
    }

    @Override
    public void addOnTrackingModeChangeListener(MapInterface.OnTrackingModeChangeListener listener) {
        onTrackingModeChangeListeners.add(listener);
    }

    @Override
    public void stopNavigation() {
        // Stops navigation and tells its session.
        stopNavigation(true);
    }

    @Override
    public void removeDirection() {
        // Also clears the start, end and floor-change markers kept in markerPlaces; navigation
        // itself keeps running.
        annotations.clear();
        markerPlaces.clear();
        mapView.clearSymbols();
        currentDirection = null;
        directionOptions = null;
        updateFeatures();
    }

    void addLoadCallback(PellatroMapView.SelectionListener listener) {
        // After loading, the listener runs at once on the caller's thread; before, it waits for
        // finishLoading.
        if (isLoaded) {
            listener.onSelection(this);
        } else {
            onLoadedListeners.add(listener);
        }
    }

    @Override
    public void setUniverse(Universe universe) {
        MapState venueState = currentVenue;
        // With a venue displayed, the universe is applied to it; otherwise it waits for the next
        // venue.
        if (venueState != null) {
            setUniverseForVenue(universe, venueState.getVenue());
        } else {
            initUniverse = universe;
        }
    }

    @Override
    public PellatroApi getPellatroApi() {
        return pellatroApi;
    }

    /**
     * Every marker is indexed first, then one redraw shows them all.
     */
    @Override
    public void addMarkers(List<PlaceRequest> places) {
        for (PlaceRequest place : places) {
            addMarkerFeature(place);
        }
        updateFeatures();
    }

    @Override
    public void addOnDirectionModesChangeListener(MapInterface.OnDirectionModesChangeListener listener) {
        onDirectionModesChangeListeners.add(listener);
    }

    void stopTracking() {
        Tracker.getInstance().stop();
    }

    void markViewReady() {
        isViewReady = true;
        // If the map data is already ready, this second signal completes loading.
        if (isMapReady) {
            new Handler(Looper.getMainLooper()).post(() -> finishLoading());
        }
    }

    public Feature createAnnotationFeature(PlaceRequest place) {
        Feature feature = Feature.fromGeometry(Point.fromLngLat(place.getPlace().getLongitude(),
                place.getPlace().getLatitude()));
        // The marker's uuid becomes the feature id so taps resolve back to the request.
        feature.addStringProperty("_id", place.getUuid());
        // The marker's floor lets updateFeatures hide it on other floors.
        feature.addNumberProperty("floor", place.getPlace().getFloor());
        feature.addStringProperty("title_", place.getOptions().getTitle());
        feature.addStringProperty("marker-title-color", place.getOptions().getSubtitle());
        feature.addStringProperty("marker-anchor", place.getOptions().getType());

        Float[] offset = place.getOptions().getOffset();
        // Only two-element offsets are written; any other length leaves the property absent.
        if (offset != null && offset.length == 2) {
            JsonArray offsetJson = new JsonArray();
            offsetJson.add((Number) offset[0]);
            offsetJson.add((Number) offset[1]);
            feature.addProperty("marker-offset", offsetJson);
        }

        Float[] iconOffset = place.getOptions().getPadding();
        if (iconOffset != null && iconOffset.length == 2) {
            JsonArray iconOffsetJson = new JsonArray();
            iconOffsetJson.add((Number) iconOffset[0]);
            iconOffsetJson.add((Number) iconOffset[1]);
            feature.addProperty("marker-icon-offset", iconOffsetJson);
        }

        // Options values are copied under the property names the view's layers read.
        feature.addNumberProperty("marker-font-size", place.getOptions().getOpacity());

        feature.addStringProperty("marker-icon-name", place.getOptions().getIcon());

        // Icon scale is given in dp
        Float iconScale = place.getOptions().getScale();
        Resources resources = context.getResources();
        // Example: at a density of 2.0, the default 0.3 dp becomes 0.6 px.
        float defaultScale = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.3F, resources.getDisplayMetrics());
        // The scale is given in dp and converted to pixels: 0.5 at a density of 3.0 becomes 1.5.
        float scalePixel = iconScale != null
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconScale.floatValue(), resources.getDisplayMetrics()) : defaultScale;
        feature.addNumberProperty("marker-icon-scale", scalePixel);

        feature.addStringProperty("marker-icon-anchor", place.getOptions().getId());
        return feature;
    }

    /**
     * A tapped id is resolved in order: direction markers, then markers from addMarkers, then the
     * floor content.
     */
    void selectAnnotation(String id) {

        // Check if this id is linked to an annotation
        for (PlaceRequest place : markerPlaces) {
            // A direction marker bound to a floor switches to it; one without a floor does
            // nothing.
            if (place.getUuid().equals(id)) {
                if (place instanceof FloorPlaceRequest) {
                    FloorPlaceRequest floorPlace = (FloorPlaceRequest) place;
                    setFloor(floorPlace.getFloor(), true);
                }
                // The tap ends here, with no click event for direction markers.
                return;
            }
        }

        PlaceRequest currentPlaceRequest = markerPlacesIndex.get(id);

        if (currentPlaceRequest != null) {
            // Markers from addMarkers are reported as marker clicks, posted to the main thread.
            new Handler(Looper.getMainLooper()).post(() -> notifyMarkerClick(currentPlaceRequest));
        } else {
            List<Feature> featureList = new ArrayList<>();
            // Any other id is looked up in the floor content, polygon preferred.
            Feature polygonFeature = findPolygonFeature(id);
            featureList.add(polygonFeature);
            // Treated as a short click at the feature's default center.
            selectTopFeature(parseDefaultCenter(polygonFeature), featureList, false);
        }
    }

    @Override
    public void addOnClickListener(MapInterface.OnClickListener listener) {
        onClickListeners.add(listener);
    }

    @Override
    public void addOnVenueExitListener(MapInterface.OnVenueExitListener listener) {
        onVenueExitListeners.add(listener);
    }

    @Override
    public void addOnUniverseChangeListener(MapInterface.OnUniverseChangeListener listener) {
        onUniverseChangeListeners.add(listener);
    }

    @Override
    public void centerOnVenue(Venue venue, int animationDuration) {
        mapView.moveCameraToLocationDefaultZoom(venue, animationDuration);
    }

    @Override
    public void setLocationSource(IndoorLocationProvider locationSource) {
        this.locationSource = locationSource;
        // The controller listens for the provider's location changes.
        locationSource.addListener(this);
        mapView.setDefaultLocationStyle();
    }

    @Override
    public void centerOnPlace(Place place, int animationDuration) {
        // Switches floor first, which stops following the user, then moves the camera.
        if (!FloorInfo.numberMatches(place.getFloor(), currentFloor())) {
            setFloor(place.getFloor(), true);
        }
        mapView.moveCameraToPlaceDefaultZoom(place, animationDuration);
    }

    @Override
    public void centerOnPlaceMarker(PlaceMarker placeMarker, int animationDuration) {
        mapView.moveCameraDefaultZoom(placeMarker, animationDuration);
    }

    /**
     * Uncached venue: kept until it loads. Displayed venue: checked and reloaded in full. Cached
     * but hidden venue: set quietly, used when it next loads.
     */
    @Override
    public void setUniverseForVenue(Universe universe, Venue venue) {
        MapState venueState = findVenue(venue.getId());

        if (venueState == null) {
            // Applied once the venue is loaded
            preLoadVenueLevelUniverses.put(venue.getId(), universe);
        } else if (venueState == currentVenue) {
            // An invalid universe is rejected without reloading and reported as an error.
            if (venueState.setCurrentLevel(universe)) {
                notifyUniverseWillChange(universe);
                loadVenueFull(currentVenue);
            } else {
                notifyUniverseChangeError(universe, new Throwable("Universe is not valid"));
            }
        } else {
            // The result is not checked, so an invalid universe is simply not applied.
            venueState.setCurrentLevel(universe);
        }
    }

    @Override
    public void setLanguageForVenue(String language, Venue venue) {

        // Uncached: stored per venue. Cached: applied, and initLanguage also changes, which
        // getLanguage returns while no venue is displayed.
        MapState venueState = findVenue(venue.getId());

        if (venueState == null) {
            // Applied once the venue is loaded
            preLoadVenueLanguage.put(venue.getId(), language);
        } else {
            MapState displayedVenue = currentVenue;
            if (venueState == displayedVenue) {
                // Requires a non-null language; setting the language already shown does nothing.
                if (!language.equals(displayedVenue.getLanguage())) {
                    initLanguage = language;
                    venueState.setLanguage(language);
                    // Labels are relabelled and listeners told only for the displayed venue.
                    mapView.setPlacesLanguage(language);
                    notifyLanguageChanged(currentVenue.getLanguage());
                }
            } else {
                initLanguage = language;
                venueState.setLanguage(language);
            }
        }
    }

    @Override
    public void addOnLanguageChangeListener(MapInterface.OnLanguageChangeListener listener) {
        onLanguageChangeListeners.add(listener);
    }

    @Override
    public Universe getUniverse() {
        MapState venueState = currentVenue;
        if (venueState != null) {
            return venueState.getCurrentLevel();
        }
        return null;
    }

    IndoorLocation updateUserLocation() {
        IndoorLocationProvider source = locationSource;
        // Reads the provider's last location directly instead of waiting for a callback.
        if (source != null && source.getLastLocation() != null) {
            checkFloorMismatch(locationSource.getLastLocation(), currentFloor() != null ? currentFloor().getNumber() : null);
            // Stores a copy and returns it; null when there is no provider or no location.
            return lastLocation = new IndoorLocation(locationSource.getLastLocation(), locationSource.getLastLocation().getFloor());
        }
        return null;
    }

    public FloorInfo currentFloor() {
        MapState venueState = currentVenue;
        if (venueState != null) {
            return venueState.getCurrentReading();
        }
        return null;
    }

    @Override
    public Direction getDirection() {
        return currentDirection;
    }

    public Venue currentVenueContent() {
        MapState venueState = currentVenue;
        if (venueState != null) {
            return venueState.getVenue();
        }
        return null;
    }

    @Override
    public TrackingMode getTrackingMode() {
        return trackingMode;
    }

    @Override
    public void setDirection(Direction direction, RouteOptions routeOptions) {
        // A new direction from the public API stops any running navigation.
        showDirection(direction, routeOptions, false);
    }

    void trackVenueExit() {
        if (currentVenueContent() != null) {
            Tracker.getInstance().track(new VenueExitEvent(currentVenueContent().getId()));
        }
    }

    @Override
    public String getLanguage() {
        MapState venueState = currentVenue;
        if (venueState != null) {
            return venueState.getLanguage();
        }
        // Without a venue, returns the pending language from options or earlier calls.
        return initLanguage;
    }

    @Override
    public void onIndoorLocationChange(IndoorLocation location) {
        if (location != null) {
            // The mismatch check uses the new location before it is stored.
            checkFloorMismatch(location, currentFloor() != null ? currentFloor().getNumber() : null);

            // Keeps a copy with its floor for navigation start and tracking.
            lastLocation = new IndoorLocation(location, location.getFloor());

            // Without navigation the raw location is shown; with it the location is snapped and
            // may trigger a recompute.
            if (currentNavigator == null) {
                // Simple location tracking
                mapView.onLocationUpdate(location);
            } else {
                // Location tracking on a route
                updateRouteForLocation(location);
            }

            TrackingMode mode = trackingMode;
            // Follow modes switch to the user's floor with false, so following is not reset;
            // setFloor returns at once when the floor is already shown, and without a venue the
            // floor stays pending.
            if (mode == TrackingMode.FOLLOW_USER || mode == TrackingMode.FOLLOW_USER_AND_HEADING) {
                setFloor(location.getFloor(), false);
            }
        }
    }

    @Override
    public void selectPlace(Place place) {
        // Builds a polygon and a point feature sharing the place id, titled in initLanguage and on
        // the place's floor; they replace any earlier selection.
        Feature polygonFeature = Feature.fromGeometry(place.getGeometry());
        polygonFeature.addStringProperty("title_", place.getTranslation(initLanguage).getTitle());
        polygonFeature.addStringProperty("_id", place.getId());
        polygonFeature.addStringProperty("marker-icon-name", "pellatro_default_marker_icon");
        polygonFeature.addNumberProperty("floor", place.getFloor());
        Feature locationFeature = Feature.fromGeometry(Point.fromLngLat(place.getMarkerCoordinate().getLongitude(),
                place.getMarkerCoordinate().getLatitude()));
        locationFeature.addStringProperty("title_", place.getTranslation(initLanguage).getTitle());
        locationFeature.addStringProperty("_id", place.getId());
        locationFeature.addStringProperty("marker-icon-name", "pellatro_default_marker_icon");
        locationFeature.addNumberProperty("floor", place.getFloor());
        overlaySelectedFeatures.clear();
        overlaySelectedFeatures.add(polygonFeature);
        overlaySelectedFeatures.add(locationFeature);

        updateFeatures();
    }

    @Override
    public void addOnFloorsChangeListener(MapInterface.OnFloorsChangeListener listener) {
        onFloorsChangeListeners.add(listener);
    }

    @Override
    public void unselectPlace() {
        overlaySelectedFeatures.clear();
        updateFeatures();
    }

    void detectVenue(Position position, double zoom, LatLngBounds bounds) {
        // The detector's result is posted to the main thread before it selects or leaves a venue.
        venueDetector.submitSelection(dataFeatureCollection, bounds, position, zoom, venueId -> postSelectVenue(venueId));
    }

    @Override
    public void selectPlace(PlaceSelection placeSelection) {

        // Uses the polygon from the loaded floor content; an id not in it selects nothing.
        Feature feature = findPolygonFeature(placeSelection.getId());
        if (feature == null) {
            return;
        }

        Feature polygonFeature = Feature.fromGeometry(feature.geometry());
        polygonFeature.addStringProperty("title_", placeSelection.getTitle());
        polygonFeature.addStringProperty("_id", placeSelection.getId());
        polygonFeature.addStringProperty("marker-icon-name", "pellatro_default_marker_icon");
        polygonFeature.addNumberProperty("floor", placeSelection.getPosition().getFloor());
        Feature locationFeature = Feature.fromGeometry(Point.fromLngLat(placeSelection.getPosition().getLongitude(),
                placeSelection.getPosition().getLatitude()));
        locationFeature.addStringProperty("title_", placeSelection.getTitle());
        locationFeature.addStringProperty("_id", placeSelection.getId());
        locationFeature.addStringProperty("marker-icon-name", "pellatro_default_marker_icon");
        locationFeature.addNumberProperty("floor", placeSelection.getPosition().getFloor());
        overlaySelectedFeatures.clear();
        overlaySelectedFeatures.add(polygonFeature);
        overlaySelectedFeatures.add(locationFeature);

        updateFeatures();
    }

    void notifyFeatureSelected(Position location, Feature feature, boolean isLongClick) {
        String objectId = feature.getStringProperty("_id");
        // Title in the current language first, then the plain "title".
        String title = feature.getStringProperty("title_" + getLanguage());
        if (title == null) {
            title = feature.getStringProperty("title");
        }
        String url = feature.getStringProperty("icon-url");
        // Venue-list features must carry default-center, default-zoom, default-floor,
        // default-bearing and default-pitch, since each is read without a check.
        JsonObject jsonObjectCenter = feature.getProperty("default-center").getAsJsonObject();
        double lat = jsonObjectCenter.get("latitude").getAsDouble();
        double lng = jsonObjectCenter.get("longitude").getAsDouble();
        LatLng defaultCenter = new LatLng(lat, lng);
        Double defaultZoom = feature.getNumberProperty("default-zoom").doubleValue();
        Double floor = feature.getNumberProperty("default-floor").doubleValue();
        Double bearing = feature.getNumberProperty("default-bearing").doubleValue();
        // Negative bearings are shifted into 0–360: -90 becomes 270.
        if (bearing < 0) {
            bearing += 360.0;
        }
        Double pitch = feature.getNumberProperty("default-pitch").doubleValue();

        // Type 2 events carry a PlaceMarker built from the feature's defaults.
        MapEvent event = new MapEvent.Builder()
                .setPosition(location)
                .setType(2)
                .setPlaceMarker(new PlaceMarker(objectId, title, url, defaultCenter, defaultZoom, bearing, floor, pitch,
                        pellatroApi))
                .build();

        if (isLongClick) {
            for (MapInterface.OnLongClickListener listener : onLongClickListeners) {
                listener.onLongClick(event);
            }
        } else {
            for (MapInterface.OnClickListener listener : onClickListeners) {
                listener.onClick(event);
            }
        }
    }

    @Override
    public void addOnVenueEnterListener(MapInterface.OnVenueEnterListener listener) {
        onVenueEnterListeners.add(listener);
    }

    @Override
    public IndoorLocation getUserLocation() {
        return lastLocation;
    }

    // Choose the feature with the lowest order
    void selectTopFeature(Position location, List<Feature> featuresReturned, boolean isLongClick) {

        // Sorts the caller's list in place by compareByOrder and selects its first entry, so the
        // list must not be empty.
        Collections.sort(featuresReturned, (f0, f1) -> compareByOrder(f0, f1));

        // Get the top one
        Feature feature = featuresReturned.get(0);

        // Titles and subtitles fall back from the language key to the plain key.
        String objectId = feature.getStringProperty("_id");
        String title = feature.getStringProperty("title_" + getLanguage());
        if (title == null) {
            title = feature.getStringProperty("title");
        }
        String description = feature.getStringProperty("subtitle_" + getLanguage());
        if (description == null) {
            description = feature.getStringProperty("subtitle");
        }
        String url = feature.getStringProperty("icon-url");
        Position defaultCenter = parseDefaultCenter(feature);
        // Minimum zoom is 18 unless the feature has min-zoom.
        double minZoom = 18.0;
        if (feature.hasNonNullValueForProperty("min-zoom")) {
            minZoom = feature.getNumberProperty("min-zoom").doubleValue();
        }

        List<String> externalIdKeys = new ArrayList<>();
        // The venue's id keys are joined with each external id by ">>", the same keys applyStyles
        // uses.
        if (feature.getProperty("externalIds") != null) {
            JsonArray externalIds = feature.getProperty("externalIds").getAsJsonArray();
            MapState venueState = currentVenue;
            if (venueState != null) {
                for (String key : venueState.getIds()) {
                    for (int i = 0; i < externalIds.size(); i++) {
                        externalIdKeys.add(key + ">>" + externalIds.get(i).getAsString());
                    }
                }
            }
        }

        // Type 1 events carry a PlaceSelection; long and short clicks go to separate listeners.
        MapEvent event = new MapEvent.Builder()
                .setPosition(location)
                .setType(1)
                .setPlaceSelection(new PlaceSelection(objectId, title, description, url, defaultCenter, minZoom,
                        pellatroApi, externalIdKeys))
                .build();

        if (isLongClick) {
            for (MapInterface.OnLongClickListener listener : onLongClickListeners) {
                listener.onLongClick(event);
            }
        } else {
            for (MapInterface.OnClickListener listener : onClickListeners) {
                listener.onClick(event);
            }
        }
    }

    @Override
    public void setTrackingMode(TrackingMode trackingMode) {
        // Ignored entirely without a location: the mode stays unchanged and no listener is called.
        if (lastLocation == null) {
            return;
        }

        this.trackingMode = trackingMode;

        // NONE disables tracking; the follow modes zoom to building or detail level and switch to
        // the user's floor when it is known and differs.
        switch (trackingMode) {
            case NONE:
                mapView.disableLocationTracking();
                break;

            case FOLLOW_USER:
                mapView.zoomToBuilding();
                if (!FloorInfo.numberMatches(lastLocation.getFloor(), currentFloor()) && lastLocation.getFloor() != null) {
                    setFloor(lastLocation.getFloor(), false);
                }
                break;

            case FOLLOW_USER_AND_HEADING:
                mapView.zoomToDetail();
                if (!FloorInfo.numberMatches(lastLocation.getFloor(), currentFloor()) && lastLocation.getFloor() != null) {
                    setFloor(lastLocation.getFloor(), false);
                }
                break;
            default:
                break;
        }

        // Listeners hear the new mode after the view has been updated.
        for (MapInterface.OnTrackingModeChangeListener listener : onTrackingModeChangeListeners) {
            listener.onTrackingModeChange(trackingMode);
        }
    }

    void notifyMapClick(Position location, boolean isLongClick) {
        MapEvent event = new MapEvent.Builder()
                .setPosition(location)
                .setType(0)
                .build();
        // Type 0 events carry only the position and are delivered on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> notifyMapEvent(isLongClick, event));
    }

    @Override
    public void addOnFloorChangeListener(MapInterface.OnFloorChangeListener listener) {
        onFloorChangeListeners.add(listener);
    }

    @Override
    public void setFloor(Double floorNumber) {
        // The public setter always stops following the user.
        setFloor(floorNumber, true);
    }

    @Override
    public MapboxMap getMapboxMap() {
        return mapView.mapboxMap;
    }

    /**
     * Callback shape used by loadMapOptions to hand over the loaded options.
     */
    private interface ResultCallback<T> {
        void onResult(T result);
    }

    /**
     * Receives a venue state on the main thread once its metadata is cached.
     */
    interface VenueCallback {
        void onVenueLoaded(MapState venueState);
    }
}
