/*
 * Supplies CompanyEditPresenter instances for dependency injection. Each get() asks the wrapped
 * provider for a ContactRepository at that moment and returns a new presenter built by
 * newInstance. create only wraps a provider, and newInstance skips the provider when a repository
 * is already available.
 */
package net.pelvevik.androidcolocator.company;

import com.dravono.apps.feature.people.company.CompanyEditPresenter;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import javax.inject.Provider;

public final class CompanyPresenterFactory implements Provider<CompanyEditPresenter> {
    private final Provider<ContactRepository> contactRepository;

    public CompanyPresenterFactory(Provider<ContactRepository> contactRepository) {
        this.contactRepository = contactRepository;
    }

    @Override
    public CompanyEditPresenter get() {
        return newInstance(contactRepository.get());
    }

    public static CompanyPresenterFactory create(Provider<ContactRepository> provider) {
        return new CompanyPresenterFactory(provider);
    }

    public static CompanyEditPresenter newInstance(ContactRepository contactRepository) {
        return new CompanyEditPresenter(contactRepository);
    }
}
