/*
 * Holds one immutable snapshot of a paged program list: the items, a refreshing flag, an optional
 * scroll target, an optional error message and a grid flag. The first three are read through the
 * PagingViewState getters, and the last two through getters of their own. To change a state,
 * callers build a new one with copy or copy$default, which keep the fields they do not replace.
 * equals and hashCode cover all five fields, so two states with equal contents are
 * interchangeable.
 */
package net.pelvevik.androidcolocator.program3;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.program.DistinctItem;
import net.pelvevik.androidcolocator.paging.PagingViewState;

public final class ProgramListViewState implements PagingViewState<DistinctItem> {
    private final List<DistinctItem> items;
    private final boolean isRefreshing;
    /**
     * Boxed so it can be null, which every default-built state uses.
     */
    private final Integer scrollToPosition;
    private final String errorMessage;
    private final boolean isGrid;

    /**
     * Mask 31 is 1+2+4+8+16, so every field takes its default: an empty list, false, null, null
     * and false.
     */
    public ProgramListViewState() {
        this(null, false, null, null, false, 31, null);
    }

    public ProgramListViewState(List<? extends DistinctItem> items, boolean isRefreshing, Integer scrollToPosition, String errorMessage, boolean isGrid) {
        // Only items is checked; the Kotlin check throws when it is null, while the scroll
        // position and error may be null.
        Intrinsics.checkNotNullParameter(items, "items");
        // The list reference is kept as passed, not copied, so the state shares it with the
        // caller.
        this.items = (List<DistinctItem>) items;
        this.isRefreshing = isRefreshing;
        this.scrollToPosition = scrollToPosition;
        this.errorMessage = errorMessage;
        this.isGrid = isGrid;
    }

    /**
     * Each set bit in mask swaps its argument for the default: 1 items to an empty list, 2
     * isRefreshing to false, 4 scroll position to null, 8 error to null, 16 isGrid to false. For
     * example, mask = 12 keeps items and both flags but clears the scroll position and the error.
     */
    public ProgramListViewState(List items, boolean isRefreshing, Integer scrollToPosition, String errorMessage, boolean isGrid, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : items, (mask & 2) != 0 ? false : isRefreshing, (mask & 4) != 0 ? null : scrollToPosition, (mask & 8) != 0 ? null : errorMessage, (mask & 16) != 0 ? false : isGrid);
    }

    /**
     * Here a set bit keeps this state's current value, and the passed argument is ignored. For
     * example, mask = 30 replaces only items.
     */
    public static ProgramListViewState copy$default(ProgramListViewState programListViewState, List items, boolean isRefreshing, Integer scrollToPosition, String errorMessage, boolean isGrid, int mask, Object marker) {
        // Even with mask 31 a new instance is built through copy, so items is null-checked again.
        return programListViewState.copy((mask & 1) != 0 ? programListViewState.getItems() : items, (mask & 2) != 0 ? programListViewState.isRefreshing() : isRefreshing, (mask & 4) != 0 ? programListViewState.scrollToPosition : scrollToPosition, (mask & 8) != 0 ? programListViewState.getErrorMessage() : errorMessage, (mask & 16) != 0 ? programListViewState.isGrid : isGrid);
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
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgramListViewState)) {
            return false;
        }
        ProgramListViewState programListViewState = (ProgramListViewState) other;
        // Items, scroll position and error are compared with the null-safe areEqual; the first
        // field that differs ends the check with false.
        if (!Intrinsics.areEqual(getItems(), programListViewState.getItems()) || isRefreshing() != programListViewState.isRefreshing() || !Intrinsics.areEqual(this.scrollToPosition, programListViewState.scrollToPosition) || !Intrinsics.areEqual(getErrorMessage(), programListViewState.getErrorMessage())) {
            return false;
        }
        return this.isGrid == programListViewState.isGrid;
    }

    /**
     * Always returns a new state; the receiver is never changed.
     */
    public final ProgramListViewState copy(List<? extends DistinctItem> items, boolean isRefreshing, Integer scrollToPosition, String errorMessage, boolean isGrid) {
        Intrinsics.checkNotNullParameter(items, "items");
        return new ProgramListViewState(items, isRefreshing, scrollToPosition, errorMessage, isGrid);
    }

    @Override
    public int hashCode() {
        // Each field is folded in with the usual multiplier 31, in field order, with booleans
        // counting 1 or 0. For the default state, the empty list hashes to 1, giving 31, then 961,
        // 29791 and 923521, plus 0 for the grid flag, so 923521.
        int hashCode = getItems().hashCode() * 31;
        int isRefreshing = isRefreshing() ? 1 : 0;
        int refreshingHash = isRefreshing;
        if (isRefreshing != 0) {
            refreshingHash = 1;
        }
        int hashCode2 = (hashCode + refreshingHash) * 31;
        Integer scrollToPosition = this.scrollToPosition;
        int hashCode3 = (hashCode2 + (scrollToPosition == null ? 0 : scrollToPosition.hashCode())) * 31;
        int hashCode4 = (hashCode3 + (getErrorMessage() == null ? 0 : getErrorMessage().hashCode())) * 31;
        int gridFlag = this.isGrid ? 1 : 0;
        int gridHash = gridFlag;
        if (gridFlag != 0) {
            gridHash = 1;
        }
        return hashCode4 + gridHash;
    }

    /**
     * These two getters are not part of PagingViewState, so generic paging code cannot see them.
     */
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
