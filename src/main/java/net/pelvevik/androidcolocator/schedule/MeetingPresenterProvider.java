/*
 * Dependency-injection provider that builds a MyMeetingsViewModel from five injected providers.
 * get resolves every provider again on each call and passes the results to newInstance, so each
 * call returns a new view model. create and newInstance are static entry points that take their
 * arguments in the constructor's order.
 */
package net.pelvevik.androidcolocator.schedule;

import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.feature.myvisits.meet.meeting.MyMeetingsViewModel;

import net.pelvevik.androidcolocator.auth.AppConfigRepository;
import net.pelvevik.androidcolocator.date.AdjustedDateFormatter;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import javax.inject.Provider;
import net.pelvevik.androidcolocator.meetings.MeetingActions;

/**
 * Implements the raw javax.inject Provider type; get narrows the result to MyMeetingsViewModel.
 */
public final class MeetingPresenterProvider implements Provider {
    private final Provider<AppStateManager> appProvider;
    private final Provider<MeetingActions> meetingRepositoryProvider;
    private final Provider<AppConfigRepository> repositoryProvider;
    private final Provider<PreferencesManager> preferencesProvider;
    private final Provider<AdjustedDateFormatter> timeFormatterProvider;

    /**
     * Parameter order is app, repository, preferences, meeting actions, time formatter; create and
     * newInstance use the same order, unlike the field declarations.
     */
    public MeetingPresenterProvider(Provider<AppStateManager> appProvider, Provider<AppConfigRepository> repositoryProvider, Provider<PreferencesManager> preferencesProvider, Provider<MeetingActions> meetingRepositoryProvider, Provider<AdjustedDateFormatter> timeFormatterProvider) {
        this.appProvider = appProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.meetingRepositoryProvider = meetingRepositoryProvider;
        this.timeFormatterProvider = timeFormatterProvider;
    }

    @Override
    public MyMeetingsViewModel get() {
        // Each dependency is fetched here and not cached, so scoping depends only on what each
        // provider returns.
        return newInstance(appProvider.get(), repositoryProvider.get(), preferencesProvider.get(), meetingRepositoryProvider.get(), timeFormatterProvider.get());
    }

    public static MeetingPresenterProvider create(Provider<AppStateManager> appProvider, Provider<AppConfigRepository> repositoryProvider, Provider<PreferencesManager> preferencesProvider, Provider<MeetingActions> meetingRepositoryProvider, Provider<AdjustedDateFormatter> timeFormatterProvider) {
        return new MeetingPresenterProvider(appProvider, repositoryProvider, preferencesProvider, meetingRepositoryProvider, timeFormatterProvider);
    }

    /**
     * Builds the view model straight from given instances, with no providers involved.
     */
    public static MyMeetingsViewModel newInstance(AppStateManager app, AppConfigRepository repository, PreferencesManager preferences, MeetingActions bookedMeetingUseCase, AdjustedDateFormatter timeFormatter) {
        return new MyMeetingsViewModel(app, repository, preferences, bookedMeetingUseCase, timeFormatter);
    }
}
