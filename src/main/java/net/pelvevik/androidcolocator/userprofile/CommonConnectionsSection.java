/*
 * Card that wraps one non-null PeopleCard with view type 9. Equality, hashing and toString all
 * defer to the wrapped card, so two sections are equal exactly when their PeopleCards are.
 */
package net.pelvevik.androidcolocator.userprofile;

import net.pelvevik.androidcolocator.people.PeopleCard;
import kotlin.jvm.internal.Intrinsics;

public final class CommonConnectionsSection extends Card {
    private final int viewType;
    private final PeopleCard wrapped;

    public CommonConnectionsSection(PeopleCard wrapped) {
        // This null check is what lets hashCode call wrapped.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(wrapped, "wrapped");
        this.wrapped = wrapped;
        this.viewType = 9;
    }

    @Override // net.pelvevik.androidcolocator.userprofile.Card
    public int getViewType() {
        return this.viewType;
    }

    public final PeopleCard getWrapped() {
        return this.wrapped;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommonConnectionsSection) || !Intrinsics.areEqual(this.wrapped, ((CommonConnectionsSection) other).wrapped)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is the PeopleCard's own hash, which keeps it consistent with equals, since
        // equals compares only that field.
        return this.wrapped.hashCode();
    }

    public String toString() {
        return "CommonConnectionsSection(wrapped=" + this.wrapped + ")";
    }
}
