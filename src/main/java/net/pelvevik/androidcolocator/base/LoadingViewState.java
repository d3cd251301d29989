/*
 * Immutable view state that pairs a loading flag with an optional error message and provides value
 * equality, hashing and a copy method. In the masked constructor and copy$default, each mask bit
 * chooses a default. In the constructor a set bit means false for isLoading or null for the
 * message. In copy a set bit keeps the existing field value.
 */
package net.pelvevik.androidcolocator.base;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingViewState implements ViewState {

    public LoadingViewState() {
        // Mask 3 sets both bits, so this yields isLoading false and a null error message.
        this(false, null, 3, null);
    }

    public LoadingViewState(boolean isLoading, String errorMessage) {
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
    }

    public LoadingViewState(boolean isLoading, String errorMessage, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : isLoading, (mask & 2) != 0 ? null : errorMessage);
    }

    public static LoadingViewState copy$default(LoadingViewState state, boolean isLoading, String errorMessage, int mask, Object marker) {
        // Example: mask 2 with isLoading true returns a copy with isLoading true and the original
        // error message, while mask 0 takes both arguments exactly as passed.
        return state.copy((mask & 1) != 0 ? state.isLoading : isLoading, (mask & 2) != 0 ? state.getErrorMessage() : errorMessage);
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    public final LoadingViewState copy(boolean isLoading, String errorMessage) {
        return new LoadingViewState(isLoading, errorMessage);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingViewState)) {
            return false;
        }
        LoadingViewState loadingViewState = (LoadingViewState) obj;
        if (this.isLoading != loadingViewState.isLoading) {
            return false;
        }
        // The comparison treats two null messages as equal, so two states with the same flag and
        // no message compare equal.
        return Intrinsics.areEqual(getErrorMessage(), loadingViewState.getErrorMessage());
    }

    private final String errorMessage;

    @Override
    public String toString() {
        return "LoadingViewState(isLoading=" + this.isLoading + ", errorMessage=" + getErrorMessage() + ")";
    }

    @Override
    public int hashCode() {
        int r0 = isLoading ? 1 : 0;
        // Example: a loading state with a null message hashes to 1*31 + 0 = 31, and a non-loading
        // state with a null message hashes to 0.
        return (r0 * 31) + (getErrorMessage() == null ? 0 : getErrorMessage().hashCode());
    }


    private final boolean isLoading;

}
