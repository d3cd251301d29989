/*
 * Adapts an EventItem into an EventListItem row, passing id, equality and hash through to the
 * wrapped item, so two wrappers match exactly when their items do.
 */
package net.pelvevik.androidcolocator.eventlist;

import net.pelvevik.androidcolocator.sections.EventItem;
import kotlin.jvm.internal.Intrinsics;

public final class EventSectionWrapper extends EventListItem {

    private final EventItem wrapped;

    public EventSectionWrapper(EventItem wrapped) {
        super(null);
        Intrinsics.checkNotNullParameter(wrapped, "wrapped");
        this.wrapped = wrapped;
    }

    public final EventItem getWrapped() {
        return this.wrapped;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventSectionWrapper)) {
            return false;
        }
        return Intrinsics.areEqual(this.wrapped, ((EventSectionWrapper) obj).wrapped);
    }

    @Override
    public String getId() {
        // The row id is the wrapped item's id, so wrapping the same item again keeps the same id
        // in the list.
        return this.wrapped.getId();
    }

    @Override
    public int hashCode() {
        return this.wrapped.hashCode();
    }

    @Override
    public String toString() {
        return "EventSectionWrapper(wrapped=" + this.wrapped + ")";
    }
}
