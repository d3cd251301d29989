package net.pelvevik.androidcolocator.schedule2;

import android.content.Context;

import com.dravono.apps.feature.myvisits.schedule.MySchedulePresenter;

import net.pelvevik.androidcolocator.meetings.MeetingActions;
import net.pelvevik.androidcolocator.program.BookmarkProgramUseCase;
import net.pelvevik.androidcolocator.util.ProtoFactory;

/**
 * Every get() builds a new MySchedulePresenter from fresh get() calls on the four held objects;
 * nothing is cached.
 */
public final class ScheduleViewModelFactory implements net.pelvevik.androidcolocator.xj.a {
    private final net.pelvevik.androidcolocator.xj.a<ProtoFactory> eventRepositoryProvider;
    private final net.pelvevik.androidcolocator.xj.a<MeetingActions> meetingRepositoryProvider;
    private final net.pelvevik.androidcolocator.xj.a<BookmarkProgramUseCase> userRepositoryProvider;
    private final net.pelvevik.androidcolocator.xj.a<Context> contextProvider;

    /**
     * No argument is checked here; a null one fails only when get() is called.
     */
    public ScheduleViewModelFactory(net.pelvevik.androidcolocator.xj.a<ProtoFactory> eventRepositoryProvider,
            net.pelvevik.androidcolocator.xj.a<MeetingActions> meetingRepositoryProvider,
            net.pelvevik.androidcolocator.xj.a<BookmarkProgramUseCase> userRepositoryProvider,
            net.pelvevik.androidcolocator.xj.a<Context> contextProvider) {
        this.eventRepositoryProvider = eventRepositoryProvider;
        this.meetingRepositoryProvider = meetingRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.contextProvider = contextProvider;
    }

    public static ScheduleViewModelFactory create(net.pelvevik.androidcolocator.xj.a<ProtoFactory> eventRepositoryProvider,
            net.pelvevik.androidcolocator.xj.a<MeetingActions> meetingRepositoryProvider,
            net.pelvevik.androidcolocator.xj.a<BookmarkProgramUseCase> userRepositoryProvider,
            net.pelvevik.androidcolocator.xj.a<Context> contextProvider) {
        return new ScheduleViewModelFactory(eventRepositoryProvider, meetingRepositoryProvider, userRepositoryProvider, contextProvider);
    }

    /**
     * Lets a caller build the presenter from ready values; the argument order follows
     * MySchedulePresenter's constructor.
     */
    public static MySchedulePresenter newInstance(ProtoFactory eventRepository, MeetingActions meetingRepository, BookmarkProgramUseCase userRepository, Context context) {
        return new MySchedulePresenter(eventRepository, meetingRepository, userRepository, context);
    }

    @Override
    public MySchedulePresenter get() {
        // The held objects are asked in argument order: event, meeting, user, then context.
        return newInstance(eventRepositoryProvider.get(), meetingRepositoryProvider.get(), userRepositoryProvider.get(), contextProvider.get());
    }
}
