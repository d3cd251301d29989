/*
 * Card that wraps one non-null ExhibitorListSection with view type 6. Equality, hashing and
 * toString all defer to the wrapped section.
 */
package net.pelvevik.androidcolocator.userprofile;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.usecase.ExhibitorListSection;

public final class ExhibitorsSection extends Card {
    private final int viewType;
    private final ExhibitorListSection wrapped;

    public ExhibitorsSection(ExhibitorListSection wrapped) {
        // Null is rejected with an exception naming the parameter, so hashCode can call
        // wrapped.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(wrapped, "wrapped");
        this.wrapped = wrapped;
        this.viewType = 6;
    }

    @Override // net.pelvevik.androidcolocator.userprofile.Card
    public int getViewType() {
        return this.viewType;
    }

    public final ExhibitorListSection getWrapped() {
        return this.wrapped;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two sections are equal exactly when their wrapped ExhibitorListSections are equal.
        // hashCode uses only that object's hash so that it stays consistent with this.
        if (!(other instanceof ExhibitorsSection) || !Intrinsics.areEqual(this.wrapped, ((ExhibitorsSection) other).wrapped)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.wrapped.hashCode();
    }

    public String toString() {
        return "ExhibitorsSection(wrapped=" + this.wrapped + ")";
    }
}
