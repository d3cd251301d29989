/*
 * Declares the dagger.android injector for MyProductsFragment, with a nested Factory that builds
 * one for a given fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.myvisits.product.MyProductsFragment;

public interface MyVisitsProductMembersInjector extends dagger.android.AndroidInjector<MyProductsFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<MyProductsFragment> {

    }

}
