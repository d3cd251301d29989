/*
 * Builds the navigation action from the slot picker to the place picker by wrapping the values in
 * SelectPlaceFragmentArgs. That object's toBundle supplies the action's arguments, so the keys
 * match SelectPlaceFragmentArgs.fromBundle.
 */
package net.pelvevik.androidcolocator.ye;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.feature.myvisits.meet.Slot;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Actions leaving the meeting-slot picker: on to the place picker with the chosen slot.
 */
public final class SelectSlotFragmentDirections {
    public static final Companion Companion = new Companion(null);

    /** The place picker's arguments (SelectPlaceFragmentArgs) under the action actionSelectPlace. */
    private static final class ActionSelectPlace implements NavDirections {
        private final SelectPlaceFragmentArgs args;

        ActionSelectPlace(SelectPlaceFragmentArgs args) {
            this.args = args;
        }

        @Override
        public int getActionId() {
            return R.id.actionSelectPlace;
        }

        @Override
        public Bundle getArguments() {
            // Each call builds a fresh bundle from the wrapped arguments.
            return args.toBundle();
        }
    }

    public static final class Companion {
        /**
         * The parameter order differs from the args constructor: slot comes before backDestination
         * here and is reordered when passed on.
         */
        public final NavDirections actionSelectPlace(String userId, String exhibitorId, Slot slot, int backDestination) {
            Intrinsics.checkNotNullParameter(slot, "slot");
            return new ActionSelectPlace(new SelectPlaceFragmentArgs(userId, exhibitorId, backDestination, slot));
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
