/*
 * Declares the dagger.android injector for SearchCriteriaFragment, whose nested Factory creates an
 * injector for a given fragment instance.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.list.criteria.SearchCriteriaFragment;

public interface SearchCriteriaFragmentMembersInjector extends dagger.android.AndroidInjector<SearchCriteriaFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<SearchCriteriaFragment> {

    }

}
