package net.pelvevik.androidcolocator.schedule2;

import net.pelvevik.androidcolocator.common.Identifiable;
import net.pelvevik.androidcolocator.lm.t;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.program.Program;

public final class ProgramItem extends ScheduleItem implements Identifiable {
    private final Program program;
    private final String id;
    private final t startTime;
    private final t endTime;

    /**
     * The id and both times are read from the program once, here; startTime comes from
     * getBeginsAt.
     */
    public ProgramItem(Program program) {
        super(null);
        j.h(program, "program");
        this.program = program;
        this.id = program.getId();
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
        if (!j.d(program, other.program)) {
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
    public t getStartTime() {
        return startTime;
    }

    @Override
    public t getEndTime() {
        return endTime;
    }

    @Override
    public String toString() {
        return "ProgramWrapper(program=" + program + ")";
    }
}
