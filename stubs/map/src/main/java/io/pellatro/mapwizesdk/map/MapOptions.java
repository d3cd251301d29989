// Stand-in for the indoor-map SDK's map options (vendor repo, not served): what the map opens on.
// In the SDK's loader, "zoom" is the floor to open on and "placeName" the language.
package io.pellatro.mapwizesdk.map;

import java.util.List;

public class MapOptions {
    private final String venueId;
    private final String placeId;
    private final String categoryId;
    private final String organizationId;
    private final List<String> venueIds;
    private final Double zoom;
    private final String placeName;
    private final boolean clustering;
    private final String styleColor;

    private MapOptions(Builder builder) {
        venueId = builder.venueId;
        placeId = builder.placeId;
        categoryId = builder.categoryId;
        organizationId = builder.organizationId;
        venueIds = builder.venueIds;
        zoom = builder.zoom;
        placeName = builder.placeName;
        clustering = builder.clustering;
        styleColor = builder.styleColor;
    }

    public String getVenueId() {
        return venueId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public List<String> getVenueIds() {
        return venueIds;
    }

    public Double getZoom() {
        return zoom;
    }

    public String getPlaceName() {
        return placeName;
    }

    public boolean isClustering() {
        return clustering;
    }

    public String getStyleColor() {
        return styleColor;
    }

    public static class Builder {
        private String venueId;
        private String placeId;
        private String categoryId;
        private String organizationId;
        private List<String> venueIds;
        private Double zoom;
        private String placeName;
        private boolean clustering = true;
        private String styleColor;

        public Builder venueId(String venueId) {
            this.venueId = venueId;
            return this;
        }

        public Builder placeId(String placeId) {
            this.placeId = placeId;
            return this;
        }

        public Builder categoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder organizationId(String organizationId) {
            this.organizationId = organizationId;
            return this;
        }

        public Builder venueIds(List<String> venueIds) {
            this.venueIds = venueIds;
            return this;
        }

        public Builder zoom(Double floor) {
            this.zoom = floor;
            return this;
        }

        public Builder placeName(String language) {
            this.placeName = language;
            return this;
        }

        public Builder clustering(boolean clustering) {
            this.clustering = clustering;
            return this;
        }

        public Builder styleColor(String styleColor) {
            this.styleColor = styleColor;
            return this;
        }

        public MapOptions build() {
            return new MapOptions(this);
        }
    }
}
