/*
 * Immutable state for the join-company screen: the list rows, a refreshing flag, joining and
 * joined flags, and an optional error message. Items, refresh state and error are exposed through
 * PagingViewState, while isJoining and getJoined are extra accessors. Each bit of a mask names the
 * same field in both mask-taking methods. In the marker constructor a set bit swaps the argument
 * for a default, while in copy$default it swaps the argument for this state's current value.
 */
package net.pelvevik.androidcolocator.company;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.paging.PagingViewState;

public final class JoinCompanyViewState implements PagingViewState<CompanyListItem> {
    private final String errorMessage;
    private final boolean isJoining;
    private final boolean isRefreshing;
    private final List<CompanyListItem> items;
    private final boolean joined;

    /**
     * Each mask bit replaces its argument with a default: 1 gives items CollectionsKt.emptyList(), 2, 4 and 8 set
     * isRefreshing, isJoining and joined to false, and 16 sets errorMessage to null. Mask 31
     * applies all five.
     */
    public /* synthetic */ JoinCompanyViewState(List items, boolean isRefreshing, boolean isJoining, boolean joined, String errorMessage, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : items, (mask & 2) != 0 ? false : isRefreshing, (mask & 4) != 0 ? false : isJoining,
                (mask & 8) == 0 ? joined : false, (mask & 16) != 0 ? null : errorMessage);
    }

    /**
     * A set bit takes the field from joinCompanyViewState and ignores the argument. For example,
     * mask 29 (1+4+8+16) keeps items, isJoining, joined and errorMessage, and takes only
     * isRefreshing from the call.
     */
    public static /* synthetic */ JoinCompanyViewState copy$default(JoinCompanyViewState joinCompanyViewState, List items, boolean isRefreshing, boolean isJoining, boolean joined, String errorMessage, int mask, Object marker) {
        if ((mask & 1) != 0) {
            items = joinCompanyViewState.getItems();
        }
        if ((mask & 2) != 0) {
            isRefreshing = joinCompanyViewState.isRefreshing();
        }
        if ((mask & 4) != 0) {
            isJoining = joinCompanyViewState.isJoining;
        }
        if ((mask & 8) != 0) {
            joined = joinCompanyViewState.joined;
        }
        if ((mask & 16) != 0) {
            errorMessage = joinCompanyViewState.getErrorMessage();
        }
        // Goes through copy, so a null items list still fails the null check there.
        return joinCompanyViewState.copy(items, isRefreshing, isJoining, joined, errorMessage);
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public List<CompanyListItem> getItems() {
        return this.items;
    }

    @Override
    public boolean isRefreshing() {
        return this.isRefreshing;
    }

    /**
     * Builds a new state and leaves the current one unchanged.
     */
    public final JoinCompanyViewState copy(List<? extends CompanyListItem> items, boolean isRefreshing, boolean isJoining, boolean joined, String errorMessage) {
        Intrinsics.checkNotNullParameter(items, "items");
        return new JoinCompanyViewState(items, isRefreshing, isJoining, joined, errorMessage);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JoinCompanyViewState)) {
            return false;
        }
        JoinCompanyViewState joinCompanyViewState = (JoinCompanyViewState) other;
        // All five fields must match; the lists compare with their own equals, and the error
        // messages compare null-safely.
        if (!Intrinsics.areEqual(getItems(), joinCompanyViewState.getItems()) || isRefreshing() != joinCompanyViewState.isRefreshing() || this.isJoining != joinCompanyViewState.isJoining || this.joined != joinCompanyViewState.joined || !Intrinsics.areEqual(getErrorMessage(), joinCompanyViewState.getErrorMessage())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields in the same order as equals with factor 31, flags counting 1 or 0 and a
        // null message 0, and int overflow wraps. For the default state with an empty Kotlin list
        // (hash 1) the steps give 31, 961, 29791, then 923521.
        int hashCode = getItems().hashCode() * 31;
        int i2 = (hashCode + (isRefreshing() ? 1 : 0)) * 31;
        int i3 = (i2 + (this.isJoining ? 1 : 0)) * 31;
        return ((i3 + (this.joined ? 1 : 0)) * 31) + (getErrorMessage() == null ? 0 : getErrorMessage().hashCode());
    }

    public final boolean isJoining() {
        return this.isJoining;
    }

    public final boolean getJoined() {
        return this.joined;
    }

    public String toString() {
        return "JoinCompanyViewState(items=" + getItems() + ", isRefreshing=" + isRefreshing() + ", isJoining=" + this.isJoining + ", joined=" + this.joined + ", errorMessage=" + ((Object) getErrorMessage()) + ')';
    }

    public JoinCompanyViewState(List<? extends CompanyListItem> items, boolean isRefreshing, boolean isJoining, boolean joined, String errorMessage) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The list is stored as given, not copied; the cast only widens the element type for the
        // getter.
        this.items = (List<CompanyListItem>) items;
        this.isRefreshing = isRefreshing;
        this.isJoining = isJoining;
        this.joined = joined;
        this.errorMessage = errorMessage;
    }

    /**
     * The null list passed here never reaches the main constructor's null check, because mask bit
     * 1 swaps in the empty list first.
     */
    public JoinCompanyViewState() {
        this(null, false, false, false, null, 31, null);
    }
}
