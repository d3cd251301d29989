package io.pellatro.mapwizesdk.api;

import java.util.List;

import net.pelvevik.androidcolocator.config.Configuration;
import net.pelvevik.androidcolocator.pellatro.ValueCallback;

public class DataLoader {

    private PlaceDatabase localStore;
    private RemoteDataSource remoteStore;

    public DataLoader(Configuration configuration) {
        // The cast holds because getApiInstanceFor only ever stores CachedApiClient instances.
        CachedApiClient apiClient = (CachedApiClient) ApiProvider.getApiInstanceFor(configuration);
        this.localStore = apiClient.getLocalStore();
        this.remoteStore = apiClient.getDataLoader();
    }

    /**
     * A cached hit answers without any network call; silent skips the cache and always goes
     * remote.
     */
    public void loadContent(String venueId, String universeId, Double floor, boolean useCache, boolean silent, ValueCallback<VenueContent> callback) {

        // Retrieve venue content from local cache
        VenueContent cachedContent = localStore.getVenueContent(venueId, universeId, floor);

        // If local data and not silent update, then return local data
        if (cachedContent != null && !silent) {
            callback.onSuccess(cachedContent);
        } else {
            remoteStore.fetchVenueContent(venueId, universeId, floor, useCache, callback);
        }
    }

    public void loadVenue(String venueId, boolean useCache, boolean silent, ValueCallback<VenueMetadata> callback) {

        // Retrieve Venue metadata from local cache
        VenueMetadata cachedVenueData = localStore.getVenueMetadata(venueId);

        // If local data and not silent update, then return local data
        if (cachedVenueData != null && !silent) {
            callback.onSuccess(cachedVenueData);
        } else {
            remoteStore.fetchVenue(venueId, useCache, callback);
        }
    }

    public void loadVenueLayers(QueryFilter filter, boolean useCache, boolean silent, ValueCallback<VenueList> callback) {

        // Retrieve venues from local cache
        List<Venue> cachedVenueList = localStore.getVenues(filter);
        // Unlike the other loaders, the remote fetch always runs, so the callback can fire twice:
        // cached list first, then the remote result. An empty cached list counts as no cache.
        if (cachedVenueList != null && cachedVenueList.size() > 0 && !silent) {
            callback.onSuccess(new VenueList(cachedVenueList));
        }

        remoteStore.fetchVenues(filter, useCache, callback);
    }
}
