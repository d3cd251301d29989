/*
 * Card that wraps a single non-null BookedMeeting with view type 1. It takes its id from the
 * meeting and bases equality and hashing only on the wrapped meeting.
 */
package net.pelvevik.androidcolocator.userprofile;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.meetings.BookedMeeting;

public final class BookedMeetingCardWrapper extends Card {
    private final int viewType;
    private final BookedMeeting wrapped;

    public BookedMeetingCardWrapper(BookedMeeting wrapped) {
        // Null is rejected with an exception naming the parameter, which lets getId and hashCode
        // dereference wrapped without checks.
        Intrinsics.checkNotNullParameter(wrapped, "wrapped");
        this.wrapped = wrapped;
        this.viewType = 1;
    }

    @Override
    public String getId() {
        // The card id is delegated, so wrappers of two meetings with the same id share a card id.
        return this.wrapped.getId();
    }

    @Override // net.pelvevik.androidcolocator.userprofile.Card
    public int getViewType() {
        return this.viewType;
    }

    public final BookedMeeting getWrapped() {
        return this.wrapped;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookedMeetingCardWrapper) || !Intrinsics.areEqual(this.wrapped, ((BookedMeetingCardWrapper) other).wrapped)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.wrapped.hashCode();
    }

    public String toString() {
        return "BookedMeetingCardWrapper(wrapped=" + this.wrapped + ")";
    }
}
