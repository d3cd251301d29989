package net.pelvevik.androidcolocator.api;

import io.reactivex.rxjava3.core.Completable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The tracking endpoint, relative to the tracking API URL of the app config.
 */
public interface TrackingApi {

    /**
     * Sends a JSON array of event bodies.
     */
    @POST("events")
    Completable sendEvents(@Body String events);
}
