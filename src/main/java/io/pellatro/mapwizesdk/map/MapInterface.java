package io.pellatro.mapwizesdk.map;

import io.pellatro.mapwizesdk.api.Building;
import io.pellatro.mapwizesdk.api.DirectionMode;
import io.pellatro.mapwizesdk.api.Place;
import io.pellatro.mapwizesdk.api.Universe;
import io.pellatro.mapwizesdk.api.Venue;

import net.pelvevik.androidcolocator.indoor.IndoorLocation;
import net.pelvevik.androidcolocator.indoor.Path;
import net.pelvevik.androidcolocator.indoor.VenueLoadException;
import net.pelvevik.androidcolocator.indoor.VenueLoadListener;
import net.pelvevik.androidcolocator.layers.MapLayer;
import net.pelvevik.androidcolocator.pellatro.FloorInfo;
import net.pelvevik.androidcolocator.pellatro.PellatroApi;
import net.pelvevik.androidcolocator.pellatro.PellatroProvider;

import java.util.List;

/**
 * Contract for the map view: venue loading, floor and place selection, markers, routes and layers,
 * with a listener type for each kind of event.
 */
public interface MapInterface {
    PellatroApi getViewport();

    Universe getSelectedPlace();

    Building getBuilding();

    MapVenue getVenue();

    void reload();

    /**
     * Declared to throw VenueLoadException, so a failed venue load must be handled at the call
     * site as well as through the callbacks.
     */
    void loadVenue(PellatroProvider provider, DirectionMode options, MapCallback callback, VenueLoadListener venueCallback) throws VenueLoadException;

    void setBuilding(Building building, MapCallback callback);

    void selectPlace(final Universe place);

    void addPlaceCallback(final PlaceCallback callback);

    void showMarkers(List<PlaceRequest> request);

    void setSelectionCallback(final SelectionCallback callback);

    void selectFloor(Venue venue, int options);

    void setZoom(Double zoom);

    void showRoute(Place fromPlace, final int options);

    void clearRoutes();

    void showPath(Path path, int zoom);

    void showPoi(Place request);

    void setVenue(MapVenue venue);

    void clearSelection();

    void refresh();

    /**
     * Takes a RouteListener, which reports route start, update and failure, each with a FloorInfo.
     */
    void addVenueCallback(RouteListener callback);

    void addRouteCallback(RoutesCallback callback);

    void setPlacesCallback(PlacesCallback callback);

    void addFloorCallback(FloorCallback callback);

    void setVenueCallback(VenueCallback callback);

    /**
     * Hands out the com.mapbox.mapboxsdk.maps map object itself, so callers can act on the map
     * outside this interface.
     */
    com.mapbox.mapboxsdk.maps.k getMapboxMap();

    void addStyleCallback(StyleCallback callback);

    void addFloorListener(FloorListener listener);

    void setCameraListener(CameraListener listener);

    void addLayer(MapLayer layer);

    void setPlaceOnFloor(Universe place, Venue venue);

    void setTextOnFloor(String id, Venue venue);

    void addTextCallback(TextCallback callback);

    IndoorLocation getLocation();

    String getLanguage();

    /**
     * Covers the whole place lifecycle: found, failed, selected and deselected. A failure carries
     * both the place and its cause.
     */
    interface PlaceCallback {
        void onPlacesFound(List<Universe> places);
        void onPlaceFailed(Universe place, Throwable t);
        void onPlaceSelected(Universe place);
        void onPlaceDeselected(Universe place);
    }

    interface MarkerCallback {
        void onMarkerTapped(PlaceRequest request);
    }

    interface SelectionCallback {
        void onSelectionChanged(MapEvent selection);
    }

    interface FloorCallback {
        void onFloorChanged(Venue pellatroObject);
        void onFloorSelected(Venue pellatroObject);
        /**
         * The failing floor is passed along with the error, so a listener can tell which floor
         * failed.
         */
        void onFloorFailed(Venue pellatroObject, Throwable t);
    }

    interface RouteListener {
        void onRouteStarted(FloorInfo floorInfo);
        void onRouteUpdated(FloorInfo floorInfo);
        void onRouteFailed(FloorInfo floorInfo, Throwable exception);
    }

    interface StyleCallback {
        void onStyleApplied(MapEvent style);
    }

    interface VenueCallback {
        void onVenueSelected(MapVenue venue);
    }

    interface NamesCallback {
        void onNamesLoaded(List<String> names);
    }

    interface PlacesCallback {
        void onPlacesLoaded(List<DirectionMode> sources);
    }

    interface FloorListener {
        void onFloorReady(Venue venue);
    }

    interface RoutesCallback {
        void onRoutesLoaded(List<FloorInfo> names);
    }

    interface TextCallback {
        void onTextReady(String text);
    }
}
