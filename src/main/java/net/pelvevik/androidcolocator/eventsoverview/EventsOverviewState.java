/*
 * Immutable view state for the events overview: the sections to show, whether a fetch is running,
 * and an optional error message. equals and hashCode are value-based over all three fields. The
 * presenter makes new states through the constructors or copyState instead of changing an existing
 * one.
 */
package net.pelvevik.androidcolocator.eventsoverview;

import java.util.List;

import net.pelvevik.androidcolocator.base.ViewState;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.sections.Section;

public final class EventsOverviewState implements ViewState {

    private final List<Section> sections;

    private final boolean isLoading;

    private final String errorMessage;

    public EventsOverviewState() {
        this(null, false, null, 7, null);
    }

    /**
     * The list reference is stored as given, so a later change to that list shows through this
     * state.
     */
    public EventsOverviewState(List<? extends Section> sections, boolean isLoading, String errorMessage) {
        this.sections = (List<Section>) sections;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
    }

    /**
     * Keeps the current value of each field whose mask bit is set: 1 for sections, 2 for
     * isLoading, 4 for errorMessage. Example: mask 5 keeps sections and message and takes
     * isLoading from the argument, which is how loading is switched off.
     */
    public static EventsOverviewState copyState$default(EventsOverviewState eventsOverviewState, List<? extends Section> sections, boolean isLoading, String errorMessage, int mask, Object marker) {
        if ((mask & 1) != 0) {
            sections = eventsOverviewState.sections;
        }
        if ((mask & 2) != 0) {
            isLoading = eventsOverviewState.isLoading;
        }
        if ((mask & 4) != 0) {
            errorMessage = eventsOverviewState.getErrorMessage();
        }
        return eventsOverviewState.copyState(sections, isLoading, errorMessage);
    }

    public final List<Section> getSections() {
        return this.sections;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    public final EventsOverviewState copyState(List<? extends Section> sections, boolean isLoading, String errorMessage) {
        return new EventsOverviewState(sections, isLoading, errorMessage);
    }

    public String toString() {
        return "GeneralViewState(sections=" + this.sections + ", isLoading=" + this.isLoading + ", errorMessage=" + getErrorMessage() + ")";
    }

    public int hashCode() {
        // Standard 31-multiplier combination; a null message contributes 0, and sections must be
        // non-null because hashCode is called on them directly.
        int hashCode = this.sections.hashCode() * 31;
        int loading = this.isLoading ? 1 : 0;
        return ((hashCode + loading) * 31) + (getErrorMessage() == null ? 0 : getErrorMessage().hashCode());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventsOverviewState)) {
            return false;
        }
        EventsOverviewState eventsOverviewState = (EventsOverviewState) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two states with no message compare
        // equal on that field.
        if (!Intrinsics.areEqual(this.sections, eventsOverviewState.sections) || this.isLoading != eventsOverviewState.isLoading || !Intrinsics.areEqual(getErrorMessage(), eventsOverviewState.getErrorMessage())) {
            return false;
        }
        return true;
    }

    /**
     * Defaults use the same bit layout: bit 1 takes an empty list for sections, bit 2 false, bit 4 null.
     * The no-arg constructor passes mask 7, taking all three.
     */
    public EventsOverviewState(List sections, boolean isLoading, String errorMessage, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : sections, (mask & 2) != 0 ? false : isLoading, (mask & 4) != 0 ? null : errorMessage);
    }
}
