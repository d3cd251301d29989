/*
 * Supplies TagContactsPresenter instances for injection. Each get call resolves a
 * ContactRepository from the provider and builds a new presenter, whose tag must still be set
 * before it loads anything.
 */
package net.pelvevik.androidcolocator.contacts2;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import javax.inject.Provider;
public final class TagContactsPresenterFactory implements Provider {
    private final Provider<ContactRepository> usersRepositoryProvider;

    public TagContactsPresenterFactory(Provider<ContactRepository> provider) {
        this.usersRepositoryProvider = provider;
    }

    public static TagContactsPresenterFactory create(Provider<ContactRepository> provider) {
        return new TagContactsPresenterFactory(provider);
    }

    public static TagContactsPresenter newInstance(ContactRepository contactRepository) {
        return new TagContactsPresenter(contactRepository);
    }

    @Override
    public TagContactsPresenter get() {
        return newInstance(this.usersRepositoryProvider.get());
    }
}
