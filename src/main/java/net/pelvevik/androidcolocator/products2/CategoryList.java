/*
 * Wraps a list of product categories as one list item, so the whole set can sit in the product
 * list as a single entry.
 */
package net.pelvevik.androidcolocator.products2;

import java.util.List;
import java.util.Objects;

import net.pelvevik.androidcolocator.catalog.ProductCategory;

public final class CategoryList extends ListItem {
    private final List<ProductCategory> categories;

    public CategoryList(List<ProductCategory> categories) {
        super(null);
        this.categories = categories;
    }

    /**
     * Equality and hash depend only on the categories list, so wrappers of equal lists count as
     * the same item; hashCode needs a non-null list.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CategoryList)) {
            return false;
        }
        CategoryList other = (CategoryList) o;
        return Objects.equals(categories, other.categories);
    }

    @Override
    public int hashCode() {
        return categories.hashCode();
    }

    public final List<ProductCategory> getCategories() {
        return categories;
    }

    @Override
    public String toString() {
        return "CategoryList(categories=" + categories + ")";
    }
}
