/*
 * Immutable value holding what a chat room screen shows: the list of chat items, public,
 * membership and left flags, loading and refreshing flags, the call room, the room info, the title
 * and an error message. It implements PagingViewState, so paging code reads items, isRefreshing
 * and errorMessage through the overridden getters. Changes are made by building a new instance
 * through copy or copy$default rather than by mutating one. The mask constructor and copy$default
 * both read one bit per field, in declaration order, to pick between the passed value and a
 * fallback. equals and hashCode cover all eleven fields, so two states with the same content
 * compare equal.
 */
package net.pelvevik.androidcolocator.channel;

import java.util.List;

import net.pelvevik.androidcolocator.chatroom.ChatRoom;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.messages.ChatItem;
import net.pelvevik.androidcolocator.paging.PagingViewState;

public final class ChatRoomViewState implements PagingViewState<ChatItem> {
    private final List<ChatItem> items;
    private final boolean isPublic;
    /**
     * Unlike the other flags, this one falls back to true when its mask bit is set.
     */
    private final boolean isMember;


    private final boolean isLoading;
    private final net.pelvevik.androidcolocator.messages.CallRoom callRoom;
    private final boolean hasLeft;
    private final ChatRoom info;
    private final boolean scrollToBottom;
    private final String title;
    private final boolean isRefreshing;
    private final String errorMessage;

    /**
     * Mask 2047 sets all eleven bits, so every argument is replaced: an empty items list, isMember
     * true, every other flag false and every reference null.
     */
    public ChatRoomViewState() {
        this(null, false, false, false, null, false, null, false, null, false, null, 2047, null);
    }
    /**
     * items must be non-null, while callRoom, info, title and errorMessage may be null.
     */
    public ChatRoomViewState(List<? extends ChatItem> items, boolean isPublic, boolean isMember,  boolean isLoading, net.pelvevik.androidcolocator.messages.CallRoom callRoom, boolean hasLeft, ChatRoom info, boolean scrollToBottom, String title, boolean isRefreshing, String errorMessage) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The unchecked cast widens the element type only; the list reference passed in is the one
        // stored.
        this.items = (List<ChatItem>) items;
        this.isPublic = isPublic;
        this.isMember = isMember;
        this.isLoading = isLoading;
        this.callRoom = callRoom;
        this.hasLeft = hasLeft;
        this.info = info;
        this.scrollToBottom = scrollToBottom;
        this.title = title;
        this.isRefreshing = isRefreshing;
        this.errorMessage = errorMessage;
    }

    public ChatRoomViewState(List items, boolean isPublic, boolean isMember, boolean isLoading, net.pelvevik.androidcolocator.messages.CallRoom callRoom, boolean hasLeft, ChatRoom info, boolean scrollToBottom, String title, boolean isRefreshing, String errorMessage, int mask, DefaultConstructorMarker marker) {
        // Each set bit substitutes a default for the matching argument: 1 items, 2 isPublic, 4
        // isMember, 8 isLoading, 16 callRoom, 32 hasLeft, 64 info, 128 scrollToBottom, 256 title,
        // 512 isRefreshing, 1024 errorMessage. For example, mask 5 yields an empty list and
        // isMember true, whatever was passed for them.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : items, (mask & 2) != 0 ? false : isPublic, (mask & 4) != 0 ? true : isMember, (mask & 8) != 0 ? false : isLoading, (mask & 16) != 0 ? null : callRoom, (mask & 32) != 0 ? false : hasLeft, (mask & 64) != 0 ? null : info, (mask & 128) != 0 ? false : scrollToBottom, (mask & 256) != 0 ? null : title, (mask & 512) != 0 ? false : isRefreshing, (mask & 1024) == 0 ? errorMessage : null);
    }

    /**
     * Here a set bit keeps the value of the existing instance instead. For example, mask 2039 is
     * 2047 without bit 8, so only isLoading takes the passed value.
     */
    public static ChatRoomViewState copy$default(ChatRoomViewState chatRoomViewState, List items, boolean isPublic, boolean isMember, boolean isLoading, net.pelvevik.androidcolocator.messages.CallRoom callRoom, boolean hasLeft, ChatRoom info, boolean scrollToBottom, String title, boolean isRefreshing, String errorMessage, int mask, Object marker) {
        // When bit 1 is clear, the passed items must be non-null, or the check inside copy throws.
        return chatRoomViewState.copy((mask & 1) != 0 ? chatRoomViewState.getItems() : items, (mask & 2) != 0 ? chatRoomViewState.isPublic : isPublic, (mask & 4) != 0 ? chatRoomViewState.isMember : isMember, (mask & 8) != 0 ? chatRoomViewState.isLoading : isLoading, (mask & 16) != 0 ? chatRoomViewState.callRoom : callRoom, (mask & 32) != 0 ? chatRoomViewState.hasLeft : hasLeft, (mask & 64) != 0 ? chatRoomViewState.info : info, (mask & 128) != 0 ? chatRoomViewState.scrollToBottom : scrollToBottom, (mask & 256) != 0 ? chatRoomViewState.title : title, (mask & 512) != 0 ? chatRoomViewState.isRefreshing() : isRefreshing, (mask & 1024) != 0 ? chatRoomViewState.getErrorMessage() : errorMessage);
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public List<ChatItem> getItems() {
        return this.items;
    }

    @Override
    public boolean isRefreshing() {
        return this.isRefreshing;
    }

    @Override
    public boolean equals(Object any) {
        if (this == any) {
            return true;
        }
        if (!(any instanceof ChatRoomViewState)) {
            return false;
        }
        ChatRoomViewState chatRoomViewState = (ChatRoomViewState) any;
        // Intrinsics.areEqual is null-safe, and for items it relies on List.equals, so lists with
        // equal elements in the same order match.
        if (!Intrinsics.areEqual(getItems(), chatRoomViewState.getItems())) {
            return false;
        }
        if (this.isPublic != chatRoomViewState.isPublic) {
            return false;
        }
        if (this.isMember != chatRoomViewState.isMember) {
            return false;
        }
        if (this.isLoading != chatRoomViewState.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callRoom, chatRoomViewState.callRoom)) {
            return false;
        }
        if (this.hasLeft != chatRoomViewState.hasLeft) {
            return false;
        }
        if (!Intrinsics.areEqual(this.info, chatRoomViewState.info)) {
            return false;
        }
        if (this.scrollToBottom != chatRoomViewState.scrollToBottom) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, chatRoomViewState.title)) {
            return false;
        }
        if (isRefreshing() != chatRoomViewState.isRefreshing()) {
            return false;
        }
        return !Intrinsics.areEqual(getErrorMessage(), chatRoomViewState.getErrorMessage()) ? false : true;
    }

    /**
     * Builds a new state from exactly the given values; no field is taken from this instance.
     */
    public final ChatRoomViewState copy(List<? extends ChatItem> items, boolean isPublic, boolean isMember, boolean isLoading, net.pelvevik.androidcolocator.messages.CallRoom callRoom, boolean hasLeft, ChatRoom info, boolean scrollToBottom, String title, boolean isRefreshing, String errorMessage) {
        Intrinsics.checkNotNullParameter(items, "items");
        return new ChatRoomViewState(items, isPublic, isMember, isLoading, callRoom, hasLeft, info, scrollToBottom, title, isRefreshing, errorMessage);
    }

    @Override
    public int hashCode() {
        // Fields are folded with the multiplier 31 in declaration order, so items carries the
        // highest power of 31 and errorMessage a weight of 1. Booleans add 1 or 0 and null
        // references add 0, which keeps the result consistent with equals.
        int hashCode = ((getItems().hashCode() * 31) + (this.isPublic ? 1 : 0)) * 31;
        int i2 = (hashCode + (this.isMember ? 1 : 0)) * 31;
        int i3 = (i2 + (this.isLoading ? 1 : 0)) * 31;
        net.pelvevik.androidcolocator.messages.CallRoom callRoom = this.callRoom;
        hashCode = (i3 + (callRoom == null ? 0 : callRoom.hashCode())) * 31;
        i3 = (hashCode + (this.hasLeft ? 1 : 0)) * 31;
        ChatRoom chatRoom = this.info;
        i3 = (i3 + (chatRoom == null ? 0 : chatRoom.hashCode())) * 31;
        i3 = (i3 + (this.scrollToBottom ? 1 : 0)) * 31;
        String title = this.title;
        i2 = (i3 + (title == null ? 0 : title.hashCode())) * 31;
        return ((i2 + (isRefreshing() ? 1 : 0)) * 31) + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
    }

    public final net.pelvevik.androidcolocator.messages.CallRoom getCallRoom() {
        return this.callRoom;
    }

    public final boolean getHasLeft() {
        return this.hasLeft;
    }

    public final ChatRoom getInfo() {
        return this.info;
    }

    public final boolean getScrollToBottom() {
        return this.scrollToBottom;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    @Override
    public String toString() {
        // The fields are printed in declaration order; title and errorMessage print as "null" when
        // unset.
        List<ChatItem> items = getItems();
        boolean isPublic = this.isPublic;
        boolean isMember = this.isMember;
        boolean isLoading = this.isLoading;
        net.pelvevik.androidcolocator.messages.CallRoom callRoom = this.callRoom;
        boolean hasLeft = this.hasLeft;
        ChatRoom info = this.info;
        boolean scrollToBottom = this.scrollToBottom;
        boolean isRefreshing = isRefreshing();
        return "ChatRoomViewState(items=" + items + ", isPublic=" + isPublic + ", isMember=" + isMember + ", isLoading=" + isLoading + ", callRoom=" + callRoom + ", hasLeft=" + hasLeft + ", info=" + info + ", scrollToBottom=" + scrollToBottom + ", title=" + this.title + ", isRefreshing=" + isRefreshing + ", errorMessage=" + getErrorMessage() + ")";
    }
}
