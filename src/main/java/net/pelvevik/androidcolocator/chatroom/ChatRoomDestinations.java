/*
 * Navigation directions out of the chat room, both carrying a channel id. The constructor is
 * private, so instances come from Companion.forDirectChat or Companion.forGroupChat. The two
 * differ only in their action id, and getArguments builds the same Bundle for each.
 */
package net.pelvevik.androidcolocator.chatroom;

import com.dravono.apps.android.confex.R;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Where the chat room screen leads: the details of a direct chat or of a group chat.
 */
public final class ChatRoomDestinations implements NavDirections {
    public static final ChatRoomDestinations.Companion Companion = new ChatRoomDestinations.Companion(null);
    private final int actionId;
    private final String channelId;

    private ChatRoomDestinations(int actionId, String channelId) {
        this.actionId = actionId;
        this.channelId = channelId;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The destination reads its channel from the "channelId" argument.
        result.putString("channelId", this.channelId);
        return result;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections forDirectChat(String channelId) {
            Intrinsics.checkNotNullParameter(channelId, "channelId");
            // Leads to the details screen of a direct chat.
            return new ChatRoomDestinations(R.id.action_chatRoom_to_chatDetails, channelId);
        }

        public final NavDirections forGroupChat(String channelId) {
            Intrinsics.checkNotNullParameter(channelId, "channelId");
            // Leads to the details screen of a group chat.
            return new ChatRoomDestinations(R.id.action_chatRoom_to_groupChatDetails, channelId);
        }
    }
}
