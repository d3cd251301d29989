/*
 * Builds the navigation directions for a set of people and company actions. Each Companion factory
 * method checks its required arguments and returns one of two things: a value class pairing an
 * R.id action with a Bundle of arguments, or an ActionOnlyNavDirections when the action takes
 * none. getArguments writes String arguments directly. For model types it chooses putParcelable or
 * putSerializable by testing the declared class, and throws UnsupportedOperationException if the
 * class is neither. equals and hashCode compare every field, so two directions built from equal
 * arguments compare equal and hash alike.
 */
package net.pelvevik.androidcolocator.ids;

import com.dravono.apps.android.confex.R;
import android.os.Bundle;
import android.os.Parcelable;

import com.dravono.apps.core.ui.model.Company;
import com.dravono.apps.feature.myvisits.meet.SlotsGroup;
import com.dravono.apps.feature.people.mask.ProfileMask;

import java.io.Serializable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Actions {
    /**
     * The shared factory instance: every direction is created through its methods, for example
     * Actions.Companion.editCompany(company), since the direction classes are private.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Carries a required userId and an optional eventId; a null eventId is accepted in the bundle,
     * the hash and equals.
     */
    private final static class ActionCommonConnections implements NavDirections {
        private final String userId;
        private final String eventId;

        public ActionCommonConnections(String userId, String eventId) {
            // Rejects a null userId at construction, so hashCode can call userId.hashCode()
            // without a null check; eventId is left unchecked because it may be null.
            Intrinsics.checkNotNullParameter(userId, "userId");
            this.userId = userId;
            this.eventId = eventId;
        }

        @Override
        public int getActionId() {
            return R.id.actionCommonConnections;
        }

        @Override
        public String toString() {
            return "ActionCommonConnections(userId=" + this.userId + ", eventId=" + ((Object) this.eventId) + ')';
        }

        @Override
        public int hashCode() {
            // Combines the fields as userId hash times 31 plus the eventId hash, with 0 for a null
            // eventId; for userId "a" (hash 97) and no eventId the result is 97 * 31 = 3007.
            int hashCode = this.userId.hashCode() * 31;
            String eventId = this.eventId;
            return hashCode + (eventId == null ? 0 : eventId.hashCode());
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionCommonConnections)) {
                return false;
            }
            ActionCommonConnections actionCommonConnections = (ActionCommonConnections) other;
            if (!Intrinsics.areEqual(this.userId, actionCommonConnections.userId)) {
                return false;
            }
            // Intrinsics.areEqual is a null-tolerant equals, so two directions that both lack an
            // eventId still compare equal.
            return Intrinsics.areEqual(this.eventId, actionCommonConnections.eventId);
        }

        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so callers can add to it without affecting
            // this direction; a null eventId is stored as a null entry under its key.
            Bundle bundle = new Bundle();
            bundle.putString("userId", this.userId);
            bundle.putString("eventId", this.eventId);
            return bundle;
        }
    }

    /**
     * Takes a Company that may be null; no null check is made here or in the Companion.
     */
    private final static class ActionEditCompany implements NavDirections {
        private final Company company;

        public ActionEditCompany(Company company) {
            this.company = company;
        }

        @Override
        public String toString() {
            return "ActionEditCompany(company=" + this.company + ')';
        }

        @Override
        public int hashCode() {
            Company company = this.company;
            // A null company hashes to 0, consistent with equals, where two null companies compare
            // equal.
            return company == null ? 0 : company.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionEditCompany)) {
                return false;
            }
            return Intrinsics.areEqual(this.company, ((ActionEditCompany) other).company);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The test looks at the declared Company class, not at the value, so every call takes
            // the same branch and a null company goes through it like any other; Parcelable is
            // tried first if the class is both.
            if (Parcelable.class.isAssignableFrom(Company.class)) {
                bundle.putParcelable("company", (Parcelable) (Object) this.company);
            } else if (Serializable.class.isAssignableFrom(Company.class)) {
                bundle.putSerializable("company", this.company);
            } else {
                // Reached only if Company is neither Parcelable nor Serializable, in which case
                // every call fails before a bundle is returned.
                throw new UnsupportedOperationException(Intrinsics.stringPlus(Company.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionEditCompany;
        }
    }

    /**
     * Holds two required ProfileMask values; the constructor takes userProfile first although the
     * fields are declared eventProfile first, and the Companion passes them in the constructor's
     * order.
     */
    private final static class ActionMaskedProfile implements NavDirections {
        private final ProfileMask eventProfile;
        private final ProfileMask userProfile;

        public ActionMaskedProfile(ProfileMask userProfile, ProfileMask eventProfile) {
            Intrinsics.checkNotNullParameter(userProfile, "userProfile");
            Intrinsics.checkNotNullParameter(eventProfile, "eventProfile");
            this.userProfile = userProfile;
            this.eventProfile = eventProfile;
        }

        @Override
        public String toString() {
            return "ActionMaskedProfile(userProfile=" + this.userProfile + ", eventProfile=" + this.eventProfile + ')';
        }

        @Override
        public int hashCode() {
            // Order-sensitive: swapping the two profiles usually changes the hash, consistent with
            // equals, which compares userProfile with userProfile and eventProfile with
            // eventProfile.
            return (this.userProfile.hashCode() * 31) + this.eventProfile.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionMaskedProfile)) {
                return false;
            }
            ActionMaskedProfile actionMaskedProfile = (ActionMaskedProfile) other;
            if (!Intrinsics.areEqual(this.userProfile, actionMaskedProfile.userProfile)) {
                return false;
            }
            return Intrinsics.areEqual(this.eventProfile, actionMaskedProfile.eventProfile);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Each profile goes through the same class test separately, so both land in the bundle
            // by the same method under their own keys.
            if (Parcelable.class.isAssignableFrom(ProfileMask.class)) {
                bundle.putParcelable("userProfile", (Parcelable) (Object) this.userProfile);
            } else if (Serializable.class.isAssignableFrom(ProfileMask.class)) {
                bundle.putSerializable("userProfile", this.userProfile);
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(ProfileMask.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            if (Parcelable.class.isAssignableFrom(ProfileMask.class)) {
                bundle.putParcelable("eventProfile", (Parcelable) (Object) this.eventProfile);
            } else if (Serializable.class.isAssignableFrom(ProfileMask.class)) {
                bundle.putSerializable("eventProfile", this.eventProfile);
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(ProfileMask.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionMaskedProfile;
        }
    }

    /**
     * Two required strings, userId and userName, plus an eventId and a SlotsGroup that may each be
     * null.
     */
    private final static class ActionRequestConnection implements NavDirections {
        private final String eventId;
        private final SlotsGroup slots;
        private final String userId;
        private final String userName;

        public ActionRequestConnection(String userId, String userName, String eventId, SlotsGroup slotsGroup) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            Intrinsics.checkNotNullParameter(userName, "userName");
            this.userId = userId;
            this.userName = userName;
            this.eventId = eventId;
            this.slots = slotsGroup;
        }

        @Override
        public String toString() {
            return "ActionRequestConnection(userId=" + this.userId + ", userName=" + this.userName + ", eventId=" + ((Object) this.eventId) + ", slots=" + this.slots + ')';
        }

        @Override
        public int hashCode() {
            // Folds the four fields as ((userId * 31 + userName) * 31 + eventId) * 31 + slots,
            // with 0 for a null eventId or slots.
            int hashCode = ((this.userId.hashCode() * 31) + this.userName.hashCode()) * 31;
            String eventId = this.eventId;
            int hashCode2 = (hashCode + (eventId == null ? 0 : eventId.hashCode())) * 31;
            SlotsGroup slotsGroup = this.slots;
            return hashCode2 + (slotsGroup != null ? slotsGroup.hashCode() : 0);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionRequestConnection)) {
                return false;
            }
            ActionRequestConnection actionRequestConnection = (ActionRequestConnection) other;
            if (!Intrinsics.areEqual(this.userId, actionRequestConnection.userId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.userName, actionRequestConnection.userName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.eventId, actionRequestConnection.eventId)) {
                return false;
            }
            return Intrinsics.areEqual(this.slots, actionRequestConnection.slots);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("userId", this.userId);
            bundle.putString("userName", this.userName);
            bundle.putString("eventId", this.eventId);
            // Only slots needs the Parcelable or Serializable test; the three strings go in with
            // putString.
            if (Parcelable.class.isAssignableFrom(SlotsGroup.class)) {
                bundle.putParcelable("slots", (Parcelable) (Object) this.slots);
            } else if (Serializable.class.isAssignableFrom(SlotsGroup.class)) {
                bundle.putSerializable("slots", this.slots);
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(SlotsGroup.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionRequestConnection;
        }
    }

    public final static class Companion {
        private Companion() {
        }

        /**
         * The static Actions.Companion field calls this with null; the marker argument is ignored
         * and only the private constructor runs.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Checks userId before the constructor does, so a null userId fails here with the
         * parameter name reported.
         */
        public final NavDirections commonConnections(String userId, String eventId) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            return new ActionCommonConnections(userId, eventId);
        }

        public final NavDirections editCompany(Company company) {
            return new ActionEditCompany(company);
        }

        /**
         * Actions without arguments use the plain ActionOnlyNavDirections wrapper around the id, as
         * cancelRequest does too.
         */
        public final NavDirections resetConnection() {
            return new ActionOnlyNavDirections(R.id.actionResetConnection);
        }

        /**
         * Both parameters have the same type, so swapping them at a call site still compiles but
         * yields a different direction.
         */
        public final NavDirections maskedProfile(ProfileMask userProfile, ProfileMask eventProfile) {
            Intrinsics.checkNotNullParameter(userProfile, "userProfile");
            Intrinsics.checkNotNullParameter(eventProfile, "eventProfile");
            return new ActionMaskedProfile(userProfile, eventProfile);
        }

        /**
         * Only userId and userName must be non-null; eventId and slots are passed through as they
         * are, null included.
         */
        public final NavDirections requestConnection(String userId, String userName, String eventId, SlotsGroup slots) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            Intrinsics.checkNotNullParameter(userName, "userName");
            return new ActionRequestConnection(userId, userName, eventId, slots);
        }

        public final NavDirections cancelRequest() {
            return new ActionOnlyNavDirections(R.id.actionCancelRequest);
        }
    }
}
