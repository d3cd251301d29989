/*
 * Builds navigation directions for the single action R.id.actionId, with no arguments. The static
 * createService forwards to the shared Companion instance, which returns a new
 * ActionOnlyNavDirections on every call.
 */
package net.pelvevik.androidcolocator.connections;

import com.dravono.apps.android.confex.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public final class ConnectionsModule {
    /**
     * The one Companion instance, created when the class loads; the static createService goes
     * through it.
     */
    public static final Companion Companion = new Companion(null);

    /** Static form of Companion.createService, for Kotlin callers. */
    public static NavDirections createService() {
        return Companion.createService();
    }

    public static final class Companion {
        /**
         * Returns directions that carry only R.id.actionId and no arguments.
         */
        public final NavDirections createService() {
            return new ActionOnlyNavDirections(R.id.actionId);
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only forwards to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
