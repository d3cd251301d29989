/*
 * Wraps one non-null ProductSection as a SectionItem so it can sit in the same list as the other
 * section items. Equality, hash code and string form all delegate to the wrapped section.
 */
package net.pelvevik.androidcolocator.product;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.catalog.ProductSection;

public final class SimilarProductsSectionWrapper extends SectionItem {
    private final ProductSection wrapped;

    public SimilarProductsSectionWrapper(ProductSection wrapped) {
        super(null);
        Intrinsics.checkNotNullParameter(wrapped, "wrapped");
        this.wrapped = wrapped;
    }

    public final ProductSection getWrapped() {
        return this.wrapped;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SimilarProductsSectionWrapper)) {
            return false;
        } else {
            SimilarProductsSectionWrapper that = (SimilarProductsSectionWrapper) other;
            // A new wrapper around an equal section compares equal to an earlier wrapper.
            return Intrinsics.areEqual(this.wrapped, that.wrapped);
        }
    }

    @Override
    public int hashCode() {
        return this.wrapped.hashCode();
    }

    @Override
    public String toString() {
        return "SimilarProductsSectionWrapper(wrapped=" + this.wrapped + ")";
    }


}
