/*
 * Sets a ProgramDetailsFragment's collaborators by direct field assignment. setRelays stores the
 * VideoRelays as its communicator, and setDelegate stores the IntentFactory as its navigator. The
 * two setters are independent and may run in either order.
 */
package net.pelvevik.androidcolocator.program2;

import com.dravono.apps.feature.sessions.details.ProgramDetailsFragment;

import net.pelvevik.androidcolocator.ids.IntentFactory;

public final class SessionDetailsInjector {
    public static void setRelays(ProgramDetailsFragment sessionDetailsFragment, VideoRelays videoCommunicator) {
        sessionDetailsFragment.communicator = videoCommunicator;
    }

    public static void setDelegate(ProgramDetailsFragment sessionDetailsFragment, IntentFactory sessionNavigator) {
        sessionDetailsFragment.navigator = sessionNavigator;
    }
}
