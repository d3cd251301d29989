// Stand-in for the indoor-map SDK's "venue exit" usage event (vendor repo, not served).
package net.pelvevik.androidcolocator.analytics;

public final class VenueExitEvent {
    private final String venueId;

    public VenueExitEvent(String venueId) {
        this.venueId = venueId;
    }

    public String getVenueId() {
        return venueId;
    }

    @Override
    public String toString() {
        return "venueExit:" + venueId;
    }
}
