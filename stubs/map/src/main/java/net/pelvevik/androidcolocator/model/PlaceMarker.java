// Stand-in for the indoor-map SDK's venue preview (vendor repo, not served): a venue tapped on the
// map, with the camera to open it at.
package net.pelvevik.androidcolocator.model;

import com.mapbox.mapboxsdk.geometry.LatLng;

import net.pelvevik.androidcolocator.pellatro.PellatroApi;

public class PlaceMarker {
    private final String id;
    private final String title;
    private final String iconUrl;
    private final LatLng center;
    private final Double zoom;
    private final Double bearing;
    private final Double floor;
    private final Double tilt;
    private final PellatroApi api;

    public PlaceMarker(String id, String title, String iconUrl, LatLng center, Double zoom, Double bearing, Double floor,
            Double tilt, PellatroApi api) {
        this.id = id;
        this.title = title;
        this.iconUrl = iconUrl;
        this.center = center;
        this.zoom = zoom;
        this.bearing = bearing;
        this.floor = floor;
        this.tilt = tilt;
        this.api = api;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public LatLng getCenter() {
        return center;
    }

    public Double getZoom() {
        return zoom;
    }

    public double getBearing() {
        return bearing != null ? bearing : 0;
    }

    public Double getFloor() {
        return floor;
    }

    public double getTilt() {
        return tilt != null ? tilt : 0;
    }

    public PellatroApi getApi() {
        return api;
    }
}
