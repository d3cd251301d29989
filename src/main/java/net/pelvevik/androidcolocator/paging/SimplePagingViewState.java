/*
 * Holds an immutable snapshot of a paging screen: the item list, whether a refresh is running, and
 * an optional error message. States compare by content, so two states built from equal lists,
 * flags and messages are equal. copy builds a changed snapshot rather than altering this one. The
 * mask-taking constructor and copy$default fill unset arguments with defaults or current values.
 */
package net.pelvevik.androidcolocator.paging;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Simple Paging Implementation
 */
public final class SimplePagingViewState<T> implements PagingViewState<T> {
    private final String errorMessage;
    private final boolean isRefreshingFlag;
    private final List<T> items;

    public SimplePagingViewState() {
        // Mask 7 sets bits 1, 2 and 4, so every argument falls back: an empty list, not
        // refreshing, no error.
        this(null, false, null, 7, null);
    }

    public SimplePagingViewState(List<? extends T> items, boolean isRefreshing, String errorMessage) {
        // Rejects a null list with an exception; the error message may be null.
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = (List<T>) items;
        this.isRefreshingFlag = isRefreshing;
        this.errorMessage = errorMessage;
    }

    public /* synthetic */ SimplePagingViewState(List items, boolean isRefreshing, String errorMessage, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 replaces items with an empty list, bit 2 forces false, and bit 4 forces a null
        // message; for example, mask 5 keeps only the passed flag.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : items, (mask & 2) != 0 ? false : isRefreshing, (mask & 4) != 0 ? null : errorMessage);
    }

    /**
     * Set bits keep this state's value instead; for example, mask = 2 keeps isRefreshing while items
     * and message come from the arguments.
     */
    public static SimplePagingViewState copy$default(SimplePagingViewState state, List items, boolean isRefreshing, String errorMessage, int mask, Object marker) {
        return state.copy((mask & 1) != 0 ? state.getItems() : items, (mask & 2) != 0 ? state.isRefreshing() : isRefreshing, (mask & 4) != 0 ? state.getErrorMessage() : errorMessage);
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public List<T> getItems() {
        return this.items;
    }

    @Override
    public boolean isRefreshing() {
        return this.isRefreshingFlag;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimplePagingViewState)) {
            return false;
        }
        if (!Intrinsics.areEqual(getItems(), ((SimplePagingViewState) other).getItems())) {
            return false;
        }
        if (!(isRefreshing() == ((SimplePagingViewState) other).isRefreshing())) {
            return false;
        }
        if (!Intrinsics.areEqual(getErrorMessage(), ((SimplePagingViewState) other).getErrorMessage())) {
            return false;
        }
        return true;
    }

    public final SimplePagingViewState<T> copy(List<? extends T> items, boolean isRefreshing, String errorMessage) {
        Intrinsics.checkNotNullParameter(items, "items");
        return new SimplePagingViewState<>(items, isRefreshing, errorMessage);
    }

    @Override
    public int hashCode() {
        // Combines the three fields in order with multiplier 31; for an empty list (hash 1),
        // refreshing true and no message, this gives (31 + 1) * 31 = 992.
        int result = getItems().hashCode() * 31;
        int withFlag = (result + (isRefreshing() ? 1: 0)) * 31;
        return withFlag + (errorMessage == null ? 0 : errorMessage.hashCode());
    }

    @Override
    public String toString() {
        return "SimplePagingViewState(items=" + getItems() + ", isRefreshing=" + isRefreshing() + ", errorMessage=" + getErrorMessage() + ")";
    }
}
