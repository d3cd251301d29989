// Stand-in for com.mapbox.mapboxsdk.location.LocationComponentOptions (Mapbox Maps SDK >= 7, not
// served): the look of the user's location puck, kept as set.
package com.mapbox.mapboxsdk.location;

import android.content.Context;

public class LocationComponentOptions {
    private final float elevation;
    private final float accuracyAlpha;
    private final int accuracyColor;
    private final int foregroundTintColor;
    private final int backgroundTintColor;
    private final int pulseColor;
    private final boolean pulseEnabled;
    private final float minZoomIconScale;
    private final float trackingInitialMoveThreshold;
    private final float trackingMultiFingerMoveThreshold;

    LocationComponentOptions(Builder builder) {
        elevation = builder.elevation;
        accuracyAlpha = builder.accuracyAlpha;
        accuracyColor = builder.accuracyColor;
        foregroundTintColor = builder.foregroundTintColor;
        backgroundTintColor = builder.backgroundTintColor;
        pulseColor = builder.pulseColor;
        pulseEnabled = builder.pulseEnabled;
        minZoomIconScale = builder.minZoomIconScale;
        trackingInitialMoveThreshold = builder.trackingInitialMoveThreshold;
        trackingMultiFingerMoveThreshold = builder.trackingMultiFingerMoveThreshold;
    }

    /**
     * The context is ignored here: defaults are fixed in the Builder, with every color 0, where
     * the Mapbox SDK reads them from the theme's location component style.
     */
    public static Builder builder(Context context) {
        return new Builder();
    }

    public float elevation() {
        return elevation;
    }

    public float accuracyAlpha() {
        return accuracyAlpha;
    }

    public int accuracyColor() {
        return accuracyColor;
    }

    public int foregroundTintColor() {
        return foregroundTintColor;
    }

    public int backgroundTintColor() {
        return backgroundTintColor;
    }

    public int pulseColor() {
        return pulseColor;
    }

    public boolean pulseEnabled() {
        return pulseEnabled;
    }

    public float minZoomIconScale() {
        return minZoomIconScale;
    }

    public float trackingInitialMoveThreshold() {
        return trackingInitialMoveThreshold;
    }

    public float trackingMultiFingerMoveThreshold() {
        return trackingMultiFingerMoveThreshold;
    }

    public static class Builder {
        private float elevation = 4;
        private float accuracyAlpha = 0.15f;
        private int accuracyColor;
        private int foregroundTintColor;
        private int backgroundTintColor;
        private int pulseColor;
        private boolean pulseEnabled;
        private float minZoomIconScale = 0.6f;
        private float trackingInitialMoveThreshold;
        private float trackingMultiFingerMoveThreshold;

        public Builder elevation(float elevation) {
            this.elevation = elevation;
            return this;
        }

        public Builder accuracyAlpha(float accuracyAlpha) {
            this.accuracyAlpha = accuracyAlpha;
            return this;
        }

        public Builder accuracyColor(int accuracyColor) {
            this.accuracyColor = accuracyColor;
            return this;
        }

        public Builder foregroundTintColor(int foregroundTintColor) {
            this.foregroundTintColor = foregroundTintColor;
            return this;
        }

        public Builder backgroundTintColor(int backgroundTintColor) {
            this.backgroundTintColor = backgroundTintColor;
            return this;
        }

        public Builder pulseColor(int pulseColor) {
            this.pulseColor = pulseColor;
            return this;
        }

        public Builder pulseEnabled(boolean pulseEnabled) {
            this.pulseEnabled = pulseEnabled;
            return this;
        }

        public Builder minZoomIconScale(float minZoomIconScale) {
            this.minZoomIconScale = minZoomIconScale;
            return this;
        }

        public Builder trackingInitialMoveThreshold(float threshold) {
            this.trackingInitialMoveThreshold = threshold;
            return this;
        }

        public Builder trackingMultiFingerMoveThreshold(float threshold) {
            this.trackingMultiFingerMoveThreshold = threshold;
            return this;
        }

        /**
         * No value is checked in this stub's build, where the Mapbox SDK throws
         * IllegalArgumentException for a negative elevation.
         */
        public LocationComponentOptions build() {
            return new LocationComponentOptions(this);
        }
    }
}
