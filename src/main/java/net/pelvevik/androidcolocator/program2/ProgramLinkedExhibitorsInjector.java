/*
 * Hands a navigator to a ProgramLinkedExhibitorsFragment by writing straight into its navigator
 * field. Calling it again replaces the earlier navigator.
 */
package net.pelvevik.androidcolocator.program2;

import com.dravono.apps.feature.sessions.details.ProgramLinkedExhibitorsFragment;

import net.pelvevik.androidcolocator.ids.IntentFactory;

public final class ProgramLinkedExhibitorsInjector {
    public static void setDelegate(ProgramLinkedExhibitorsFragment programLinkedExhibitorsFragment, IntentFactory sessionNavigator) {
        programLinkedExhibitorsFragment.navigator = sessionNavigator;
    }
}
