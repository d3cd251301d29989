package net.pelvevik.androidcolocator.pellatro;

import io.pellatro.mapwizesdk.api.a0;
import io.pellatro.mapwizesdk.api.b0;
import io.pellatro.mapwizesdk.api.c0;
import io.pellatro.mapwizesdk.api.e0;
import io.pellatro.mapwizesdk.api.r;
import io.pellatro.mapwizesdk.api.u;

import java.util.List;

/**
 * Every call returns void and delivers its outcome only through the callback argument.
 */
public interface PellatroApi {

    void getRoute(PellatroProvider from, PellatroProvider to, io.pellatro.mapwizesdk.api.c mode, ResultCallback<io.pellatro.mapwizesdk.api.b> callback);

    void updatePlace(String placeId, c0 venue, ResultCallback<r> callback);

    void getPlace(String placeId, ResultCallback<r> callback);

    void getPlacesByVenue(String venueId, ResultCallback<List<r>> callback);

    /**
     * Floors and search results both arrive as PellatroEntity lists.
     */
    void getFloors(String venueId, ResultCallback<List<PellatroEntity>> callback);

    void getFloorPlan(String floorId, ResultCallback<c0> callback);

    void searchEntities(u query, ResultCallback<List<PellatroEntity>> callback);

    void getPlacesByFloor(String floorId, ResultCallback<List<r>> callback);

    void getVenues(ResultCallback<b0> callback);

    void getVenue(String venueId, ResultCallback<a0> callback);

    void getPlaceDetails(String placeId, ResultCallback<PlaceDetails> callback);

    void getCategory(String categoryId, ResultCallback<e0> callback);

    /**
     * Takes a PellatroListener instead of a ResultCallback, so callers implement three outcome
     * methods.
     */
    void reportIssue(Issue issue, PellatroListener callback);

    void checkAuthentication(ResultCallback<ResultFlag> callback);

}
