/*
 * Builds Mapbox camera positions from two kinds of venue details, returning null when given null.
 * The first copies target, tilt, bearing and zoom, and defaults the zoom to 16 when it is missing.
 * The second targets the marker and takes the zoom from the style, defaulting to 17 when there is
 * no style.
 */
package net.pelvevik.androidcolocator.mapgeo;

import com.mapbox.mapboxsdk.camera.CameraPosition;

import io.pellatro.mapwizesdk.api.VenueDetails;

import net.pelvevik.androidcolocator.pellatro.PlaceDetails;

public class CameraPositions {
    public static CameraPosition pellatroToCameraPosition(VenueDetails venueDetails) {
        return venueDetails == null ? null : new CameraPosition.Builder()
            .target(venueDetails.getTarget())
            .tilt(venueDetails.getTilt())
            .bearing(venueDetails.getBearing())
            .zoom((double)(venueDetails.getZoom() != null ? (double) venueDetails.getZoom() : 16))
            .build();
    }

    public static CameraPosition venueToCameraPosition(PlaceDetails venueDetails) {
        return venueDetails == null ? null : new CameraPosition.Builder()
                .target(venueDetails.getMarker())
                .zoom((double) (venueDetails.getStyle() != null ? venueDetails.getStyle().getZoom() : 17.0))
                .build();
    }
}
