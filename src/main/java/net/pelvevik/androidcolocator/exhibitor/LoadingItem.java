package net.pelvevik.androidcolocator.exhibitor;

/**
 * Shimmering placeholder row shown while a page of exhibitors loads. Every placeholder is the same.
 */
public final class LoadingItem extends ListItem {
    public static final LoadingItem INSTANCE = new LoadingItem();

    private LoadingItem() {
    }

    @Override
    public String toString() {
        return "LoadingItem";
    }
}
