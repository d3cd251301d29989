package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.product.ProductsCarouselFragment;

/**
 * Adds no members; binds the extended generic type to ProductsCarouselFragment.
 */
public interface ProductsCarouselFragmentMembersInjector extends dagger.android.AndroidInjector<ProductsCarouselFragment> {
    interface Factory extends dagger.android.AndroidInjector.Factory<ProductsCarouselFragment> {
    }
}
