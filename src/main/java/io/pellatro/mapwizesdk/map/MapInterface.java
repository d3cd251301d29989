/*
 * Declares the public operations of an indoor map. They cover reading and setting the universe,
 * direction, tracking mode, language and location source. They also cover placing and removing
 * markers, selecting and centering on places, and starting or stopping navigation. Map events
 * reach callers through the nested listener interfaces, each registered with its matching add
 * method. getMapboxMap exposes the underlying Mapbox map alongside these calls.
 */
package io.pellatro.mapwizesdk.map;

import io.pellatro.mapwizesdk.api.Direction;
import io.pellatro.mapwizesdk.api.DirectionMode;
import io.pellatro.mapwizesdk.api.Place;
import io.pellatro.mapwizesdk.api.Universe;
import io.pellatro.mapwizesdk.api.Venue;

import com.mapbox.mapboxsdk.maps.MapboxMap;

import io.indoorlocation.core.IndoorLocation;
import io.indoorlocation.core.IndoorLocationProvider;

import net.pelvevik.androidcolocator.model.NavigationException;
import net.pelvevik.androidcolocator.model.NavigationSession;
import net.pelvevik.androidcolocator.model.PlaceMarker;
import net.pelvevik.androidcolocator.pellatro.FloorInfo;
import net.pelvevik.androidcolocator.pellatro.PellatroApi;
import net.pelvevik.androidcolocator.pellatro.PellatroProvider;

import java.util.List;

public interface MapInterface {
    PellatroApi getPellatroApi();

    Universe getUniverse();

    Direction getDirection();

    TrackingMode getTrackingMode();

    void removeMarkers();

    /**
     * Declared to throw NavigationException, so a failed navigation start must be handled at the call
     * site as well as through the callbacks.
     */
    void startNavigation(PellatroProvider provider, DirectionMode options, RouteOptions callback, NavigationSession venueCallback) throws NavigationException;

    void setDirection(Direction building, RouteOptions callback);

    void setUniverse(final Universe place);

    void addOnUniverseChangeListener(final OnUniverseChangeListener callback);

    void addMarkers(List<PlaceRequest> request);

    void addOnClickListener(final OnClickListener callback);

    void centerOnVenue(Venue venue, int options);

    void setFloor(Double zoom);

    void centerOnPlace(Place fromPlace, final int options);

    void stopNavigation();

    void centerOnPlaceMarker(PlaceMarker path, int zoom);

    /**
     * selectPlace is overloaded: this one takes a Place, the other a PlaceSelection.
     */
    void selectPlace(Place request);

    void setTrackingMode(TrackingMode venue);

    void unselectPlace();

    void removeDirection();

    /**
     * Takes an OnFloorChangeListener, which reports floor will-change, change and failure, each with a FloorInfo.
     */
    void addOnFloorChangeListener(OnFloorChangeListener callback);

    void addOnFloorsChangeListener(OnFloorsChangeListener callback);

    void addOnDirectionModesChangeListener(OnDirectionModesChangeListener callback);

    void addOnVenueEnterListener(OnVenueEnterListener callback);

    void addOnTrackingModeChangeListener(OnTrackingModeChangeListener callback);

    MapboxMap getMapboxMap();

    void addOnLongClickListener(OnLongClickListener callback);

    void addOnVenueExitListener(OnVenueExitListener listener);

    void setLocationSource(IndoorLocationProvider listener);

    void selectPlace(PlaceSelection layer);

    /**
     * These two setters pair a universe or a language id with an explicit Venue argument.
     */
    void setUniverseForVenue(Universe place, Venue venue);

    void setLanguageForVenue(String id, Venue venue);

    void addOnLanguageChangeListener(OnLanguageChangeListener callback);

    IndoorLocation getUserLocation();

    String getLanguage();

    /**
     * Reports the universe list, an upcoming change, the completed change, and a failed change
     * with its Throwable.
     */
    interface OnUniverseChangeListener {
        void onUniversesChange(List<Universe> places);
        void onUniverseChangeError(Universe place, Throwable t);
        void onUniverseChange(Universe place);
        void onUniverseWillChange(Universe place);
    }

    interface OnMarkerClickListener {
        void onMarkerClick(PlaceRequest request);
    }

    interface OnClickListener {
        void onClick(MapEvent selection);
    }

    /**
     * Venue entry has the same will-happen, happened and failed stages; exit has the single
     * callback in OnVenueExitListener.
     */
    interface OnVenueEnterListener {
        void onVenueEnter(Venue pellatroObject);
        void onVenueWillEnter(Venue pellatroObject);
        void onVenueEnterError(Venue pellatroObject, Throwable t);
    }

    interface OnFloorChangeListener {
        void onFloorWillChange(FloorInfo floorInfo);
        void onFloorChange(FloorInfo floorInfo);
        void onFloorChangeError(FloorInfo floorInfo, Throwable exception);
    }

    interface OnLongClickListener {
        void onLongClick(MapEvent style);
    }

    interface OnTrackingModeChangeListener {
        void onTrackingModeChange(TrackingMode venue);
    }

    interface OnVenueLanguagesChangeListener {
        void onVenueLanguagesChange(List<String> names);
    }

    interface OnDirectionModesChangeListener {
        void onDirectionModesChange(List<DirectionMode> sources);
    }

    interface OnVenueExitListener {
        void onVenueExit(Venue venue);
    }

    /**
     * Delivers the whole floor list at once, while OnFloorChangeListener reports one floor at a
     * time.
     */
    interface OnFloorsChangeListener {
        void onFloorsChange(List<FloorInfo> names);
    }

    interface OnLanguageChangeListener {
        void onLanguageChange(String text);
    }
}
