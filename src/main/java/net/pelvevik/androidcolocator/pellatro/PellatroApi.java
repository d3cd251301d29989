/*
 * Asynchronous access to routes, places, floors, venues, search, categories, issue reports and the
 * authentication state. No method returns a value. Each one delivers its outcome to a callback
 * instead, a typed ResultCallback in every case except reportIssue, which uses PellatroListener.
 */
package net.pelvevik.androidcolocator.pellatro;

import io.pellatro.mapwizesdk.api.Direction;
import io.pellatro.mapwizesdk.api.DirectionMode;
import io.pellatro.mapwizesdk.api.Place;
import io.pellatro.mapwizesdk.api.SearchQuery;
import io.pellatro.mapwizesdk.api.Universe;
import io.pellatro.mapwizesdk.api.Venue;
import io.pellatro.mapwizesdk.api.VenueDetails;
import io.pellatro.mapwizesdk.api.VenueGroup;

import java.util.List;

public interface PellatroApi {

    /**
     * Both endpoints are PellatroProvider values, each of which yields a Waypoint through getApi.
     */
    void getRoute(PellatroProvider from, PellatroProvider to, DirectionMode mode, ResultCallback<Direction> callback);

    void getPlaceWithName(String placeId, Venue venue, ResultCallback<Place> callback);

    void getPlace(String placeId, ResultCallback<Place> callback);

    void getPlacesByVenue(String venueId, ResultCallback<List<Place>> callback);

    /**
     * Floors and search results both arrive as PellatroEntity lists.
     */
    void getFloors(String venueId, ResultCallback<List<PellatroEntity>> callback);

    void getVenue(String floorId, ResultCallback<Venue> callback);

    /**
     * Results have the same element type as getFloors, so one list handler can serve both.
     */
    void searchEntities(SearchQuery query, ResultCallback<List<PellatroEntity>> callback);

    void getPlacesByFloor(String floorId, ResultCallback<List<Place>> callback);

    void getVenues(ResultCallback<VenueGroup> callback);

    void getUniverse(String venueId, ResultCallback<Universe> callback);

    void getPlaceDetails(String placeId, ResultCallback<PlaceDetails> callback);

    void getCategory(String categoryId, ResultCallback<VenueDetails> callback);

    /**
     * Takes a PellatroListener instead of a ResultCallback, so callers implement three outcome
     * methods.
     */
    void reportIssue(Issue issue, PellatroListener callback);

    /**
     * The answer arrives wrapped in a ResultFlag, not as a bare Boolean.
     */
    void checkAuthentication(ResultCallback<ResultFlag> callback);

}
