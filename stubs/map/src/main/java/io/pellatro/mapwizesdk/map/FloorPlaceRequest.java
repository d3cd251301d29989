// Stand-in for the indoor-map SDK's floor-change marker (vendor repo, not served): a marker that
// takes the map to its floor when tapped.
package io.pellatro.mapwizesdk.map;

import io.pellatro.mapwizesdk.api.Position;

public class FloorPlaceRequest extends PlaceRequest {
    private final Double floor;

    FloorPlaceRequest(String uuid, Position place, MarkerOptions options, Double floor) {
        super(uuid, place, options);
        this.floor = floor;
    }

    static FloorPlaceRequest create(Position position, MarkerOptions options, Double floor) {
        return new FloorPlaceRequest(generateId(), position, options, floor);
    }

    public Double getFloor() {
        return floor;
    }
}
