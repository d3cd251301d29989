// Stand-in for io.mapwize.mapwizesdk.api.Route, renamed io.pellatro (indoor-map SDK, vendor repo, not
// served): one floor's part of a direction.
package io.pellatro.mapwizesdk.api;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class Route {
    private final Double floor;
    private final Double toFloor;
    private final List<LatLng> path;
    private final boolean isEnd;
    private final String connectorType;
    private final Place connector;
    private final Double distance;
    private final Double traveltime;

    Route(Double floor, Double toFloor, List<LatLng> path, boolean isEnd, String connectorType, Place connector,
            Double distance, Double traveltime) {
        this.floor = floor;
        this.toFloor = toFloor;
        this.path = path;
        this.isEnd = isEnd;
        this.connectorType = connectorType;
        this.connector = connector;
        this.distance = distance;
        this.traveltime = traveltime;
    }

    public Double getFloor() {
        return floor;
    }

    public Double getToFloor() {
        return toFloor;
    }

    public List<LatLng> getPath() {
        return path;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public String getConnectorType() {
        return connectorType;
    }

    public Place getConnector() {
        return connector;
    }

    public Double getDistance() {
        return distance;
    }

    public Double getTraveltime() {
        return traveltime;
    }

    @Override
    public String toString() {
        return "Route{floor=" + floor + ", toFloor=" + toFloor + ", points=" + path.size() + ", isEnd=" + isEnd + '}';
    }
}
