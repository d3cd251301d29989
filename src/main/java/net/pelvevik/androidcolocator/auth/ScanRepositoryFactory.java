/*
 * Supplies a new ScanRepository on each get(), built from a LocalDataSource, a PreferencesManager
 * and a Context taken from the stored providers.
 */
package net.pelvevik.androidcolocator.auth;

import android.content.Context;

import com.dravono.apps.core.data.PreferencesManager;

import net.pelvevik.androidcolocator.data.LocalDataSource;
import javax.inject.Provider;

public final class ScanRepositoryFactory implements Provider<ScanRepository> {
    private final Provider<Context> contextProvider;

    private final Provider<LocalDataSource> dbProvider;

    private final Provider<PreferencesManager> preferencesProvider;

    public ScanRepositoryFactory(Provider<LocalDataSource> dbProvider, Provider<PreferencesManager> preferencesProvider, Provider<Context> contextProvider) {
        this.dbProvider = dbProvider;
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
    }

    public static ScanRepositoryFactory create(Provider<LocalDataSource> dbProvider, Provider<PreferencesManager> preferencesProvider, Provider<Context> contextProvider) {
        return new ScanRepositoryFactory(dbProvider, preferencesProvider, contextProvider);
    }

    /**
     * The argument order follows the ScanRepository constructor: database, preferences, context.
     */
    public static ScanRepository provideInstance(LocalDataSource localDataSource, PreferencesManager preferencesManager, Context context) {
        return new ScanRepository(localDataSource, preferencesManager, context);
    }

    @Override
    public ScanRepository get() {
        // All three providers are queried on every call, in the same order as the ScanRepository
        // constructor.
        return provideInstance(dbProvider.get(), preferencesProvider.get(), contextProvider.get());
    }
}
