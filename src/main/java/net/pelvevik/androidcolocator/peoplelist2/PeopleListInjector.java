/*
 * Assigns three dependencies to a PeopleListFragment by writing its fields directly; each setter
 * overwrites the earlier value and none checks for null.
 */
package net.pelvevik.androidcolocator.peoplelist2;

import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.feature.people.list.list.PeopleListFragment;

import net.pelvevik.androidcolocator.filter.FilterCommunicator;
import net.pelvevik.androidcolocator.ids.IntentFactory;

public final class PeopleListInjector {
    public static void setAdapterCallback(PeopleListFragment f, IntentFactory navigator) {
        f.intentFactory = navigator;
    }

    public static void setPreferences(PeopleListFragment f, PreferencesManager prefs) {
        f.preferencesManager = prefs;
    }

    /**
     * Sets the fragment's filterCommunicator field, the same field
     * ExhibitorsListInjector.injectPresenter sets on the exhibitors fragment.
     */
    public static void setPresenter(PeopleListFragment f, FilterCommunicator filterCommunicator) {
        f.filterCommunicator = filterCommunicator;
    }
}
