package net.pelvevik.androidcolocator.channel;

import java.util.List;

import net.pelvevik.androidcolocator.chatroom.ChatRoom;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.messages.ChatItem;
import net.pelvevik.androidcolocator.paging.PagingViewState;

/**
 * Fields are final, so any change means a new instance, usually through copy. equals, hashCode and
 * toString all cover the same eleven fields.
 */
public final class ChatRoomViewState implements PagingViewState<ChatItem> {
    private final List<ChatItem> items;
    private final boolean isPublic;
    private final boolean isMember;


    private final boolean isLoading;
    private final net.pelvevik.androidcolocator.messages.CallRoom callRoom;
    private final boolean hasLeft;
    private final ChatRoom info;
    private final boolean scrollToBottom;
    private final String title;
    private final boolean isRefreshing;
    private final String errorMessage;

    public ChatRoomViewState() {
        // Mask 2047 sets all eleven bits, so every field takes its default: empty items, isMember
        // true, every other flag false and every nullable field null.
        this(null, false, false, false, null, false, null, false, null, false, null, 2047, null);
    }
    public ChatRoomViewState(List<? extends ChatItem> items, boolean z, boolean z2,  boolean z3, net.pelvevik.androidcolocator.messages.CallRoom callRoom, boolean z4, ChatRoom chatRoom, boolean z5, String str, boolean z6, String str2) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = (List<ChatItem>) items;
        this.isPublic = z;
        this.isMember = z2;
        this.isLoading = z3;
        this.callRoom = callRoom;
        this.hasLeft = z4;
        this.info = chatRoom;
        this.scrollToBottom = z5;
        this.title = str;
        this.isRefreshing = z6;
        this.errorMessage = str2;
    }

    /**
     * Bits 1, 2, 4 up to 1024 each mark one argument, in order, as omitted, and that argument is
     * replaced by its default. isMember is the only flag that defaults to true.
     */
    public ChatRoomViewState(List list, boolean z, boolean z2, boolean z3, net.pelvevik.androidcolocator.messages.CallRoom callRoom, boolean z4, ChatRoom chatRoom, boolean z5, String str, boolean z6, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? CollectionsKt.emptyList() : list, (i & 2) != 0 ? false : z, (i & 4) != 0 ? true : z2, (i & 8) != 0 ? false : z3, (i & 16) != 0 ? null : callRoom, (i & 32) != 0 ? false : z4, (i & 64) != 0 ? null : chatRoom, (i & 128) != 0 ? false : z5, (i & 256) != 0 ? null : str, (i & 512) != 0 ? false : z6, (i & 1024) == 0 ? str2 : null);
    }

    /**
     * Here a set bit keeps the value of the existing instance instead. For example, mask 2039 is
     * 2047 without bit 8, so only isLoading takes the passed z3.
     */
    public static ChatRoomViewState copy$default(ChatRoomViewState chatRoomViewState, List list, boolean z, boolean z2, boolean z3, net.pelvevik.androidcolocator.messages.CallRoom callRoom, boolean z4, ChatRoom chatRoom, boolean z5, String str, boolean z6, String str2, int i, Object obj) {
        return chatRoomViewState.copy((i & 1) != 0 ? chatRoomViewState.getItems() : list, (i & 2) != 0 ? chatRoomViewState.isPublic : z, (i & 4) != 0 ? chatRoomViewState.isMember : z2, (i & 8) != 0 ? chatRoomViewState.isLoading : z3, (i & 16) != 0 ? chatRoomViewState.callRoom : callRoom, (i & 32) != 0 ? chatRoomViewState.hasLeft : z4, (i & 64) != 0 ? chatRoomViewState.info : chatRoom, (i & 128) != 0 ? chatRoomViewState.scrollToBottom : z5, (i & 256) != 0 ? chatRoomViewState.title : str, (i & 512) != 0 ? chatRoomViewState.isRefreshing() : z6, (i & 1024) != 0 ? chatRoomViewState.getErrorMessage() : str2);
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

    /**
     * Compares all eleven fields in declaration order. A new field must be added here, in hashCode
     * and in toString together.
     */
    @Override
    public boolean equals(Object any) {
        if (this == any) {
            return true;
        }
        if (!(any instanceof ChatRoomViewState)) {
            return false;
        }
        ChatRoomViewState chatRoomViewState = (ChatRoomViewState) any;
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
     * Always builds a new instance and leaves this one unchanged.
     */
    public final ChatRoomViewState copy(List<? extends ChatItem> items, boolean isPublic, boolean z2, boolean z3, net.pelvevik.androidcolocator.messages.CallRoom callRoom, boolean z4, ChatRoom chatRoom, boolean z5, String str, boolean z6, String str2) {
        Intrinsics.checkNotNullParameter(items, "items");
        return new ChatRoomViewState(items, isPublic, z2, z3, callRoom, z4, chatRoom, z5, str, z6, str2);
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier chain over the same field order as equals. True counts as 1,
        // false and null as 0, and overflow wraps.
        int hashCode = ((getItems().hashCode() * 31) + (this.isPublic ? 1 : 0)) * 31;
        int i2 = (hashCode + (this.isMember ? 1 : 0)) * 31;
        int i3 = (i2 + (this.isLoading ? 1 : 0)) * 31;
        net.pelvevik.androidcolocator.messages.CallRoom callRoom = this.callRoom;
        hashCode = (i3 + (callRoom == null ? 0 : callRoom.hashCode())) * 31;
        i3 = (hashCode + (this.hasLeft ? 1 : 0)) * 31;
        ChatRoom chatRoom = this.info;
        i3 = (i3 + (chatRoom == null ? 0 : chatRoom.hashCode())) * 31;
        i3 = (i3 + (this.scrollToBottom ? 1 : 0)) * 31;
        String str = this.title;
        i2 = (i3 + (str == null ? 0 : str.hashCode())) * 31;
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
        List<ChatItem> items = getItems();
        boolean z = this.isPublic;
        boolean z2 = this.isMember;
        boolean z3 = this.isLoading;
        net.pelvevik.androidcolocator.messages.CallRoom callRoom = this.callRoom;
        boolean z4 = this.hasLeft;
        ChatRoom chatRoom = this.info;
        boolean z5 = this.scrollToBottom;
        boolean z6 = isRefreshing();
        return "ChatRoomViewState(items=" + items + ", isPublic=" + z + ", isMember=" + z2 + ", isLoading=" + z3 + ", callRoom=" + callRoom + ", hasLeft=" + z4 + ", info=" + chatRoom + ", scrollToBottom=" + z5 + ", title=" + this.title + ", isRefreshing=" + z6 + ", errorMessage=" + getErrorMessage() + ")";
    }
}
