/*
 * Supplies SearchCriteriaViewModel instances to dependency injection. create wraps a repository
 * provider, and newInstance builds a view model straight from a given repository.
 */
package com.dravono.apps.feature.people.list.criteria;

import javax.inject.Provider;

import net.pelvevik.androidcolocator.auth.ContactRepository;

/**
 * Builds a new SearchCriteriaViewModel on every get(), asking the provider for the repository each
 * time.
 */
public final class SearchCriteriaViewModelFactory implements Provider<SearchCriteriaViewModel> {
    /**
     * The provider is not consulted until get() runs.
     */
    private final Provider<ContactRepository> provider;

    public SearchCriteriaViewModelFactory(Provider<ContactRepository> provider) {
        this.provider = provider;
    }

    public static SearchCriteriaViewModelFactory create(Provider<ContactRepository> repositoryProvider) {
        return new SearchCriteriaViewModelFactory(repositoryProvider);
    }

    public static SearchCriteriaViewModel newInstance(ContactRepository contactRepository) {
        return new SearchCriteriaViewModel(contactRepository);
    }

    @Override
    public SearchCriteriaViewModel get() {
        // Nothing is cached, so two get() calls yield two separate view models.
        return newInstance(this.provider.get());
    }
}
