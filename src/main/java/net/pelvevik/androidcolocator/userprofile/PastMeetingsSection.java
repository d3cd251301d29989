/*
 * Card with view type 10 holding a list of past meetings. Equality, hashing and copy all work on
 * that single list. getId is inherited, so every such section has the class-name id.
 */
package net.pelvevik.androidcolocator.userprofile;

import net.pelvevik.androidcolocator.meetings.PastMeeting;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PastMeetingsSection extends Card {
    private final List<PastMeeting> meetings;
    private final int viewType;

    public PastMeetingsSection(final List<PastMeeting> meetings) {
        super(null);
        Intrinsics.checkNotNullParameter(meetings, "meetings");
        this.meetings = meetings;
        this.viewType = 10;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    /**
     * Builds a fresh section around the given list rather than changing this one; the null check
     * runs here and again in the constructor.
     */
    public final PastMeetingsSection copy(final List<PastMeeting> meetings) {
        Intrinsics.checkNotNullParameter(meetings, "meetings");
        return new PastMeetingsSection(meetings);
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof PastMeetingsSection)) {
                return false;
            }
            final PastMeetingsSection pastMeetingsSection = (PastMeetingsSection)o;
            if (!Intrinsics.areEqual(this.meetings, pastMeetingsSection.meetings)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares the same list, so sections with equal lists hash alike.
        return this.meetings.hashCode();
    }

    public final List<PastMeeting> getMeetings() {
        return this.meetings;
    }

    @Override
    public String toString() {
        return "PastMeetingsSection(meetings=" + this.meetings + ')';
    }
}
