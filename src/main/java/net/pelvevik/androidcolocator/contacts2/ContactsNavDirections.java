/*
 * Builds the navigation directions for the contacts screens. The two actions without arguments
 * wrap only an action id, while the tag action carries a required non-null "tag" string.
 * ActionTagContacts keeps its argument in a map and hands it out as a fresh Bundle on each
 * getArguments call. Its equality and hashing cover the tag and the action id.
 */
package net.pelvevik.androidcolocator.contacts2;

import android.os.Bundle;

import com.dravono.apps.android.confex.R;

import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
public class ContactsNavDirections {
    /**
     * The constructor throws IllegalArgumentException when tag is null, so a returned action
     * always holds a tag.
     */
    public static ActionTagContacts tagContactsAction(String tag) {
        return new ActionTagContacts(tag);
    }

    /**
     * These actions carry no arguments, so a ActionOnlyNavDirections with only the action id is enough.
     */
    public static NavDirections sortModeAction() {
        return new ActionOnlyNavDirections(R.id.actionSortMode);
    }

    public static NavDirections openOfflineScansAction() {
        return new ActionOnlyNavDirections(R.id.actionOpenOfflineScans);
    }

    public static class ActionTagContacts implements NavDirections {
        /**
         * Raw map with the single "tag" entry; it is filled once in the constructor and not
         * changed afterwards.
         */
        private final HashMap arguments = new HashMap();

        private ActionTagContacts(String tag) {
            if (tag != null) {
                this.arguments.put("tag", tag);
                return;
            }
            throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so edits to a returned Bundle never reach this
            // object.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("tag")) {
                bundle.putString("tag", (String) this.arguments.get("tag"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionTagContacts;
        }

        public String getTag() {
            return (String) this.arguments.get("tag");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || ActionTagContacts.class != obj.getClass()) {
                return false;
            }
            ActionTagContacts actionTagContacts = (ActionTagContacts) obj;
            // Key presence is compared first, so an object with a tag and one without it are never
            // equal.
            if (this.arguments.containsKey("tag") != actionTagContacts.arguments.containsKey("tag")) {
                return false;
            }
            if (getTag() != null) {
                if (!getTag().equals(actionTagContacts.getTag())) {
                    return false;
                }
            } else if (actionTagContacts.getTag() != null) {
                return false;
            }
            if (getActionId() == actionTagContacts.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: a tag hash of 0 gives (0 + 31) * 31 + actionId, that is 961 plus the action
            // id; any other tag hash is added before the multiplication.
            return (((getTag() != null ? getTag().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionTagContacts(actionId=" + getActionId() + "){tag=" + getTag() + "}";
        }
    }
}
