package net.pelvevik.androidcolocator.schedule2;

import net.pelvevik.androidcolocator.lm.t;
import net.pelvevik.androidcolocator.ok.f;

/**
 * Base class for the items presented by the schedule.
 */
public abstract class ScheduleItem {
    /**
     * Never assigned, so the base getters always return null; ProgramItem and MeetingItem override
     * them.
     */
    private t startTime;
    private t endTime;

    private ScheduleItem() {
    }

    public ScheduleItem(f marker) {
        this();
    }

    public t getStartTime() {
        return this.startTime;
    }

    public t getEndTime() {
        return this.endTime;
    }
}
