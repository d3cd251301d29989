/*
 * Builds the navigation directions for actions leaving the Me tab. Settings, contacts and swapcode
 * carry only their action id, while externalUrl packs a url and a title into the destination's
 * argument Bundle.
 */
package com.dravono.apps.android.ui.me;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravono.apps.android.confex.R;

import java.util.HashMap;

/**
 * Navigation actions leaving the Me tab: settings, contacts, the swapcode and a web page.
 */
public class MeFragmentDirections {
    private MeFragmentDirections() {
    }

    public static NavDirections actionSettings() {
        return new ActionOnlyNavDirections(R.id.actionSettings);
    }

    public static NavDirections actionContacts() {
        return new ActionOnlyNavDirections(R.id.actionContacts);
    }

    public static NavDirections actionSwapcode() {
        return new ActionOnlyNavDirections(R.id.actionSwapcode);
    }

    /**
     * url must be non-null, which the constructor checks; title may be null.
     */
    public static ExternalUrl externalUrl(String url, String title) {
        return new ExternalUrl(url, title);
    }

    public static class ExternalUrl implements NavDirections {
        /**
         * Holds the arguments between construction and getArguments, and is the only basis of
         * equality.
         */
        private final HashMap arguments = new HashMap();

        private ExternalUrl(String url, String title) {
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("url", url);
            this.arguments.put("title", title);
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changing it does not affect this object.
            Bundle __result = new Bundle();
            __result.putString("url", (String) arguments.get("url"));
            __result.putString("title", (String) arguments.get("title"));
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.externalUrl;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // The same class means the same action id, so equal url and title, nulls included,
            // make two directions equal.
            return arguments.equals(((ExternalUrl) object).arguments);
        }

        @Override
        public int hashCode() {
            // Combines the argument map's hash with the action id, which agrees with equals
            // because equal objects share both.
            return 31 * arguments.hashCode() + getActionId();
        }

        @Override
        public String toString() {
            return "ExternalUrl(actionId=" + getActionId() + "){" + arguments + "}";
        }
    }
}
