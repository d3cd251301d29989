/*
 * Carries one optional chatId into the conversations list and back out of a Bundle under the key
 * "chatId". toBundle always writes the key, even for null, and Companion.fromBundle reads it back.
 */
package net.pelvevik.androidcolocator.chatlist;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Arguments of the conversations list: the chat to open at once, if any.
 */
public final class ChatListFragmentArgs {
    public static final ChatListFragmentArgs.Companion Companion = new ChatListFragmentArgs.Companion(null);
    private final String chatId;

    public ChatListFragmentArgs(String chatId) {
        this.chatId = chatId;
    }

    public final String getChatId() {
        return this.chatId;
    }

    public final Bundle toBundle() {
        Bundle result = new Bundle();
        // A null chatId is stored as the key with a null value.
        result.putString("chatId", this.chatId);
        return result;
    }

    public static final ChatListFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public String toString() {
        return "ChatListFragmentArgs(chatId=" + this.chatId + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ChatListFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Gives the bundle this class's loader before reading from it.
            bundle.setClassLoader(ChatListFragmentArgs.class.getClassLoader());
            // Both a missing key and a key holding null give a null chatId.
            return new ChatListFragmentArgs(bundle.containsKey("chatId") ? bundle.getString("chatId") : null);
        }
    }
}
