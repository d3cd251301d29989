/*
 * Immutable value describing one section of products: an optional category id, a header, the list
 * of products shown, a total count and a flag for whether more exist. copy and copy$default build
 * changed instances and never alter the original. Equality covers all five fields. The products
 * list is kept as passed, not copied here, so whoever holds it still shares it with getProducts,
 * equals and hashCode.
 */
package net.pelvevik.androidcolocator.catalog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.products2.Product;

public final class ProductSection {
    private final String categoryId;
    private final String header;
    private final List<Product> products;
    private final int totalCount;
    private final boolean hasMore;

    /**
     * header and products must not be null, but categoryId may be. totalCount is not checked
     * against products.size(), so the two can differ.
     */
    public ProductSection(String categoryId, String header, List<Product> products, int totalCount, boolean hasMore) {
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(products, "products");
        this.categoryId = categoryId;
        this.header = header;
        this.products = products;
        this.totalCount = totalCount;
        this.hasMore = hasMore;
    }

    // Each set mask bit keeps the current value of the matching property.
    public static /* synthetic */ ProductSection copy$default(ProductSection section, String categoryId, String header, List products, int totalCount, boolean hasMore, int mask, Object marker) {
        // Example: mask 0x12 (2 | 0x10) keeps the current header and hasMore and takes categoryId,
        // products and totalCount from the arguments. The marker argument is ignored.
        return section.copy((mask & 1) != 0 ? section.categoryId : categoryId, (mask & 2) != 0 ? section.header : header, (mask & 4) != 0 ? section.products : products,
                (mask & 8) != 0 ? section.totalCount : totalCount, (mask & 0x10) != 0 ? section.hasMore : hasMore);
    }

    /**
     * Goes through the constructor, so the new values face the same null checks.
     */
    public final ProductSection copy(String categoryId, String header, List<Product> products, int totalCount, boolean hasMore) {
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(products, "products");
        return new ProductSection(categoryId, header, products, totalCount, hasMore);
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final String getHeader() {
        return this.header;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductSection)) {
            return false;
        }
        ProductSection productSection = (ProductSection) other;
        if (!Intrinsics.areEqual(this.categoryId, productSection.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.header, productSection.header)) {
            return false;
        }
        // Intrinsics.areEqual delegates to the list's equals, which compares the elements in
        // order.
        if (!Intrinsics.areEqual(this.products, productSection.products)) {
            return false;
        }
        if (this.totalCount != productSection.totalCount) {
            return false;
        }
        return this.hasMore == productSection.hasMore;
    }

    public final List<Product> getProducts() {
        return this.products;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    @Override
    public int hashCode() {
        String categoryId = this.categoryId;
        // A null categoryId contributes 0. The fields fold in declaration order with multiplier
        // 31, and hasMore adds 1 or 0 last.
        int result = ((((((categoryId == null ? 0 : categoryId.hashCode()) * 31) + this.header.hashCode()) * 31 + this.products.hashCode()) * 31) + this.totalCount) * 31;
        return result + (this.hasMore ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ProductSection(categoryId=" + this.categoryId + ", header=" + this.header + ", products=" + this.products + ", totalCount=" + this.totalCount
                + ", hasMore=" + this.hasMore + ")";
    }
}
