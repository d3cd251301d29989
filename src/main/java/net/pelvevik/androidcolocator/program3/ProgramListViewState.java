package net.pelvevik.androidcolocator.program3;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.program.DistinctItem;
import net.pelvevik.androidcolocator.paging.PagingViewState;

/**
 * Immutable state for the program list. Equality and hashing cover all five fields, so a state
 * rebuilt with the same values compares equal to the old one.
 */
public final class ProgramListViewState implements PagingViewState<DistinctItem> {
    private final List<DistinctItem> items;
    private final boolean isRefreshing;
    private final Integer scrollToPosition;
    private final String errorMessage;
    private final boolean isGrid;

    public ProgramListViewState() {
        // 31 sets all five mask bits, so every field takes its default: empty items, not
        // refreshing, no scroll position, no error, isGrid false.
        this(null, false, null, null, false, 31, null);
    }

    public ProgramListViewState(List<? extends DistinctItem> items, boolean isRefreshing, Integer num, String errorMessage, boolean isGrid) {
        // Only items is required. scrollToPosition and errorMessage may be null.
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = (List<DistinctItem>) items;
        this.isRefreshing = isRefreshing;
        this.scrollToPosition = num;
        this.errorMessage = errorMessage;
        this.isGrid = isGrid;
    }

    /**
     * Each set bit in i swaps its argument for the default: 1 items to an empty list, 2
     * isRefreshing to false, 4 scroll position to null, 8 error to null, 16 isGrid to false. For
     * example, i = 12 keeps items and both flags but clears the scroll position and the error.
     */
    public ProgramListViewState(List list, boolean z, Integer num, String str, boolean z2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? CollectionsKt.emptyList() : list, (i & 2) != 0 ? false : z, (i & 4) != 0 ? null : num, (i & 8) != 0 ? null : str, (i & 16) != 0 ? false : z2);
    }

    /**
     * Here a set bit keeps this state's current value, and the passed argument is ignored. For
     * example, i = 30 replaces only items.
     */
    public static ProgramListViewState copy$default(ProgramListViewState programListViewState, List list, boolean z, Integer num, String str, boolean z2, int i, Object obj) {
        return programListViewState.copy((i & 1) != 0 ? programListViewState.getItems() : list, (i & 2) != 0 ? programListViewState.isRefreshing() : z, (i & 4) != 0 ? programListViewState.scrollToPosition : num, (i & 8) != 0 ? programListViewState.getErrorMessage() : str, (i & 16) != 0 ? programListViewState.isGrid : z2);
    }

    @Override // net.pelvevik.androidcolocator.paging.PagingViewState
    public String getErrorMessage() {
        return this.errorMessage;
    }

    @Override // net.pelvevik.androidcolocator.paging.PagingViewState
    public List<DistinctItem> getItems() {
        return this.items;
    }

    @Override // net.pelvevik.androidcolocator.paging.PagingViewState
    public boolean isRefreshing() {
        return this.isRefreshing;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgramListViewState)) {
            return false;
        }
        ProgramListViewState programListViewState = (ProgramListViewState) obj;
        if (!Intrinsics.areEqual(getItems(), programListViewState.getItems()) || isRefreshing() != programListViewState.isRefreshing() || !Intrinsics.areEqual(this.scrollToPosition, programListViewState.scrollToPosition) || !Intrinsics.areEqual(getErrorMessage(), programListViewState.getErrorMessage())) {
            return false;
        }
        return this.isGrid == programListViewState.isGrid;
    }

    public final ProgramListViewState copy(List<? extends DistinctItem> items, boolean isRefreshing, Integer num, String errorMessage, boolean isGrid) {
        Intrinsics.checkNotNullParameter(items, "items");
        return new ProgramListViewState(items, isRefreshing, num, errorMessage, isGrid);
    }

    @Override
    public int hashCode() {
        // Uses multiplier 31. Booleans count as 1 or 0, and a null scroll position or error counts
        // as 0.
        int hashCode = getItems().hashCode() * 31;
        int isRefreshing = isRefreshing() ? 1 : 0;
        int i = isRefreshing;
        if (isRefreshing != 0) {
            i = 1;
        }
        int hashCode2 = (hashCode + i) * 31;
        Integer num = this.scrollToPosition;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        int hashCode4 = (hashCode3 + (getErrorMessage() == null ? 0 : getErrorMessage().hashCode())) * 31;
        int z = this.isGrid ? 1 : 0;
        int i2 = z;
        if (z != 0) {
            i2 = 1;
        }
        return hashCode4 + i2;
    }

    public final Integer getScrollToPosition() {
        return this.scrollToPosition;
    }

    public final boolean isGrid() {
        return this.isGrid;
    }

    @Override
    public String toString() {
        return "ProgramListViewState(items=" + getItems() + ", isRefreshing=" + isRefreshing() + ", scrollToPosition=" + this.scrollToPosition + ", errorMessage=" + getErrorMessage() + ", isGrid=" + this.isGrid + ")";
    }
}
