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

/**
 * Immutable snapshot of the event screen. Changing any of the ten properties produces a state that
 * is not equal to the old one.
 */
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
     * sections and displayMode must not be null. Every other reference may be null.
     */
    public EventViewState(String str, List<? extends EventSection> list, ViewMode viewMode, Coloring coloring, boolean z, String str2, EventAdvertisement advertisement, Mask mask, boolean z2, boolean z3) {
        Intrinsics.checkNotNullParameter(list, "sections");
        Intrinsics.checkNotNullParameter(viewMode, "displayMode");
        this.eventName = str;
        this.sections = (List<EventSection>) list;
        this.displayMode = viewMode;
        this.coloring = coloring;
        this.isLoading = z;
        this.errorMessage = str2;
        this.advertisement = advertisement;
        this.mask = mask;
        this.isScanEnabled = z2;
        this.isAttending = z3;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public EventViewState(String str, List list, ViewMode viewMode, Coloring coloring, boolean z, String str2, EventAdvertisement advertisement, Mask mask, boolean z2, boolean z3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1 and 2 have no default, so eventName and sections are always passed through.
        // Defaults are: displayMode LIST, isAttending true, isLoading and isScanEnabled false, and
        // every other reference null. Example: mask 16 | 512 = 528 forces isLoading to false and
        // isAttending to true.
        this(str, list, (i & 4) != 0 ? ViewMode.LIST : viewMode, (i & 8) != 0 ? null : coloring, (i & 16) != 0 ? false : z, (i & 32) != 0 ? null : str2, (i & 64) != 0 ? null : advertisement, (i & 128) != 0 ? null : mask, (i & 256) != 0 ? false : z2, (i & 512) != 0 ? true : z3);
    }

    // Each set bit in the mask keeps the current value of the matching property.
    public static EventViewState copyWithDefaults(EventViewState eventViewState, String str, List list, ViewMode viewMode, Coloring coloring, boolean z, String str2, EventAdvertisement advertisement, Mask mask, boolean z2, boolean z3, int i, Object obj) {
        // Bits 1 through 512 each cover one property, in constructor order. Example: mask 1 keeps
        // the current eventName and takes every other argument as passed. The result goes through
        // copy(), so a null sections or displayMode still fails the checks.
        return eventViewState.copy((i & 1) != 0 ? eventViewState.eventName : str, (i & 2) != 0 ? eventViewState.sections : list, (i & 4) != 0 ? eventViewState.displayMode : viewMode, (i & 8) != 0 ? eventViewState.coloring : coloring, (i & 16) != 0 ? eventViewState.isLoading : z, (i & 32) != 0 ? eventViewState.getErrorMessage() : str2, (i & 64) != 0 ? eventViewState.advertisement : advertisement, (i & 128) != 0 ? eventViewState.mask : mask, (i & 256) != 0 ? eventViewState.isScanEnabled : z2, (i & 512) != 0 ? eventViewState.isAttending : z3);
    }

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
        // Compares the same ten fields that hashCode() combines. If a field is added or removed
        // here, hashCode() must change to match.
        if (!Intrinsics.areEqual(this.eventName, eventViewState.eventName) || !Intrinsics.areEqual(this.sections, eventViewState.sections) || this.displayMode != eventViewState.displayMode || !Intrinsics.areEqual(this.coloring, eventViewState.coloring) || this.isLoading != eventViewState.isLoading || !Intrinsics.areEqual(getErrorMessage(), eventViewState.getErrorMessage()) || !Intrinsics.areEqual(this.advertisement, eventViewState.advertisement) || !Intrinsics.areEqual(this.mask, eventViewState.mask) || this.isScanEnabled != eventViewState.isScanEnabled || this.isAttending != eventViewState.isAttending) {
            return false;
        }
        return true;
    }

    /**
     * Applies the same null checks as the constructor, so a copy can never hold null sections or a
     * null displayMode.
     */
    public final EventViewState copy(String str, List<? extends EventSection> list, ViewMode viewMode, Coloring coloring, boolean z, String str2, EventAdvertisement advertisement, Mask mask, boolean z2, boolean z3) {
        Intrinsics.checkNotNullParameter(list, "sections");
        Intrinsics.checkNotNullParameter(viewMode, "displayMode");
        return new EventViewState(str, list, viewMode, coloring, z, str2, advertisement, mask, z2, z3);
    }

    @Override
    public int hashCode() {
        String str = this.eventName;
        // Standard 31-multiplier hash, using the same field order as equals(). A null field adds
        // 0, and a boolean adds 1 or 0.
        int i = (((str == null ? 0 : str.hashCode()) * 31 + this.sections.hashCode()) * 31 + this.displayMode.hashCode()) * 31;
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
        String str = this.eventName;
        List<EventSection> list = this.sections;
        ViewMode viewMode = this.displayMode;
        Coloring coloring = this.coloring;
        boolean z = this.isLoading;
        String errorMessage = getErrorMessage();
        EventAdvertisement advertisement = this.advertisement;
        Mask mask = this.mask;
        boolean z2 = this.isScanEnabled;
        boolean z3 = this.isAttending;
        // eventName and errorMessage are cast to Object so that a null value prints as "null".
        return "EventViewState(eventName=" + ((Object) str) + ", sections=" + list + ", displayMode=" + viewMode + ", coloring=" + coloring + ", isLoading=" + z + ", errorMessage=" + ((Object) errorMessage) + ", advertisement=" + advertisement + ", mask=" + mask + ", isScanEnabled=" + z2 + ", isAttending=" + z3 + ")";
    }
}
