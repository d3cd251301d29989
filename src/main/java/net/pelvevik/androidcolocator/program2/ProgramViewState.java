/*
 * Immutable state for a program screen: a non-null list of ClassNamedBase sections, such as the
 * section classes in this package, plus a hint-card flag, a refreshing flag and an optional error
 * message exposed through ViewState. New states come from copy or from the masked helpers, which
 * fill unset values from an existing state or from defaults. Equality and hashing cover all four
 * fields.
 */
package net.pelvevik.androidcolocator.program2;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.ViewState;

public final class ProgramViewState implements ViewState {
    private final String errorMessage;
    private final boolean hintCardVisible;
    private final boolean isRefreshing;
    private final List<ClassNamedBase> sections;

    // Each set bit of the mask keeps the current value of that argument.
    public static /* synthetic */ ProgramViewState copy$default(ProgramViewState programViewState, List sections, boolean hintCardVisible, boolean isRefreshing, String errorMessage, int mask, Object marker) {
        // Bit 1 is sections, 2 hintCardVisible, 4 isRefreshing and 8 errorMessage; for example,
        // mask 6 keeps the current flags and takes the passed sections and errorMessage. The
        // marker argument is not read.
        if ((mask & 1) != 0) {
            sections = programViewState.sections;
        }
        if ((mask & 2) != 0) {
            hintCardVisible = programViewState.hintCardVisible;
        }
        if ((mask & 4) != 0) {
            isRefreshing = programViewState.isRefreshing;
        }
        if ((mask & 8) != 0) {
            errorMessage = programViewState.getErrorMessage();
        }
        // Goes through copy, so a null sections list still fails after masking.
        return programViewState.copy(sections, hintCardVisible, isRefreshing, errorMessage);
    }

    public final ProgramViewState copy(List<? extends ClassNamedBase> sections, boolean hintCardVisible, boolean isRefreshing, String errorMessage) {
        // Rejects a null list; an empty list is allowed.
        Intrinsics.checkNotNullParameter(sections, "sections");
        return new ProgramViewState(sections, hintCardVisible, isRefreshing, errorMessage);
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgramViewState)) {
            return false;
        }
        ProgramViewState programViewState = (ProgramViewState) other;
        // Section lists compare element by element in order, so reordering sections makes two
        // states unequal.
        if (!Intrinsics.areEqual(this.sections, programViewState.sections)) {
            return false;
        }
        if (this.hintCardVisible != programViewState.hintCardVisible) {
            return false;
        }
        if (this.isRefreshing != programViewState.isRefreshing) {
            return false;
        }
        if (!Intrinsics.areEqual(getErrorMessage(), programViewState.getErrorMessage())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.sections.hashCode() * 31;
        int hintHash = this.hintCardVisible ? 1 : 0;
        int result = (hashCode + hintHash) * 31;
        int refreshingHash = this.isRefreshing ? 1 : 0;
        // The chain is ((sections * 31 + hint) * 31 + refreshing) * 31 + error hash, with flags as
        // 1 or 0 and a null error as 0; an empty list, both flags false and no error give ((1 * 31
        // + 0) * 31 + 0) * 31 + 0 = 29791.
        return ((result + refreshingHash) * 31) + (getErrorMessage() == null ? 0 : getErrorMessage().hashCode());
    }

    public final boolean isHintCardVisible() {
        return this.hintCardVisible;
    }

    public final boolean isRefreshing() {
        return this.isRefreshing;
    }

    public final List<ClassNamedBase> getSections() {
        return this.sections;
    }

    public String toString() {
        return "ProgramViewState(sections=" + this.sections + ", hintCardVisible=" + this.hintCardVisible + ", isRefreshing=" + this.isRefreshing + ", errorMessage=" + getErrorMessage() + ")";
    }

    public ProgramViewState(List<? extends ClassNamedBase> sections, boolean hintCardVisible, boolean isRefreshing, String errorMessage) {
        Intrinsics.checkNotNullParameter(sections, "sections");
        // Keeps the passed list reference under an unchecked cast.
        this.sections = (List<ClassNamedBase>) sections;
        this.hintCardVisible = hintCardVisible;
        this.isRefreshing = isRefreshing;
        this.errorMessage = errorMessage;
    }

    // Each set bit of the mask replaces that argument with its default (false, false, null).
    public /* synthetic */ ProgramViewState(List list, boolean hintCardVisible, boolean isRefreshing, String errorMessage, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 is never examined, so the list is always used as passed; for example, mask 12 sets
        // isRefreshing false and errorMessage null while keeping the passed hintCardVisible.
        this(list, (mask & 2) != 0 ? false : hintCardVisible, (mask & 4) != 0 ? false : isRefreshing, (mask & 8) != 0 ? null : errorMessage);
    }
}
