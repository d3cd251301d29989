// Stand-in for the indoor-map SDK's "map ready" usage event (vendor repo, not served).
package net.pelvevik.androidcolocator.analytics;

public final class MapReadyEvent {
    @Override
    public String toString() {
        return "mapReady";
    }
}
