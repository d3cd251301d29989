/*
 * Wraps a program card as a planning section, and a null card makes the constructor throw.
 * Equality, hash and text form all come from the wrapped card alone, so sections over equal cards
 * count as the same key in sets and maps.
 */
package net.pelvevik.androidcolocator.program2;

import net.pelvevik.androidcolocator.program.ProgramCard;

import kotlin.jvm.internal.Intrinsics;

public final class PlanningsSection extends ClassNamedBase {
    private final ProgramCard wrapped;

    public PlanningsSection(ProgramCard programCard) {
        super(null);
        Intrinsics.checkNotNullParameter(programCard, "wrapped");
        this.wrapped = programCard;
    }

    public final ProgramCard getWrapped() {
        return this.wrapped;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlanningsSection)) {
            return false;
        }
        // Delegates to the card's own equals, so the comparison is only as strict as the card type
        // makes it.
        return Intrinsics.areEqual(this.wrapped, ((PlanningsSection) other).wrapped);
    }

    @Override
    public int hashCode() {
        return this.wrapped.hashCode();
    }

    @Override
    public String toString() {
        return "PlanningsSection(wrapped=" + this.wrapped + ")";
    }
}
