/*
 * Section that wraps a single non-null ProgramCard and takes its equality, hashing and printing
 * from it.
 */
package net.pelvevik.androidcolocator.section;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.program.ProgramCard;

public final class ProgramCardSection extends Section {

    private final ProgramCard wrapped;

    public ProgramCardSection(ProgramCard wrapped2) {
        super(null);
        Intrinsics.checkNotNullParameter(wrapped2, "wrapped");
        this.wrapped = wrapped2;
    }

    /**
     * Builds a fresh section around the given card after the same null check. The receiver is
     * neither used nor changed.
     */
    public final ProgramCardSection copy(ProgramCard wrapped2) {
        Intrinsics.checkNotNullParameter(wrapped2, "wrapped");
        return new ProgramCardSection(wrapped2);
    }

    public final ProgramCard getWrapped() {
        return this.wrapped;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgramCardSection)) {
            return false;
        }
        // Sections are equal only when their wrapped cards are equal.
        if (!Intrinsics.areEqual(this.wrapped, ((ProgramCardSection) other).wrapped)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns the wrapped card's hash, which matches equals comparing only the card.
        return this.wrapped.hashCode();
    }

    @Override
    public String toString() {
        return "ProgramCardSection(wrapped=" + this.wrapped + ")";
    }
}
