/*
 * Provider that builds a new EditProfilePresenter on each get, taking the ContactRepository from
 * its own provider at that moment. create wraps a repository provider in a factory, and
 * newInstance builds a presenter directly from a repository.
 */
package net.pelvevik.androidcolocator.editprofile;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import javax.inject.Provider;

public final class EditProfilePresenterFactory implements Provider<EditProfilePresenter> {
    private final Provider<ContactRepository> userRepositoryProvider;

    public EditProfilePresenterFactory(Provider<ContactRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static EditProfilePresenterFactory create(Provider<ContactRepository> userRepositoryProvider) {
        return new EditProfilePresenterFactory(userRepositoryProvider);
    }

    public static EditProfilePresenter newInstance(ContactRepository userRepository) {
        return new EditProfilePresenter(userRepository);
    }

    @Override
    public EditProfilePresenter get() {
        return newInstance(userRepositoryProvider.get());
    }
}
