/*
 * Immutable list entry for one product: id, name, description, image, bookmark flag, exhibitor
 * names and category name. Factory.fromBasicInfo builds it from a ProductBasicInfo, flattening
 * exhibitors and category to their names. Changes such as toggling the bookmark are made by
 * copying through copyWithDefaults, and equals compares every field, so a changed bookmark flag
 * makes an otherwise identical product unequal.
 */
package net.pelvevik.androidcolocator.products2;

import com.dravono.apps.android.coreapi.fragment.ProductBasicInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.base.Identifiable;

public final class Product extends ListItem implements Identifiable {
    /**
     * Shared factory; its private constructor makes this the only instance.
     */
    public static final Factory factory = new Factory();
    private final String id;
    private final String name;
    private final String description;
    private final String image;
    private final boolean isBookmarked;
    private final List<String> exhibitors;
    private final String category;

    public Product(String id, String name, String description, String image, boolean isBookmarked,
            List<String> exhibitors, String category) {
        super(null);
        this.id = id;
        this.name = name;
        this.description = description;
        this.image = image;
        this.isBookmarked = isBookmarked;
        this.exhibitors = exhibitors;
        this.category = category;
    }

    // each set bit in mask keeps the source's value for that field, in declaration order
    public static Product copyWithDefaults(Product source, String id, String name, String description, String image,
            boolean isBookmarked, List<String> exhibitors, String category, int mask, Object unused) {
        // For example mask 111 (0x6F, binary 1101111) keeps id, name, description, image,
        // exhibitors and category and takes only isBookmarked from the argument; mask 0 takes
        // every value from the arguments.
        return source.copy((mask & 1) != 0 ? source.getId() : id, (mask & 2) != 0 ? source.name : name,
                (mask & 4) != 0 ? source.description : description,
                (mask & 8) != 0 ? source.image : image, (mask & 0x10) != 0 ? source.isBookmarked : isBookmarked,
                (mask & 0x20) != 0 ? source.exhibitors : exhibitors, (mask & 0x40) != 0 ? source.category : category);
    }

    /**
     * Compares all seven fields with null-safe checks, so products differing only in bookmark
     * state are not equal; ProductAdapter's indexOf lookup depends on this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Product)) {
            return false;
        }
        Product other = (Product) o;
        if (!Objects.equals(getId(), other.getId())) {
            return false;
        }
        if (!Objects.equals(name, other.name)) {
            return false;
        }
        if (!Objects.equals(description, other.description)) {
            return false;
        }
        if (!Objects.equals(image, other.image)) {
            return false;
        }
        if (isBookmarked != other.isBookmarked) {
            return false;
        }
        if (!Objects.equals(exhibitors, other.exhibitors)) {
            return false;
        }
        if (!Objects.equals(category, other.category)) {
            return false;
        }
        return true;
    }

    /**
     * Part of Identifiable; HorizontalProductList matches products by this id when replacing or
     * bookmarking.
     */
    @Override
    public String getId() {
        return id;
    }

    public final String getImage() {
        return image;
    }

    public final String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Id and name are hashed directly and must be non-null; the other reference fields count
        // as 0 when null, and each step multiplies by 31 in the order equals checks them.
        int result = (getId().hashCode() * 31 + name.hashCode()) * 31;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        result = (result + (image == null ? 0 : image.hashCode())) * 31;
        result = (result + (isBookmarked ? 1 : 0)) * 31;
        result = (result + (exhibitors == null ? 0 : exhibitors.hashCode())) * 31;
        return result + (category != null ? category.hashCode() : 0);
    }

    public final Product copy(String id, String name, String description, String image, boolean isBookmarked,
            List<String> exhibitors, String category) {
        return new Product(id, name, description, image, isBookmarked, exhibitors, category);
    }

    @Override
    public String toString() {
        return "Product(id=" + getId() + ", name=" + name + ", description=" + description + ", image=" + image
                + ", isBookmarked=" + isBookmarked + ", exhibitors=" + exhibitors + ", category=" + category + ")";
    }

    public final String getCategory() {
        return category;
    }

    public final List<String> getExhibitors() {
        return exhibitors;
    }

    public final boolean isBookmarked() {
        return isBookmarked;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Exhibitor names keep the source order; a missing category becomes a null category name
         * rather than failing.
         */
        public final Product fromBasicInfo(ProductBasicInfo info) {
            String id = info.getId();
            String name = info.getName();
            String description = info.getDescription();
            String imageUrl = info.getImageUrl();
            boolean bookmarked = info.isBookmarked();
            Iterable<ProductBasicInfo.Exhibitor> exhibitors = info.getExhibitors();
            // Capacity is the exhibitor count when it is a Collection, otherwise 10.
            ArrayList<String> exhibitorNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(exhibitors, 10));
            for (ProductBasicInfo.Exhibitor exhibitor : exhibitors) {
                exhibitorNames.add(exhibitor.getName());
            }
            ProductBasicInfo.Category category = info.getCategory();
            String categoryName = category == null ? null : category.getName();
            return new Product(id, name, description, imageUrl, bookmarked, exhibitorNames, categoryName);
        }
    }
}
