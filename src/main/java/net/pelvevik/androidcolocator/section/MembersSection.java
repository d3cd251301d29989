/*
 * Wraps the team-members card of the exhibitor page; equals and hashCode go by the card alone, so
 * two sections with equal cards are the same.
 */
package net.pelvevik.androidcolocator.section;

import net.pelvevik.androidcolocator.people.PeopleCard;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exhibitor page card of the exhibitor's team members.
 */
public final class MembersSection extends Section {
    private final PeopleCard card;

    public MembersSection(PeopleCard card) {
        super(null);
        // A null card fails at construction, so the getter and hashCode need no null check.
        Intrinsics.checkNotNullParameter(card, "card");
        this.card = card;
    }

    public final PeopleCard getCard() {
        return this.card;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof MembersSection && Intrinsics.areEqual(this.card, ((MembersSection) other).card));
    }

    @Override
    public int hashCode() {
        return this.card.hashCode();
    }

    @Override
    public String toString() {
        return "MembersSection(card=" + this.card + ")";
    }
}
