/*
 * Gathers the start-up state for a map by copying the plain values from MapOptions at once. It
 * then fetches the place, category and universe the options name through PellatroApi. Lookups run
 * one after another through nested callbacks, and each branch ends in one onLoaded call whether
 * they succeed or fail. A failed lookup just leaves its field null.
 */
package io.pellatro.mapwizesdk.map;

import android.content.Context;

import androidx.core.content.ContextCompat;

import io.pellatro.mapwizesdk.api.QueryFilter;
import io.pellatro.mapwizesdk.api.Universe;
import io.pellatro.mapwizesdk.api.VenueDetails;

import net.pelvevik.androidcolocator.pellatro.PellatroApi;
import net.pelvevik.androidcolocator.pellatro.PlaceDetails;
import net.pelvevik.androidcolocator.pellatro.ResultCallback;
import com.dravono.apps.android.confex.R;

class MapOptionsLoader {
    /**
     * place holds the loaded Universe, floor holds the category's VenueDetails, and venue holds
     * the PlaceDetails.
     */
    Universe place;
    VenueDetails floor;
    PlaceDetails venue;
    Double zoom;
    String placeName;
    QueryFilter options;
    String styleColor;

    boolean clustering = true;

    /**
     * Only a non-null organization id and non-null venue ids are set on the filter.
     */
    private static QueryFilter buildOptions(final MapOptions initOptions) {
        QueryFilter.Builder builder = new QueryFilter.Builder();
        if (initOptions.getOrganizationId() != null) {
            builder.setOrganizationId(initOptions.getOrganizationId());
        }
        if (initOptions.getVenueIds() != null) {
            builder.setVenueIds(initOptions.getVenueIds());
        }
        return builder.build();
    }

    static void load(
            final MapOptions initOptions,
            final PellatroApi apiCore,
            final Context appContext,
            final LoadCallback loadCallback
    ) {
        final MapOptionsLoader loader = new MapOptionsLoader();
        loader.zoom = initOptions.getZoom();
        loader.placeName = initOptions.getPlaceName();
        loader.options = buildOptions(initOptions);
        loader.clustering = initOptions.isClustering();

        // Falls back to the default theme color when no style color is given
        String overrideStyle = initOptions.getStyleColor();
        if (overrideStyle == null) {
            // The mask drops the alpha byte of the resource color, e.g. 0xFF3366CC becomes
            // 0x3366CC and the string "#3366cc".
            overrideStyle = "#" + Integer.toHexString(ContextCompat.getColor(appContext, R.color.default_style_color) & 0x00ffffff);
        }
        loader.styleColor = overrideStyle;

        ResultCallback<Universe> placeLoadCallback = new ResultCallback<Universe>() {
            @Override
            public void onSuccess(Universe place) {
                loader.place = place;
                loadCallback.onLoaded(loader);
            }

            @Override
            public void onError(Throwable throwable) {
                loadCallback.onLoaded(loader);
            }
        };

        // Precedence is placeId, then categoryId, then venueId; after a place or category lookup,
        // venueId is still used to fetch the universe.
        if (initOptions.getPlaceId() != null) {
            apiCore.getPlaceDetails(initOptions.getPlaceId(), new ResultCallback<PlaceDetails>() {
                @Override
                public void onSuccess(PlaceDetails place) {
                    loader.venue = place;
                    if (place.getFloor() != null) {
                        // The place's floor number replaces the zoom taken from the options.
                        loader.zoom = place.getFloor().getNumber();
                    }
                    if (initOptions.getVenueId() != null) {
                        apiCore.getUniverse(initOptions.getVenueId(), placeLoadCallback);
                    } else {
                        // Without a venue id, the place's first universe is used.
                        loader.place = place.getUniverses().get(0);
                        loadCallback.onLoaded(loader);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    loadCallback.onLoaded(loader);
                }
            });
        } else if (initOptions.getCategoryId() != null) {
            apiCore.getCategory(initOptions.getCategoryId(), new ResultCallback<VenueDetails>() {
                @Override
                public void onSuccess(VenueDetails category) {
                    loader.floor = category;
                    if (initOptions.getVenueId() != null) {
                        apiCore.getUniverse(initOptions.getVenueId(), placeLoadCallback);
                    } else {
                        loadCallback.onLoaded(loader);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    loadCallback.onLoaded(loader);
                }
            });
        } else if (initOptions.getVenueId() != null) {
            apiCore.getUniverse(initOptions.getVenueId(), placeLoadCallback);
        } else {
            // With no id given, onLoaded runs synchronously before load returns, while every other
            // branch calls it from an API callback.
            loadCallback.onLoaded(loader);
        }
    }

    interface LoadCallback {
        void onLoaded(MapOptionsLoader options);
    }
}
