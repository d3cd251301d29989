/*
 * An immutable value that pairs a sort mode with whether it is the current selection. The adapter
 * reads both fields to pick a row's label and to show or hide its marker.
 */
package net.pelvevik.androidcolocator.sort;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSort {
    private final SortMode sort;
    private final boolean isActive;

    public ItemSort(SortMode sort, boolean isActive) {
        // The mode must be non-null; the check throws before either field is set.
        Intrinsics.checkNotNullParameter(sort, "sort");
        this.sort = sort;
        this.isActive = isActive;
    }

    public final SortMode getSort() {
        return this.sort;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ItemSort)) {
            return false;
        } else {
            ItemSort that = (ItemSort)other;
            // Enum constants are singletons, so an identity comparison is enough here.
            if (this.sort != that.sort) {
                return false;
            } else {
                return this.isActive == that.isActive;
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the mode's hash, plus 1 when active and 0 otherwise. For example,
        // the active and inactive entries for the same mode differ by exactly 1, which agrees with
        // equals comparing both fields.
        int result = this.sort.hashCode() * 31;
        int active = this.isActive ? 1 : 0;
        return result + (active != 0 ? 1 : active);
    }

    @Override
    public String toString() {
        return "ItemSort(sort=" + this.sort + ", isActive=" + this.isActive + ")";
    }
}
