/*
 * Builds SettingsViewModel instances from four providers. create wraps them, and each get fetches
 * one value from every provider and passes them to newInstance. newInstance calls the view model
 * constructor, so a new view model results each time.
 */
package net.pelvevik.androidcolocator.settings;

import com.dravono.apps.android.ui.me.settings.SettingsViewModel;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.auth.AppConfigRepository;
import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import javax.inject.Provider;

public final class SettingsViewModelFactory implements Provider {
    private final Provider<AppStateManager> appStateManagerProvider;

    /**
     * Holds the ContactRepository provider; the next two fields hold the AccessRepository and
     * AppConfigRepository providers respectively.
     */
    private final Provider<ContactRepository> settingsRepositoryProvider;

    private final Provider<AccessRepository> localStoreProvider;

    private final Provider<AppConfigRepository> preferencesProvider;

    public SettingsViewModelFactory(Provider<AppStateManager> appStateManagerProvider,
        Provider<ContactRepository> settingsRepositoryProvider,
        Provider<AccessRepository> localStoreProvider,
        Provider<AppConfigRepository> preferencesProvider) {
        this.appStateManagerProvider = appStateManagerProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.localStoreProvider = localStoreProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public SettingsViewModel get() {
        // The four values are passed positionally as app state manager, ContactRepository,
        // AccessRepository, AppConfigRepository, matching the order of SettingsViewModel's
        // constructor parameters.
        return newInstance(appStateManagerProvider.get(), settingsRepositoryProvider.get(), localStoreProvider.get(), preferencesProvider.get());
    }

    public static SettingsViewModelFactory create(
        Provider<AppStateManager> appStateManagerProvider,
        Provider<ContactRepository> settingsRepositoryProvider,
        Provider<AccessRepository> localStoreProvider,
        Provider<AppConfigRepository> preferencesProvider) {
        return new SettingsViewModelFactory(appStateManagerProvider, settingsRepositoryProvider, localStoreProvider, preferencesProvider);
    }

    /**
     * For callers that already hold the four dependencies and need no provider lookup.
     */
    public static SettingsViewModel newInstance(AppStateManager appStateManager,
        ContactRepository settingsRepository, AccessRepository localStore,
        AppConfigRepository preferences) {
        return new SettingsViewModel(appStateManager, settingsRepository, localStore, preferences);
    }
}
