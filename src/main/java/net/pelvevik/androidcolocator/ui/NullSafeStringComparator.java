/*
 * Orders strings with nulls placed at one end, chosen when the comparator is built. Non-null
 * strings keep their natural String order.
 */
package net.pelvevik.androidcolocator.ui;

import java.util.Comparator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NullSafeStringComparator implements Comparator<String> {
    private final boolean nullsFirst;

    public NullSafeStringComparator(boolean nullsFirst) {
        this.nullsFirst = nullsFirst;
    }

    /**
     * Mask bit 1 makes nullsFirst default to true.
     */
    public NullSafeStringComparator(boolean nullsFirst, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? true : nullsFirst);
    }

    @Override
    public int compare(String first, String second) {
        // Two nulls, or the same reference passed twice, compare as equal.
        if (first == second) {
            return 0;
        }
        if (first == null) {
            // With nullsFirst true, compare(null, "a") gives -1 and compare("a", null) gives 1.
            // Setting it false swaps both signs.
            return !this.nullsFirst ? 1 : -1;
        } else if (second != null) {
            return first.compareTo(second);
        } else {
            return this.nullsFirst ? 1 : -1;
        }
    }
}
