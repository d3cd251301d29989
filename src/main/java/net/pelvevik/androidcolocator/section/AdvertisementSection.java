/*
 * Wraps one advertisement so the exhibitor page can place it among its other cards; two sections
 * are equal exactly when their advertisements are equal.
 */
package net.pelvevik.androidcolocator.section;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exhibitor page card showing the exhibitor's first advertisement.
 */
public final class AdvertisementSection extends Section {
    private final Advertisement advertisement;

    public AdvertisementSection(Advertisement advertisement) {
        super(null);
        // A null advertisement fails here at construction, so getAdvertisement never returns null.
        Intrinsics.checkNotNullParameter(advertisement, "advertisement");
        this.advertisement = advertisement;
    }

    public final Advertisement getAdvertisement() {
        return this.advertisement;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof AdvertisementSection && Intrinsics.areEqual(this.advertisement, ((AdvertisementSection) other).advertisement));
    }

    @Override
    public int hashCode() {
        // Hashes the advertisement alone, matching equals.
        return this.advertisement.hashCode();
    }

    @Override
    public String toString() {
        return "AdvertisementSection(advertisement=" + this.advertisement + ")";
    }
}
