/*
 * Single shared placeholder row that the adapter draws with a skeleton layout.
 */
package net.pelvevik.androidcolocator.listitem;

public final class SkeletonItem extends ListItem {
    public static final SkeletonItem INSTANCE = new SkeletonItem();

    private SkeletonItem() {
        super(null);
    }
}
