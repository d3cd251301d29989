package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.people.list.criteria.SearchCriteriaFragment;

/**
 * Adds no members; binds the extended generic type to SearchCriteriaFragment.
 */
public interface SearchCriteriaFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<SearchCriteriaFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<SearchCriteriaFragment> {

    }

}
