/*
 * A single shared list entry that marks the footer row; its private constructor leaves instance as
 * the only object of this class.
 */
package net.pelvevik.androidcolocator.groupchat;

public final class GroupChatFooterItem extends GroupChatListItem {

    public static final GroupChatFooterItem instance = new GroupChatFooterItem();

    private GroupChatFooterItem() {
        super(null);
    }

}
