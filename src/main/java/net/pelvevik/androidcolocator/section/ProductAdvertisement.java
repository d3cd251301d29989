/*
 * Advertisement that pairs an image URL with a product, and all three values are required. The id
 * goes to the base class and is also kept in a field here that equals, hashCode and toString use.
 */
package net.pelvevik.androidcolocator.section;

import net.pelvevik.androidcolocator.products2.Product;
import kotlin.jvm.internal.Intrinsics;

public final class ProductAdvertisement extends Advertisement {
    private final String id;
    private final String imageUrl;
    private final Product product;

    public ProductAdvertisement(String id2, String imageUrl2, Product product2) {
        // The base constructor runs before the null checks below, so it receives id before id is
        // checked.
        super(id2, null);
        Intrinsics.checkNotNullParameter(id2, "id");
        Intrinsics.checkNotNullParameter(imageUrl2, "imageUrl");
        Intrinsics.checkNotNullParameter(product2, "product");
        this.id = id2;
        this.imageUrl = imageUrl2;
        this.product = product2;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final Product getProduct() {
        return this.product;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A RedirectAdvertisement with the same id is never equal to this, because the type check
        // comes first.
        if (!(other instanceof ProductAdvertisement)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, ((ProductAdvertisement) other).id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, ((ProductAdvertisement) other).imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.product, ((ProductAdvertisement) other).product)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines id, imageUrl and product in that order with multiplier 31. No null handling is
        // needed because the constructor rejects nulls.
        return (((this.id.hashCode() * 31) + this.imageUrl.hashCode()) * 31) + this.product.hashCode();
    }

    @Override
    public String toString() {
        return "ProductAdvertisement(id=" + this.id + ", imageUrl=" + this.imageUrl + ", product=" + this.product + ")";
    }
}
