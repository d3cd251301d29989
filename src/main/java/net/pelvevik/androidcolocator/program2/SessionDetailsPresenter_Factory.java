/*
 * Provides SessionDetailsPresenter instances from eight injected providers. Each get() resolves
 * every provider once, in constructor order, and hands the values to newInstance, which calls the
 * SessionDetailsPresenter constructor. create and newInstance are static entry points for building
 * the factory, or the presenter, without going through get(). One of the inputs is a provider of
 * ProgramInfoMapper, the type that ProgramInfoMapper_Factory also supplies.
 */
package net.pelvevik.androidcolocator.program2;

import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.feature.sessions.details.SessionDetailsPresenter;

import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.auth.ContactRepository;
import javax.inject.Provider;
import net.pelvevik.androidcolocator.program.BookmarkProgramUseCase;
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkExhibitorUseCase;
import net.pelvevik.androidcolocator.util.DateProvider;

public final class SessionDetailsPresenter_Factory implements Provider<SessionDetailsPresenter> {
    /**
     * Each field holds a provider for one presenter constructor argument, and the same order is
     * used by the constructor, get() and newInstance.
     */
    private final Provider<ContactRepository> contactRepositoryProvider;
    private final Provider<ToggleBookmarkExhibitorUseCase> toggleBookmarkExhibitorUseCaseProvider;
    private final Provider<BookmarkProgramUseCase> bookmarkProgramUseCaseProvider;
    private final Provider<AppStateManager> appStateManagerProvider;
    private final Provider<PreferencesManager> preferencesProvider;
    private final Provider<ProgramInfoMapper> programInfoMapperProvider;
    private final Provider<TrackingEventLogger> trackingEventLoggerProvider;
    private final Provider<DateProvider> dateProviderProvider;

    /**
     * Stores the providers only; no dependency is resolved until get() is called.
     */
    public SessionDetailsPresenter_Factory(Provider<ContactRepository> contactRepositoryProvider, Provider<ToggleBookmarkExhibitorUseCase> toggleBookmarkExhibitorUseCaseProvider, Provider<BookmarkProgramUseCase> bookmarkProgramUseCaseProvider, Provider<AppStateManager> appStateManagerProvider, Provider<PreferencesManager> preferencesProvider, Provider<ProgramInfoMapper> programInfoMapperProvider, Provider<TrackingEventLogger> trackingEventLoggerProvider, Provider<DateProvider> dateProviderProvider) {
        this.contactRepositoryProvider = contactRepositoryProvider;
        this.toggleBookmarkExhibitorUseCaseProvider = toggleBookmarkExhibitorUseCaseProvider;
        this.bookmarkProgramUseCaseProvider = bookmarkProgramUseCaseProvider;
        this.appStateManagerProvider = appStateManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.programInfoMapperProvider = programInfoMapperProvider;
        this.trackingEventLoggerProvider = trackingEventLoggerProvider;
        this.dateProviderProvider = dateProviderProvider;
    }

    @Override
    public SessionDetailsPresenter get() {
        // Providers are queried on every call, so each get() builds a new presenter; if any
        // provider throws, the call fails before the presenter constructor runs.
        return newInstance(this.contactRepositoryProvider.get(), this.toggleBookmarkExhibitorUseCaseProvider.get(), this.bookmarkProgramUseCaseProvider.get(), this.appStateManagerProvider.get(), this.preferencesProvider.get(), this.programInfoMapperProvider.get(), this.trackingEventLoggerProvider.get(), this.dateProviderProvider.get());
    }

    public static SessionDetailsPresenter_Factory create(Provider<ContactRepository> contactRepositoryProvider, Provider<ToggleBookmarkExhibitorUseCase> toggleBookmarkExhibitorUseCaseProvider, Provider<BookmarkProgramUseCase> bookmarkProgramUseCaseProvider, Provider<AppStateManager> appStateManagerProvider, Provider<PreferencesManager> preferencesProvider, Provider<ProgramInfoMapper> programInfoMapperProvider, Provider<TrackingEventLogger> trackingEventLoggerProvider, Provider<DateProvider> dateProviderProvider) {
        // Equivalent to the public constructor and takes the providers in the same order.
        return new SessionDetailsPresenter_Factory(contactRepositoryProvider, toggleBookmarkExhibitorUseCaseProvider, bookmarkProgramUseCaseProvider, appStateManagerProvider, preferencesProvider, programInfoMapperProvider, trackingEventLoggerProvider, dateProviderProvider);
    }

    public static SessionDetailsPresenter newInstance(ContactRepository contactRepository, ToggleBookmarkExhibitorUseCase toggleBookmarkExhibitorUseCase, BookmarkProgramUseCase bookmarkProgramUseCase, AppStateManager appStateManager, PreferencesManager preferencesManager, ProgramInfoMapper programInfoMapper, TrackingEventLogger trackingEventLogger, DateProvider dateProvider) {
        // Builds a presenter directly from ready values, skipping the providers, in the argument
        // order the SessionDetailsPresenter constructor takes.
        return new SessionDetailsPresenter(contactRepository, toggleBookmarkExhibitorUseCase, bookmarkProgramUseCase, appStateManager, preferencesManager, programInfoMapper, trackingEventLogger, dateProvider);
    }
}
