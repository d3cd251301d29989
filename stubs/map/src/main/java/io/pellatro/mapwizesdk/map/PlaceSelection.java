// Stand-in for the indoor-map SDK's place preview (vendor repo, not served): a place tapped on the map.
package io.pellatro.mapwizesdk.map;

import io.pellatro.mapwizesdk.api.Position;

import net.pelvevik.androidcolocator.pellatro.PellatroApi;

import java.util.List;

public class PlaceSelection {
    private final String id;
    private final String title;
    private final String description;
    private final String iconUrl;
    private final Position position;
    private final double minZoom;
    private final PellatroApi api;
    private final List<String> externalIds;

    public PlaceSelection(String id, String title, String description, String iconUrl, Position position, double minZoom,
            PellatroApi api, List<String> externalIds) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.position = position;
        this.minZoom = minZoom;
        this.api = api;
        this.externalIds = externalIds;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Position getPosition() {
        return position;
    }

    public double getMinZoom() {
        return minZoom;
    }

    public PellatroApi getApi() {
        return api;
    }

    public List<String> getExternalIds() {
        return externalIds;
    }
}
