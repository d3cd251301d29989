/*
 * Sets the navigator and the preferences manager on an ExhibitorFragment by writing straight to
 * its fields; each method sets one field and returns nothing.
 */
package net.pelvevik.androidcolocator.exhibitor;

import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.feature.exhibitors.details.ExhibitorFragment;

import net.pelvevik.androidcolocator.navigation.ExhibitorNavigator;

/*Class to IoC the Exhibitor fragment*/

public final class ExhibitorFragmentInjector {
    public static void injectDependency(ExhibitorFragment exhibitorFragment, ExhibitorNavigator navigator) {
        exhibitorFragment.navigator = navigator;
    }

    public static void injectPreferencesManager(ExhibitorFragment exhibitorFragment, PreferencesManager preferencesManager) {
        exhibitorFragment.preferenceManager = preferencesManager;
    }
}
