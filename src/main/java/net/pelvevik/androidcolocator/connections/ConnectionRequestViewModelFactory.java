/*
 * Provider that builds a new ConnectionRequestViewModel on each get call, with the
 * ContactRepository taken from the wrapped provider at that moment. create wraps a repository
 * provider, and newInstance builds the view model straight from a repository.
 */
package net.pelvevik.androidcolocator.connections;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import javax.inject.Provider;

public final class ConnectionRequestViewModelFactory implements Provider<ConnectionRequestViewModel> {

    private final Provider<ContactRepository> provider;

    public ConnectionRequestViewModelFactory(Provider<ContactRepository> provider) {
        this.provider = provider;
    }

    public static ConnectionRequestViewModelFactory create(Provider<ContactRepository> repositoryProvider) {
        return new ConnectionRequestViewModelFactory(repositoryProvider);
    }

    public static ConnectionRequestViewModel newInstance(ContactRepository contactRepository) {
        return new ConnectionRequestViewModel(contactRepository);
    }

    @Override
    public ConnectionRequestViewModel get() {
        // The repository is fetched on every call, so each view model gets whatever the provider
        // returns at that time.
        return newInstance(this.provider.get());
    }
}
