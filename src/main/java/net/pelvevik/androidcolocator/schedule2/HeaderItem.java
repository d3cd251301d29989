/*
 * Schedule entry that carries a sticky header title. Its stickiness and text color come from the
 * StickyItem defaults. Equality and hashing depend only on the raw title, so two headers with the
 * same stored title compare equal.
 */
package net.pelvevik.androidcolocator.schedule2;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.sticky.StickyItem;

/**
 * Data class for storing the name of a sticky header
 */
public final class HeaderItem extends ScheduleItem implements StickyItem {
    private final String title;

    public HeaderItem(String title) {
        // super(null) goes through ScheduleItem's marker constructor, so the inherited start and
        // end times stay null for headers.
        super(null);
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    @Override
    public String getTitle() {
        // Only getTitle passes the title through StringsKt.capitalize; equals, hashCode and toString use the stored
        // title as given.
        return StringsKt.capitalize(this.title);
    }

    @Override
    public Integer getTextColor() {
        return StickyItem.Defaults.getDefaultTextColor(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HeaderItem)) {
            return false;
        }
        HeaderItem other = (HeaderItem) o;
        // A title differing only in the case of its first letter makes a different header, even
        // though getTitle may return the same text for both.
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals, so equal headers hash alike.
        return this.title.hashCode();
    }

    @Override
    public boolean isSticky() {
        return StickyItem.Defaults.isDefaultSticky(this);
    }

    @Override
    public String toString() {
        return "Header(title=" + this.title + ")";
    }
}
