/*
 * Holds one immutable snapshot of a paged product list: the items, whether a refresh is running
 * and an optional error message, read through the PagingViewState getters. Changes are made by
 * building a new snapshot with copy or copy$default, and equals and hashCode cover all three
 * fields, so snapshots with equal contents count as the same state.
 */
package net.pelvevik.androidcolocator.products;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.products2.ListItem;
import net.pelvevik.androidcolocator.paging.PagingViewState;

public final class ProductListViewState implements PagingViewState<ListItem> {
    private final List<ListItem> items;
    private final boolean isRefreshing;
    private final String errorMessage;

    public ProductListViewState() {
        // Mask 7 sets all three default bits, giving an empty list, false and a null error.
        this(null, false, null, 7, null);
    }

    public ProductListViewState(List<? extends ListItem> items, boolean isRefreshing, String errorMessage) {
        // items must be non-null while errorMessage may be null; the passed list itself is kept,
        // cast from its wildcard type, not copied.
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = (List<ListItem>) items;
        this.isRefreshing = isRefreshing;
        this.errorMessage = errorMessage;
    }

    public ProductListViewState(List items, boolean isRefreshing, String errorMessage, int i, DefaultConstructorMarker marker) {
        // Bit 1 defaults items to an empty list, bit 2 isRefreshing to false and bit 4
        // errorMessage to null; clear bits keep the passed value, so i = 2 keeps the given items
        // and errorMessage.
        this((i & 1) != 0 ? CollectionsKt.emptyList() : items, (i & 2) != 0 ? false : isRefreshing,
                (i & 4) != 0 ? null : errorMessage);
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public List<ListItem> getItems() {
        return this.items;
    }

    @Override
    public boolean isRefreshing() {
        return this.isRefreshing;
    }

    public final ProductListViewState copy(List<? extends ListItem> items, boolean isRefreshing, String errorMessage) {
        Intrinsics.checkNotNullParameter(items, "items");
        return new ProductListViewState(items, isRefreshing, errorMessage);
    }

    /**
     * Each set bit in mask keeps that field from state instead. With mask = 6, only items is replaced.
     */
    public static ProductListViewState copy$default(ProductListViewState state, List items, boolean isRefreshing, String errorMessage, int mask, Object marker) {
        if ((mask & 1) != 0) {
            items = state.getItems();
        }
        if ((mask & 2) != 0) {
            isRefreshing = state.isRefreshing();
        }
        if ((mask & 4) != 0) {
            errorMessage = state.getErrorMessage();
        }
        return state.copy(items, isRefreshing, errorMessage);
    }

    public String toString() {
        return "ProductListViewState(items=" + getItems() + ", isRefreshing=" + isRefreshing() + ", errorMessage=" + getErrorMessage() + ")";
    }

    public int hashCode() {
        int result = getItems().hashCode();
        int isRefreshingBit = isRefreshing() ? 1 : 0;
        // The ternary yields the same 0 or 1 as isRefreshingBit. Empty items, refreshing and no
        // error give (1 * 31 + 1) * 31 + 0 = 992, since an empty list hashes to 1.
        return ((result * 31 + ((isRefreshingBit != 0) ? 1 : isRefreshingBit)) * 31) + (getErrorMessage() == null ? 0 : getErrorMessage().hashCode());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductListViewState)) {
            return false;
        }
        ProductListViewState productListViewState = (ProductListViewState) other;
        if (!Intrinsics.areEqual(getItems(), productListViewState.getItems())) {
            return false;
        }
        if (isRefreshing() != productListViewState.isRefreshing()) {
            return false;
        }
        return Intrinsics.areEqual(getErrorMessage(), productListViewState.getErrorMessage());
    }

}
