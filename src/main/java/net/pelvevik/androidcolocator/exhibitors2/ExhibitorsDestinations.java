package net.pelvevik.androidcolocator.exhibitors2;

import net.pelvevik.androidcolocator.exhibitorsnav.ExhibitorsViewIds;
import net.pelvevik.androidcolocator.kotlin.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.navigation.ActionOnlyNavDirections;
import net.pelvevik.androidcolocator.navigation.NavDirections;

/**
 * Builds navigation directions for the exhibitors graph.
 */
public final class ExhibitorsDestinations {
    public static final DestinationsFactory factory = new DestinationsFactory(null);

    public static final class DestinationsFactory {
        private DestinationsFactory() {
        }

        public DestinationsFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Carries no arguments. Returns a new directions object on each call, identified only by
         * ExhibitorsViewIds.listAction.
         */
        public final NavDirections createListDestination() {
            return new ActionOnlyNavDirections(ExhibitorsViewIds.listAction);
        }
    }
}
