/*
 * Abstract base for member-list rows; the only public constructor takes a marker argument and
 * ignores it.
 */
package net.pelvevik.androidcolocator.groupchat;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class GroupChatListItem {

    private GroupChatListItem() {
    }

    public GroupChatListItem(DefaultConstructorMarker marker) {
        this();
    }
}
