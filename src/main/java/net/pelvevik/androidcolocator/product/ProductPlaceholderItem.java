/*
 * A single shared SectionItem with no data of its own, created once in the static initializer and
 * exposed as INSTANCE.
 */
package net.pelvevik.androidcolocator.product;

public final class ProductPlaceholderItem extends SectionItem {
    public static final ProductPlaceholderItem INSTANCE;

    private ProductPlaceholderItem() {
        super(null);
    }

    static {
        ProductPlaceholderItem instance = new ProductPlaceholderItem();
        INSTANCE = instance;
    }
}
