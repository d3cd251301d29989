// Stand-in for com.mapbox.mapboxsdk.location.LocationComponentActivationOptions (Mapbox Maps SDK >= 7, not served).
package com.mapbox.mapboxsdk.location;

import android.content.Context;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.mapboxsdk.maps.Style;

public class LocationComponentActivationOptions {
    final Context context;
    final Style style;
    final LocationComponentOptions options;
    final LocationEngine locationEngine;
    final LocationEngineRequest locationEngineRequest;

    LocationComponentActivationOptions(Builder builder) {
        context = builder.context;
        style = builder.style;
        options = builder.options;
        locationEngine = builder.locationEngine;
        locationEngineRequest = builder.locationEngineRequest;
    }

    public static Builder builder(Context context, Style style) {
        return new Builder(context, style);
    }

    public static class Builder {
        private final Context context;
        private final Style style;
        private LocationComponentOptions options;
        private LocationEngine locationEngine;
        private LocationEngineRequest locationEngineRequest;

        Builder(Context context, Style style) {
            this.context = context;
            this.style = style;
        }

        public Builder locationComponentOptions(LocationComponentOptions options) {
            this.options = options;
            return this;
        }

        public Builder locationEngine(LocationEngine locationEngine) {
            this.locationEngine = locationEngine;
            return this;
        }

        public Builder locationEngineRequest(LocationEngineRequest locationEngineRequest) {
            this.locationEngineRequest = locationEngineRequest;
            return this;
        }

        /**
         * Only a null style is rejected here, where the Mapbox SDK also rejects a style that is
         * not fully loaded. The SDK also builds a default LocationEngine when none is given, while
         * here no engine means the component never gets fixes.
         */
        public LocationComponentActivationOptions build() {
            if (style == null) {
                throw new IllegalArgumentException("Style in LocationComponentActivationOptions is null.");
            }
            return new LocationComponentActivationOptions(this);
        }
    }
}
