/*
 * Immutable state of the join screen, with Kotlin-style default and copy helpers. The masked
 * constructor fills in omitted arguments, and copy$default builds a new state that keeps the
 * fields a mask selects. equals, hashCode and toString cover all five fields.
 */
package com.dravono.apps.android.ui.home.join;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.base.ViewState;

/**
 * State of the join screen: one loading flag per card, the last success and error messages, and
 * the id of the event joined with a code.
 */
public final class JoinViewState implements ViewState {
    private final boolean isMagicLinkLoading;
    private final boolean isJoinLoading;
    private final String successMessage;
    private final String errorMessage;
    private final String eventId;

    public JoinViewState(boolean isMagicLinkLoading, boolean isJoinLoading, String successMessage, String errorMessage,
                         String eventId) {
        this.isMagicLinkLoading = isMagicLinkLoading;
        this.isJoinLoading = isJoinLoading;
        this.successMessage = successMessage;
        this.errorMessage = errorMessage;
        this.eventId = eventId;
    }

    // Default-arguments constructor: each set bit (1, 2, 4, 8, 16) takes false or null for that
    // property.
    public JoinViewState(boolean isMagicLinkLoading, boolean isJoinLoading, String successMessage, String errorMessage,
                         String eventId, int mask, DefaultConstructorMarker marker) {
        // Here a set bit forces the default, the opposite of copy$default. For example, mask 12 (4
        // + 8) clears both messages and keeps the loading flags and the event id as passed. For
        // the booleans, the && with the bit test makes the default false.
        this((mask & 1) == 0 && isMagicLinkLoading, (mask & 2) == 0 && isJoinLoading, (mask & 4) != 0 ? null : successMessage,
                (mask & 8) != 0 ? null : errorMessage, (mask & 16) != 0 ? null : eventId);
    }

    /**
     * Each set bit of the mask keeps the state's own value of that property, in constructor order.
     */
    public static JoinViewState copy$default(JoinViewState state, boolean isMagicLinkLoading, boolean isJoinLoading,
                                             String successMessage, String errorMessage, String eventId, int mask, Object marker) {
        // For example, mask 30 (2 + 4 + 8 + 16) keeps every field except the first, so
        // copy$default(s, true, false, null, null, null, 30, null) gives s with isMagicLinkLoading
        // set to true. The marker is ignored.
        return new JoinViewState((mask & 1) != 0 ? state.isMagicLinkLoading : isMagicLinkLoading,
                (mask & 2) != 0 ? state.isJoinLoading : isJoinLoading, (mask & 4) != 0 ? state.successMessage : successMessage,
                (mask & 8) != 0 ? state.errorMessage : errorMessage, (mask & 16) != 0 ? state.eventId : eventId);
    }

    public final boolean isMagicLinkLoading() {
        return this.isMagicLinkLoading;
    }

    public final boolean isJoinLoading() {
        return this.isJoinLoading;
    }

    public final String getSuccessMessage() {
        return this.successMessage;
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    public final String getEventId() {
        return this.eventId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JoinViewState)) {
            return false;
        }
        JoinViewState other = (JoinViewState) obj;
        // The three strings may be null, so Objects.equals compares them null-safely.
        return this.isMagicLinkLoading == other.isMagicLinkLoading && this.isJoinLoading == other.isJoinLoading
                && Objects.equals(this.successMessage, other.successMessage) && Objects.equals(this.errorMessage, other.errorMessage)
                && Objects.equals(this.eventId, other.eventId);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the two booleans and hashes all five fields, so states that equals
        // treats as the same also hash alike.
        return Objects.hash(this.isMagicLinkLoading, this.isJoinLoading, this.successMessage, this.errorMessage, this.eventId);
    }

    @Override
    public String toString() {
        return "JoinViewState(isMagicLinkLoading=" + this.isMagicLinkLoading + ", isJoinLoading=" + this.isJoinLoading
                + ", successMessage=" + this.successMessage + ", errorMessage=" + this.errorMessage + ", eventId=" + this.eventId + ")";
    }
}
