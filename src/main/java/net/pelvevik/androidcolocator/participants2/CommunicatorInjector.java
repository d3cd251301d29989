/*
 * Writes a ChatRoomRelay straight into the ParticipantsFragment's public communicator field, which
 * the fragment reads later.
 */
package net.pelvevik.androidcolocator.participants2;

import net.pelvevik.androidcolocator.chatroom.ChatRoomRelay;

public final class CommunicatorInjector {
    public static void injectCommunicator(ParticipantsFragment fragment, ChatRoomRelay communicator) {
        fragment.communicator = communicator;
    }
}
