package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.exhibitors.products.ExhibitorProductsFragment;

/**
 * Adds no members; binds the extended generic type to ExhibitorProductsFragment.
 */
public interface ExhibitorProductsFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<ExhibitorProductsFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<ExhibitorProductsFragment> {

    }

}
