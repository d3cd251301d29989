package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.product.list.ProductsActivity;

/**
 * Adds no members; binds the extended generic type to ProductsActivity.
 */
public interface ProductsActivityMembersInjector extends net.pelvevik.androidcolocator.vh.b<ProductsActivity> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<ProductsActivity> {

    }

}
