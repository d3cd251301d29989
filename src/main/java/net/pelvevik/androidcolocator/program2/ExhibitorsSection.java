/*
 * Wraps one non-null ExhibitorListSection as a ClassNamedBase value and defers equals, hashCode
 * and toString to the wrapped section.
 */
package net.pelvevik.androidcolocator.program2;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.usecase.ExhibitorListSection;

public final class ExhibitorsSection extends ClassNamedBase {
    private final ExhibitorListSection wrapped;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExhibitorsSection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wrapped, ((ExhibitorsSection) other).wrapped)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Equals the wrapped section's hash, so a wrapper and its bare section hash alike, though
        // this equals never accepts a bare section.
        return this.wrapped.hashCode();
    }

    public String toString() {
        return "ExhibitorsSection(wrapped=" + this.wrapped + ")";
    }

    public final ExhibitorListSection getWrapped() {
        return this.wrapped;
    }

    public ExhibitorsSection(ExhibitorListSection wrapped) {
        super(null);
        // Rejects null, which hashCode relies on.
        Intrinsics.checkNotNullParameter(wrapped, "wrapped");
        this.wrapped = wrapped;
    }
}
