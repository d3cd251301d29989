// Stand-in for the indoor-map SDK's tracking mode (vendor repo, not served): whether the camera
// follows the user's location.
package io.pellatro.mapwizesdk.map;

public enum TrackingMode {
    NONE,
    FOLLOW_USER,
    FOLLOW_USER_AND_HEADING
}
