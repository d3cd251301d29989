// Stand-in for the indoor-map SDK's offline routing graph (vendor repo, not served): the nodes and
// edges of one venue, as stored for offline directions.
package io.pellatro.mapwizesdk.api;

import java.util.List;

class DirectionGraph {
    final String venueId;
    final List<GraphNode> nodes;
    final List<GraphEdge> edges;

    DirectionGraph(String venueId, List<GraphNode> nodes, List<GraphEdge> edges) {
        this.venueId = venueId;
        this.nodes = nodes;
        this.edges = edges;
    }
}
