package net.pelvevik.androidcolocator.userprofile;

import android.content.res.Resources;

import com.dravono.apps.feature.people.person.PersonProfilePresenter;

import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.data.MeetingRepository;
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;
import net.pelvevik.androidcolocator.usecase.ExhibitorLoadUseCase;
import net.pelvevik.androidcolocator.program.BookmarkProgramUseCase;
import net.pelvevik.androidcolocator.meetings.MeetingActions;
import com.dravono.apps.core.data.NotificationRepository;

/**
 * Builds a new PersonProfilePresenter from ten providers on each get. The field names do not
 * describe what they hold; go by each provider's type argument.
 */
public final class PersonPresenterFactory implements net.pelvevik.androidcolocator.xj.a<PersonProfilePresenter>
{
    private final net.pelvevik.androidcolocator.xj.a<PersonProfileMapper> viewModel;
    private final net.pelvevik.androidcolocator.xj.a<AppStateManager> tracker;
    private final net.pelvevik.androidcolocator.xj.a<TrackingEventLogger> session;
    private final net.pelvevik.androidcolocator.xj.a<BookmarkProgramUseCase> eventBus;
    private final net.pelvevik.androidcolocator.xj.a<ContactRepository> profileRepository;
    private final net.pelvevik.androidcolocator.xj.a<NotificationRepository> dataSource;
    private final net.pelvevik.androidcolocator.xj.a<ExhibitorLoadUseCase> locationTracker;
    private final net.pelvevik.androidcolocator.xj.a<MeetingActions> resultCache;
    private final net.pelvevik.androidcolocator.xj.a<Resources> resources;
    private final net.pelvevik.androidcolocator.xj.a<MeetingRepository> meetingRepository;
    
    /**
     * Stores the arguments as given. All ten provider types differ, so passing two of them in the
     * wrong order fails to compile.
     */
    public PersonPresenterFactory(final net.pelvevik.androidcolocator.xj.a<PersonProfileMapper> viewModel, final net.pelvevik.androidcolocator.xj.a<AppStateManager> tracker, final net.pelvevik.androidcolocator.xj.a<TrackingEventLogger> session, final net.pelvevik.androidcolocator.xj.a<BookmarkProgramUseCase> eventBus, final net.pelvevik.androidcolocator.xj.a<ContactRepository> profileRepository, final net.pelvevik.androidcolocator.xj.a<NotificationRepository> dataSource, final net.pelvevik.androidcolocator.xj.a<ExhibitorLoadUseCase> locationTracker, final net.pelvevik.androidcolocator.xj.a<MeetingActions> resultCache, final net.pelvevik.androidcolocator.xj.a<Resources> resources, final net.pelvevik.androidcolocator.xj.a<MeetingRepository> meetingRepository) {
        this.viewModel = viewModel;
        this.tracker = tracker;
        this.session = session;
        this.eventBus = eventBus;
        this.profileRepository = profileRepository;
        this.dataSource = dataSource;
        this.locationTracker = locationTracker;
        this.resultCache = resultCache;
        this.resources = resources;
        this.meetingRepository = meetingRepository;
    }
    
    public static PersonPresenterFactory create(final net.pelvevik.androidcolocator.xj.a<PersonProfileMapper> provider, final net.pelvevik.androidcolocator.xj.a<AppStateManager> provider2, final net.pelvevik.androidcolocator.xj.a<TrackingEventLogger> provider3, final net.pelvevik.androidcolocator.xj.a<BookmarkProgramUseCase> provider4, final net.pelvevik.androidcolocator.xj.a<ContactRepository> provider5, final net.pelvevik.androidcolocator.xj.a<NotificationRepository> provider6, final net.pelvevik.androidcolocator.xj.a<ExhibitorLoadUseCase> provider7, final net.pelvevik.androidcolocator.xj.a<MeetingActions> provider8, final net.pelvevik.androidcolocator.xj.a<Resources> provider9, final net.pelvevik.androidcolocator.xj.a<MeetingRepository> provider10) {
        return new PersonPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }
    
    /**
     * Direct path for callers that already hold the ten dependencies. The argument order matches
     * the PersonProfilePresenter constructor.
     */
    public static PersonProfilePresenter createPresenter(final PersonProfileMapper personProfileMapper, final AppStateManager appStateManager, final TrackingEventLogger trackingEventLogger, final BookmarkProgramUseCase bookmarkProgramUseCase, final ContactRepository contactRepository, final NotificationRepository notificationRepository, final ExhibitorLoadUseCase exhibitorLoadUseCase, final MeetingActions meetingActions, final Resources resources, final MeetingRepository meetingRepository) {
        return new PersonProfilePresenter(personProfileMapper, appStateManager, trackingEventLogger, bookmarkProgramUseCase, contactRepository, notificationRepository, exhibitorLoadUseCase, meetingActions, resources, meetingRepository);
    }
    
    @Override
    public PersonProfilePresenter get() {
        // Each provider is asked again on every call, in constructor order. Whether a dependency
        // is shared between presenters depends on its provider.
        final PersonProfileMapper personProfileMapper = this.viewModel.get();
        final AppStateManager appStateManager = this.tracker.get();
        final TrackingEventLogger trackingEventLogger = this.session.get();
        final BookmarkProgramUseCase bookmarkProgramUseCase = this.eventBus.get();
        final ContactRepository contactRepository = this.profileRepository.get();
        final NotificationRepository notificationRepository = this.dataSource.get();
        final ExhibitorLoadUseCase exhibitorLoadUseCase = this.locationTracker.get();
        final MeetingActions meetingActions = this.resultCache.get();
        final Resources resources = this.resources.get();
        final MeetingRepository meetingRepository = this.meetingRepository.get();
        return createPresenter(personProfileMapper, appStateManager, trackingEventLogger, bookmarkProgramUseCase, contactRepository, notificationRepository, exhibitorLoadUseCase, meetingActions, resources, meetingRepository);
    }
}
