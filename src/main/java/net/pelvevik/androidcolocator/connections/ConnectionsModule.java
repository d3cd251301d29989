package net.pelvevik.androidcolocator.connections;

import net.pelvevik.androidcolocator.internal.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.navigation.ActionOnlyNavDirections;
import net.pelvevik.androidcolocator.navigation.NavDirections;
import net.pelvevik.androidcolocator.ids.ViewIds;

public final class ConnectionsModule {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * Returns directions that carry only ViewIds.actionId and no arguments.
         */
        public final NavDirections createService() {
            return new ActionOnlyNavDirections(ViewIds.actionId);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
