package net.pelvevik.androidcolocator.participants;

import com.dravono.apps.feature.chat.video.VonageVideoActivity;

/**
 * Static helper. It replaces any store the activity already holds.
 */
public final class VonageActivityBinder {

   // Injects the participants store into the activity's field.
   public static void attachController(VonageVideoActivity activity, ParticipantsStore communicator) {
      activity.communicator = communicator;
   }
}
