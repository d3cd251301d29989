// Stand-in for the indoor-map SDK's routing graph edge (vendor repo, not served): a one-way link
// with its length in metres.
package io.pellatro.mapwizesdk.api;

class GraphEdge {
    final GraphNode from;
    final GraphNode to;
    final double weight;

    GraphEdge(GraphNode from, GraphNode to, double weight) {
        this.from = from;
        this.to = to;
        this.weight = weight;
    }
}
