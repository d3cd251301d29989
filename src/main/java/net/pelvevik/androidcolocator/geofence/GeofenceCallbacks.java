/*
 * Callback contract for geofence additions and removals, with a nested success-or-failure
 * listener.
 */
package net.pelvevik.androidcolocator.geofence;

public interface GeofenceCallbacks {
    void onGeofenceAdded(LocationStatus status);
    void onGeofenceRemoved(LocationBatch status);

    interface ResultListener {
        void onSuccess();
        void onFailure();
    }
}
