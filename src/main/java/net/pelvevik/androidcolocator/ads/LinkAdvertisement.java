/*
 * Pairs an advertisement id and image with the URL it opens, with value equality over those three
 * fields.
 */
package net.pelvevik.androidcolocator.ads;

import java.util.Objects;

/**
 * An advertisement that opens a URL.
 */
public final class LinkAdvertisement extends EventAdvertisement {
    private final String url;

    public LinkAdvertisement(String id, String imageUrl, String url) {
        super(id, imageUrl);
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkAdvertisement)) {
            return false;
        }
        LinkAdvertisement other = (LinkAdvertisement) obj;
        // Equal only when id, image URL and target URL all match; null fields count as equal to
        // null.
        return Objects.equals(getId(), other.getId()) && Objects.equals(getImageUrl(), other.getImageUrl())
                && Objects.equals(this.url, other.url);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal advertisements always hash alike.
        return Objects.hash(getId(), getImageUrl(), this.url);
    }

    @Override
    public String toString() {
        return "LinkAdvertisement(id=" + getId() + ", imageUrl=" + getImageUrl() + ", url=" + this.url + ")";
    }
}
