/*
 * Holds the eight arguments of the chat room screen and converts them to and from a Bundle. The
 * constructor with a mask lets a caller leave out any argument: each set bit makes that argument
 * take its default. fromBundle uses the same defaults when a key is missing, so a bundle from
 * toBundle, which writes all eight keys, reads back unchanged.
 */
package net.pelvevik.androidcolocator.chatroom;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Arguments of the chat room screen: a room by channel id, or a chat with a user by user id.
 * isDirectChat defaults to whether a user id is given.
 */
public final class ChatRoomArgs {
    public static final ChatRoomArgs.Companion Companion = new ChatRoomArgs.Companion(null);
    private final String channelId;
    private final String userId;
    private final String channelName;
    private final String title;
    private final boolean source;
    private final boolean shouldRefreshAccount;
    private final boolean isDirectChat;
    private final boolean isToolbarVisible;

    public ChatRoomArgs(String channelId, String userId, String channelName, String title, boolean source, boolean shouldRefreshAccount, boolean isDirectChat, boolean isToolbarVisible) {
        this.channelId = channelId;
        this.userId = userId;
        this.channelName = channelName;
        this.title = title;
        this.source = source;
        this.shouldRefreshAccount = shouldRefreshAccount;
        this.isDirectChat = isDirectChat;
        this.isToolbarVisible = isToolbarVisible;
    }

    public ChatRoomArgs(String channelId, String userId, String channelName, String title, boolean source, boolean shouldRefreshAccount, boolean isDirectChat, boolean isToolbarVisible, int mask, DefaultConstructorMarker marker) {
        // Bits 1 to 128 stand for the eight arguments in order; for example mask 192 with userId
        // "u1" gives isDirectChat true and isToolbarVisible true. isDirectChat is decided by the
        // userId after its own bit is applied, so mask 2 | 64 gives false.
        this((mask & 1) != 0 ? null : channelId, (mask & 2) != 0 ? null : userId, (mask & 4) != 0 ? null : channelName,
                (mask & 8) != 0 ? null : title, (mask & 16) != 0 ? false : source, (mask & 32) != 0 ? false : shouldRefreshAccount,
                (mask & 64) != 0 ? ((mask & 2) != 0 ? null : userId) != null : isDirectChat, (mask & 128) != 0 ? true : isToolbarVisible);
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean getShouldRefreshAccount() {
        return this.shouldRefreshAccount;
    }

    /** Whether the room was opened as a public room, one of an event's chat rooms. */
    public final boolean getSource() {
        return this.source;
    }

    public final boolean isDirectChat() {
        return this.isDirectChat;
    }

    public final boolean isToolbarVisible() {
        return this.isToolbarVisible;
    }

    public final Bundle toBundle() {
        Bundle result = new Bundle();
        result.putString("channelId", this.channelId);
        result.putString("userId", this.userId);
        result.putString("channelName", this.channelName);
        result.putString("title", this.title);
        result.putBoolean("source", this.source);
        result.putBoolean("shouldRefreshAccount", this.shouldRefreshAccount);
        result.putBoolean("isDirectChat", this.isDirectChat);
        result.putBoolean("isToolbarVisible", this.isToolbarVisible);
        return result;
    }

    public static final ChatRoomArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public String toString() {
        return "ChatRoomArgs(channelId=" + this.channelId + ", userId=" + this.userId + ", channelName=" + this.channelName + ", title=" + this.title + ", source=" + this.source + ", shouldRefreshAccount=" + this.shouldRefreshAccount + ", isDirectChat=" + this.isDirectChat + ", isToolbarVisible=" + this.isToolbarVisible + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ChatRoomArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(ChatRoomArgs.class.getClassLoader());
            // userId is read first because the default for isDirectChat depends on it.
            String userId = bundle.getString("userId");
            return new ChatRoomArgs(bundle.getString("channelId"), userId, bundle.getString("channelName"), bundle.getString("title"),
                    bundle.getBoolean("source", false), bundle.getBoolean("shouldRefreshAccount", false),
                    bundle.getBoolean("isDirectChat", userId != null), bundle.getBoolean("isToolbarVisible", true));
        }
    }
}
