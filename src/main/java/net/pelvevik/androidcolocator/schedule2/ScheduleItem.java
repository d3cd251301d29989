/*
 * Abstract root of the schedule's item types. Its start and end times are never assigned here, so
 * they read as null unless a subclass overrides the getters.
 */
package net.pelvevik.androidcolocator.schedule2;

import org.threeten.bp.ZonedDateTime;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base class for the items presented by the schedule.
 */
public abstract class ScheduleItem {
    private ZonedDateTime startTime;
    private ZonedDateTime endTime;

    private ScheduleItem() {
    }

    /**
     * Subclasses call super(null); the marker is ignored.
     */
    public ScheduleItem(DefaultConstructorMarker marker) {
        this();
    }

    public ZonedDateTime getStartTime() {
        return this.startTime;
    }

    public ZonedDateTime getEndTime() {
        return this.endTime;
    }
}
