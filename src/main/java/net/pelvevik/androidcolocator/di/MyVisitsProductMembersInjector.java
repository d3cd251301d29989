package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.myvisits.product.MyProductsFragment;

/**
 * Adds no members; binds the extended generic type to MyProductsFragment.
 */
public interface MyVisitsProductMembersInjector extends net.pelvevik.androidcolocator.vh.b<MyProductsFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<MyProductsFragment> {

    }

}
