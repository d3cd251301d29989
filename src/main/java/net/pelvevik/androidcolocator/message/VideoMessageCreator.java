/*
 * Wraps a call room in a video-call message, copying the room's ended flag onto the message when
 * it is created.
 */
package net.pelvevik.androidcolocator.message;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.messages.CallRoom;
import net.pelvevik.androidcolocator.messages.MessageInfo;
import net.pelvevik.androidcolocator.messages.VideoCallMessage;

public final class VideoMessageCreator {
    public final VideoCallMessage createVideoMessage(CallRoom callRoom, MessageInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        // Without a room there is no message. This null goes back through MessageFactory without
        // being logged.
        if (callRoom == null) {
            return null;
        }
        return new VideoCallMessage(info, callRoom, callRoom.getHasEnded());
    }
}
