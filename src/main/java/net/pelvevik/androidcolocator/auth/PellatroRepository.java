/*
 * Adapts the callback-based Pellatro ApiProvider calls for venues and places into RxJava Maybe
 * values. getVenue and getPlace each wrap a single API call in Maybe.create. getPlaceByVenueId
 * chains them, feeding the Venue from the first lookup into the second. The class holds no state;
 * every lookup goes through ApiProvider.getApiInstance().
 */
package net.pelvevik.androidcolocator.auth;

import io.pellatro.mapwizesdk.api.ApiProvider;
import io.pellatro.mapwizesdk.api.Place;
import io.pellatro.mapwizesdk.api.Venue;

import net.pelvevik.androidcolocator.pellatro.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeSource;

/**
 * Wraps the callback-based Pellatro API in Maybe values. Each Maybe built here ends in either
 * success or error and never completes empty, because the callbacks only call onSuccess or
 * onError.
 */
public final class PellatroRepository {
    /**
     * Runs once per subscription to the Maybe from getPlace. The callback forwards the place or
     * the error to the emitter and never calls onComplete.
     */
    private static final void fetchPlace$lambda$3(String exhibitorId, Venue venue, final MaybeEmitter emitter) {
        Intrinsics.checkNotNullParameter(exhibitorId, "$exhibitorId");
        Intrinsics.checkNotNullParameter(venue, "$venue");
        // The place is looked up by the exhibitorId string within the given venue.
        ApiProvider.getApiInstance().getPlaceWithName(exhibitorId, venue, new ResultCallback<Place>() {
            @Override
            public void onSuccess(Place place) {
                Intrinsics.checkNotNullParameter(place, "place");
                emitter.onSuccess(place);
            }

            @Override
            public void onError(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Passes the venue from the first lookup on to getPlace for the second lookup.
     */
    private static final MaybeSource getPlaceByVenueId$lambda$4(PellatroRepository this$0, String exhibitorId, Venue venue) {
        // The venue is checked for null before getPlace runs, so a null Venue fails the chain
        // instead of reaching the API.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(exhibitorId, "$exhibitorId");
        Intrinsics.checkNotNullExpressionValue(venue, "venue");
        return this$0.getPlace(exhibitorId, venue);
    }

    private static final void fetchVenue$lambda$1(String venueId, final MaybeEmitter emitter) {
        Intrinsics.checkNotNullParameter(venueId, "$venueId");
        ApiProvider.getApiInstance().getVenue(venueId, new ResultCallback<Venue>() {
            @Override
            public void onSuccess(Venue venue) {
                Intrinsics.checkNotNullParameter(venue, "venue");
                emitter.onSuccess(venue);
            }

            @Override
            public void onError(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Calling this does no work. The API request starts only when the returned Maybe is
     * subscribed, and again on every further subscription.
     */
    public final Maybe<Place> getPlace(final String exhibitorId, final Venue venue) {
        Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
        Intrinsics.checkNotNullParameter(venue, "venue");
        // If the subscriber has already disposed when the callback fires, RxJava's emitter ignores
        // onSuccess.
        Maybe<Place> maybe = Maybe.create(emitter -> fetchPlace$lambda$3(exhibitorId, venue, emitter));
        Intrinsics.checkNotNullExpressionValue(maybe, "create { emitter ->\n        PellatroApiFactory.getApi().getPlaceWithName(exhibitorId, venue, object : ApiCallback<Place> {\n            override fun onSuccess(place: Place) {\n                emitter.onSuccess(place)\n            }\n\n            override fun onFailure(throwable: Throwable) {\n                emitter.onError(throwable)\n            }\n        })\n    }");
        return maybe;
    }

    /**
     * Two sequential API calls. If getVenue fails, the error reaches the subscriber and getPlace
     * is never started.
     */
    public final Maybe<Place> getPlaceByVenueId(String exhibitorId, String venueId) {
        Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
        Intrinsics.checkNotNullParameter(venueId, "venueId");
        final PellatroRepository this$0 = this;
        // flatMap starts the place lookup only after a venue has been emitted.
        Maybe<Place> maybe = getVenue(venueId).flatMap(venue -> getPlaceByVenueId$lambda$4(this$0, exhibitorId, venue));
        Intrinsics.checkNotNullExpressionValue(maybe, "getVenue(venueId)\n        .flatMap { venue ->\n            getPlace(exhibitorId, venue)\n        }");
        return maybe;
    }

    /**
     * Lazy like getPlace: the venue request is sent on each subscription to the returned Maybe.
     */
    public final Maybe<Venue> getVenue(final String venueId) {
        Intrinsics.checkNotNullParameter(venueId, "venueId");
        Maybe<Venue> maybe = Maybe.create(emitter -> fetchVenue$lambda$1(venueId, emitter));
        Intrinsics.checkNotNullExpressionValue(maybe, "create { emitter ->\n        PellatroApiFactory.getApi().getVenue(venueId, object : ApiCallback<Venue> {\n            override fun onSuccess(venue: Venue) {\n                emitter.onSuccess(venue)\n            }\n\n            override fun onFailure(throwable: Throwable) {\n                emitter.onError(throwable)\n            }\n        })\n    }");
        return maybe;
    }
}
