/*
 * Card with view type 2 that wraps one ExhibitorSection and delegates identity to it. getId,
 * equals and hashCode all go through the wrapped section, so two wrappers match exactly when their
 * sections do.
 */
package net.pelvevik.androidcolocator.userprofile;

import net.pelvevik.androidcolocator.meeting.ExhibitorSection;
import kotlin.jvm.internal.Intrinsics;

public final class MeetingCardWrapper extends Card
{
    private final ExhibitorSection wrapped;
    private final int viewType;
    
    public MeetingCardWrapper(final ExhibitorSection wrapped) {
        super(null);
        // Rejects null, since getId and hashCode dereference wrapped without a check.
        Intrinsics.checkNotNullParameter(wrapped, "wrapped");
        this.wrapped = wrapped;
        this.viewType = 2;
    }
    
    @Override
    public int getViewType() {
        return this.viewType;
    }
    
    public final ExhibitorSection getWrapped() {
        return this.wrapped;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof MeetingCardWrapper)) {
                return false;
            }
            final MeetingCardWrapper meetingCardWrapper = (MeetingCardWrapper)o;
            if (!Intrinsics.areEqual(this.wrapped, meetingCardWrapper.wrapped)) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Overrides the class-name id from Card, so each wrapper takes its section's id instead of
     * sharing one id with all wrappers.
     */
    @Override
    public String getId() {
        return this.wrapped.getId();
    }

    @Override
    public int hashCode() {
        return this.wrapped.hashCode();
    }
    
    @Override
    public String toString() {
        return "MeetingCardWrapper(wrapped=" + this.wrapped + ')';
    }
}
