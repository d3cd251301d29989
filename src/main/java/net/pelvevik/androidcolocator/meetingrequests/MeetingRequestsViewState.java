/*
 * Holds one immutable snapshot of the meeting-request list for the paging ViewState contract. All
 * five values are fixed at construction. equals and hashCode cover every field, so two snapshots
 * with the same counts, loading flag, request list and error compare equal.
 */
package net.pelvevik.androidcolocator.meetingrequests;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.paging.ViewState;
import net.pelvevik.androidcolocator.requests.DefaultRequest;

/**
 * State of the meeting-request list: counts, the loading flag, the requests and the last error.
 */
public final class MeetingRequestsViewState implements ViewState<DefaultRequest> {
    /**
     * These two counts are stored as given and are not derived from requests.size(), so they can
     * differ from the loaded list's length.
     */
    private final int allCount;
    private final int newCount;
    private final boolean isNextPageLoading;
    private final List<DefaultRequest> requests;
    private final String errorMessage;

    /**
     * requests must be non-null, and an empty list is allowed. errorMessage is null when there is
     * no error.
     */
    public MeetingRequestsViewState(int allCount, int newCount, boolean isNextPageLoading,
            List<DefaultRequest> requests, String errorMessage) {
        Intrinsics.checkNotNullParameter(requests, "requests");
        this.allCount = allCount;
        this.newCount = newCount;
        this.isNextPageLoading = isNextPageLoading;
        this.requests = requests;
        this.errorMessage = errorMessage;
    }

    @Override
    public int getAllCount() {
        return allCount;
    }

    @Override
    public int getNewCount() {
        return newCount;
    }

    @Override
    public boolean isNextPageLoading() {
        return isNextPageLoading;
    }

    @Override
    public List<DefaultRequest> getRequests() {
        return requests;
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
        if (!(other instanceof MeetingRequestsViewState)) {
            return false;
        }
        MeetingRequestsViewState that = (MeetingRequestsViewState) other;
        // The request lists compare element by element through List.equals. errorMessage compares
        // null-safely, so two states that both have no error match.
        return allCount == that.allCount && newCount == that.newCount && isNextPageLoading == that.isNextPageLoading
                && requests.equals(that.requests) && Intrinsics.areEqual(errorMessage, that.errorMessage);
    }

    @Override
    public int hashCode() {
        // Objects.hash covers the same five fields as equals, which keeps equal states at equal
        // hash codes.
        return java.util.Objects.hash(allCount, newCount, isNextPageLoading, requests, errorMessage);
    }

    @Override
    public String toString() {
        return "MeetingRequestsViewState(allCount=" + allCount + ", newCount=" + newCount + ", isNextPageLoading="
                + isNextPageLoading + ", requests=" + requests + ", errorMessage=" + errorMessage + ")";
    }
}
