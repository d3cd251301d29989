/*
 * Advertisement that links an image URL to a redirect URL, and id, imageUrl and redirectUrl are
 * all required. The id is passed to the base class and also stored here for equals, hashCode and
 * toString.
 */
package net.pelvevik.androidcolocator.section;

import kotlin.jvm.internal.Intrinsics;

public final class RedirectAdvertisement extends Advertisement {
    private final String id;
    private final String imageUrl;
    private final String redirectUrl;

    /**
     * Each argument is checked for null, and a null throws an exception naming the parameter, so
     * no field of a built instance is null.
     */
    public RedirectAdvertisement(String id2, String imageUrl2, String redirectUrl2) {
        super(id2, null);
        Intrinsics.checkNotNullParameter(id2, "id");
        Intrinsics.checkNotNullParameter(imageUrl2, "imageUrl");
        Intrinsics.checkNotNullParameter(redirectUrl2, "redirectUrl");
        this.id = id2;
        this.imageUrl = imageUrl2;
        this.redirectUrl = redirectUrl2;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A ProductAdvertisement never equals this, even with the same id, because the type is
        // checked first.
        if (!(other instanceof RedirectAdvertisement)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, ((RedirectAdvertisement) other).id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, ((RedirectAdvertisement) other).imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.redirectUrl, ((RedirectAdvertisement) other).redirectUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines id, imageUrl and redirectUrl in that order with multiplier 31.
        return (((this.id.hashCode() * 31) + this.imageUrl.hashCode()) * 31) + this.redirectUrl.hashCode();
    }

    @Override
    public String toString() {
        return "RedirectAdvertisement(id=" + this.id + ", imageUrl=" + this.imageUrl + ", redirectUrl=" + this.redirectUrl + ")";
    }
}
