/*
 * Builds navigation directions for two people-screen actions through one shared factory. Each
 * direction pairs a fixed action id with a bundle built from its ids, so the destination receives
 * eventId alone, or eventId and viewId. The direction classes are private, so callers see them
 * only as NavDirections from the factory. They compare by value, so two directions with the same
 * ids are equal.
 */
package net.pelvevik.androidcolocator.peoplelist2;

import com.dravono.apps.android.confex.R;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;

public final class PeopleActions {
    public static final PeopleActionsFactory factory = new PeopleActionsFactory(null);

    /**
     * Holds only the event id, which is checked for null at construction.
     */
    private static final class ActionSearchCriteria implements NavDirections {
        private final String eventId;

        public ActionSearchCriteria(String eventId) {
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            this.eventId = eventId;
        }

        /**
         * Builds a new bundle on each call, so a caller's changes to it do not reach later calls.
         */
        @Override // NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("eventId", this.eventId);
            return bundle;
        }

        @Override // NavDirections
        public int getActionId() {
            return R.id.actionSearchCriteria;
        }

        /**
         * Equal only to another ActionSearchCriteria with the same eventId; the action id is fixed
         * per class, so it needs no comparison.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof ActionSearchCriteria) && Intrinsics.areEqual(this.eventId, ((ActionSearchCriteria) other).eventId);
        }

        public int hashCode() {
            return this.eventId.hashCode();
        }

        public String toString() {
            return "ActionSearchCriteria(eventId=" + this.eventId + ")";
        }
    }

    /**
     * Holds both ids; its bundle keys match the two keys OnlinePeopleListFragmentArgs.parseBundle
     * requires.
     */
    private static final class ActionOnlinePeople implements NavDirections {
        private final String eventId;
        private final String viewId;

        public ActionOnlinePeople(String eventId, String viewId) {
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            Intrinsics.checkNotNullParameter(viewId, "viewId");
            this.eventId = eventId;
            this.viewId = viewId;
        }

        @Override // NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("eventId", this.eventId);
            bundle.putString("viewId", this.viewId);
            return bundle;
        }

        @Override // NavDirections
        public int getActionId() {
            return R.id.actionOnlinePeople;
        }

        /**
         * Requires both eventId and viewId to match; hashCode below combines them as eventId*31 +
         * viewId, consistent with this.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionOnlinePeople)) {
                return false;
            }
            ActionOnlinePeople actionOnlinePeople = (ActionOnlinePeople) other;
            return Intrinsics.areEqual(this.eventId, actionOnlinePeople.eventId) && Intrinsics.areEqual(this.viewId, actionOnlinePeople.viewId);
        }

        public int hashCode() {
            return (this.eventId.hashCode() * 31) + this.viewId.hashCode();
        }

        public String toString() {
            return "ActionOnlinePeople(eventId=" + this.eventId + ", viewId=" + this.viewId + ")";
        }
    }

    public static final class PeopleActionsFactory {
        private PeopleActionsFactory() {
        }

        public PeopleActionsFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both ids are checked here and again in the constructor, so a null fails before any
         * object is made.
         */
        public final NavDirections onlinePeopleAction(String eventId, String viewId) {
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            Intrinsics.checkNotNullParameter(viewId, "viewId");
            return new ActionOnlinePeople(eventId, viewId);
        }

        /**
         * Fails on a null event id before building the direction.
         */
        public final NavDirections searchCriteriaAction(String eventId) {
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            return new ActionSearchCriteria(eventId);
        }
    }
}
