/*
 * Immutable snapshot of a connection-request screen: whether the request was sent, whether it is
 * loading, and an optional error message. The five-argument constructor takes a bit mask in which
 * bit 1 stands for requested, 2 for loading and 4 for errorMessage. Each set bit replaces its
 * argument with the default value of false, false or null. The no-argument constructor passes mask
 * 7, so every field takes its default.
 */
package net.pelvevik.androidcolocator.connections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.ViewState;

public final class ConnectionRequestViewState implements ViewState {
    private final String errorMessage;
    private final boolean loading;
    private final boolean requested;

    public ConnectionRequestViewState() {
        this(false, false, null, 7, null);
    }

    public ConnectionRequestViewState(boolean requested, boolean loading, String errorMessage) {
        this.requested = requested;
        this.loading = loading;
        this.errorMessage = errorMessage;
    }

    public ConnectionRequestViewState(boolean requested, boolean loading, String errorMessage, int mask, DefaultConstructorMarker marker) {
        // For example, arguments (true, true, "x") with mask 5 give requested false, loading true
        // and a null errorMessage, because bits 1 and 4 are set.
        this((mask & 1) != 0 ? false : requested, (mask & 2) == 0 ? loading : false, (mask & 4) == 0 ? errorMessage : null);
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final boolean isRequested() {
        return this.requested;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionRequestViewState)) {
            return false;
        }
        ConnectionRequestViewState connectionRequestViewState = (ConnectionRequestViewState) obj;
        return this.requested == connectionRequestViewState.requested && this.loading == connectionRequestViewState.loading && Intrinsics.areEqual(getErrorMessage(), connectionRequestViewState.getErrorMessage());
    }

    public int hashCode() {
        boolean requested = this.requested;
        int i = 1;
        int i3 = requested ? 1 : 0;
        int i4 = i3 * 31;
        boolean loading = this.loading;
        // Each boolean adds 1 when true and 0 when false; for example, requested true, loading
        // false and a null message give (31+0)*31+0 = 961.
        if (!loading) {
            i = loading ? 1 : 0;
        }
        return ((i4 + i) * 31) + (getErrorMessage() == null ? 0 : getErrorMessage().hashCode());
    }

    public String toString() {
        return "ConnectionRequestViewState(requested=" + this.requested + ", isLoading=" + this.loading + ", errorMessage=" + getErrorMessage() + ')';
    }
}
