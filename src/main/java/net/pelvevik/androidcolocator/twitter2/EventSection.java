package net.pelvevik.androidcolocator.twitter2;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of the rows of the event screen: header, sponsors, Twitter, details and the loading
 * placeholder. Subclasses reach the private constructor through the marker constructor.
 */
public abstract class EventSection {
    private EventSection() {
    }

    public EventSection(DefaultConstructorMarker marker) {
        this();
    }
}
