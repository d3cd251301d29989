package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.product.ProductFragment;

/**
 * Adds no members; binds the extended generic type to ProductFragment.
 */
public interface ProductFragmentMembersInjector extends dagger.android.AndroidInjector<ProductFragment> {
    interface Factory extends dagger.android.AndroidInjector.Factory<ProductFragment> {
    }
}
