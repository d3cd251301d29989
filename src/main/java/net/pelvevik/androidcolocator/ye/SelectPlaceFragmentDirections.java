/*
 * Builds the navigation action from the place picker to the booking screen.
 * Companion.actionBookMeeting wraps its values in a BookMeetingFragmentArgs, and the action's
 * arguments are that object's toBundle output, so the keys match what
 * BookMeetingFragmentArgs.fromBundle reads.
 */
package net.pelvevik.androidcolocator.ye;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.feature.myvisits.meet.Place;
import com.dravono.apps.feature.myvisits.meet.Slot;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Actions leaving the meeting-place picker: on to the booking screen with the chosen slot and place.
 */
public final class SelectPlaceFragmentDirections {
    public static final Companion Companion = new Companion(null);

    /** The booking screen's arguments (BookMeetingFragmentArgs) under the action actionBookMeeting. */
    private static final class ActionBookMeeting implements NavDirections {
        private final BookMeetingFragmentArgs args;

        ActionBookMeeting(BookMeetingFragmentArgs args) {
            this.args = args;
        }

        @Override
        public int getActionId() {
            return R.id.actionBookMeeting;
        }

        @Override
        public Bundle getArguments() {
            // Each call builds a fresh bundle from the wrapped arguments.
            return args.toBundle();
        }
    }

    public static final class Companion {
        public final NavDirections actionBookMeeting(String userId, String exhibitorId, int backDestination, Slot slot, Place place) {
            // These checks repeat the BookMeetingFragmentArgs constructor's, so a null slot or
            // place fails here before the arguments object is built.
            Intrinsics.checkNotNullParameter(slot, "slot");
            Intrinsics.checkNotNullParameter(place, "place");
            return new ActionBookMeeting(new BookMeetingFragmentArgs(userId, exhibitorId, backDestination, slot, place));
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
