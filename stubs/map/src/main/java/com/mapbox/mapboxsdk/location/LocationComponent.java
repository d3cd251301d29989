// Stand-in for com.mapbox.mapboxsdk.location.LocationComponent (Mapbox Maps SDK >= 7, not served).
// Nothing is drawn: once activated and enabled it takes fixes from its LocationEngine, keeps the last
// one and, while a tracking camera mode is set, moves the map camera to it.
package com.mapbox.mapboxsdk.location;

import android.location.Location;
import android.os.Looper;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Only setLocationComponentEnabled checks activation here. In the Mapbox SDK, other methods such
 * as setCameraMode and forceLocationUpdate also throw IllegalStateException before activation.
 * Nothing here ever calls onCameraTrackingDismissed, since this stub takes no touch gestures.
 */
public final class LocationComponent {
    private static final int CAMERA_MODE_NONE = 8;

    private final MapboxMap mapboxMap;
    private final List<OnCameraTrackingChangedListener> trackingListeners = new ArrayList<>();
    private LocationComponentOptions options;
    private LocationEngine locationEngine;
    private LocationEngineRequest locationEngineRequest;
    private boolean activated;
    private boolean enabled;
    private int renderMode = 18;
    private int cameraMode = CAMERA_MODE_NONE;
    private Location lastKnownLocation;

    private final LocationEngineCallback<LocationEngineResult> callback = new LocationEngineCallback<LocationEngineResult>() {
        @Override
        public void onSuccess(LocationEngineResult result) {
            if (result != null && result.getLastLocation() != null) {
                forceLocationUpdate(result.getLastLocation());
            }
        }

        @Override
        public void onFailure(Exception exception) {
        }
    };

    public LocationComponent(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    public void activateLocationComponent(LocationComponentActivationOptions activationOptions) {
        options = activationOptions.options;
        locationEngine = activationOptions.locationEngine;
        locationEngineRequest = activationOptions.locationEngineRequest;
        activated = true;
    }

    public boolean isLocationComponentActivated() {
        return activated;
    }

    /** Enabling asks the engine for updates and for its last fix; disabling stops the updates. */
    @SuppressWarnings("MissingPermission")
    public void setLocationComponentEnabled(boolean isEnabled) {
        if (!activated) {
            throw new IllegalStateException("The LocationComponent has to be activated with one of the "
                    + "LocationComponent#activateLocationComponent overloads before any other methods are invoked.");
        }
        enabled = isEnabled;
        if (locationEngine == null) {
            return;
        }
        if (isEnabled) {
            if (locationEngineRequest != null) {
                locationEngine.requestLocationUpdates(locationEngineRequest, callback, Looper.getMainLooper());
            }
            locationEngine.getLastLocation(callback);
        } else {
            locationEngine.removeLocationUpdates(callback);
        }
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }

    public void applyStyle(LocationComponentOptions options) {
        this.options = options;
    }

    public LocationComponentOptions getLocationComponentOptions() {
        return options;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    /**
     * Tracking here only recentres the camera on the last fix, at once and without animation.
     * Bearing-tracking modes do not turn the camera, as they do in the Mapbox SDK.
     */
    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
        for (OnCameraTrackingChangedListener listener : new ArrayList<>(trackingListeners)) {
            listener.onCameraTrackingChanged(cameraMode);
        }
        if (cameraMode != CAMERA_MODE_NONE && lastKnownLocation != null) {
            follow(lastKnownLocation);
        }
    }

    public int getCameraMode() {
        return cameraMode;
    }

    public void addOnCameraTrackingChangedListener(OnCameraTrackingChangedListener listener) {
        trackingListeners.add(listener);
    }

    public void forceLocationUpdate(Location location) {
        lastKnownLocation = location;
        if (enabled && cameraMode != CAMERA_MODE_NONE) {
            follow(location);
        }
    }

    public Location getLastKnownLocation() {
        return lastKnownLocation;
    }

    private void follow(Location location) {
        mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(new LatLng(location.getLatitude(), location.getLongitude())).build()));
    }
}
