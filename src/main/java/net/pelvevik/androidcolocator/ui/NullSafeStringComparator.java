package net.pelvevik.androidcolocator.ui;

import java.util.Comparator;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Orders null strings all first or all last, according to nullsFirst. Non-null strings are ordered
 * by String.compareTo.
 */
public final class NullSafeStringComparator implements Comparator<String> {
    private final boolean nullsFirst;

    public NullSafeStringComparator(boolean z) {
        this.nullsFirst = z;
    }

    public NullSafeStringComparator(boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // When mask bit 1 is set, nulls sort first by default.
        this((i & 1) != 0 ? true : z);
    }

    @Override
    public int compare(String str, String str2) {
        // The reference check makes two nulls compare as equal.
        if (str == str2) {
            return 0;
        }
        if (str == null) {
            return !this.nullsFirst ? 1 : -1;
        } else if (str2 != null) {
            return str.compareTo(str2);
        } else {
            return this.nullsFirst ? 1 : -1;
        }
    }
}
