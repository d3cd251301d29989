/*
 * Wraps a people card as a section and rejects a null card at construction. Equality and hash
 * depend only on the wrapped card, so wrappers of equal cards match. The id is fixed once in the
 * constructor from the card's identifier, or from the inherited id when that is null.
 */
package net.pelvevik.androidcolocator.program2;

import net.pelvevik.androidcolocator.people.PeopleCard;

import kotlin.jvm.internal.Intrinsics;

public final class PeopleSectionWrapper extends ClassNamedBase {

    private final PeopleCard wrapped;
    private final String id;

    public PeopleSectionWrapper(PeopleCard peopleCard) {
        super(null);
        Intrinsics.checkNotNullParameter(peopleCard, "wrapped");
        this.wrapped = peopleCard;
        String identifier = peopleCard.getIdentifier();
        // Falls back to the base id when the wrapped card has none
        this.id = identifier == null ? super.getId() : identifier;
    }

    public final PeopleCard getWrapped() {
        return this.wrapped;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PeopleSectionWrapper)) {
            return false;
        }
        // The id is not compared here because it is derived from the card; areEqual is
        // null-tolerant, although the card cannot be null.
        return Intrinsics.areEqual(this.wrapped, ((PeopleSectionWrapper) other).wrapped);
    }

    @Override
    public String getId() {
        // Returns the value stored at construction, so a later change to the card's identifier
        // would not show up here.
        return this.id;
    }

    @Override
    public int hashCode() {
        return this.wrapped.hashCode();
    }

    @Override
    public String toString() {
        return "PeopleSectionWrapper(wrapped=" + this.wrapped + ")";
    }
}
