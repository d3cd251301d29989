/*
 * Defines a header row for the scan list that carries a title and a colour, and can be sticky
 * through StickyItem. Two headers are equal when both title and colour match, and hashCode
 * combines the same two values.
 */
package net.pelvevik.androidcolocator.scanlist;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.sticky.StickyItem;

public final class Header extends Item implements StickyItem {

    private final String title;
    private final int forceColor;

    public Header(String text, int forceColor) {
        // Passes null as the marker, which Item's constructor ignores.
        super(null);
        Intrinsics.checkNotNullParameter(text, "text");
        this.title = text;
        this.forceColor = forceColor;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Integer getTextColor() {
        return Integer.valueOf(forceColor);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Header)) return false;

        return Intrinsics.areEqual(getTitle(), ((Header) other).getTitle()) &&
                getTextColor().intValue() == ((Header) other).getTextColor().intValue();
    }

    @Override
    public int hashCode() {
        // Integer.hashCode is the value itself, so a colour of 5 gives the title's hash times 31,
        // plus 5.
        return getTitle().hashCode() * 31 + getTextColor().hashCode();
    }

    @Override
    public String toString() {
        return "Header(text=" + getTitle() + ", forceColor=" + getTextColor() + ')';
    }

    @Override
    public boolean isSticky() {
        return StickyItem.Defaults.isDefaultSticky(this);
    }

}
