/*
 * Implements PellatroApi as a cache-first facade: each request goes either to the PlaceDatabase
 * set up at construction or to PellatroRestClient. Several lookups try the database first and fall
 * back to the remote client on a miss. Most lookups run on an AsyncTask worker, while reportIssue,
 * getVenues, getUniverse, checkAuthentication and the remote branches of the search and floor
 * calls start on the caller's thread. checkAuthentication saves the last good api key and
 * whiteLabel flag in the SDKConfig preferences, so a later failed check can still succeed.
 */
package io.pellatro.mapwizesdk.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.util.List;

import org.json.JSONException;

import net.pelvevik.androidcolocator.config.Configuration;
import net.pelvevik.androidcolocator.pellatro.Issue;
import net.pelvevik.androidcolocator.pellatro.PellatroApi;
import net.pelvevik.androidcolocator.pellatro.PellatroEntity;
import net.pelvevik.androidcolocator.pellatro.PellatroListener;
import net.pelvevik.androidcolocator.pellatro.PellatroProvider;
import net.pelvevik.androidcolocator.pellatro.PlaceDetails;
import net.pelvevik.androidcolocator.pellatro.ResultCallback;
import net.pelvevik.androidcolocator.pellatro.ResultFlag;

/**
 * Serves requests from the local PlaceDatabase when possible and from PellatroRestClient otherwise.
 * Work started with AsyncTask.execute runs on a background thread, so those callbacks are not
 * called on the main thread.
 */
class CachedApiClient implements PellatroApi {

    /**
     * Offline store read by the cache-first paths; the constructor initialises it with the Context
     * before any method can use it.
     */
    private PlaceDatabase localStore;
    private PellatroRestClient remoteStore;
    private Configuration configuration;
    /**
     * Shared with DataLoader through getDataLoader; creating it also obtains this configuration's
     * OkHttpClient from ApiProvider.
     */
    private RemoteDataSource dataLoader;
    /**
     * Private SDKConfig preferences holding the whiteLabel flag and api_key from the last
     * successful authentication check.
     */
    private SharedPreferences preferences;

    CachedApiClient(Configuration configuration) {
        this.configuration = configuration;

        this.localStore = new PlaceDatabase();
        // init must run before any method below reads the database.
        localStore.init(configuration.getContext());
        this.remoteStore = new PellatroRestClient(configuration);
        this.dataLoader = new RemoteDataSource(configuration);

        preferences = configuration.getContext().getSharedPreferences("SDKConfig", Context.MODE_PRIVATE);
    }

    @Override
    public void getPlaceDetails(String placeId, ResultCallback<PlaceDetails> callback) {
        AsyncTask.execute(() -> this.fetchVenueLayers(placeId, callback));
    }

    @Override
    public void getUniverse(String venueId, ResultCallback<Universe> callback) {
        // Answers synchronously on the caller's thread with a Universe built from venueId and an
        // empty string; no store is queried.
        callback.onSuccess(new Universe(venueId,""));
    }

    @Override
    public void getCategory(String categoryId, ResultCallback<VenueDetails> callback) {
        AsyncTask.execute(() -> this.fetchVenue(categoryId, callback));
    }

    @Override
    public void reportIssue(Issue issue, PellatroListener listener) {
        this.remoteStore.reportIssue(issue, listener);
    }

    @Override
    public void searchEntities(SearchQuery searchQuery, ResultCallback<List<PellatroEntity>> callback) {
        // The local search is used only when both venueId and universeId are set and the database
        // has that offline region; for example, a query with a null universeId always goes remote.
        if (this.hasLocalData(searchQuery)) {
            AsyncTask.execute(() ->
                    this.returnCachedItem(searchQuery, callback)
            );
        } else {
            this.remoteStore.searchEntities(searchQuery, new ResultCallback<List<PellatroEntity>>() {
                @Override
                public void onSuccess(List<PellatroEntity> list) {
                    callback.onSuccess(list);
                }
                @Override
                public void onError(Throwable error) {
                    // A remote failure falls back to the local database. A non-empty local result
                    // is reported as success and the error is dropped; only an empty result
                    // forwards the original error.
                    List<PellatroEntity> entities = localStore.searchAll(searchQuery);
                    if (!entities.isEmpty()) {
                        callback.onSuccess(entities);
                    } else {
                        callback.onError(error);
                    }
                }
            });
        }
    }

    @Override
    public void getVenues(ResultCallback<VenueGroup> callback) {
        this.remoteStore.getVenues(callback);
    }

    @Override
    public void getRoute(PellatroProvider from, PellatroProvider to, DirectionMode mode, ResultCallback<Direction> callback) {
        AsyncTask.execute(() -> {
            this.fetchDirections(from, to, mode, callback);
        });
    }

    @Override
    public void getPlaceWithName(String placeId, Venue filterOptions, ResultCallback<Place> callback) {
        AsyncTask.execute(() -> loadCachedPlace(placeId, filterOptions, callback));
    }

    @Override
    public void getPlace(String placeId, ResultCallback<Place> callback) {
        AsyncTask.execute(() -> loadCachedUniverse(placeId, callback));
    }

    @Override
    public void getPlacesByVenue(String placeListId, ResultCallback<List<Place>> callback) {
        AsyncTask.execute(() -> loadCachedUniverses(placeListId, callback));
    }

    @Override
    public void getPlacesByFloor(String venueId, ResultCallback<List<Place>> callback) {
        // When the venue has offline regions, the database is the only source: its result is
        // returned even if empty, with no remote retry.
        if (this.localStore.hasOfflineRegions(venueId)) {
            AsyncTask.execute(() -> this.loadCachedVenue(venueId, callback));
        } else {
            this.remoteStore.getPlacesByFloor(venueId, callback);
        }
    }

    @Override
    public void getFloors(String venueId, ResultCallback<List<PellatroEntity>> callback) {
        if (this.localStore.hasOfflineRegions(venueId)) {
            AsyncTask.execute(() -> this.loadCachedLayers(venueId, callback));
        } else {
            this.remoteStore.getFloors(venueId, callback);
        }
    }

    @Override
    public void checkAuthentication(ResultCallback<ResultFlag> callback) {
        this.remoteStore.checkAuthentication(new ResultCallback<ResultFlag>() {
            @Override
            public void onSuccess(ResultFlag resultFlag) {
                // Records the verdict together with the key it was obtained for, so the fallback
                // in onError can tell whether the verdict still applies.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("whiteLabel", resultFlag.getValue());
                editor.putString("api_key", configuration.getApiKey());
                editor.apply();
                callback.onSuccess(resultFlag);
            }

            @Override
            public void onError(Throwable error) {
                // On failure, the stored whiteLabel flag is reused only when the saved api_key
                // equals the current one; any other key yields an Invalid api key error.
                String apiKey = preferences.getString("api_key","");
                if (configuration.getApiKey().equals(apiKey)) {
                    // The flag defaults to false if it was never written.
                    ResultFlag resultFlag = new ResultFlag(preferences.getBoolean("whiteLabel", false));
                    callback.onSuccess(resultFlag);
                } else {
                    callback.onError(new Throwable("Invalid api key"));
                }
            }
        });
    }

    @Override
    public void getVenue(String id, ResultCallback<Venue> callback) {
        AsyncTask.execute(() -> loadCachedPlaceList(id, callback));
    }

    private void returnCachedItem(SearchQuery searchQuery, ResultCallback<List<PellatroEntity>> callback) {
        callback.onSuccess(localStore.searchAll(searchQuery));
    }

    /**
     * Tries DirectionCalculator on the local store first. A null result or a JSONException sends
     * the same request to the remote client, so a local failure never reaches the callback
     * directly.
     */
    private void fetchDirections(PellatroProvider from, PellatroProvider to, DirectionMode mode, ResultCallback<Direction> callback) {
        try {
            Direction direction = DirectionCalculator.compute(this.localStore, from, to, mode);
            if (direction != null) {
                callback.onSuccess(direction);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.remoteStore.getRoute(from, to, mode, callback);
    }

    private boolean hasLocalData(SearchQuery searchQuery) {
        return searchQuery.getVenueId() != null && searchQuery.getUniverseId() != null && this.localStore.hasOfflineRegion(searchQuery.getVenueId(), searchQuery.getUniverseId());
    }

    /**
     * Returns whatever getMainFroms gives, even an empty list, without consulting the remote
     * client.
     */
    private void loadCachedVenue(String venueId, ResultCallback<List<Place>> callback) {
        callback.onSuccess(localStore.getMainFroms(venueId));
    }

    private void loadCachedPlace(String placeId, Venue filterOptions, ResultCallback<Place> callback) {
        // filterOptions must be non-null, because its id scopes the name lookup.
        Place cachedPlace = localStore.getPlaceByName(placeId, filterOptions.getId());
        if (cachedPlace != null) {
            callback.onSuccess(cachedPlace);
            return;
        }

        this.remoteStore.getPlaceWithName(placeId, filterOptions, callback);
    }

    private void loadCachedLayers(String venueId, ResultCallback<List<PellatroEntity>> callback) {
        callback.onSuccess(localStore.getMainSearches(venueId));
    }

    private void loadCachedUniverse(String universeId, ResultCallback<Place> callback) {
        Place cachedUniverse = localStore.getPlaceById(universeId);
        if (cachedUniverse != null) {
            callback.onSuccess(cachedUniverse);
            return;
        }

        this.remoteStore.getPlace(universeId, callback);
    }

    private void fetchVenueLayers(String placeId, ResultCallback<PlaceDetails> callback) {
        this.remoteStore.getPlaceDetails(placeId, callback);
    }

    private void loadCachedUniverses(String placeListId, ResultCallback<List<Place>> callback) {
        List<Place> cachedUniverses = localStore.getPlacesOfPlacelist(placeListId);

        // An empty list counts as a miss, so a place list with no cached places is always
        // requested again from the remote client.
        if (!cachedUniverses.isEmpty()) {
            callback.onSuccess(cachedUniverses);
            return;
        }

        this.remoteStore.getPlacesByVenue(placeListId, callback);
    }

    private void loadCachedPlaceList(String placeListId, ResultCallback<Venue> callback) {
        // A null venue is a miss and falls through to the remote client.
        Venue cachedPlaceList = localStore.getVenueById(placeListId);
        if (cachedPlaceList != null) {
            callback.onSuccess(cachedPlaceList);
            return;
        }

        this.remoteStore.getVenue(placeListId, callback);
    }

    private void fetchVenue(String venueId, ResultCallback<VenueDetails> callback) {
        this.remoteStore.getCategory(venueId, callback);
    }

    /**
     * Package-private accessors that DataLoader uses after casting the ApiProvider instance back
     * to CachedApiClient.
     */
    PlaceDatabase getLocalStore() {
        return this.localStore;
    }

    RemoteDataSource getDataLoader() {
        return this.dataLoader;
    }
}
