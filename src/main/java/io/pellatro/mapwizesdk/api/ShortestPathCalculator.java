package io.pellatro.mapwizesdk.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Calculates shortest paths over the edges of a {@link DirectionGraph} with Dijkstra's algorithm.
 */
class ShortestPathCalculator {
	
	/**
	 * Best known distance from the start node for each reached node.
	 */
	private Map<GraphNode, Double> distances;
	
	/**
	 * Nodes whose shortest distance from the start node is final.
	 */
	private Set<GraphNode> settled;
	
	/**
	 * Reached nodes that are not settled yet.
	 */
	private Set<GraphNode> frontier;
	
	/**
	 * Predecessor of each reached node on its shortest path from the start node.
	 */
	private Map<GraphNode, GraphNode> predecessors;

	private final List<GraphEdge> edges;
	
	
	ShortestPathCalculator(DirectionGraph graphData) {
		new ArrayList<>(graphData.nodes);
		edges = new ArrayList<>(graphData.edges);
	}

	/**
	 * Returns the lowest weight among the edges that go from source to destination.
	 * When parallel edges join the same pair, the lightest one is used.
	 */
	private double getWeight(GraphNode source, GraphNode destination) {
		boolean found = false;
		double weight = 0;
		for (GraphEdge edge : edges) {
			if ((edge.from.equals(source)) && edge.to.equals(destination)) {
				if (!found || edge.weight < weight) {
					weight = edge.weight;
					found = true;
				}
			}
		}
		if (found) {
			return weight;
		}
		throw new RuntimeException("Should not happen");
	}

	/**
	 * Linear scan of the frontier. On ties, the node met first in the set's iteration order wins.
	 * Returns null for an empty set, which run never passes.
	 */
	private GraphNode closestNode(Set<GraphNode> closeNodes) {
		GraphNode closest = null;
		for (GraphNode graphNode : closeNodes) {
			if (closest == null || getDistance(graphNode) < getDistance(closest)) {
				closest = graphNode;
			}
		}
		return closest;
	}

	/**
	 * The strict greater-than keeps the first predecessor found when two paths have equal length.
	 * Re-adding a node already in the frontier is harmless because the frontier is a set.
	 */
	private void relaxEdges(GraphNode node) {
		List<GraphNode> neighbors = getNeighbors(node);
		for (GraphNode target: neighbors) {
			// An unreached target counts as Integer.MAX_VALUE, so any real path beats it. For
			// example, weight 5 from a node at distance 3 gives 8, which replaces 2147483647.
			if (getDistance(target) > getDistance(node) + getWeight(node, target)) {
				distances.put(target, getDistance(node) + getWeight(node, target));
				predecessors.put(target, node);
				frontier.add(target);
			}
		}
	}

	/**
	 * Settled targets are skipped because their distance is final. Parallel edges list the same
	 * neighbor more than once.
	 */
	private List<GraphNode> getNeighbors(GraphNode node) {
		List<GraphNode> neighbors = new ArrayList<>();
		for (GraphEdge edge: edges) {
			if (edge.from.equals(node) && ! isSettled(edge.to)) {
				neighbors.add(edge.to);
			}
		}
		return neighbors;
	}

	// Nodes not reached yet count as Integer.MAX_VALUE away.
	private double getDistance(GraphNode graphNode) {
		Double d = distances.get(graphNode);
		if (d == null) {
			return Integer.MAX_VALUE;
		}else{
			return d;
		}
	}


	private boolean isSettled(GraphNode n) {
		return this.settled.contains(n);
	}
	
	/**
	 * Computes distances and predecessors of all nodes reachable from the given start node.
	 * Uses Dijkstra's algorithm with a linear scan of the frontier instead of a PriorityQueue.
	 * @param s the starting node
	 */
	void run(GraphNode s) {
		// All state is rebuilt on each call, so one calculator can be run again from another start
		// node.
		this.settled = new HashSet<>();
		this.frontier = new HashSet<>();
		this.distances = new HashMap<>();
		this.predecessors = new HashMap<>();

		this.distances.put(s, 0d);
		this.frontier.add(s);

		while (this.frontier.size() > 0) {
			GraphNode focusedNode = closestNode(this.frontier);
			// The node is settled before relaxing, so a self-loop edge never lists it as its own
			// neighbor.
			this.settled.add(focusedNode);
			this.frontier.remove(focusedNode);

			relaxEdges(focusedNode);
		}
	}
	
	/**
	 * Builds the path from the start node to n by following predecessors, and sets on each node
	 * of the path its remaining distance to n.
	 * @param n the end node
	 * @return path in a LinkedList, or null if n has no predecessor.
	 */
	LinkedList<GraphNode> buildPath(GraphNode n) {

		LinkedList<GraphNode> path = new LinkedList<>();
		// The start node has no predecessor, so asking for the start node returns null, just as
		// for an unreached node.
		if (this.predecessors.get(n) == null) {
			return null;
		}

		double endDistance;
		endDistance = this.distances.get(n);
		GraphNode node = n;
		while (true) {
			// Remaining distance to n. For example, with n at 10 and this node at 4, the result is
			// 6. n itself gets 0 and the start node gets 10.
			double diff = endDistance - this.distances.get(node);
			node.setDistance(diff);
			path.add(node);
			if (this.predecessors.get(node) == null) {
				break;
			}
			node = this.predecessors.get(node);
		}
		Collections.reverse(path);
		return path;
	}

	/**
	 * ends must not be empty, and every end must have been reached by run, or unboxing a missing
	 * distance throws. On ties, the earliest end in the list is kept.
	 */
	LinkedList<GraphNode> pickShortestPath(List<GraphNode> ends) {

		GraphNode bestNode = ends.get(0);
		for (GraphNode node : ends) {
			if (this.distances.get(bestNode) > this.distances.get(node)) {
				bestNode = node;
			}
		}
		return buildPath(bestNode);
	}
}
