/*
 * Holds one immutable snapshot of a paged list of connection requests: the total and new counts,
 * whether the next page is loading, the items loaded so far and an optional error message. Paging
 * code reads it through the ViewState getters. equals and hashCode cover all five fields, so two
 * snapshots with the same content compare equal.
 */
package net.pelvevik.androidcolocator.connection;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.paging.ViewState;
import net.pelvevik.androidcolocator.requests.ConnectionRequestItem;

public final class ConnectionRequestsViewState implements ViewState<ConnectionRequestItem> {
    private final int allCount;
    private final String errorMessage;
    private final boolean isNextPageLoading;
    private final int newCount;
    private final List<ConnectionRequestItem> requests;

    /**
     * requests must be non-null, or checkNotNullParameter throws. errorMessage may be null. The
     * list reference is stored as passed.
     */
    public ConnectionRequestsViewState(int allCount, int newCount, boolean isNextPageLoading, List<ConnectionRequestItem> requests, String errorMessage) {
        Intrinsics.checkNotNullParameter(requests, "requests");
        this.allCount = allCount;
        this.newCount = newCount;
        this.isNextPageLoading = isNextPageLoading;
        this.requests = requests;
        this.errorMessage = errorMessage;
    }

    @Override
    public int getAllCount() {
        return this.allCount;
    }

    @Override
    public int getNewCount() {
        return this.newCount;
    }

    @Override
    public boolean isNextPageLoading() {
        return this.isNextPageLoading;
    }

    @Override
    public List<ConnectionRequestItem> getRequests() {
        return this.requests;
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    public String toString() {
        return "ConnectionRequestsViewState(allCount=" + getAllCount() + ", newCount=" + getNewCount() + ", isNextPageLoading=" + isNextPageLoading() + ", requests=" + getRequests() + ", errorMessage=" + getErrorMessage() + ')';
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order that equals checks them, and a
        // null errorMessage adds 0. For example, allCount 2, newCount 1 and not loading give
        // (2*31+1)*31+0 = 1953 before the list and message hashes are folded in.
        return (((((((getAllCount() * 31) + getNewCount()) * 31) + (isNextPageLoading() ? 1 : 0)) * 31) + getRequests().hashCode()) * 31) + (getErrorMessage() == null ? 0 : getErrorMessage().hashCode());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only a ConnectionRequestsViewState can be equal. Any other ViewState implementation with
        // the same values is unequal.
        if (!(other instanceof ConnectionRequestsViewState)) {
            return false;
        }
        ConnectionRequestsViewState connectionRequestsViewState = (ConnectionRequestsViewState) other;
        // requests are compared with List.equals, so element order and each ConnectionRequestItem's
        // own equals decide the result.
        if (getAllCount() != connectionRequestsViewState.getAllCount() || getNewCount() != connectionRequestsViewState.getNewCount() || isNextPageLoading() != connectionRequestsViewState.isNextPageLoading() || !Intrinsics.areEqual(getRequests(), connectionRequestsViewState.getRequests()) || !Intrinsics.areEqual(getErrorMessage(), connectionRequestsViewState.getErrorMessage())) {
            return false;
        }
        return true;
    }
}
