/*
 * Common base type for rows in the schedule list. Subclasses call the public constructor with a
 * null marker, which forwards to the private one. The base getTime returns a private field that
 * nothing here assigns, so it returns null unless a subclass overrides it, as MeetingSlot and
 * MeetingWrapper do.
 */
package net.pelvevik.androidcolocator.schedule;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.threeten.bp.ZonedDateTime;

public abstract class ScheduleItem {
    private ZonedDateTime time;

    private ScheduleItem() {
    }
    public ScheduleItem(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * HeaderItem and DisplayEmptySlots keep this version, so for them the result is null.
     */
    public ZonedDateTime getTime() {
        return this.time;
    }
}
