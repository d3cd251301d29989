package io.pellatro.mapwizesdk.map;

/**
 * Immutable holder of marker display options. The offset and padding arrays are stored as given,
 * not copied, so later changes to them show through.
 */
public class MarkerOptions {

    private final String icon;
    private final String title;
    private final Float scale;
    private final String id;
    private final String subtitle;
    private final String type;
    private final Float[] offset;
    private final Float[] padding;
    private final Float opacity;

    MarkerOptions(String icon, String title, Float scale, String id, String subtitle, String type,
                  Float[] offset, Float[] padding, Float opacity) {
        this.icon = icon;
        this.title = title;
        this.scale = scale;
        this.id = id;
        this.subtitle = subtitle;
        this.type = type;
        this.offset = offset;
        this.padding = padding;
        this.opacity = opacity;
    }

    /**
     * The type of marker.
     *
     * @return a String
     */
    public String getType() {
        return type;
    }

    /**
     * icon as id of image
     * @return icon name
     */
    public String getIcon() {
        return icon;
    }

    /**
     * Offset of icon
     * @return an array of floats
     */
    public Float[] getOffset() {
        return offset;
    }

    /**
     * scale of icon
     * @return a float
     */
    public Float getScale() {
        return scale;
    }

    /**
     * Title of the label
     * @return a String
     */
    public String getTitle() {
        return title;
    }

    /**
     * Subtitle of the label
     * @return a String
     */
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Optional id of the marker
     * @return a string
     */
    public String getId() {
        return id;
    }

    /**
     * Opacity of the marker
     * @return a float
     */
    public Float getOpacity() {
        return opacity;
    }

    /**
     * Padding of icon
     * @return an array of floats
     */
    public Float[] getPadding() {
        return padding;
    }

    public static class Builder {

        /**
         * Every marker gets this icon unless setIcon overrides it; all other options default to
         * null.
         */
        private String icon = "pellatro_default_marker_icon";
        private String title = null;
        private Float scale = null;
        private String id = null;
        private String subtitle = null;
        private String type = null;
        private Float[] offset = null;
        private Float[] padding = null;
        private Float opacity = null;

        /**
         * Each call returns a new object, but objects built from one builder share the same
         * arrays. Scale, id, subtitle, padding and opacity have no setter here, so markers built
         * through this builder always leave them null.
         */
        public MarkerOptions build() {
            return new MarkerOptions(icon, title, scale, id, subtitle, type, offset, padding, opacity);
        }


        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder setOffset(Float[] offset) {
            this.offset = offset;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
