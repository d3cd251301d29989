/*
 * Card with view type 7 around one ProgramCard, whose item list may hold Program entries among
 * other DistinctItem kinds. containsProgram scans that list for a Program with a given id.
 * replaceProgram uses containsProgram as a pre-check before rebuilding the list with the updated
 * Program. The id is the string form of the card's header, and equals and hashCode delegate to the
 * wrapped card.
 */
package net.pelvevik.androidcolocator.userprofile;

import net.pelvevik.androidcolocator.program.DistinctItem;
import net.pelvevik.androidcolocator.program.Program;
import net.pelvevik.androidcolocator.program.ProgramCard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramCardWrapper extends Card {
    private final ProgramCard program;
    private final int viewType;

    public ProgramCardWrapper(final ProgramCard wrapped) {
        super(null);
        Intrinsics.checkNotNullParameter(wrapped, "wrapped");
        this.program = wrapped;
        this.viewType = 7;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    /**
     * Linear scan that skips entries that are not Program; the first match ends it, and an empty
     * list gives false.
     */
    public final boolean containsProgram(final String programId) {
        Intrinsics.checkNotNullParameter(programId, "programId");
        final Iterator<DistinctItem> iterator = this.program.getProgram().iterator();
        while (iterator.hasNext()) {
            final DistinctItem next = iterator.next();
            if (next instanceof Program
                    && Intrinsics.areEqual(((Program) next).getId(), programId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof ProgramCardWrapper)) {
                return false;
            }
            final ProgramCardWrapper programCardWrapper = (ProgramCardWrapper) o;
            if (!Intrinsics.areEqual(this.program, programCardWrapper.program)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Overrides Card's class-name id, so wrappers with different headers get different ids.
     */
    @Override
    public String getId() {
        return String.valueOf(this.program.getHeader());
    }

    @Override
    public int hashCode() {
        return this.program.hashCode();
    }

    public final ProgramCard getWrapped() {
        return this.program;
    }

    // Returns a wrapper whose matching program entry is replaced by the given program.
    public final ProgramCardWrapper replaceProgram(final Program program) {
        Intrinsics.checkNotNullParameter(program, "program");
        // When nothing matches, the same instance comes back, so callers can tell by identity that
        // nothing changed.
        if (!this.containsProgram(program.getId())) {
            return this;
        }
        final List<DistinctItem> items = this.program.getProgram();
        // The new list keeps the original order and length, and every entry whose id matches is
        // replaced, not only the first. For example, items [x, Program a, Program b], with x not a
        // Program, and an updated b give [x, a, new b].
        final List updatedItems = new ArrayList<>(items.size());
        final Iterator<DistinctItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            final DistinctItem item = iterator.next();
            if (item instanceof Program
                    && Intrinsics.areEqual(((Program) item).getId(), program.getId())) {
                updatedItems.add(program);
                continue;
            }
            updatedItems.add(item);
        }
        // A new ProgramCard is made from the wrapped one through ProgramCard.copy$default with the
        // rebuilt list, and a new wrapper is returned, leaving this one unchanged.
        return new ProgramCardWrapper(ProgramCard.copy$default(this.program, null, updatedItems, 0, false, null, null, 61, null));
    }

    @Override
    public String toString() {
        return "ProgramCardWrapper(wrapped=" + this.program + ')';
    }
}
