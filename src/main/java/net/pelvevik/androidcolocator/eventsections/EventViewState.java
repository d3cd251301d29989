/*
 * Holds one immutable snapshot of what the event screen shows: the event name, its sections, the
 * display mode, colouring, loading and error state, an advertisement, a mask and two flags. A new
 * state comes from the constructor, from copy, or from the two mask-driven helpers that stand in
 * for Kotlin default and named arguments. equals, hashCode and toString cover all ten properties,
 * so two states with the same values compare equal and hash alike.
 */
package net.pelvevik.androidcolocator.eventsections;

import com.dravono.apps.android.ui.home.event.ViewMode;
import com.dravono.apps.feature.people.mask.Mask;

import java.util.List;

import net.pelvevik.androidcolocator.ads.EventAdvertisement;
import net.pelvevik.androidcolocator.twitter2.EventSection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.ViewState;
import net.pelvevik.androidcolocator.theme.Coloring;

public final class EventViewState implements ViewState {
    private final String eventName;
    private final List<EventSection> sections;
    private final ViewMode displayMode;
    private final Coloring coloring;
    private final boolean isLoading;
    private final String errorMessage;
    private final EventAdvertisement advertisement;
    private final Mask mask;
    private final boolean isScanEnabled;
    private final boolean isAttending;

    /**
     * Only sections and displayMode are checked for null here, and every other object argument may
     * be null. The list reference is stored as given, so the state sees any later change made to
     * that same list.
     */
    public EventViewState(String eventName, List<? extends EventSection> sections, ViewMode displayMode, Coloring coloring, boolean isLoading, String errorMessage, EventAdvertisement advertisement, Mask mask, boolean isScanEnabled, boolean isAttending) {
        Intrinsics.checkNotNullParameter(sections, "sections");
        Intrinsics.checkNotNullParameter(displayMode, "displayMode");
        this.eventName = eventName;
        this.sections = (List<EventSection>) sections;
        this.displayMode = displayMode;
        this.coloring = coloring;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.advertisement = advertisement;
        this.mask = mask;
        this.isScanEnabled = isScanEnabled;
        this.isAttending = isAttending;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public EventViewState(String eventName, List sections, ViewMode displayMode, Coloring coloring, boolean isLoading, String errorMessage, EventAdvertisement advertisement, Mask mask, boolean isScanEnabled, boolean isAttending, int flags, DefaultConstructorMarker marker) {
        // Bits 1 and 2 have no default here, so eventName and sections are always taken as passed.
        // For example, with flags 516 (4 + 512) displayMode becomes ViewMode.LIST and isAttending
        // becomes true, while the other eight arguments pass through unchanged.
        this(eventName, sections, (flags & 4) != 0 ? ViewMode.LIST : displayMode, (flags & 8) != 0 ? null : coloring, (flags & 16) != 0 ? false : isLoading, (flags & 32) != 0 ? null : errorMessage, (flags & 64) != 0 ? null : advertisement, (flags & 128) != 0 ? null : mask, (flags & 256) != 0 ? false : isScanEnabled, (flags & 512) != 0 ? true : isAttending);
    }

    // Each set bit in the mask keeps the current value of the matching property.
    public static EventViewState copyWithDefaults(EventViewState eventViewState, String eventName, List sections, ViewMode displayMode, Coloring coloring, boolean isLoading, String errorMessage, EventAdvertisement advertisement, Mask mask, boolean isScanEnabled, boolean isAttending, int flags, Object marker) {
        // For example, flags 1007 (every bit from 1 to 512 except 16) keeps all current values and
        // takes only isLoading from the arguments, while flags 0 takes every argument. If bit 2 is
        // cleared and the sections argument is null, the null check in copy throws.
        return eventViewState.copy((flags & 1) != 0 ? eventViewState.eventName : eventName, (flags & 2) != 0 ? eventViewState.sections : sections, (flags & 4) != 0 ? eventViewState.displayMode : displayMode, (flags & 8) != 0 ? eventViewState.coloring : coloring, (flags & 16) != 0 ? eventViewState.isLoading : isLoading, (flags & 32) != 0 ? eventViewState.getErrorMessage() : errorMessage, (flags & 64) != 0 ? eventViewState.advertisement : advertisement, (flags & 128) != 0 ? eventViewState.mask : mask, (flags & 256) != 0 ? eventViewState.isScanEnabled : isScanEnabled, (flags & 512) != 0 ? eventViewState.isAttending : isAttending);
    }

    /**
     * Implements the ViewState error accessor. equals, hashCode and toString read the error
     * through this method rather than the field.
     */
    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventViewState)) {
            return false;
        }
        EventViewState eventViewState = (EventViewState) obj;
        // Nullable properties go through Intrinsics.areEqual, which treats two nulls as equal.
        // displayMode is compared by reference and the booleans directly.
        if (!Intrinsics.areEqual(this.eventName, eventViewState.eventName) || !Intrinsics.areEqual(this.sections, eventViewState.sections) || this.displayMode != eventViewState.displayMode || !Intrinsics.areEqual(this.coloring, eventViewState.coloring) || this.isLoading != eventViewState.isLoading || !Intrinsics.areEqual(getErrorMessage(), eventViewState.getErrorMessage()) || !Intrinsics.areEqual(this.advertisement, eventViewState.advertisement) || !Intrinsics.areEqual(this.mask, eventViewState.mask) || this.isScanEnabled != eventViewState.isScanEnabled || this.isAttending != eventViewState.isAttending) {
            return false;
        }
        return true;
    }

    /**
     * Builds a fresh instance and never changes the receiver. The same null checks as the
     * constructor apply.
     */
    public final EventViewState copy(String eventName, List<? extends EventSection> sections, ViewMode displayMode, Coloring coloring, boolean isLoading, String errorMessage, EventAdvertisement advertisement, Mask mask, boolean isScanEnabled, boolean isAttending) {
        Intrinsics.checkNotNullParameter(sections, "sections");
        Intrinsics.checkNotNullParameter(displayMode, "displayMode");
        return new EventViewState(eventName, sections, displayMode, coloring, isLoading, errorMessage, advertisement, mask, isScanEnabled, isAttending);
    }

    @Override
    public int hashCode() {
        String eventName = this.eventName;
        // Each property is folded in with multiplier 31, in the same order that equals checks
        // them, so equal states give equal hashes. A null counts as 0 and a boolean as 1 or 0.
        // sections and displayMode are dereferenced without a null test because the constructor
        // already rejects null for both.
        int i = (((eventName == null ? 0 : eventName.hashCode()) * 31 + this.sections.hashCode()) * 31 + this.displayMode.hashCode()) * 31;
        Coloring coloring = this.coloring;
        return ((((((i + (coloring == null ? 0 : coloring.hashCode())) * 31 + (this.isLoading ? 1 : 0)) * 31 + (getErrorMessage() == null ? 0 : getErrorMessage().hashCode())) * 31 + (this.advertisement == null ? 0 : this.advertisement.hashCode())) * 31 + (this.mask != null ? this.mask.hashCode() : 0)) * 31 + (this.isScanEnabled ? 1 : 0)) * 31 + (this.isAttending ? 1 : 0);
    }

    public final EventAdvertisement getAdvertisement() {
        return this.advertisement;
    }

    public final Coloring getColoring() {
        return this.coloring;
    }

    public final ViewMode getDisplayMode() {
        return this.displayMode;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final Mask getMask() {
        return this.mask;
    }

    public final List<EventSection> getSections() {
        return this.sections;
    }

    public final boolean isAttending() {
        return this.isAttending;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final boolean isScanEnabled() {
        return this.isScanEnabled;
    }

    @Override
    public String toString() {
        String eventName = this.eventName;
        List<EventSection> sections = this.sections;
        ViewMode displayMode = this.displayMode;
        Coloring coloring = this.coloring;
        boolean isLoading = this.isLoading;
        String errorMessage = getErrorMessage();
        EventAdvertisement advertisement = this.advertisement;
        Mask mask = this.mask;
        boolean isScanEnabled = this.isScanEnabled;
        boolean isAttending = this.isAttending;
        // Lists all ten properties in declaration order, and sections prints through the list's
        // own toString.
        return "EventViewState(eventName=" + eventName + ", sections=" + sections + ", displayMode=" + displayMode + ", coloring=" + coloring + ", isLoading=" + isLoading + ", errorMessage=" + errorMessage + ", advertisement=" + advertisement + ", mask=" + mask + ", isScanEnabled=" + isScanEnabled + ", isAttending=" + isAttending + ")";
    }
}
