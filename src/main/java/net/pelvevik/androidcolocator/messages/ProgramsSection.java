/*
 * Section that wraps one non-null ProgramCard. Equality, hash and toString all delegate to that
 * card, so two sections are equal exactly when their cards are.
 */
package net.pelvevik.androidcolocator.messages;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.program.ProgramCard;

public final class ProgramsSection extends Section {
    private final ProgramCard programCard;

    /**
     * A null card fails the not-null check before the field is set.
     */
    public ProgramsSection(ProgramCard programCard) {
        super(null);
        Intrinsics.checkNotNullParameter(programCard, "programCard");
        this.programCard = programCard;
    }

    public final ProgramCard getProgramCard() {
        return this.programCard;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgramsSection)) {
            return false;
        }
        ProgramsSection programsSection = (ProgramsSection) other;
        return Intrinsics.areEqual(this.programCard, programsSection.programCard);
    }

    public int hashCode() {
        return this.programCard.hashCode();
    }

    public String toString() {
        return "ProgramsSection(programCard=" + this.programCard + ")";
    }
}
