// Stand-in for com.mapbox.mapboxsdk.location.OnCameraTrackingChangedListener (Mapbox Maps SDK >= 7, not served).
package com.mapbox.mapboxsdk.location;

public interface OnCameraTrackingChangedListener {
    void onCameraTrackingDismissed();

    void onCameraTrackingChanged(int currentMode);
}
