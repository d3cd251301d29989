// Stand-in for the indoor-map SDK's routing graph node (vendor repo, not served): a point of the
// venue's walkable network. Nodes are equal by id.
package io.pellatro.mapwizesdk.api;

import java.util.Objects;

class GraphNode {
    final String id;
    final double latitude;
    final double longitude;
    final Double floor;
    private double distance;

    GraphNode(String id, double latitude, double longitude, Double floor) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.floor = floor;
    }

    void setDistance(double distance) {
        this.distance = distance;
    }

    double getDistance() {
        return distance;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GraphNode && Objects.equals(id, ((GraphNode) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
