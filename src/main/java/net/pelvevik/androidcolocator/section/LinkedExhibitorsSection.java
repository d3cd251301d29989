/*
 * Holds the list of linked exhibitors as one exhibitor-page card, comparing and hashing by that
 * list alone, so two cards built from equal lists count as the same.
 */
package net.pelvevik.androidcolocator.section;

import net.pelvevik.androidcolocator.exhibitorlist.ExhibitorList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exhibitor page card of the first exhibitors linked to this one.
 */
public final class LinkedExhibitorsSection extends Section {
    private final ExhibitorList linkedExhibitors;

    public LinkedExhibitorsSection(ExhibitorList linkedExhibitors) {
        super(null);
        // The list must not be null: construction fails otherwise, and hashCode dereferences it
        // without a guard.
        Intrinsics.checkNotNullParameter(linkedExhibitors, "linkedExhibitors");
        this.linkedExhibitors = linkedExhibitors;
    }

    public final ExhibitorList getLinkedExhibitors() {
        return this.linkedExhibitors;
    }

    @Override
    public boolean equals(Object other) {
        // Intrinsics.areEqual handles nulls, though the field can never be null after the
        // constructor.
        return this == other || (other instanceof LinkedExhibitorsSection && Intrinsics.areEqual(this.linkedExhibitors, ((LinkedExhibitorsSection) other).linkedExhibitors));
    }

    @Override
    public int hashCode() {
        return this.linkedExhibitors.hashCode();
    }

    @Override
    public String toString() {
        return "LinkedExhibitorsSection(linkedExhibitors=" + this.linkedExhibitors + ")";
    }
}
