/*
 * Immutable list item holding a row of products and whether more exist beyond them. Updates never
 * change it in place: withBookmark and replaceProduct build a new product list and go through
 * copyWithDefaults with mask 2, which keeps hasMore, so the result differs only in its products.
 */
package net.pelvevik.androidcolocator.products2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class HorizontalProductList extends ListItem {
    private final List<Product> products;
    private final boolean hasMore;

    public HorizontalProductList(List<Product> products, boolean hasMore) {
        super(null);
        this.products = products;
        this.hasMore = hasMore;
    }

    // bit 1 keeps products, bit 2 keeps hasMore
    public static HorizontalProductList copyWithDefaults(HorizontalProductList source, List<Product> products,
            boolean hasMore, int mask, Object unused) {
        return source.copy((mask & 1) != 0 ? source.products : products, (mask & 2) != 0 ? source.hasMore : hasMore);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HorizontalProductList)) {
            return false;
        }
        HorizontalProductList other = (HorizontalProductList) o;
        if (!Objects.equals(products, other.products)) {
            return false;
        }
        return hasMore == other.hasMore;
    }

    @Override
    public int hashCode() {
        // Hash follows the fields equals compares; products must not be null here.
        int result = products.hashCode() * 31;
        return result + (hasMore ? 1 : 0);
    }

    public final HorizontalProductList copy(List<Product> products, boolean hasMore) {
        return new HorizontalProductList(products, hasMore);
    }

    @Override
    public String toString() {
        return "HorizontalProductList(products=" + products + ", hasMore=" + hasMore + ")";
    }

    public final boolean getHasMore() {
        return hasMore;
    }

    public final List<Product> getProducts() {
        return products;
    }

    /**
     * Only products whose id equals the given id get the new flag; with no match the copy holds
     * the same products as before.
     */
    public final HorizontalProductList withBookmark(String id, boolean favorite) {
        List<Product> products = this.products;
        // Capacity is the list size, or 10 if products is not a Collection.
        ArrayList<Product> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
        for (Product product : products) {
            if (Objects.equals(product.getId(), id)) {
                // mask 111 keeps every field except isBookmarked
                product = Product.copyWithDefaults(product, null, null, null, null, favorite, null, null, 111, null);
            }
            list.add(product);
        }
        // The false passed for hasMore is ignored because mask 2 keeps the source value.
        return copyWithDefaults(this, list, false, 2, null);
    }

    /**
     * Swaps every product sharing the new product's id for it, keeping order and size: ids a, b, c
     * with a replacement of id b give a, new b, c, and an unknown id leaves the contents
     * unchanged.
     */
    public final HorizontalProductList replaceProduct(Product product) {
        List<Product> products = this.products;
        ArrayList<Product> list = new ArrayList<>(products.size());
        Iterator<Product> iterator = products.iterator();
        while (iterator.hasNext()) {
            Product current = iterator.next();
            if (Objects.equals(current.getId(), product.getId())) {
                list.add(product);
                continue;
            }
            list.add(current);
        }
        return copyWithDefaults(this, list, false, 2, null);
    }
}
