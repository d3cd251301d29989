/*
 * Immutable value that the create-contact view model posts at each step of a save. The three
 * fields are compared, hashed and printed the way a Kotlin data class would do it.
 */
package com.dravono.apps.android.ui.contacts.create;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.ViewState;

/**
 * State of the create-contact screen: saving (the loader replaces the save button), saved (the
 * screen opens the new contact and closes), or the message of a failed save.
 */
public final class CreateContactState implements ViewState {
    private final boolean isLoading;
    private final boolean isSaved;
    private final String errorMessage;

    public CreateContactState(boolean isLoading, boolean isSaved, String errorMessage) {
        this.isLoading = isLoading;
        this.isSaved = isSaved;
        this.errorMessage = errorMessage;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final boolean isSaved() {
        return this.isSaved;
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CreateContactState)) return false;
        CreateContactState that = (CreateContactState) other;
        // errorMessage may be null, and Intrinsics.areEqual compares it null-safely, so two idle
        // states without a message are equal.
        return this.isLoading == that.isLoading && this.isSaved == that.isSaved && Intrinsics.areEqual(this.errorMessage, that.errorMessage);
    }

    @Override
    public int hashCode() {
        // Booleans count as 1 or 0 and a null message as 0. For example, loading, not saved and no
        // message gives (1 * 31 + 0) * 31 + 0 = 961.
        return ((this.isLoading ? 1 : 0) * 31 + (this.isSaved ? 1 : 0)) * 31 + (this.errorMessage == null ? 0 : this.errorMessage.hashCode());
    }

    @Override
    public String toString() {
        return "CreateContactState(isLoading=" + this.isLoading + ", isSaved=" + this.isSaved + ", errorMessage=" + this.errorMessage + ")";
    }
}
