/*
 * Declares the dagger.android injector for RecommendationsListFragment, whose nested Factory
 * creates an injector for a given fragment instance.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.product.list.RecommendationsListFragment;

public interface RecommendationsListFragmentMembersInjector extends dagger.android.AndroidInjector<RecommendationsListFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<RecommendationsListFragment> {

    }

}
