// Stand-in for the indoor-map SDK's direction end point (vendor repo, not served): what a directions
// request sends for one end, either a place or a position on a floor.
package io.pellatro.mapwizesdk.api;

public class Waypoint {
    private final Double latitude;
    private final Double longitude;
    private final Double floor;
    private final String label;
    private final String placeId;
    private final String venueId;

    private Waypoint(Builder builder) {
        latitude = builder.latitude;
        longitude = builder.longitude;
        floor = builder.floor;
        label = builder.label;
        placeId = builder.placeId;
        venueId = builder.venueId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getFloor() {
        return floor;
    }

    public String getLabel() {
        return label;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getVenueId() {
        return venueId;
    }

    @Override
    public String toString() {
        return "Waypoint{latitude=" + latitude + ", longitude=" + longitude + ", floor=" + floor
                + ", label='" + label + "', placeId='" + placeId + "', venueId='" + venueId + "'}";
    }

    public static class Builder {
        private Double latitude;
        private Double longitude;
        private Double floor;
        private String label;
        private String placeId;
        private String venueId;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder floor(Double floor) {
            this.floor = floor;
            return this;
        }

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public Builder placeId(String placeId) {
            this.placeId = placeId;
            return this;
        }

        public Builder venueId(String venueId) {
            this.venueId = venueId;
            return this;
        }

        public Waypoint build() {
            return new Waypoint(this);
        }
    }
}
