/*
 * Navigation directions for three destinations. Exhibitors and connection requests use plain
 * ActionOnlyNavDirections with no arguments. Meeting requests use a custom NavDirections whose
 * arguments bundle always carries an isHorizontal flag. The flag is read from an internal map and
 * is true when the map has no such key.
 */
package net.pelvevik.androidcolocator.listitem;

import android.os.Bundle;

import com.dravono.apps.android.confex.R;

import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NavigationActions {
    public NavigationActions() {
    }

    public static NavDirections exhibitorsAction() {
        return new ActionOnlyNavDirections(R.id.actionExhibitors);
    }

    public static NavDirections connectionRequestsAction() {
        return new ActionOnlyNavDirections(R.id.connectionRequests);
    }

    public static NavigationActions.MeetingRequestsAction meetingRequestsAction() {
        return new NavigationActions.MeetingRequestsAction();
    }

    public static class MeetingRequestsAction implements NavDirections {
        /**
         * Holds optional argument overrides. Every reader falls back to true for isHorizontal when
         * the key is missing.
         */
        private final HashMap arguments = new HashMap();

        private MeetingRequestsAction() {
        }

        public boolean isHorizontal() {
            return this.arguments.containsKey("isHorizontal") ? (Boolean)this.arguments.get("isHorizontal") : true;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The bundle always contains isHorizontal, even when no value was stored in the map.
            bundle.putBoolean("isHorizontal", this.arguments.containsKey("isHorizontal") ? (Boolean)this.arguments.get("isHorizontal") : true);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.meetingRequests;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                NavigationActions.MeetingRequestsAction other = (NavigationActions.MeetingRequestsAction)object;
                // Key presence is compared first, so an explicit true does not equal a missing key
                // that also defaults to true.
                if (this.arguments.containsKey("isHorizontal") != other.arguments.containsKey("isHorizontal")) {
                    return false;
                } else {
                    return this.isHorizontal() != other.isHorizontal() ? false : this.getActionId() == other.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int horizontal = this.isHorizontal() ? 1 : 0;
            // Example: isHorizontal true gives (1 + 31)*31 + actionId = 992 + actionId; false
            // gives 961 + actionId.
            int result = horizontal + 31;
            result = result * 31 + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "MeetingRequests(actionId=" + this.getActionId() + "){isHorizontal=" + this.isHorizontal() + "}";
        }
    }
}
