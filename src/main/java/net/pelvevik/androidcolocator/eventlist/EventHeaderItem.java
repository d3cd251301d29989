/*
 * Header row in the event list, identified and compared only by its text, which serves as title,
 * id, equality key and hash. Text colour and stickiness come from the StickyItem defaults.
 */
package net.pelvevik.androidcolocator.eventlist;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.sticky.StickyItem;

public final class EventHeaderItem extends EventListItem implements StickyItem {

    private final String text;

    private final String id;

    public EventHeaderItem(String text) {
        super(null);
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        // The id is fixed at construction from the title, so two headers with the same text share
        // an id.
        this.id = getTitle();
    }

    @Override
    public String getTitle() {
        return this.text;
    }

    @Override
    public Integer getTextColor() {
        return StickyItem.Defaults.getDefaultTextColor(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventHeaderItem)) {
            return false;
        }
        // Only the title is compared, which matches hashCode and makes equal-text headers
        // interchangeable.
        return Intrinsics.areEqual(getTitle(), ((EventHeaderItem) obj).getTitle());
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        return getTitle().hashCode();
    }

    @Override
    public boolean isSticky() {
        return StickyItem.Defaults.isDefaultSticky(this);
    }

    @Override
    public String toString() {
        return "Header(text=" + getTitle() + ")";
    }
}
