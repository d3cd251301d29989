/*
 * Immutable value holding a category's id, name, color int and optional image string, with
 * equality and hashing over all four fields. The id and name are checked for null when the object
 * is built; the image may be null, and equals and hashCode handle that case.
 */
package net.pelvevik.androidcolocator.catalog;

import kotlin.jvm.internal.Intrinsics;

public final class ProductCategory {
    private final int color;
    private final String id;
    private final String image;
    private final String name;

    /**
     * Null id or name fails at once through the Intrinsics checks. Color and image are stored as
     * given, and color has no range check.
     */
    public ProductCategory(String id, String name, int color, String image) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.color = color;
        this.image = image;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getColor() {
        return this.color;
    }

    public final String getImage() {
        return this.image;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductCategory)) {
            return false;
        }
        ProductCategory productCategory = (ProductCategory) other;
        if (!Intrinsics.areEqual(this.id, productCategory.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, productCategory.name)) {
            return false;
        }
        if (this.color != productCategory.color) {
            return false;
        }
        // Compared null-safely, so two categories whose images are both null can still be equal.
        return Intrinsics.areEqual(this.image, productCategory.image);
    }

    @Override
    public int hashCode() {
        // Fields are combined in declaration order with multiplier 31, so equal objects get equal
        // hashes; int overflow simply wraps. A null image adds 0 below.
        int result = ((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.color) * 31;
        String image = this.image;
        return result + (image == null ? 0 : image.hashCode());
    }

    @Override
    public String toString() {
        return "ProductCategory(id=" + this.id + ", name=" + this.name + ", color=" + this.color + ", image=" + this.image + ')';
    }
}
