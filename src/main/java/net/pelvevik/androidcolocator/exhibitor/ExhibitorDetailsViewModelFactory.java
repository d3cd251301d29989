/*
 * Builds ExhibitorDetailsPresenter objects for dependency injection by holding one Provider per
 * constructor argument and resolving them only when get() is called. The constructor and create()
 * store the eight providers, get() pulls one value from each in a fixed order and passes them to
 * newInstance(), and newInstance() calls the presenter constructor with the same positional order.
 * Nothing is resolved or built until get() runs, so creating the factory has no side effects
 * beyond storing references. The order of parameters must stay identical across the constructor,
 * create(), newInstance() and the presenter constructor, because every argument is matched by
 * position.
 */
package net.pelvevik.androidcolocator.exhibitor;

import com.dravono.apps.feature.exhibitors.details.ExhibitorDetailsPresenter;

import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.meetings.MeetingActions;
import net.pelvevik.androidcolocator.program.BookmarkProgramUseCase;
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkExhibitorUseCase;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkUseCase;
import javax.inject.Provider;

/*Factory to satisfy dependencies of ExhibitorDetailsPresenter*/
public final class ExhibitorDetailsViewModelFactory implements Provider<ExhibitorDetailsPresenter> {
    /**
     * One provider per presenter dependency, kept in the order the presenter constructor takes
     * them; the fields are final and set once in the constructor.
     */
    private final Provider<ToggleBookmarkUseCase> toggleBookmarkUseCaseProvider;
    private final Provider<BookmarkProgramUseCase> bookmarkProgramUseCaseProvider;
    private final Provider<MeetingActions> meetingActionsProvider;
    private final Provider<AppStateManager> appStateManagerProvider;
    /**
     * This logger provider and trackingLoggerProvider below have the same type and are passed as
     * the fifth and eighth presenter arguments, so swapping them would still compile but hand each
     * slot the other provider's value.
     */
    private final Provider<TrackingEventLogger> trackingEventLoggerProvider;
    private final Provider<ToggleBookmarkExhibitorUseCase> toggleBookmarkExhibitorUseCaseProvider;
    private final Provider<ExhibitorMapper> exhibitorMapperProvider;
    private final Provider<TrackingEventLogger> trackingLoggerProvider;

    /**
     * Stores the providers without calling get() on any of them, so no dependency is created while
     * the factory is being built.
     */
    public ExhibitorDetailsViewModelFactory(Provider<ToggleBookmarkUseCase> toggleBookmarkUseCaseProvider,
                                            Provider<BookmarkProgramUseCase> bookmarkProgramUseCaseProvider,
                                            Provider<MeetingActions> meetingActionsProvider,
                                            Provider<AppStateManager> appStateManagerProvider,
                                            Provider<TrackingEventLogger> trackingEventLoggerProvider,
                                            Provider<ToggleBookmarkExhibitorUseCase> toggleBookmarkExhibitorUseCaseProvider,
                                            Provider<ExhibitorMapper> exhibitorMapperProvider,
                                            Provider<TrackingEventLogger> trackingLoggerProvider) {

        super();
        this.toggleBookmarkUseCaseProvider = toggleBookmarkUseCaseProvider;
        this.bookmarkProgramUseCaseProvider = bookmarkProgramUseCaseProvider;
        this.meetingActionsProvider = meetingActionsProvider;
        this.appStateManagerProvider = appStateManagerProvider;
        this.trackingEventLoggerProvider = trackingEventLoggerProvider;
        this.toggleBookmarkExhibitorUseCaseProvider = toggleBookmarkExhibitorUseCaseProvider;
        this.exhibitorMapperProvider = exhibitorMapperProvider;
        this.trackingLoggerProvider = trackingLoggerProvider;
    }

    /**
     * Static entry point that only forwards to the constructor, taking parameters in exactly the
     * same order.
     */
    public static ExhibitorDetailsViewModelFactory create(Provider<ToggleBookmarkUseCase> toggleBookmarkUseCaseProvider,
                                                          Provider<BookmarkProgramUseCase> bookmarkProgramUseCaseProvider,
                                                          Provider<MeetingActions> meetingActionsProvider,
                                                          Provider<AppStateManager> appStateManagerProvider,
                                                          Provider<TrackingEventLogger> trackingEventLoggerProvider,
                                                          Provider<ToggleBookmarkExhibitorUseCase> toggleBookmarkExhibitorUseCaseProvider,
                                                          Provider<ExhibitorMapper> exhibitorMapperProvider,
                                                          Provider<TrackingEventLogger> trackingLoggerProvider) {

        return new ExhibitorDetailsViewModelFactory(toggleBookmarkUseCaseProvider,
                bookmarkProgramUseCaseProvider,
                meetingActionsProvider,
                appStateManagerProvider,
                trackingEventLoggerProvider,
                toggleBookmarkExhibitorUseCaseProvider,
                exhibitorMapperProvider,
                trackingLoggerProvider);
    }

    /**
     * Builds a presenter directly from already resolved values; the argument list is positional,
     * so reordering or adding a presenter parameter means updating this method, get() and the
     * stored providers together.
     */
    public static ExhibitorDetailsPresenter newInstance(ToggleBookmarkUseCase toggleBookmarkUseCase,
                                                        BookmarkProgramUseCase bookmarkProgramUseCase,
                                                        MeetingActions meetingActions,
                                                        AppStateManager appStateManager,
                                                        TrackingEventLogger trackingEventLogger,
                                                        ToggleBookmarkExhibitorUseCase toggleBookmarkExhibitorUseCase,
                                                        ExhibitorMapper exhibitorMapper,
                                                        TrackingEventLogger trackingLogger) {

        return new ExhibitorDetailsPresenter(toggleBookmarkUseCase,
                bookmarkProgramUseCase,
                meetingActions,
                appStateManager,
                trackingEventLogger,
                toggleBookmarkExhibitorUseCase,
                exhibitorMapper,
                trackingLogger);
    }

    @Override
    public ExhibitorDetailsPresenter get() {
        // Each call asks every provider for a value once, in field order because Java evaluates
        // arguments left to right, and returns a newly constructed presenter; whether the
        // dependencies themselves are shared between calls is up to each provider.
        return newInstance(this.toggleBookmarkUseCaseProvider.get(),
                this.bookmarkProgramUseCaseProvider.get(),
                this.meetingActionsProvider.get(),
                this.appStateManagerProvider.get(),
                this.trackingEventLoggerProvider.get(),
                this.toggleBookmarkExhibitorUseCaseProvider.get(),
                this.exhibitorMapperProvider.get(),
                this.trackingLoggerProvider.get());
    }
}
