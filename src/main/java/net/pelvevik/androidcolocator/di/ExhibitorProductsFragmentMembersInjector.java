/*
 * Declares the dagger.android injector for ExhibitorProductsFragment, whose nested Factory creates
 * an injector for a given fragment instance.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.exhibitors.products.ExhibitorProductsFragment;

public interface ExhibitorProductsFragmentMembersInjector extends dagger.android.AndroidInjector<ExhibitorProductsFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<ExhibitorProductsFragment> {

    }

}
