package net.pelvevik.androidcolocator.playlist;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import net.pelvevik.androidcolocator.base.ViewState;
import net.pelvevik.androidcolocator.program.Program;

/**
 * State of the session playlist: the session playing now, the sessions still to come, whether they
 * are loading, whether none is left (the screen then hands over to the program list) and the error
 * of the last load.
 */
public final class PlaylistState implements ViewState {
    private final Program currentProgram;
    private final List<Program> programs;
    private final boolean isLoading;
    private final boolean showProgramList;
    private final String error;

    public PlaylistState(Program currentProgram, List<Program> programs, boolean isLoading, boolean showProgramList, String error) {
        this.currentProgram = currentProgram;
        this.programs = programs;
        this.isLoading = isLoading;
        this.showProgramList = showProgramList;
        this.error = error;
    }

    // Each set bit replaces its argument with the default: 1 no program, 2 no programs, 4 not
    // loading, 8 list not shown, 16 no error.
    public PlaylistState(Program currentProgram, List<Program> programs, boolean isLoading, boolean showProgramList, String error, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : currentProgram, (mask & 2) != 0 ? CollectionsKt.emptyList() : programs,
                (mask & 4) != 0 ? false : isLoading, (mask & 8) != 0 ? false : showProgramList, (mask & 16) != 0 ? null : error);
    }

    // Each set bit keeps the state's own value instead of the argument, in the order above.
    public static PlaylistState copy$default(PlaylistState state, Program currentProgram, List<Program> programs, boolean isLoading, boolean showProgramList, String error, int mask, Object unused) {
        return new PlaylistState((mask & 1) != 0 ? state.currentProgram : currentProgram, (mask & 2) != 0 ? state.programs : programs,
                (mask & 4) != 0 ? state.isLoading : isLoading, (mask & 8) != 0 ? state.showProgramList : showProgramList, (mask & 16) != 0 ? state.error : error);
    }

    public final Program getCurrentProgram() {
        return currentProgram;
    }

    public final List<Program> getPrograms() {
        return programs;
    }

    public final boolean isLoading() {
        return isLoading;
    }

    public final boolean shouldShowProgramList() {
        return showProgramList;
    }

    public final String getError() {
        return error;
    }

    @Override
    public String getErrorMessage() {
        return error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaylistState)) {
            return false;
        }
        PlaylistState that = (PlaylistState) other;
        return Objects.equals(currentProgram, that.currentProgram) && Objects.equals(programs, that.programs)
                && isLoading == that.isLoading && showProgramList == that.showProgramList && Objects.equals(error, that.error);
    }

    @Override
    public int hashCode() {
        return Objects.hash(currentProgram, programs, isLoading, showProgramList, error);
    }

    @Override
    public String toString() {
        return "PlaylistState(currentProgram=" + currentProgram + ", programs=" + programs + ", isLoading=" + isLoading
                + ", showProgramList=" + showProgramList + ", error=" + error + ")";
    }
}
