/*
 * Immutable screen state for the paged event list: the rows, whether a refresh is running, whether
 * search is enabled, and an optional error message. The default-arguments constructor fills in any
 * field that is left out. equals and hashCode cover all four fields, so two states differ as soon
 * as any one of them changes.
 */
package net.pelvevik.androidcolocator.eventlist;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.paging.PagingViewState;

import java.util.List;

public final class EventListViewState implements PagingViewState<EventListItem> {

    private final List<EventListItem> items;

    private final boolean refreshing;

    private final boolean searchEnabled;

    private final String errorMessage;

    public EventListViewState() {
        // The mask 15 sets all four bits, giving an empty list, false, false and a null error.
        this(null, false, false, null, 15, null);
    }

    public EventListViewState(List<? extends EventListItem> items, boolean isRefreshing, boolean isSearchEnabled, String errorMessage) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The list is stored without a copy, so later changes to the caller's list show through in
        // this state.
        this.items = (List<EventListItem>) items;
        this.refreshing = isRefreshing;
        this.searchEnabled = isSearchEnabled;
        this.errorMessage = errorMessage;
    }

    // Default-arguments constructor: each set bit in the mask selects the default value
    public EventListViewState(List items, boolean isRefreshing, boolean isSearchEnabled, String errorMessage, int mask, DefaultConstructorMarker marker) {
        // Bit 1 selects the items, 2 refreshing, 4 search and 8 the error; for example, mask 12
        // keeps the given items and refreshing flag but forces search to false and the error to
        // null.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : items, (mask & 2) != 0 ? false : isRefreshing, (mask & 4) != 0 ? false : isSearchEnabled, (mask & 8) != 0 ? null : errorMessage);
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public List<EventListItem> getItems() {
        return this.items;
    }

    @Override
    public boolean isRefreshing() {
        return this.refreshing;
    }

    public final boolean isSearchEnabled() {
        return this.searchEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventListViewState)) {
            return false;
        }
        EventListViewState eventListViewState = (EventListViewState) obj;
        if (!Intrinsics.areEqual(getItems(), eventListViewState.getItems())) {
            return false;
        }
        if (isRefreshing() != eventListViewState.isRefreshing()) {
            return false;
        }
        if (this.searchEnabled != eventListViewState.searchEnabled) {
            return false;
        }
        return Intrinsics.areEqual(getErrorMessage(), eventListViewState.getErrorMessage());
    }

    @Override
    public int hashCode() {
        int iHashCode = getItems().hashCode() * 31;
        int i = (iHashCode + (isRefreshing() ? 1 : 0)) * 31;
        // Hash uses the 31 multiplier over the fields in declaration order; each boolean counts as
        // 1 or 0, and a null error counts as 0.
        return (i + (this.searchEnabled ? 1 : 0)) * 31 + (getErrorMessage() == null ? 0 : getErrorMessage().hashCode());
    }

    @Override
    public String toString() {
        return "EventListViewState(items=" + getItems() + ", isRefreshing=" + isRefreshing() + ", isSearchEnabled=" + this.searchEnabled + ", errorMessage=" + getErrorMessage() + ")";
    }
}
