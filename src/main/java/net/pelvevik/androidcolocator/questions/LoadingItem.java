/*
 * Single shared placeholder entry that the questions adapter renders as a skeleton loading row.
 */
package net.pelvevik.androidcolocator.questions;

public final class LoadingItem extends ChatListItem  {
    public static final LoadingItem instance = new LoadingItem();

    private LoadingItem() {
        super(null);
    }
}
