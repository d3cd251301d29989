/*
 * A sticky section header row in the people list. It carries only its title text, and that title
 * alone decides its id, its equality and its hash.
 */
package net.pelvevik.androidcolocator.people;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.sticky.StickyItem;

public final class Header implements PersonListItem, StickyItem {
    private final String text;

    public Header(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @Override
    public String getTitle() {
        return text;
    }

    @Override
    public Integer getTextColor() {
        // Text color and stickiness come from StickyItem's shared defaults rather than from
        // anything stored per header.
        return StickyItem.Defaults.getDefaultTextColor(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof Header)) {
            return false;
        }

        Header header = (Header) o;

        if (!Intrinsics.areEqual(getTitle(), header.getTitle())) {
            return false;
        }

        return true;
    }

    @Override
    public String getId() {
        // The title doubles as the id, so two headers with the same text count as the same item.
        return getTitle();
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
