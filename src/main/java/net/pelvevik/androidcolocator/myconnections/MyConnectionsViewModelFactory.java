/*
 * Supplies MyConnectionsViewModel instances, taking the repository each one needs from the wrapped
 * Provider.
 */
package net.pelvevik.androidcolocator.myconnections;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import javax.inject.Provider;

public final class MyConnectionsViewModelFactory implements Provider<MyConnectionsViewModel> {

    private final Provider<ContactRepository> provider;

    public MyConnectionsViewModelFactory(Provider<ContactRepository> provider) {
        this.provider = provider;
    }

    public static MyConnectionsViewModelFactory create(Provider<ContactRepository> provider) {
        return new MyConnectionsViewModelFactory(provider);
    }

    /**
     * Builds the view model directly from a repository that is already in hand.
     */
    public static MyConnectionsViewModel newInstance(ContactRepository contactRepository) {
        return new MyConnectionsViewModel(contactRepository);
    }

    /**
     * Each call takes a repository from the provider and creates a new view model; nothing is
     * cached between calls.
     */
    public MyConnectionsViewModel get() {
        return newInstance(provider.get());
    }
}
