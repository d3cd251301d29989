/*
 * Hands a ParticipantsStore to a video participants fragment by assigning the fragment's
 * communicator field directly.
 */
package net.pelvevik.androidcolocator.participants;

import com.dravono.apps.feature.chat.video.VideoParticipantsFragment;

public final class ChatVideoBinder {
    public static void bindParticipants(VideoParticipantsFragment videoParticipantsFragment, ParticipantsStore store) {
        videoParticipantsFragment.communicator = store;
    }
}
