/*
 * A sticky list header keyed by its title: the displayed title is capitalized, while equality,
 * hashing and the distinct key use the title exactly as given.
 */
package net.pelvevik.androidcolocator.program;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.sticky.StickyItem;

public final class HeaderItem extends DistinctItem implements StickyItem {
    private final String title;
    private final String stableTitle;
    private final boolean sticky;

    public HeaderItem(String title) {
        super(null);

        this.title = title;
        this.stableTitle = title;
        this.sticky = true;
    }

    @Override
    public String getTitle() { return StringsKt.capitalize(title); }

    @Override
    public Integer getTextColor() {
        return StickyItem.Defaults.getDefaultTextColor(this);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Header(title=");
        builder.append(this.title);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        return this.title.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HeaderItem) {
                HeaderItem that = (HeaderItem)other;
                // Intrinsics.areEqual is null-aware, so two headers with null titles compare
                // equal.
                if (Intrinsics.areEqual(this.title, that.title)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public String getDistinctKey() {
        // stableTitle is set from the same title, so the distinct key matches the uncapitalized
        // title.
        return this.stableTitle;
    }

    @Override
    public boolean isSticky() {
        // Always true, because the constructor hard-codes it.
        return this.sticky;
    }
}
