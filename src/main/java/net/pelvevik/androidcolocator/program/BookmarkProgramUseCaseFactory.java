/*
 * Supplies BookmarkProgramUseCase instances through javax.inject Providers. get resolves each
 * dependency provider at call time and builds a new use case. create and newInstance are static
 * shortcuts for building the factory and the use case directly.
 */
package net.pelvevik.androidcolocator.program;

import com.dravono.apps.data.SessionManager;

import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import javax.inject.Provider;

public final class BookmarkProgramUseCaseFactory implements Provider<BookmarkProgramUseCase> {

    /**
     * Providers are kept instead of instances, so each dependency is looked up only when get is
     * called.
     */
    private final Provider<AppStateManager> appStateManagerProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<EventRepository> eventsRepositoryProvider;

    public BookmarkProgramUseCaseFactory(
            Provider<AppStateManager> appStateManagerProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<EventRepository> eventsRepositoryProvider) {

        this.appStateManagerProvider = appStateManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.eventsRepositoryProvider = eventsRepositoryProvider;
    }

    public static BookmarkProgramUseCaseFactory create(
            Provider<AppStateManager> appStateManagerProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<EventRepository> eventsRepositoryProvider) {
        return new BookmarkProgramUseCaseFactory(
                appStateManagerProvider, sessionManagerProvider, eventsRepositoryProvider);
    }

    public static BookmarkProgramUseCase newInstance(
            AppStateManager appStateManager, SessionManager sessionManager, EventRepository eventsRepository) {
        return new BookmarkProgramUseCase(appStateManager, sessionManager, eventsRepository);
    }

    @Override
    public BookmarkProgramUseCase get() {
        // Each call constructs a new BookmarkProgramUseCase; whether its dependencies are shared
        // depends on what the providers return.
        return newInstance(
                appStateManagerProvider.get(), sessionManagerProvider.get(), eventsRepositoryProvider.get());
    }
}
