/*
 * A list item carrying a section title that acts as a sticky header, taking its text colour and
 * stickiness from the StickyItem defaults.
 */
package net.pelvevik.androidcolocator.products2;

import java.util.Objects;

import net.pelvevik.androidcolocator.sticky.StickyItem;

public final class Header extends ListItem implements StickyItem {
    private final String text;

    public Header(String text) {
        super(null);
        this.text = text;
    }

    @Override
    public String getTitle() {
        return text;
    }

    @Override
    public Integer getTextColor() {
        return StickyItem.Defaults.getDefaultTextColor(this);
    }

    /**
     * Two headers are equal when their titles match; hashCode calls getTitle().hashCode(), so the
     * text must not be null there.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Header)) {
            return false;
        }
        Header other = (Header) o;
        return Objects.equals(getTitle(), other.getTitle());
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
