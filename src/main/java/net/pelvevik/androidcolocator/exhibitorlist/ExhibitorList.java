package net.pelvevik.androidcolocator.exhibitorlist;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.exhibitor.ListItem;

/**
 * A short list of exhibitors, possibly under group headers, as a card shows it. hasMore tells
 * whether the full list holds more than the card.
 */
public final class ExhibitorList {
    private final List<ListItem> exhibitors;
    private final boolean hasMore;

    public ExhibitorList(List<? extends ListItem> exhibitors, boolean hasMore) {
        Intrinsics.checkNotNullParameter(exhibitors, "exhibitors");
        this.exhibitors = (List<ListItem>) exhibitors;
        this.hasMore = hasMore;
    }

    /** Mask bit 1 keeps the current exhibitors, bit 2 the current hasMore. */
    public static ExhibitorList copy$default(ExhibitorList list, List exhibitors, boolean hasMore, int mask, Object marker) {
        return list.copy((mask & 1) != 0 ? list.exhibitors : exhibitors, (mask & 2) != 0 ? list.hasMore : hasMore);
    }

    public final ExhibitorList copy(List<? extends ListItem> exhibitors, boolean hasMore) {
        return new ExhibitorList(exhibitors, hasMore);
    }

    public final List<ListItem> getExhibitors() {
        return exhibitors;
    }

    public final boolean hasMore() {
        return hasMore;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExhibitorList)) {
            return false;
        }
        ExhibitorList that = (ExhibitorList) other;
        return hasMore == that.hasMore && exhibitors.equals(that.exhibitors);
    }

    @Override
    public int hashCode() {
        return exhibitors.hashCode() * 31 + (hasMore ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ExhibitorList(exhibitors=" + exhibitors + ", hasMore=" + hasMore + ")";
    }
}
