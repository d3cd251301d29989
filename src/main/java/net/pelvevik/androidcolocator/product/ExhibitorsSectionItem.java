/*
 * Wraps an ExhibitorList so it can sit in the product detail list as one section row. Equality and
 * hashing both go through the wrapped list, so two items holding equal lists compare equal.
 */
package net.pelvevik.androidcolocator.product;

import net.pelvevik.androidcolocator.exhibitorlist.ExhibitorList;
import kotlin.jvm.internal.Intrinsics;

public final class ExhibitorsSectionItem extends SectionItem {
    private final ExhibitorList wrapped;

    public ExhibitorsSectionItem(ExhibitorList wrapped) {
        // Passes null for the marker argument of SectionItem's public constructor, which only
        // chains to its private no-argument constructor.
        super(null);
        Intrinsics.checkNotNullParameter(wrapped, "wrapped");
        this.wrapped = wrapped;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExhibitorsSectionItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.wrapped, ((ExhibitorsSectionItem) other).wrapped);
    }

    public final ExhibitorList getWrapped() {
        return this.wrapped;
    }

    public int hashCode() {
        // The constructor rejects a null list, so wrapped is non-null here and needs no null
        // guard.
        return this.wrapped.hashCode();
    }

    public String toString() {
        return "ExhibitorsSection(wrapped=" + this.wrapped + ')';
    }
}
