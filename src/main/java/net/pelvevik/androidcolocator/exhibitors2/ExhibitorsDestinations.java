/*
 * Builds the navigation directions for the exhibitors list through one shared factory instance;
 * the directions hold only an action id and an empty argument set, so the destination receives no
 * arguments from them.
 */
package net.pelvevik.androidcolocator.exhibitors2;

import com.dravono.apps.android.confex.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public final class ExhibitorsDestinations {
    public static final DestinationsFactory factory = new DestinationsFactory(null);

    public static final class DestinationsFactory {
        private DestinationsFactory() {
        }

        /**
         * The marker argument is ignored; the static field passes null to reach the private
         * constructor.
         */
        public DestinationsFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Carries no arguments. Returns a new directions object on each call, identified only by
         * R.id.listAction.
         */
        public final NavDirections createListDestination() {
            return new ActionOnlyNavDirections(R.id.listAction);
        }
    }
}
