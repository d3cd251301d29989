package net.pelvevik.androidcolocator.schedule;

import net.pelvevik.androidcolocator.jvm.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.time.DateTime;

/**
 * Base of every schedule row. Subclasses call super(null), and the marker is ignored.
 */
public abstract class ScheduleItem {
    private DateTime time;

    private ScheduleItem() {
    }
    public ScheduleItem(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public DateTime getTime() {
        return this.time;
    }
}
