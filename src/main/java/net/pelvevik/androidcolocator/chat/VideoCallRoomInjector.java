/*
 * Writes the given repository straight into a VideoCallRoomActivity's chatsRepository field and
 * does nothing else.
 */
package net.pelvevik.androidcolocator.chat;

import com.dravono.apps.core.data.ChatRepository;
import com.dravono.apps.feature.chat.VideoCallRoomActivity;

public final class VideoCallRoomInjector {
    public static void injectChatsRepository(VideoCallRoomActivity instance, ChatRepository repository) {
        instance.chatsRepository = repository;
    }
}
