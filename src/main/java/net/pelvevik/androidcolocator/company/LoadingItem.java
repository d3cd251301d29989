/*
 * One shared placeholder row that the adapter draws as view type 1.
 */
package net.pelvevik.androidcolocator.company;

public final class LoadingItem extends CompanyListItem {
    public static final LoadingItem INSTANCE = new LoadingItem();

    private LoadingItem() {
        super(null);
    }
}
