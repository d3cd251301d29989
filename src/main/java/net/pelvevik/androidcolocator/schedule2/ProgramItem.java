/*
 * Wraps a Program as a schedule entry. Its id, begin time and end time are copied in the
 * constructor into this item's own fields. equals and hashCode depend only on the wrapped Program.
 */
package net.pelvevik.androidcolocator.schedule2;

import net.pelvevik.androidcolocator.base.Identifiable;
import org.threeten.bp.ZonedDateTime;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.program.Program;

public final class ProgramItem extends ScheduleItem implements Identifiable {
    private final Program program;
    private final String id;
    private final ZonedDateTime startTime;
    /**
     * These shadow ScheduleItem's private fields of the same names, which stay null; the
     * overridden getters return these values.
     */
    private final ZonedDateTime endTime;

    public ProgramItem(Program program) {
        super(null);
        Intrinsics.checkNotNullParameter(program, "program");
        this.program = program;
        this.id = program.getId();
        // The program's getBeginsAt becomes the item's start time, which is the name the schedule
        // uses for every entry.
        this.startTime = program.getBeginsAt();
        this.endTime = program.getEndsAt();
    }

    public final Program getProgram() {
        return program;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProgramItem)) {
            return false;
        }
        ProgramItem other = (ProgramItem) o;
        // Only the Program is compared, so two items around equal programs are equal even if their
        // stored times were read at different moments.
        if (!Intrinsics.areEqual(program, other.program)) {
            return false;
        }
        return true;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int hashCode() {
        return program.hashCode();
    }

    @Override
    public ZonedDateTime getStartTime() {
        return startTime;
    }

    @Override
    public ZonedDateTime getEndTime() {
        return endTime;
    }

    @Override
    public String toString() {
        return "ProgramWrapper(program=" + program + ")";
    }
}
