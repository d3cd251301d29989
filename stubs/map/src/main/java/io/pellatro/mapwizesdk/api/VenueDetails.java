// Stand-in for io.mapwize.mapwizesdk.api.VenueDetails, renamed io.pellatro (indoor-map SDK, vendor
// repo, not served): a venue's default camera.
package io.pellatro.mapwizesdk.api;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class VenueDetails {
    private final String id;
    private final String name;
    private final LatLng target;
    private final Double zoom;
    private final Double bearing;
    private final Double tilt;

    VenueDetails(String id, String name, LatLng target, Double zoom, Double bearing, Double tilt) {
        this.id = id;
        this.name = name;
        this.target = target;
        this.zoom = zoom;
        this.bearing = bearing;
        this.tilt = tilt;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LatLng getTarget() {
        return target;
    }

    public Double getZoom() {
        return zoom;
    }

    public double getBearing() {
        return bearing != null ? bearing : 0;
    }

    public double getTilt() {
        return tilt != null ? tilt : 0;
    }
}
