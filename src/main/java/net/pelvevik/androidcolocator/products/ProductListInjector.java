/*
 * Writes the given FilterCommunicator straight into the fragment's filterCommunicator field, with
 * no null check and no return value.
 */
package net.pelvevik.androidcolocator.products;

import com.dravono.apps.android.ui.product.list.ProductsListFragment;

import net.pelvevik.androidcolocator.filter.FilterCommunicator;

public final class ProductListInjector {

    public static void injectProductListPresenter(ProductsListFragment instance, FilterCommunicator productListPresenter) {
        instance.filterCommunicator = productListPresenter;
    }

}
