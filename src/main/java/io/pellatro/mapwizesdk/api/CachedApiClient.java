package io.pellatro.mapwizesdk.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.util.List;

import org.json.JSONException;

/**
 * Serves requests from the local PlaceDatabase when possible and from PellatroRestClient otherwise.
 * Work started with AsyncTask.execute runs on a background thread, so those callbacks are not
 * called on the main thread.
 */
class CachedApiClient implements net.pelvevik.androidcolocator.ci.i {

    private PlaceDatabase localStore;
    private PellatroRestClient remoteStore;
    private net.pelvevik.androidcolocator.di.a configuration;
    private RemoteDataSource dataLoader;
    private SharedPreferences preferences;

    CachedApiClient(net.pelvevik.androidcolocator.di.a configuration) {
        this.configuration = configuration;

        // init must run before any lookup below uses the store.
        this.localStore = new PlaceDatabase();
        localStore.init(configuration.c());
        this.remoteStore = new PellatroRestClient(configuration);
        this.dataLoader = new RemoteDataSource(configuration);

        preferences = configuration.c().getSharedPreferences("SDKConfig", Context.MODE_PRIVATE);
    }

    @Override
    public void a(String placeId, net.pelvevik.androidcolocator.ci.a<net.pelvevik.androidcolocator.ci.l> callback) {
        AsyncTask.execute(() -> this.fetchVenueLayers(placeId, callback));
    }

    @Override
    public void b(String venueId, net.pelvevik.androidcolocator.ci.a<Universe> callback) {
        // Answers at once on the calling thread with a Universe built from the id and an empty
        // name; no lookup is made.
        callback.onSuccess(new Universe(venueId,""));
    }

    @Override
    public void c(String categoryId, net.pelvevik.androidcolocator.ci.a<VenueDetails> callback) {
        AsyncTask.execute(() -> this.fetchVenue(categoryId, callback));
    }

    @Override
    public void d(net.pelvevik.androidcolocator.ci.h issue, net.pelvevik.androidcolocator.ci.b listener) {
        this.remoteStore.reportIssue(issue, listener);
    }

    @Override
    public void e(SearchQuery searchQuery, net.pelvevik.androidcolocator.ci.a<List<net.pelvevik.androidcolocator.ci.k>> callback) {
        // Local search is used only when venue and universe ids are both set and offline data
        // exists for that pair.
        if (this.hasLocalData(searchQuery)) {
            AsyncTask.execute(() ->
                    this.returnCachedItem(searchQuery, callback)
            );
        } else {
            this.remoteStore.search(searchQuery, new net.pelvevik.androidcolocator.ci.a<List<net.pelvevik.androidcolocator.ci.k>>() {
                @Override
                public void onSuccess(List<net.pelvevik.androidcolocator.ci.k> list) {
                    callback.onSuccess(list);
                }
                @Override
                public void b(Throwable error) {
                    // A remote failure falls back to a local search; an empty local result passes
                    // the original error on.
                    List<net.pelvevik.androidcolocator.ci.k> entities = localStore.search(searchQuery);
                    if (!entities.isEmpty()) {
                        callback.onSuccess(entities);
                    } else {
                        callback.b(error);
                    }
                }
            });
        }
    }

    @Override
    public void f(net.pelvevik.androidcolocator.ci.a<VenueGroup> callback) {
        this.remoteStore.fetchVenueGroup(callback);
    }

    @Override
    public void g(net.pelvevik.androidcolocator.ci.c from, net.pelvevik.androidcolocator.ci.c to, DirectionMode mode, net.pelvevik.androidcolocator.ci.a<Direction> callback) {
        AsyncTask.execute(() -> {
            this.fetchDirections(from, to, mode, callback);
        });
    }

    @Override
    public void h(String placeId, Venue filterOptions, net.pelvevik.androidcolocator.ci.a<Place2> callback) {
        AsyncTask.execute(() -> loadCachedPlace(placeId, filterOptions, callback));
    }

    @Override
    public void i(String placeId, net.pelvevik.androidcolocator.ci.a<Place2> callback) {
        AsyncTask.execute(() -> loadCachedUniverse(placeId, callback));
    }

    @Override
    public void j(String placeListId, net.pelvevik.androidcolocator.ci.a<List<Place2>> callback) {
        AsyncTask.execute(() -> loadCachedUniverses(placeListId, callback));
    }

    @Override
    public void k(String venueId, net.pelvevik.androidcolocator.ci.a<List<Place2>> callback) {
        // Offline regions decide the source; without them the remote call starts on the calling
        // thread.
        if (this.localStore.hasOfflineRegions(venueId)) {
            AsyncTask.execute(() -> this.loadCachedVenue(venueId, callback));
        } else {
            this.remoteStore.fetchPlacesByVenue(venueId, callback);
        }
    }

    @Override
    public void l(String venueId, net.pelvevik.androidcolocator.ci.a<List<net.pelvevik.androidcolocator.ci.k>> callback) {
        if (this.localStore.hasOfflineRegions(venueId)) {
            AsyncTask.execute(() -> this.loadCachedLayers(venueId, callback));
        } else {
            this.remoteStore.fetchEntitiesByVenue(venueId, callback);
        }
    }

    @Override
    public void m(net.pelvevik.androidcolocator.ci.a<net.pelvevik.androidcolocator.ci.m> callback) {
        this.remoteStore.checkAuthentication(new net.pelvevik.androidcolocator.ci.a<net.pelvevik.androidcolocator.ci.m>() {
            @Override
            public void onSuccess(net.pelvevik.androidcolocator.ci.m resultFlag) {
                // Storing the flag together with the current api key lets a later offline check
                // accept only that same key.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("whiteLabel", resultFlag.a());
                editor.putString("api_key", configuration.a());
                // apply writes to disk asynchronously; the callback gets the result without
                // waiting for the write.
                editor.apply();
                callback.onSuccess(resultFlag);
            }

            @Override
            public void b(Throwable error) {
                // On failure, the stored flag is replayed (false if never stored) only when the
                // stored key matches the current one.
                String apiKey = preferences.getString("api_key","");
                if (configuration.a().equals(apiKey)) {
                    net.pelvevik.androidcolocator.ci.m resultFlag = new net.pelvevik.androidcolocator.ci.m(preferences.getBoolean("whiteLabel", false));
                    callback.onSuccess(resultFlag);
                } else {
                    callback.b(new Throwable("Invalid api key"));
                }
            }
        });
    }

    @Override
    public void n(String id, net.pelvevik.androidcolocator.ci.a<Venue> callback) {
        AsyncTask.execute(() -> loadCachedPlaceList(id, callback));
    }

    private void returnCachedItem(SearchQuery searchQuery, net.pelvevik.androidcolocator.ci.a<List<net.pelvevik.androidcolocator.ci.k>> callback) {
        callback.onSuccess(localStore.search(searchQuery));
    }

    private void fetchDirections(net.pelvevik.androidcolocator.ci.c from, net.pelvevik.androidcolocator.ci.c to, DirectionMode mode, net.pelvevik.androidcolocator.ci.a<Direction> callback) {
        try {
            // Local routing comes first; a null result or a JSONException falls through to the
            // server request.
            Direction direction = DirectionCalculator.compute(this.localStore, from, to, mode);
            if (direction != null) {
                callback.onSuccess(direction);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.remoteStore.fetchDirection(from, to, mode, callback);
    }

    private boolean hasLocalData(SearchQuery searchQuery) {
        return searchQuery.getVenueId() != null && searchQuery.getUniverseId() != null && this.localStore.hasOfflineData(searchQuery.getVenueId(), searchQuery.getUniverseId());
    }

    private void loadCachedVenue(String venueId, net.pelvevik.androidcolocator.ci.a<List<Place2>> callback) {
        callback.onSuccess(localStore.getPlacesByVenue(venueId));
    }

    private void loadCachedPlace(String placeId, Venue filterOptions, net.pelvevik.androidcolocator.ci.a<Place2> callback) {
        // filterOptions must be non-null; its id selects the venue for the local lookup.
        Place2 cachedPlace = localStore.getPlaceInVenue(placeId, filterOptions.getId());
        if (cachedPlace != null) {
            callback.onSuccess(cachedPlace);
            return;
        }

        this.remoteStore.fetchPlaceInVenue(placeId, filterOptions, callback);
    }

    private void loadCachedLayers(String venueId, net.pelvevik.androidcolocator.ci.a<List<net.pelvevik.androidcolocator.ci.k>> callback) {
        callback.onSuccess(localStore.getEntitiesByVenue(venueId));
    }

    private void loadCachedUniverse(String universeId, net.pelvevik.androidcolocator.ci.a<Place2> callback) {
        Place2 cachedUniverse = localStore.getPlace(universeId);
        if (cachedUniverse != null) {
            callback.onSuccess(cachedUniverse);
            return;
        }

        // A cache miss goes remote from the background thread this method runs on.
        this.remoteStore.fetchPlace(universeId, callback);
    }

    private void fetchVenueLayers(String placeId, net.pelvevik.androidcolocator.ci.a<net.pelvevik.androidcolocator.ci.l> callback) {
        this.remoteStore.fetchPlaceDetails(placeId, callback);
    }

    private void loadCachedUniverses(String placeListId, net.pelvevik.androidcolocator.ci.a<List<Place2>> callback) {
        List<Place2> cachedUniverses = localStore.getPlacesByPlaceList(placeListId);

        // An empty cached list is treated as a miss and triggers the remote fetch.
        if (!cachedUniverses.isEmpty()) {
            callback.onSuccess(cachedUniverses);
            return;
        }

        this.remoteStore.fetchPlacesByPlaceList(placeListId, callback);
    }

    private void loadCachedPlaceList(String placeListId, net.pelvevik.androidcolocator.ci.a<Venue> callback) {
        Venue cachedPlaceList = localStore.getVenue(placeListId);
        if (cachedPlaceList != null) {
            callback.onSuccess(cachedPlaceList);
            return;
        }

        this.remoteStore.fetchVenue(placeListId, callback);
    }

    private void fetchVenue(String venueId, net.pelvevik.androidcolocator.ci.a<VenueDetails> callback) {
        this.remoteStore.fetchVenueDetails(venueId, callback);
    }

    PlaceDatabase getLocalStore() {
        return this.localStore;
    }

    RemoteDataSource getDataLoader() {
        return this.dataLoader;
    }
}
