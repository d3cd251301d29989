/*
 * Provider that builds a new CommonConnectionsViewModel on each get call, with the
 * ContactRepository taken from the wrapped provider at that moment. create wraps a repository
 * provider, and newInstance builds the view model straight from a repository.
 */
package net.pelvevik.androidcolocator.connections;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import javax.inject.Provider;

public final class CommonConnectionsViewModelFactory implements Provider<CommonConnectionsViewModel> {

    private final Provider<ContactRepository> provider;

    public CommonConnectionsViewModelFactory(Provider<ContactRepository> provider) {
        this.provider = provider;
    }

    public static CommonConnectionsViewModelFactory create(Provider<ContactRepository> repositoryProvider) {
        return new CommonConnectionsViewModelFactory(repositoryProvider);
    }

    public static CommonConnectionsViewModel newInstance(ContactRepository contactRepository) {
        return new CommonConnectionsViewModel(contactRepository);
    }

    @Override
    public CommonConnectionsViewModel get() {
        // The repository is fetched on every call, so each view model gets whatever the provider
        // returns at that time.
        return newInstance(this.provider.get());
    }
}
