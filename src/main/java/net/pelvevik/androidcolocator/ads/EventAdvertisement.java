package net.pelvevik.androidcolocator.ads;

import java.io.Serializable;

/**
 * An advertisement of an event, shown once in a full-screen pop-up when the event opens. It travels
 * in the pop-up's arguments, so it is Serializable.
 */
public abstract class EventAdvertisement implements Serializable {
    private final String id;
    private final String imageUrl;

    protected EventAdvertisement(String id, String imageUrl) {
        this.id = id;
        this.imageUrl = imageUrl;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }
}
