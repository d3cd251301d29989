/*
 * Supplies JoinCompanyViewModel instances for dependency injection. Each get() asks the wrapped
 * provider for a ContactRepository and builds a new view model through newInstance. create only
 * wraps a provider, and newInstance builds one directly from a repository already in hand.
 */
package net.pelvevik.androidcolocator.company;

import com.dravono.apps.feature.people.company.JoinCompanyViewModel;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import javax.inject.Provider;

public final class CompanyFactory implements Provider<JoinCompanyViewModel> {
    private final Provider<ContactRepository> contactRepository;

    public CompanyFactory(Provider<ContactRepository> contactRepository) {
        this.contactRepository = contactRepository;
    }

    @Override
    public JoinCompanyViewModel get() {
        return newInstance(contactRepository.get());
    }

    public static CompanyFactory create(Provider<ContactRepository> provider) {
        return new CompanyFactory(provider);
    }

    public static JoinCompanyViewModel newInstance(ContactRepository contactRepository) {
        return new JoinCompanyViewModel(contactRepository);
    }
}
