/*
 * Carries the products of one category, held as a ProductSection, as a card of the exhibitor page;
 * equality, hash and text all come from that value alone.
 */
package net.pelvevik.androidcolocator.section;

import net.pelvevik.androidcolocator.catalog.ProductSection;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exhibitor page card of the exhibitor's products in one category.
 */
public final class ProductCategoriesSection extends Section {
    private final ProductSection productCard;

    public ProductCategoriesSection(ProductSection productCard) {
        super(null);
        // Fails at construction on null, so hashCode can call productCard.hashCode() without a
        // guard.
        Intrinsics.checkNotNullParameter(productCard, "productCard");
        this.productCard = productCard;
    }

    public final ProductSection getProductCard() {
        return this.productCard;
    }

    @Override
    public boolean equals(Object other) {
        // Instances of other Section kinds are never equal to this one, because of the instanceof
        // test.
        return this == other || (other instanceof ProductCategoriesSection && Intrinsics.areEqual(this.productCard, ((ProductCategoriesSection) other).productCard));
    }

    @Override
    public int hashCode() {
        return this.productCard.hashCode();
    }

    @Override
    public String toString() {
        return "ProductCategoriesSection(productCard=" + this.productCard + ")";
    }
}
