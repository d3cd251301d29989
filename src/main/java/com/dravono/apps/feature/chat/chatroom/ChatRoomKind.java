/*
 * Maps a chat API channel type to a chat room kind: TEAM and LIVESTREAM get their own kinds, and
 * every other channel type falls back to MESSAGING.
 */
package com.dravono.apps.feature.chat.chatroom;

import com.dravono.apps.android.chatapi.type.ChannelType;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ChatRoomKind {
    TEAM,
    MESSAGING,
    LIVE_STREAM;

    public static final Mapper mapper = new Mapper(null);

    public static final class Mapper {
        private Mapper() {
        }

        public Mapper(DefaultConstructorMarker marker) {
            this();
        }

        public final ChatRoomKind fromChannelType(ChannelType type) {
            // A null type throws NullPointerException from the switch.
            switch (type) {
                case TEAM:
                    return ChatRoomKind.TEAM;
                case LIVESTREAM:
                    return ChatRoomKind.LIVE_STREAM;
                default:
                    return ChatRoomKind.MESSAGING;
            }
        }
    }
}
