/*
 * Sets the FilterCommunicator on an ExhibitorsListFragment by writing its field directly,
 * replacing any value already there.
 */
package net.pelvevik.androidcolocator.exhibitors2;

import com.dravono.apps.feature.exhibitors.list.ExhibitorsListFragment;

import net.pelvevik.androidcolocator.filter.FilterCommunicator;

public final class ExhibitorsListInjector {
    public static void injectPresenter(ExhibitorsListFragment fragment, FilterCommunicator filterCommunicator) {
        fragment.filterCommunicator = filterCommunicator;
    }
}
