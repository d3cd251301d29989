/*
 * Holds one immutable snapshot of the filter screen. A change builds a new state, usually through
 * copy$default, whose mask picks which fields come from the old state. The five-argument
 * constructor does the real work; the masked constructor only fills in defaults. equals compares
 * all five fields, and the filters are compared by list equality, which for a TreeFilter means by
 * tree identity.
 */
package net.pelvevik.androidcolocator.filter;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.ViewState;

/**
 * State of the filter screen: the filters, the search query, the result count shown on the button,
 * the loading flag and an error message.
 */
public final class FilterState implements ViewState {
    private final List<FilterItem> filters;
    private final String searchQuery;
    private final int resultCount;
    private final boolean isLoading;
    private final String errorMessage;

    public FilterState(List<? extends FilterItem> filters, String searchQuery, int resultCount, boolean isLoading, String errorMessage) {
        Intrinsics.checkNotNullParameter(filters, "filters");
        // The wildcard list is cast and stored as given, not copied, so getFilters returns this
        // same list.
        this.filters = (List<FilterItem>) filters;
        this.searchQuery = searchQuery;
        this.resultCount = resultCount;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
    }

    /**
     * Default-argument constructor: mask bits 2, 4, 8 and 16 give a null query, 0 results, not
     * loading and no error.
     */
    public FilterState(List<? extends FilterItem> filters, String searchQuery, int resultCount, boolean isLoading, String errorMessage, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is not read, so filters is always required. Example: mask 30 yields
        // FilterState(filters, null, 0, false, null), whatever the other arguments hold.
        this(filters, (mask & 2) != 0 ? null : searchQuery, (mask & 4) != 0 ? 0 : resultCount,
                (mask & 8) != 0 ? false : isLoading, (mask & 16) != 0 ? null : errorMessage);
    }

    /** Each set mask bit keeps the current field instead of the given one. */
    public static FilterState copy$default(FilterState state, List<? extends FilterItem> filters, String searchQuery, int resultCount, boolean isLoading, String errorMessage, int mask, Object marker) {
        // Example: mask 29 (1+4+8+16) keeps the filters, count, loading flag and error, and takes
        // only the given searchQuery. Mask 0 takes every argument.
        return new FilterState((mask & 1) != 0 ? state.filters : filters, (mask & 2) != 0 ? state.searchQuery : searchQuery,
                (mask & 4) != 0 ? state.resultCount : resultCount, (mask & 8) != 0 ? state.isLoading : isLoading,
                (mask & 16) != 0 ? state.errorMessage : errorMessage);
    }

    public final List<FilterItem> getFilters() {
        return filters;
    }

    public final String getSearchQuery() {
        return searchQuery;
    }

    public final int getResultCount() {
        return resultCount;
    }

    public final boolean isLoading() {
        return isLoading;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterState)) {
            return false;
        }
        FilterState o = (FilterState) other;
        // searchQuery and errorMessage may be null, and Intrinsics.areEqual treats two nulls as
        // equal.
        return filters.equals(o.filters) && Intrinsics.areEqual(searchQuery, o.searchQuery) && resultCount == o.resultCount
                && isLoading == o.isLoading && Intrinsics.areEqual(errorMessage, o.errorMessage);
    }

    @Override
    public int hashCode() {
        int result = filters.hashCode() * 31 + (searchQuery == null ? 0 : searchQuery.hashCode());
        // resultCount goes in as its own int value and the loading flag as 1 or 0, each after
        // multiplying by 31. A null query or error adds 0.
        result = ((result * 31 + resultCount) * 31 + (isLoading ? 1 : 0)) * 31;
        return result + (errorMessage == null ? 0 : errorMessage.hashCode());
    }

    @Override
    public String toString() {
        return "FilterState(filters=" + filters + ", searchQuery=" + searchQuery + ", resultCount=" + resultCount
                + ", isLoading=" + isLoading + ", errorMessage=" + errorMessage + ')';
    }
}
