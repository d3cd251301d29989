package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.product.list.RecommendationsListFragment;

/**
 * Adds no members; binds the extended generic type to RecommendationsListFragment.
 */
public interface RecommendationsListFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<RecommendationsListFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<RecommendationsListFragment> {

    }

}
