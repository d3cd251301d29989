/*
 * Builds the navigation requests the events overview hands to the Navigation component. Static
 * factories create one object per destination, and that object's setters fill an argument map that
 * getArguments turns into a Bundle. The join action takes no arguments and is a plain
 * ActionOnlyNavDirections. The other three extend Action, which supplies the bundle, equality and
 * string form, while each subclass only names its destination id. The objects are mutable
 * builders, so arguments must be set before the object is passed to navigate.
 */
package net.pelvevik.androidcolocator.eventsoverview;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.general.model.EventGroupType;

import java.util.HashMap;

/**
 * Navigation actions leaving the events overview: an event, the list of a group, the join screen
 * and an external page.
 */
public class EventsOverviewDirections {
    private EventsOverviewDirections() {
    }

    public static ActionEventDetails actionEventDetails() {
        return new ActionEventDetails();
    }

    public static ActionSeeMore actionSeeMore(EventGroupType type) {
        return new ActionSeeMore(type);
    }

    public static NavDirections actionJoinEvent() {
        return new ActionOnlyNavDirections(R.id.actionJoinEvent);
    }

    public static ExternalUrlAction externalUrl() {
        return new ExternalUrlAction();
    }

    /**
     * Only the keys that were set are written to the bundle.
     */
    private abstract static class Action implements NavDirections {
        /**
         * Keys are the destination's argument names and values are Strings or an EventGroupType. A
         * second call to a setter replaces the value. A null passed to a setter still stores the
         * key, so the bundle gets a null string for it.
         */
        final HashMap arguments = new HashMap();

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            for (Object key : arguments.keySet()) {
                Object value = arguments.get(key);
                // An EventGroupType goes in as a Serializable. Every other value is stored as a
                // String, which is the only type the setters here put in.
                if (value instanceof EventGroupType) {
                    __result.putSerializable((String) key, (EventGroupType) value);
                } else {
                    __result.putString((String) key, (String) value);
                }
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Equal only for the same subclass with equal argument maps. Each subclass returns a
            // fixed id, so the class check also covers the action id.
            return arguments.equals(((Action) object).arguments);
        }

        @Override
        public int hashCode() {
            // Mixes the action id into the map's hash; equal actions share a class and therefore
            // an id, so they hash alike.
            return 31 * arguments.hashCode() + getActionId();
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "(actionId=" + getActionId() + "){" + arguments + "}";
        }
    }

    public static class ActionEventDetails extends Action {
        private ActionEventDetails() {
        }

        public ActionEventDetails setEventId(String eventId) {
            this.arguments.put("eventId", eventId);
            return this;
        }

        public ActionEventDetails setEventName(String eventName) {
            this.arguments.put("eventName", eventName);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.actionEventDetails;
        }
    }

    public static class ActionSeeMore extends Action {
        private ActionSeeMore(EventGroupType type) {
            // type is this action's one required argument, so a null fails when the action is
            // created rather than when its bundle is built.
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("type", type);
        }

        @Override
        public int getActionId() {
            return R.id.actionSeeMore;
        }
    }

    public static class ExternalUrlAction extends Action {
        private ExternalUrlAction() {
        }

        public ExternalUrlAction setUrl(String url) {
            this.arguments.put("url", url);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.externalUrl;
        }
    }
}
