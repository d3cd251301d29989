package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.myvisits.product.ProductsFragment2;

/**
 * Adds no members; binds the extended generic type to ProductsFragment2.
 */
public interface MyVisitsProductMembersInjector extends dagger.android.AndroidInjector<ProductsFragment2> {

    interface Factory extends dagger.android.AndroidInjector.Factory<ProductsFragment2> {

    }

}
