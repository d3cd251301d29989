// Stand-in for the indoor-map SDK's click event (vendor repo, not served). Type 0 is a plain map
// click, 1 a place and 2 a venue.
package io.pellatro.mapwizesdk.map;

import io.pellatro.mapwizesdk.api.Position;

import net.pelvevik.androidcolocator.model.PlaceMarker;

public class MapEvent {
    public static final int MAP_CLICK = 0;
    public static final int PLACE_CLICK = 1;
    public static final int VENUE_CLICK = 2;

    private final Position position;
    private final int type;
    private final PlaceMarker placeMarker;
    private final PlaceSelection placeSelection;

    private MapEvent(Builder builder) {
        position = builder.position;
        type = builder.type;
        placeMarker = builder.placeMarker;
        placeSelection = builder.placeSelection;
    }

    public Position getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public PlaceMarker getPlaceMarker() {
        return placeMarker;
    }

    public PlaceSelection getPlaceSelection() {
        return placeSelection;
    }

    public static class Builder {
        private Position position;
        private int type;
        private PlaceMarker placeMarker;
        private PlaceSelection placeSelection;

        public Builder setPosition(Position position) {
            this.position = position;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setPlaceMarker(PlaceMarker placeMarker) {
            this.placeMarker = placeMarker;
            return this;
        }

        public Builder setPlaceSelection(PlaceSelection placeSelection) {
            this.placeSelection = placeSelection;
            return this;
        }

        public MapEvent build() {
            return new MapEvent(this);
        }
    }
}
