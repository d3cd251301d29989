package com.dravono.apps.feature.chat.video.client;

import net.pelvevik.androidcolocator.messages.UserParticipant;
import net.pelvevik.androidcolocator.participants.ChatParticipant;
import net.pelvevik.androidcolocator.participants.Participant;
import net.pelvevik.androidcolocator.videocall.BasicConnectionUser;

/**
 * The chat user behind a call connection, as its connection data names them.
 */
public final class ChannelUser {
    private final String id;
    private final String name;
    private final String pictureUrl;

    public ChannelUser(String id, String name, String pictureUrl) {
        this.id = id;
        this.name = name;
        this.pictureUrl = pictureUrl;
    }

    /** Null when the data lacks an id or a name. */
    public final Participant toChatParticipant() {
        if (this.id == null || this.name == null) {
            return null;
        }
        return new ChatParticipant(new UserParticipant(new BasicConnectionUser(this.id, this.name, this.pictureUrl)));
    }
}
