/*
 * Builds the navigation action that opens event details, carrying up to thirteen string arguments
 * in a private map. A caller gets an instance from builder(), fills it with the two setters and
 * hands it to navigation, which reads getActionId() and getArguments(). The getters, equals,
 * hashCode and toString all read the same map. Only eventId and eventName can be put in through
 * this class, so every other key stays absent and reaches the Bundle as null.
 */
package net.pelvevik.androidcolocator.eventlist;

import android.os.Bundle;

import com.dravono.apps.android.confex.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class EventDirections {
    /**
     * The constructor is private, so this is the only way to obtain an instance; each call returns
     * a new action with no keys present.
     */
    public static ActionEventDetails builder() {
        return new ActionEventDetails();
    }

    /**
     * Implements NavDirections so it can be handed to navigation directly; the action id is fixed
     * and only the argument values differ between instances.
     */
    public static class ActionEventDetails implements NavDirections {
        /**
         * Maps an argument name to its String value. Whether a key is present matters on its own,
         * apart from its value, because equals compares containsKey results before it compares
         * values.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private so that instances come only from builder().
         */
        private ActionEventDetails() {
        }

        /**
         * Builds a new Bundle on every call, so setter calls made afterwards do not show up in a
         * Bundle already returned. Each of the thirteen keys is written whether it was set or not,
         * so the receiving screen always finds every key.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // A set eventId, even a null one, is copied as stored.
            if (this.arguments.containsKey("eventId")) {
                String eventId = (String) this.arguments.get("eventId");
                bundle.putString("eventId", eventId);
            } else {
                // A missing eventId and one set to null give the same Bundle entry here, although
                // equals treats the two cases as different.
                bundle.putString("eventId", null);
            }

            // eventSlug has no setter in this class, so for instances built here this check fails
            // and the else branch writes null.
            if (this.arguments.containsKey("eventSlug")) {
                String eventSlug = (String) this.arguments.get("eventSlug");
                bundle.putString("eventSlug", eventSlug);
            } else {
                bundle.putString("eventSlug", null);
            }

            if (this.arguments.containsKey("eventName")) {
                String eventName = (String) this.arguments.get("eventName");
                bundle.putString("eventName", eventName);
            } else {
                bundle.putString("eventName", null);
            }

            // productId, like the keys after it, has no setter in this class and follows the same
            // absent-becomes-null rule.
            if (this.arguments.containsKey("productId")) {
                String productId = (String) this.arguments.get("productId");
                bundle.putString("productId", productId);
            } else {
                bundle.putString("productId", null);
            }

            if (this.arguments.containsKey("exhibitorId")) {
                String exhibitorId = (String) this.arguments.get("exhibitorId");
                bundle.putString("exhibitorId", exhibitorId);
            } else {
                bundle.putString("exhibitorId", null);
            }

            if (this.arguments.containsKey("sessionId")) {
                String sessionId = (String) this.arguments.get("sessionId");
                bundle.putString("sessionId", sessionId);
            } else {
                bundle.putString("sessionId", null);
            }

            if (this.arguments.containsKey("personId")) {
                String personId = (String) this.arguments.get("personId");
                bundle.putString("personId", personId);
            } else {
                bundle.putString("personId", null);
            }

            if (this.arguments.containsKey("productsViewId")) {
                String productsViewId = (String) this.arguments.get("productsViewId");
                bundle.putString("productsViewId", productsViewId);
            } else {
                bundle.putString("productsViewId", null);
            }

            if (this.arguments.containsKey("exhibitorsViewId")) {
                String exhibitorsViewId = (String) this.arguments.get("exhibitorsViewId");
                bundle.putString("exhibitorsViewId", exhibitorsViewId);
            } else {
                bundle.putString("exhibitorsViewId", null);
            }

            if (this.arguments.containsKey("peopleViewId")) {
                String peopleViewId = (String) this.arguments.get("peopleViewId");
                bundle.putString("peopleViewId", peopleViewId);
            } else {
                bundle.putString("peopleViewId", null);
            }

            if (this.arguments.containsKey("planningsViewId")) {
                String planningsViewId = (String) this.arguments.get("planningsViewId");
                bundle.putString("planningsViewId", planningsViewId);
            } else {
                bundle.putString("planningsViewId", null);
            }

            if (this.arguments.containsKey("categoryId")) {
                String categoryId = (String) this.arguments.get("categoryId");
                bundle.putString("categoryId", categoryId);
            } else {
                bundle.putString("categoryId", null);
            }

            // The last of the thirteen keys; the order of the puts does not affect Bundle lookups
            // but matches the order used by equals, hashCode and toString.
            if (this.arguments.containsKey("chatroomViewId")) {
                String chatroomViewId = (String) this.arguments.get("chatroomViewId");
                bundle.putString("chatroomViewId", chatroomViewId);
            } else {
                bundle.putString("chatroomViewId", null);
            }

            // The Bundle always holds thirteen string entries, some of them possibly null.
            return bundle;
        }

        /**
         * Returns the same resource id for every instance; equals and hashCode also use it, though
         * it cannot differ between two instances.
         */
        @Override
        public int getActionId() {
            return R.id.actionEventDetails;
        }

        /**
         * Returns null both when the key was never set and when it was set to null; for instances
         * built here categoryId is never set.
         */
        public String getCategoryId() {
            return (String) this.arguments.get("categoryId");
        }

        /**
         * Returns null for instances built here, since chatroomViewId has no setter.
         */
        public String getChatroomViewId() {
            return (String) this.arguments.get("chatroomViewId");
        }

        /**
         * Returns the value last given to setEventId, or null if that setter was never called.
         */
        public String getEventId() {
            return (String) this.arguments.get("eventId");
        }

        /**
         * Two actions are equal only when they have the same class and, for each key in turn, both
         * have or both lack it and their values are equal or both null. For example, an action
         * after setEventId(null) is not equal to a new one: getEventId() returns null for both,
         * but the containsKey check for eventId differs.
         */
        @Override
        public boolean equals(Object obj) {
            // Same reference is equal without checking any key.
            if (this == obj) {
                return true;
            } else {
                if (obj != null) {
                    // Compares getClass rather than using instanceof, so an instance of a subclass
                    // is never equal to an instance of this class.
                    if (this.getClass() == obj.getClass()) {
                        ActionEventDetails actionEventDetails = (ActionEventDetails) obj;
                        // Presence check first, because a key set to null and a missing key read
                        // the same through the getter; this is the only place the two are told
                        // apart.
                        if (this.arguments.containsKey("eventId") != actionEventDetails.arguments.containsKey("eventId")) {
                            return false;
                        }

                        // equals is only called on a non-null value; a null value here matches
                        // only a null on the other side.
                        if (this.getEventId() != null) {
                            if (!this.getEventId().equals(actionEventDetails.getEventId())) {
                                return false;
                            }
                        } else if (actionEventDetails.getEventId() != null) {
                            return false;
                        }

                        // The same two-step presence-then-value check repeats for each remaining
                        // key, in the order used by getArguments.
                        if (this.arguments.containsKey("eventSlug") != actionEventDetails.arguments.containsKey("eventSlug")) {
                            return false;
                        }

                        if (this.getEventSlug() != null) {
                            if (!this.getEventSlug().equals(actionEventDetails.getEventSlug())) {
                                return false;
                            }
                        } else if (actionEventDetails.getEventSlug() != null) {
                            return false;
                        }

                        if (this.arguments.containsKey("eventName") != actionEventDetails.arguments.containsKey("eventName")) {
                            return false;
                        }

                        if (this.getEventName() != null) {
                            if (!this.getEventName().equals(actionEventDetails.getEventName())) {
                                return false;
                            }
                        } else if (actionEventDetails.getEventName() != null) {
                            return false;
                        }

                        if (this.arguments.containsKey("productId") != actionEventDetails.arguments.containsKey("productId")) {
                            return false;
                        }

                        if (this.getProductId() != null) {
                            if (!this.getProductId().equals(actionEventDetails.getProductId())) {
                                return false;
                            }
                        } else if (actionEventDetails.getProductId() != null) {
                            return false;
                        }

                        if (this.arguments.containsKey("exhibitorId") != actionEventDetails.arguments.containsKey("exhibitorId")) {
                            return false;
                        }

                        if (this.getExhibitorId() != null) {
                            if (!this.getExhibitorId().equals(actionEventDetails.getExhibitorId())) {
                                return false;
                            }
                        } else if (actionEventDetails.getExhibitorId() != null) {
                            return false;
                        }

                        if (this.arguments.containsKey("sessionId") != actionEventDetails.arguments.containsKey("sessionId")) {
                            return false;
                        }

                        if (this.getSessionId() != null) {
                            if (!this.getSessionId().equals(actionEventDetails.getSessionId())) {
                                return false;
                            }
                        } else if (actionEventDetails.getSessionId() != null) {
                            return false;
                        }

                        if (this.arguments.containsKey("personId") != actionEventDetails.arguments.containsKey("personId")) {
                            return false;
                        }

                        if (this.getPersonId() != null) {
                            if (!this.getPersonId().equals(actionEventDetails.getPersonId())) {
                                return false;
                            }
                        } else if (actionEventDetails.getPersonId() != null) {
                            return false;
                        }

                        if (this.arguments.containsKey("productsViewId") != actionEventDetails.arguments.containsKey("productsViewId")) {
                            return false;
                        }

                        if (this.getProductsViewId() != null) {
                            if (!this.getProductsViewId().equals(actionEventDetails.getProductsViewId())) {
                                return false;
                            }
                        } else if (actionEventDetails.getProductsViewId() != null) {
                            return false;
                        }

                        if (this.arguments.containsKey("exhibitorsViewId") != actionEventDetails.arguments.containsKey("exhibitorsViewId")) {
                            return false;
                        }

                        if (this.getExhibitorsViewId() != null) {
                            if (!this.getExhibitorsViewId().equals(actionEventDetails.getExhibitorsViewId())) {
                                return false;
                            }
                        } else if (actionEventDetails.getExhibitorsViewId() != null) {
                            return false;
                        }

                        if (this.arguments.containsKey("peopleViewId") != actionEventDetails.arguments.containsKey("peopleViewId")) {
                            return false;
                        }

                        if (this.getPeopleViewId() != null) {
                            if (!this.getPeopleViewId().equals(actionEventDetails.getPeopleViewId())) {
                                return false;
                            }
                        } else if (actionEventDetails.getPeopleViewId() != null) {
                            return false;
                        }

                        if (this.arguments.containsKey("planningsViewId") != actionEventDetails.arguments.containsKey("planningsViewId")) {
                            return false;
                        }

                        if (this.getPlanningsViewId() != null) {
                            if (!this.getPlanningsViewId().equals(actionEventDetails.getPlanningsViewId())) {
                                return false;
                            }
                        } else if (actionEventDetails.getPlanningsViewId() != null) {
                            return false;
                        }

                        if (this.arguments.containsKey("categoryId") != actionEventDetails.arguments.containsKey("categoryId")) {
                            return false;
                        }

                        if (this.getCategoryId() != null) {
                            if (!this.getCategoryId().equals(actionEventDetails.getCategoryId())) {
                                return false;
                            }
                        } else if (actionEventDetails.getCategoryId() != null) {
                            return false;
                        }

                        if (this.arguments.containsKey("chatroomViewId") != actionEventDetails.arguments.containsKey("chatroomViewId")) {
                            return false;
                        }

                        if (this.getChatroomViewId() != null) {
                            if (!this.getChatroomViewId().equals(actionEventDetails.getChatroomViewId())) {
                                return false;
                            }
                        } else if (actionEventDetails.getChatroomViewId() != null) {
                            return false;
                        }
                        // Reached only when all thirteen keys matched; both sides return the same
                        // resource constant, so this comparison holds whenever it is reached.
                        return this.getActionId() == actionEventDetails.getActionId();
                    }
                }

                // Reached for a null argument or an object of another class.
                return false;
            }
        }

        /**
         * Returns the value last given to setEventName, or null if that setter was never called.
         */
        public String getEventName() {
            return (String) this.arguments.get("eventName");
        }

        /**
         * Always null for instances built here, since eventSlug has no setter.
         */
        public String getEventSlug() {
            return (String) this.arguments.get("eventSlug");
        }

        /**
         * Always null for instances built here, since exhibitorId has no setter.
         */
        public String getExhibitorId() {
            return (String) this.arguments.get("exhibitorId");
        }

        /**
         * Folds the thirteen values in a fixed order with multiplier 31, starting from 1, then
         * adds the action id; a null value contributes 0. Key presence is not used, so a new
         * action and one after setEventId(null) hash alike while being unequal, which the hashCode
         * contract allows. With every value null the result is 31 to the 14th power, wrapped to
         * int, plus the action id.
         */
        @Override
        public int hashCode() {
            // Set to 0 up front because only its non-null branch below assigns it.
            int chatroomViewIdHash = 0;
            int eventIdHash;
            if (this.getEventId() != null) {
                eventIdHash = this.getEventId().hashCode();
            } else {
                eventIdHash = 0;
            }

            int eventSlugHash;
            if (this.getEventSlug() != null) {
                eventSlugHash = this.getEventSlug().hashCode();
            } else {
                eventSlugHash = 0;
            }

            int eventNameHash;
            if (this.getEventName() != null) {
                eventNameHash = this.getEventName().hashCode();
            } else {
                eventNameHash = 0;
            }

            int productIdHash;
            if (this.getProductId() != null) {
                productIdHash = this.getProductId().hashCode();
            } else {
                productIdHash = 0;
            }

            int exhibitorIdHash;
            if (this.getExhibitorId() != null) {
                exhibitorIdHash = this.getExhibitorId().hashCode();
            } else {
                exhibitorIdHash = 0;
            }

            int sessionIdHash;
            if (this.getSessionId() != null) {
                sessionIdHash = this.getSessionId().hashCode();
            } else {
                sessionIdHash = 0;
            }

            int personIdHash;
            if (this.getPersonId() != null) {
                personIdHash = this.getPersonId().hashCode();
            } else {
                personIdHash = 0;
            }

            int productsViewIdHash;
            if (this.getProductsViewId() != null) {
                productsViewIdHash = this.getProductsViewId().hashCode();
            } else {
                productsViewIdHash = 0;
            }

            int exhibitorsViewIdHash;
            if (this.getExhibitorsViewId() != null) {
                exhibitorsViewIdHash = this.getExhibitorsViewId().hashCode();
            } else {
                exhibitorsViewIdHash = 0;
            }

            int peopleViewIdHash;
            if (this.getPeopleViewId() != null) {
                peopleViewIdHash = this.getPeopleViewId().hashCode();
            } else {
                peopleViewIdHash = 0;
            }

            int planningsViewIdHash;
            if (this.getPlanningsViewId() != null) {
                planningsViewIdHash = this.getPlanningsViewId().hashCode();
            } else {
                planningsViewIdHash = 0;
            }

            int categoryIdHash;
            if (this.getCategoryId() != null) {
                categoryIdHash = this.getCategoryId().hashCode();
            } else {
                categoryIdHash = 0;
            }

            if (this.getChatroomViewId() != null) {
                chatroomViewIdHash = this.getChatroomViewId().hashCode();
            }

            // Int arithmetic wraps silently on overflow. Equal actions always hash the same here,
            // because every term comes from the same getters that equals compares.
            return 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 + eventIdHash) + eventSlugHash) + eventNameHash) + productIdHash) + exhibitorIdHash) + sessionIdHash) + personIdHash) + productsViewIdHash) + exhibitorsViewIdHash) + peopleViewIdHash) + planningsViewIdHash) + categoryIdHash) + chatroomViewIdHash) + this.getActionId();
        }

        /**
         * Always null for instances built here; the getters below share this rule, since none of
         * their keys has a setter.
         */
        public String getPeopleViewId() {
            return (String) this.arguments.get("peopleViewId");
        }

        public String getPersonId() {
            return (String) this.arguments.get("personId");
        }

        public String getPlanningsViewId() {
            return (String) this.arguments.get("planningsViewId");
        }

        public String getProductId() {
            return (String) this.arguments.get("productId");
        }

        public String getProductsViewId() {
            return (String) this.arguments.get("productsViewId");
        }

        public String getSessionId() {
            return (String) this.arguments.get("sessionId");
        }

        /**
         * Stores the value even when it is null, which makes the key present, so equals then tells
         * this action apart from one where the setter was never called. Returns this so calls can
         * be chained after builder().
         */
        public EventDirections.ActionEventDetails setEventId(String eventId) {
            this.arguments.put("eventId", eventId);
            return this;
        }

        /**
         * Same null handling and chaining as setEventId, for the eventName key.
         */
        public EventDirections.ActionEventDetails setEventName(String eventName) {
            this.arguments.put("eventName", eventName);
            return this;
        }

        /**
         * Always null for instances built here, since exhibitorsViewId has no setter.
         */
        public String getExhibitorsViewId() {
            return (String) this.arguments.get("exhibitorsViewId");
        }

        /**
         * Prints the action id and all thirteen values in getArguments order, showing null for
         * keys that were never set.
         */
        @Override
        public String toString() {
            return "ActionEventDetails(actionId=" + this.getActionId() + "){eventId=" + this.getEventId() + ", eventSlug=" + this.getEventSlug() + ", eventName=" + this.getEventName() + ", productId=" + this.getProductId() + ", exhibitorId=" + this.getExhibitorId() + ", sessionId=" + this.getSessionId() + ", personId=" + this.getPersonId() + ", productsViewId=" + this.getProductsViewId() + ", exhibitorsViewId=" + this.getExhibitorsViewId() + ", peopleViewId=" + this.getPeopleViewId() + ", planningsViewId=" + this.getPlanningsViewId() + ", categoryId=" + this.getCategoryId() + ", chatroomViewId=" + this.getChatroomViewId() + "}";
        }
    }
}
