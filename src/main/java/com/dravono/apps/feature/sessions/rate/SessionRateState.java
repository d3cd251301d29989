/*
 * Immutable state of the rating screen. It pairs a submit status with an optional error message
 * and is compared and hashed by value.
 */
package com.dravono.apps.feature.sessions.rate;

import net.pelvevik.androidcolocator.base.ViewState;

/**
 * State of the rating screen: where the submit stands and, after a failed one, its message.
 */
public final class SessionRateState implements ViewState {
    /**
     * Moves from IDLE to LOADING when a submit starts, then to SUCCESS or FAILURE.
     */
    public enum Status {
        IDLE, LOADING, SUCCESS, FAILURE
    }

    private final Status status;
    private final String errorMessage;

    public SessionRateState(Status status, String errorMessage) {
        this.status = status;
        this.errorMessage = errorMessage;
    }

    public final Status getStatus() {
        return status;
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
        if (!(other instanceof SessionRateState)) {
            return false;
        }
        SessionRateState that = (SessionRateState) other;
        return status == that.status && java.util.Objects.equals(errorMessage, that.errorMessage);
    }

    @Override
    public int hashCode() {
        // Requires a non-null status, because status.hashCode is called directly; a null message
        // counts as 0.
        return status.hashCode() * 31 + (errorMessage == null ? 0 : errorMessage.hashCode());
    }

    @Override
    public String toString() {
        return "SessionRateState(status=" + status + ", errorMessage=" + errorMessage + ")";
    }
}
