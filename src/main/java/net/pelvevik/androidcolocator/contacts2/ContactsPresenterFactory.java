/*
 * Supplies ContactsViewModel instances for dependency injection. The factory keeps one Provider
 * per dependency, and each get call pulls a preferences manager, contact repository, scan
 * repository and local data source from them and passes them to newInstance. Every get therefore
 * builds a new view model, while whether the dependencies are shared depends on the providers.
 */
package net.pelvevik.androidcolocator.contacts2;

import com.dravono.apps.android.ui.contacts.ContactsViewModel;
import com.dravono.apps.core.data.PreferencesManager;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.auth.ScanRepository;
import javax.inject.Provider;
import net.pelvevik.androidcolocator.data.LocalDataSource;

public final class ContactsPresenterFactory implements Provider {
    private final Provider<LocalDataSource> trackerProvider;

    private final Provider<ContactRepository> usersRepositoryProvider;

    private final Provider<ScanRepository> dataSourceProvider;
    private final Provider<PreferencesManager> preferencesProvider;


    /**
     * The providers are only stored here; nothing is resolved until get is called.
     */
    public ContactsPresenterFactory(Provider<PreferencesManager> provider, Provider<ContactRepository> provider2, Provider<ScanRepository> provider3, Provider<LocalDataSource> provider4) {
        this.preferencesProvider = provider;
        usersRepositoryProvider = provider2;
        dataSourceProvider = provider3;
        trackerProvider = provider4;
    }

    public static ContactsPresenterFactory create(Provider<PreferencesManager> provider, Provider<ContactRepository> provider2, Provider<ScanRepository> provider3, Provider<LocalDataSource> provider4) {
        return new ContactsPresenterFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Builds the view model from ready dependencies, without going through the providers.
     */
    public static ContactsViewModel newInstance(PreferencesManager preferenceManagerImpl, ContactRepository contactRepositoryImpl, ScanRepository dataSource, LocalDataSource localDataSource) {
        return new ContactsViewModel(preferenceManagerImpl, contactRepositoryImpl, dataSource, localDataSource);
    }

    @Override
    public ContactsViewModel get() {
        return newInstance(this.preferencesProvider.get(), this.usersRepositoryProvider.get(), this.dataSourceProvider.get(), this.trackerProvider.get());
    }
}
