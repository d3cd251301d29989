/*
 * Holds the state the exhibitor screen renders: the exhibitor, whether a refresh is in progress,
 * and an optional error message. Instances are immutable, and a change is made by creating a new
 * state through copy() or copy$default(). The constructor taking an int mask fills in defaults
 * (refreshing false, errorMessage null) for omitted arguments, and copy$default() uses the same
 * bit numbering to keep current values. equals() and hashCode() cover all three properties, so two
 * states with the same values are interchangeable.
 */
package net.pelvevik.androidcolocator.exhibitor;

import net.pelvevik.androidcolocator.base.ViewState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.section.Exhibitor;

/*View state of the exhibitor screen*/
public final class ExhibitorViewState implements ViewState {
    /**
     * Required and never null; it is checked both in the constructor and in copy().
     */
    private final Exhibitor exhibitor;
    private final boolean refreshing;
    private final String errorMessage;

    public ExhibitorViewState(Exhibitor exhibitor, boolean refreshing, String errorMessage) {
        Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
        this.exhibitor = exhibitor;
        this.refreshing = refreshing;
        this.errorMessage = errorMessage;
    }

    // Bits set in the mask select the default value of the matching parameter
    public ExhibitorViewState(Exhibitor exhibitor, boolean refreshing, String errorMessage, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is ignored here because the exhibitor has no default; for example, mask 6 yields
        // refreshing false and errorMessage null whatever values were passed.
        this(exhibitor, (mask & 2) != 0 ? false : refreshing, (mask & 4) != 0 ? null : errorMessage);
    }

    public final Exhibitor getExhibitor() {
        return this.exhibitor;
    }

    public final boolean isRefreshing() {
        return this.refreshing;
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public int hashCode() {
        int result = this.exhibitor.hashCode();
        result = result * 31 + (this.refreshing ? 1 : 0);
        // Reads the message through getErrorMessage(), like equals() and toString(); a null
        // message contributes 0, and refreshing contributes 1 or 0.
        result = result * 31 + (this.getErrorMessage() == null ? 0 : this.getErrorMessage().hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExhibitorViewState)) {
            return false;
        } else {
            ExhibitorViewState that = (ExhibitorViewState)other;
            if (!Intrinsics.areEqual(this.exhibitor, that.exhibitor)) {
                return false;
            } else if (this.refreshing != that.refreshing) {
                return false;
            } else {
                return Intrinsics.areEqual(this.getErrorMessage(), that.getErrorMessage());
            }
        }
    }

    @Override
    public String toString() {
        return "ExhibitorViewState(exhibitor=" + this.exhibitor + ", isRefreshing=" + this.refreshing + ", errorMessage=" + this.getErrorMessage() + ')';
    }

    /**
     * Returns a new state and leaves this one unchanged; the exhibitor null check is repeated here
     * before calling the constructor.
     */
    public final ExhibitorViewState copy(Exhibitor exhibitor, boolean refreshing, String errorMessage) {
        Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
        return new ExhibitorViewState(exhibitor, refreshing, errorMessage);
    }

    // Bits set in the mask keep the current value of the matching property
    public static ExhibitorViewState copy$default(ExhibitorViewState state, Exhibitor exhibitor, boolean refreshing, String errorMessage, int mask, Object marker) {
        // Bit 1 keeps the exhibitor, bit 2 keeps refreshing and bit 4 keeps the error message; for
        // example, mask 5 keeps the exhibitor and message and takes the passed refreshing value.
        if ((mask & 1) != 0) {
            exhibitor = state.exhibitor;
        }

        if ((mask & 2) != 0) {
            refreshing = state.refreshing;
        }

        if ((mask & 4) != 0) {
            errorMessage = state.getErrorMessage();
        }

        // Goes through copy(), so a null exhibitor with bit 1 clear still fails the non-null
        // check.
        return state.copy(exhibitor, refreshing, errorMessage);
    }
}
