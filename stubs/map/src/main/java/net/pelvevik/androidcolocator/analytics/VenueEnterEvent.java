// Stand-in for the indoor-map SDK's "venue enter" usage event (vendor repo, not served).
package net.pelvevik.androidcolocator.analytics;

public final class VenueEnterEvent {
    private final String venueId;

    public VenueEnterEvent(String venueId) {
        this.venueId = venueId;
    }

    public String getVenueId() {
        return venueId;
    }

    @Override
    public String toString() {
        return "venueEnter:" + venueId;
    }
}
