package net.pelvevik.androidcolocator.geofence;

public interface GeofenceCallbacks2 {

    /**
     * Outcome callbacks that carry no data, only success or failure.
     */
    interface ResultListener {
        void onSuccess();
        void onFailure();
    }

}
