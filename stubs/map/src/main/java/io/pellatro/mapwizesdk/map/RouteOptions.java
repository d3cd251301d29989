// Stand-in for the indoor-map SDK's direction options (vendor repo, not served): how a direction is
// drawn (line color, start and end markers, centering on the start).
package io.pellatro.mapwizesdk.map;

public class RouteOptions {
    private final boolean centerOnStart;
    private final MarkerOptions startMarkerOptions;
    private final MarkerOptions endMarkerOptions;
    private final String lineColor;

    private RouteOptions(Builder builder) {
        centerOnStart = builder.centerOnStart;
        startMarkerOptions = builder.startMarkerOptions;
        endMarkerOptions = builder.endMarkerOptions;
        lineColor = builder.lineColor;
    }

    public boolean isCenterOnStart() {
        return centerOnStart;
    }

    public MarkerOptions getStartMarkerOptions() {
        return startMarkerOptions;
    }

    public MarkerOptions getEndMarkerOptions() {
        return endMarkerOptions;
    }

    public String getLineColor() {
        return lineColor;
    }

    public static class Builder {
        private boolean centerOnStart = true;
        private MarkerOptions startMarkerOptions = new MarkerOptions.Builder().setIcon("pellatro_default_direction_start_marker_icon").build();
        private MarkerOptions endMarkerOptions = new MarkerOptions.Builder().setIcon("pellatro_default_direction_end_marker_icon").build();
        private String lineColor = "#2196f3";

        public Builder centerOnStart(boolean centerOnStart) {
            this.centerOnStart = centerOnStart;
            return this;
        }

        public Builder startMarkerOptions(MarkerOptions options) {
            this.startMarkerOptions = options;
            return this;
        }

        public Builder endMarkerOptions(MarkerOptions options) {
            this.endMarkerOptions = options;
            return this;
        }

        public Builder lineColor(String lineColor) {
            this.lineColor = lineColor;
            return this;
        }

        public RouteOptions build() {
            return new RouteOptions(this);
        }
    }
}
