/*
 * Models what the location dialog should show: Hidden as a shared singleton, ShowDialog carrying
 * the permission text mode to display, and Refreshing as a new object on each post. Each subclass
 * reaches the private constructor through the public marker constructor by passing null.
 */
package net.pelvevik.androidcolocator.locationaccess;

import com.dravono.apps.android.ui.home.event.colocator.LocationPermission;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LocationDialogState {

    private LocationDialogState() {
    }

    public LocationDialogState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Hidden extends LocationDialogState {
        public static final Hidden INSTANCE = new Hidden();

        private Hidden() {
            super(null);
        }
    }

    public static final class ShowDialog extends LocationDialogState {
        private final LocationPermission textMode;

        public ShowDialog(LocationPermission textMode) {
            super(null);
            // A null text mode is rejected when the state is built rather than when the dialog
            // renders.
            Intrinsics.checkNotNullParameter(textMode, "textMode");
            this.textMode = textMode;
        }

        public final LocationPermission getTextMode () {
            return this.textMode;
        }
    }

    public static final class Refreshing extends LocationDialogState {
        public Refreshing() {
            super(null);
        }
    }

}
