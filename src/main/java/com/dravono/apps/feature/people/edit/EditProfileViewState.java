/*
 * Immutable view state pairing an edit-profile phase with an optional error message, compared by
 * value on both fields so that equal states are equal objects.
 */
package com.dravono.apps.feature.people.edit;

import androidx.annotation.Nullable;

import net.pelvevik.androidcolocator.base.ViewState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditProfileViewState implements ViewState {

    /**
     * Phases of a profile update: idle, in progress, finished or failed.
     */
    public enum EditProfileState {
        IDLE, UPDATED, UPDATING, UPDATE_ERROR
    }

    private final EditProfileState state;
    /**
     * May be null, for example while IDLE or UPDATING when no error applies.
     */
    @Nullable private final String errorMessage;

    public EditProfileViewState(EditProfileState state, @Nullable String errorMessage) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
        this.errorMessage = errorMessage;
    }

    /**
     * Default-argument constructor: when bit 1 (value 2) of mask is set, errorMessage is ignored and the
     * message is null. For example, mask = 2 gives a state without a message.
     */
    public EditProfileViewState(EditProfileState state, String errorMessage, int mask, DefaultConstructorMarker marker) {
        this(state, (mask & 2) != 0 ? null : errorMessage);
    }

    @Override
    @Nullable public String getErrorMessage() {
        return this.errorMessage;
    }

    public final EditProfileState getState() {
        return this.state;
    }

    public int hashCode() {
        // state hash times 31 plus the message hash, with a null message counting as 0, which
        // keeps it consistent with equals.
        return (this.state.hashCode() * 31) + (getErrorMessage() == null ? 0 : getErrorMessage().hashCode());
    }

    public String toString() {
        return "EditProfileViewState(state=" + this.state + ", errorMessage=" + getErrorMessage() + ")";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditProfileViewState)) {
            return false;
        }
        EditProfileViewState editProfileViewState = (EditProfileViewState) other;
        // Enum constants are singletons, so identity comparison is enough here.
        if (this.state != editProfileViewState.state) {
            return false;
        }
        // areEqual treats two null messages as equal, so two UPDATING states without messages
        // compare equal.
        return Intrinsics.areEqual(getErrorMessage(), editProfileViewState.getErrorMessage());
    }
}
