/*
 * Holds one schedule header: display text, the calendar day and a nullable availability flag that
 * drives the day toggle button. The text doubles as the row id, so two headers with the same text
 * share an id. Text color and stickiness come from the StickyItem defaults.
 */
package net.pelvevik.androidcolocator.schedule;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.Identifiable;
import net.pelvevik.androidcolocator.sticky.StickyItem;
import org.threeten.bp.LocalDate;

public final class HeaderItem extends ScheduleItem implements StickyItem, Identifiable {
    private final LocalDate day;
    private final String id;
    private final Boolean isAvailable;
    private final String text;

    public HeaderItem(String text, LocalDate day, Boolean isAvailable) {
        super(null);
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(day, "day");
        this.text = text;
        this.day = day;
        this.isAvailable = isAvailable;
        // Must run after text is assigned, since getTitle reads that field; called earlier, the id
        // would be null.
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

    /**
     * Two headers are equal only when text, day and availability all match, with null availability
     * equal only to null.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderItem)) {
            return false;
        }
        HeaderItem headerItem = (HeaderItem) other;
        if (!Intrinsics.areEqual(getTitle(), headerItem.getTitle())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.day, headerItem.day)) {
            return false;
        }
        return Intrinsics.areEqual(this.isAvailable, headerItem.isAvailable);
    }

    @Override
    public String getId() {
        return this.id;
    }

    public int hashCode() {
        // For text hash t and day hash d, the base is (t*31 + d)*31, and availability is added
        // last, with null adding 0.
        int hashCode = ((getTitle().hashCode() * 31) + this.day.hashCode()) * 31;
        Boolean isAvailable = this.isAvailable;
        return hashCode + (isAvailable == null ? 0 : isAvailable.hashCode());
    }

    @Override
    public boolean isSticky() {
        return StickyItem.Defaults.isDefaultSticky(this);
    }

    public final LocalDate getDay() {
        return this.day;
    }

    public String toString() {
        return "Header(text=" + getTitle() + ", day=" + this.day + ", isAvailable=" + this.isAvailable + ')';
    }

    public final Boolean getIsAvailable() {
        return this.isAvailable;
    }
}
