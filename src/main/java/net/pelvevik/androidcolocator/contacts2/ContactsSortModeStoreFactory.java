/*
 * Supplies ContactsSortModeStore instances for injection. Each get call resolves the preferences
 * manager from its provider and builds a new store, which reads the stored sort order when it is
 * constructed.
 */
package net.pelvevik.androidcolocator.contacts2;

import com.dravono.apps.core.data.PreferencesManager;

import javax.inject.Provider;
public final class ContactsSortModeStoreFactory implements Provider {
    private final Provider<PreferencesManager> preferencesProvider;

    public ContactsSortModeStoreFactory(Provider<PreferencesManager> provider) {
        this.preferencesProvider = provider;
    }

    public static ContactsSortModeStoreFactory create(Provider<PreferencesManager> provider) {
        return new ContactsSortModeStoreFactory(provider);
    }

    /**
     * Builds a store from a ready preferences manager, without a provider.
     */
    public static ContactsSortModeStore newInstance(PreferencesManager preferenceManagerImpl) {
        return new ContactsSortModeStore(preferenceManagerImpl);
    }

    @Override
    public ContactsSortModeStore get() {
        return newInstance(this.preferencesProvider.get());
    }
}
