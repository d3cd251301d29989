package net.pelvevik.androidcolocator.company;

import com.dravono.apps.feature.people.company.JoinCompanyViewModel;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.xj.a;

/**
 * Builds a new JoinCompanyViewModel on every get(), reading contactRepository again each time.
 */
public final class CompanyFactory implements a {
    private final a<ContactRepository> contactRepository;

    public CompanyFactory(a<ContactRepository> contactRepository) {
        this.contactRepository = contactRepository;
    }

    @Override
    public JoinCompanyViewModel get() {
        return newInstance(contactRepository.get());
    }

    public static CompanyFactory create(a<ContactRepository> provider) {
        return new CompanyFactory(provider);
    }

    /**
     * Builds directly from a given repository without using the stored contactRepository.
     */
    public static JoinCompanyViewModel newInstance(ContactRepository contactRepository) {
        return new JoinCompanyViewModel(contactRepository);
    }
}
