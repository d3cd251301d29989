package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.product.list.ProductsFragment;

/**
 * Adds no members; binds the extended generic type to ProductsFragment.
 */
public interface ProductsFragmentMembersInjector extends dagger.android.AndroidInjector<ProductsFragment> {
    interface Factory extends dagger.android.AndroidInjector.Factory<ProductsFragment> {
    }
}
