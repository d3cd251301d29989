/*
 * Carries a non-null list of UrlEventView as a ClassNamedBase value. Equality and hashing follow
 * List rules for that list, so element order and each element's equals decide the result.
 */
package net.pelvevik.androidcolocator.program2;

import java.util.List;

import net.pelvevik.androidcolocator.forms.model.UrlEventView;
import kotlin.jvm.internal.Intrinsics;

public final class EventViewsSection extends ClassNamedBase {
    private final List<UrlEventView> wrapped;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventViewsSection)) {
            return false;
        }
        // Two sections whose lists hold equal views in the same order are equal, even if the lists
        // are different objects.
        if (!Intrinsics.areEqual(this.wrapped, ((EventViewsSection) other).wrapped)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.wrapped.hashCode();
    }

    public String toString() {
        return "EventViewsSection(wrapped=" + this.wrapped + ")";
    }

    public final List<UrlEventView> getWrapped() {
        return this.wrapped;
    }

    public EventViewsSection(List<UrlEventView> wrapped) {
        super(null);
        // The list must not be null but may be empty; an empty list hashes to 1 under the List
        // contract.
        Intrinsics.checkNotNullParameter(wrapped, "wrapped");
        this.wrapped = wrapped;
    }
}
