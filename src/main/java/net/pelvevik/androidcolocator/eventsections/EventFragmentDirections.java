/*
 * Builds the NavDirections used to leave the event screen. peopleList stores its five values in a
 * map and turns them into a Bundle only when navigation calls getArguments. actionExhibitors
 * returns a bare action id.
 */
package net.pelvevik.androidcolocator.eventsections;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravono.apps.android.confex.R;

import java.util.HashMap;

/**
 * Navigation actions leaving the event screen: the people list of a view and the exhibitors screen.
 */
public class EventFragmentDirections {
    private EventFragmentDirections() {
    }

    public static PeopleList peopleList(String viewId, String eventId, String eventName, String label, int color) {
        return new PeopleList(viewId, eventId, eventName, label, color);
    }

    /**
     * Carries no arguments: callers pass ExhibitorsActivity's bundle with the action id.
     */
    public static NavDirections actionExhibitors() {
        return new ActionOnlyNavDirections(R.id.actionExhibitors);
    }

    public static class PeopleList implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The color int is boxed into the map here and unboxed again in getArguments.
         */
        private PeopleList(String viewId, String eventId, String eventName, String label, int color) {
            this.arguments.put("viewId", viewId);
            this.arguments.put("eventId", eventId);
            this.arguments.put("eventName", eventName);
            this.arguments.put("label", label);
            this.arguments.put("color", color);
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            __result.putString("viewId", (String) arguments.get("viewId"));
            __result.putString("eventId", (String) arguments.get("eventId"));
            __result.putString("eventName", (String) arguments.get("eventName"));
            // The label is stored under "label" but handed to the destination under the key
            // "title".
            __result.putString("title", (String) arguments.get("label"));
            __result.putInt("color", (int) arguments.get("color"));
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.actionPeopleList;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Equality compares only the argument maps; every PeopleList has the same action id.
            return arguments.equals(((PeopleList) object).arguments);
        }

        @Override
        public int hashCode() {
            // Combines the map's hash with the action id; for example, a map hash of 2 gives 62
            // plus the id.
            return 31 * arguments.hashCode() + getActionId();
        }

        @Override
        public String toString() {
            return "PeopleList(actionId=" + getActionId() + "){" + arguments + "}";
        }
    }
}
