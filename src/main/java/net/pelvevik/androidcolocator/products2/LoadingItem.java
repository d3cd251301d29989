package net.pelvevik.androidcolocator.products2;

/**
 * Progress placeholder for dynamic data loading
 */
public final class LoadingItem extends ListItem {
    /**
     * Single shared instance; the private constructor prevents creating others.
     */
    public static final LoadingItem instance = new LoadingItem();

    private LoadingItem() {}
}
