/*
 * Immutable view state that holds only an optional error message. Its equality, hashing and string
 * form are all based on that message.
 */
package net.pelvevik.androidcolocator.base;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleViewState implements ViewState {

    public SimpleViewState() {
        // Mask 1 selects the default, so the no-argument state has a null error message.
        this(null, 1, null);
    }

    public SimpleViewState(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public SimpleViewState(String errorMessage, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : errorMessage);
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleViewState)) {
            return false;
        }
        SimpleViewState simpleViewState = (SimpleViewState) obj;
        // The negation of the inverted result reduces to plain equality of the two messages, with
        // null matching null.
        return !(Intrinsics.areEqual(getErrorMessage(), simpleViewState.getErrorMessage()) ^ true);
    }


    private final String errorMessage;

    @Override
    public int hashCode() {
        // A null message hashes to 0, which is consistent with two null-message states being
        // equal.
        return getErrorMessage() == null ? 0 : getErrorMessage().hashCode();
    }


    @Override
    public String toString() {
        return "SimpleViewState(errorMessage=" + getErrorMessage() + ")";
    }
}
