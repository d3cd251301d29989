/*
 * Supplies ProgramInfoMapper instances from six injected providers. get() pulls one value from
 * each provider and passes them to newInstance, which calls the ProgramInfoMapper constructor.
 * create builds the factory from the same six providers, and newInstance can also be called
 * directly with ready values.
 */
package net.pelvevik.androidcolocator.program2;

import android.content.Context;

import com.dravono.apps.core.data.EventCache;
import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.data.SessionManager;

import net.pelvevik.androidcolocator.coloring.AppColoringManager;
import javax.inject.Provider;
import net.pelvevik.androidcolocator.util.DateProvider;

public final class ProgramInfoMapper_Factory implements Provider<ProgramInfoMapper> {
    /**
     * dataProvider supplies the EventCache, bundleProvider the DateProvider and repositoryProvider
     * the AppColoringManager; the constructor wires each by parameter position.
     */
    private final Provider<EventCache> dataProvider;
    private final Provider<DateProvider> bundleProvider;
    private final Provider<Context> contextProvider;
    private final Provider<AppColoringManager> repositoryProvider;
    private final Provider<PreferencesManager> preferencesProvider;
    private final Provider<SessionManager> sessionManagerProvider;

    public ProgramInfoMapper_Factory(Provider<Context> contextProvider, Provider<DateProvider> bundleProvider, Provider<SessionManager> sessionManagerProvider, Provider<EventCache> dataProvider, Provider<AppColoringManager> repositoryProvider, Provider<PreferencesManager> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.bundleProvider = bundleProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.dataProvider = dataProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ProgramInfoMapper get() {
        // Every call asks each provider again and builds a new ProgramInfoMapper, so whether the
        // dependencies are shared depends on the providers; argument order must match newInstance,
        // which matches the constructor.
        return newInstance(this.contextProvider.get(), this.bundleProvider.get(), this.sessionManagerProvider.get(), this.dataProvider.get(), this.repositoryProvider.get(), this.preferencesProvider.get());
    }

    public static ProgramInfoMapper_Factory create(Provider<Context> contextProvider, Provider<DateProvider> bundleProvider, Provider<SessionManager> sessionManagerProvider, Provider<EventCache> dataProvider, Provider<AppColoringManager> repositoryProvider, Provider<PreferencesManager> preferencesProvider) {
        // Same as calling the constructor, with parameters in the order context, date, session,
        // event cache, coloring, preferences.
        return new ProgramInfoMapper_Factory(contextProvider, bundleProvider, sessionManagerProvider, dataProvider, repositoryProvider, preferencesProvider);
    }

    public static ProgramInfoMapper newInstance(Context context, DateProvider dateProvider, SessionManager sessionManager, EventCache eventCache, AppColoringManager appColoringManager, PreferencesManager preferencesManager) {
        // Skips the providers entirely and builds a mapper from values the caller already holds.
        return new ProgramInfoMapper(context, dateProvider, sessionManager, eventCache, appColoringManager, preferencesManager);
    }
}
