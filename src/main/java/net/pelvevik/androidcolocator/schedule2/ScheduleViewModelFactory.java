/*
 * Provider that builds a MySchedulePresenter from four injected providers, which supply a
 * DateProvider, MeetingActions, BookmarkProgramUseCase and Context in that order. create wraps the
 * providers in a factory, and newInstance builds the presenter from values already resolved. get()
 * pulls one value from each provider and passes them to newInstance.
 */
package net.pelvevik.androidcolocator.schedule2;

import android.content.Context;

import com.dravono.apps.feature.myvisits.schedule.MySchedulePresenter;

import net.pelvevik.androidcolocator.meetings.MeetingActions;
import net.pelvevik.androidcolocator.program.BookmarkProgramUseCase;
import net.pelvevik.androidcolocator.util.DateProvider;

/**
 * Implemented as a raw Provider, with get() narrowing the return type to MySchedulePresenter.
 */
public final class ScheduleViewModelFactory implements javax.inject.Provider {
    private final javax.inject.Provider<DateProvider> eventRepositoryProvider;
    private final javax.inject.Provider<MeetingActions> meetingRepositoryProvider;
    private final javax.inject.Provider<BookmarkProgramUseCase> userRepositoryProvider;
    private final javax.inject.Provider<Context> contextProvider;

    public ScheduleViewModelFactory(javax.inject.Provider<DateProvider> eventRepositoryProvider,
            javax.inject.Provider<MeetingActions> meetingRepositoryProvider,
            javax.inject.Provider<BookmarkProgramUseCase> userRepositoryProvider,
            javax.inject.Provider<Context> contextProvider) {
        this.eventRepositoryProvider = eventRepositoryProvider;
        this.meetingRepositoryProvider = meetingRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.contextProvider = contextProvider;
    }

    public static ScheduleViewModelFactory create(javax.inject.Provider<DateProvider> eventRepositoryProvider,
            javax.inject.Provider<MeetingActions> meetingRepositoryProvider,
            javax.inject.Provider<BookmarkProgramUseCase> userRepositoryProvider,
            javax.inject.Provider<Context> contextProvider) {
        return new ScheduleViewModelFactory(eventRepositoryProvider, meetingRepositoryProvider, userRepositoryProvider, contextProvider);
    }

    /**
     * Builds the presenter directly from resolved dependencies; get() calls this after resolving
     * each provider.
     */
    public static MySchedulePresenter newInstance(DateProvider eventRepository, MeetingActions meetingRepository, BookmarkProgramUseCase userRepository, Context context) {
        return new MySchedulePresenter(eventRepository, meetingRepository, userRepository, context);
    }

    @Override
    public MySchedulePresenter get() {
        // Each provider's get() is called in constructor order on every call. A new presenter is
        // built each time, whether the providers hand back fresh or shared dependencies.
        return newInstance(eventRepositoryProvider.get(), meetingRepositoryProvider.get(), userRepositoryProvider.get(), contextProvider.get());
    }
}
