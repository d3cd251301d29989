/*
 * Bundles a group type, a flag for a further page and the list of events shown, as one Section row
 * of the events overview. Equality and hashing cover all three values, so a group with the same
 * events in a different order is a different group.
 */
package net.pelvevik.androidcolocator.sections;

import com.dravono.apps.android.ui.home.general.model.EventGroupType;

import java.util.List;
import java.util.Objects;

/**
 * One group of the events overview (upcoming, suggested or past) with its first events.
 * hasMore tells whether the group has a "see more" page.
 */
public final class EventGroup implements Section {
    private final EventGroupType type;
    private final boolean hasMore;
    private final List<EventItem> items;

    public EventGroup(EventGroupType type, boolean hasMore, List<EventItem> items) {
        this.type = type;
        this.hasMore = hasMore;
        this.items = items;
    }

    public final EventGroupType getType() {
        return this.type;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final List<EventItem> getItems() {
        return this.items;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventGroup)) {
            return false;
        }
        EventGroup other = (EventGroup) obj;
        // The type is compared by identity; the lists are compared element by element through
        // Objects.equals, which also accepts two null lists.
        return this.type == other.type && this.hasMore == other.hasMore && Objects.equals(this.items, other.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.type, this.hasMore, this.items);
    }

    @Override
    public String toString() {
        return "EventGroup(type=" + this.type + ", hasMore=" + this.hasMore + ", items=" + this.items + ")";
    }
}
