/*
 * Stores the given relays in the activity's communicator field, replacing any earlier value; null
 * is passed through unchecked.
 */
package net.pelvevik.androidcolocator.program2;

import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity;

public final class ProgramCarouselActivityBinder {
    public static void assignActivityField(ProgramCarouselActivity activity, VideoRelays videoRelays) {
        activity.communicator = videoRelays;
    }
}
