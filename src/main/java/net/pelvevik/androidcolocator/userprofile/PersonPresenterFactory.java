/*
 * Provider that assembles a PersonProfilePresenter from ten injected providers. The constructor,
 * or the static create, stores the providers. get pulls one value from each and hands them to the
 * static createPresenter, which calls the presenter constructor with the same ten arguments in the
 * same order. createPresenter can also be called directly when the dependencies are already at
 * hand.
 */
package net.pelvevik.androidcolocator.userprofile;

import android.content.res.Resources;

import com.dravono.apps.feature.people.person.PersonProfilePresenter;

import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.auth.ContactRepository;
import androidx.work.WorkManager;
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkExhibitorUseCase;
import net.pelvevik.androidcolocator.program.BookmarkProgramUseCase;
import net.pelvevik.androidcolocator.meetings.MeetingActions;
import com.dravono.apps.core.data.NotificationRepository;
import javax.inject.Provider;

public final class PersonPresenterFactory implements Provider<PersonProfilePresenter>
{
    /**
     * Each field is tied to its dependency by type and constructor position, not by its name:
     * viewModel supplies the PersonProfileMapper, tracker the AppStateManager, and
     * meetingRepository the WorkManager.
     */
    private final Provider<PersonProfileMapper> viewModel;
    private final Provider<AppStateManager> tracker;
    private final Provider<TrackingEventLogger> session;
    private final Provider<BookmarkProgramUseCase> eventBus;
    private final Provider<ContactRepository> profileRepository;
    private final Provider<NotificationRepository> dataSource;
    private final Provider<ToggleBookmarkExhibitorUseCase> locationTracker;
    private final Provider<MeetingActions> resultCache;
    private final Provider<Resources> resources;
    private final Provider<WorkManager> meetingRepository;
    
    /**
     * Providers are stored as given, with no null checks; a null provider fails only when get
     * runs.
     */
    public PersonPresenterFactory(final Provider<PersonProfileMapper> viewModel, final Provider<AppStateManager> tracker, final Provider<TrackingEventLogger> session, final Provider<BookmarkProgramUseCase> eventBus, final Provider<ContactRepository> profileRepository, final Provider<NotificationRepository> dataSource, final Provider<ToggleBookmarkExhibitorUseCase> locationTracker, final Provider<MeetingActions> resultCache, final Provider<Resources> resources, final Provider<WorkManager> meetingRepository) {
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
    
    /**
     * Same as the constructor: provider N becomes the Nth field, so argument order has to follow
     * the constructor's parameter order.
     */
    public static PersonPresenterFactory create(final Provider<PersonProfileMapper> provider, final Provider<AppStateManager> provider2, final Provider<TrackingEventLogger> provider3, final Provider<BookmarkProgramUseCase> provider4, final Provider<ContactRepository> provider5, final Provider<NotificationRepository> provider6, final Provider<ToggleBookmarkExhibitorUseCase> provider7, final Provider<MeetingActions> provider8, final Provider<Resources> provider9, final Provider<WorkManager> provider10) {
        return new PersonPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }
    
    /**
     * Arguments pass straight through in order; the final WorkManager goes to the presenter's last
     * parameter.
     */
    public static PersonProfilePresenter createPresenter(final PersonProfileMapper personProfileMapper, final AppStateManager appStateManager, final TrackingEventLogger trackingEventLogger, final BookmarkProgramUseCase bookmarkProgramUseCase, final ContactRepository contactRepository, final NotificationRepository notificationRepository, final ToggleBookmarkExhibitorUseCase toggleBookmarkExhibitorUseCase, final MeetingActions meetingActions, final Resources resources, final WorkManager meetingRepository) {
        return new PersonProfilePresenter(personProfileMapper, appStateManager, trackingEventLogger, bookmarkProgramUseCase, contactRepository, notificationRepository, toggleBookmarkExhibitorUseCase, meetingActions, resources, meetingRepository);
    }
    
    @Override
    public PersonProfilePresenter get() {
        // Every call asks all ten providers for a value and builds a new presenter; whether those
        // values are shared between calls depends on how each provider is scoped.
        final PersonProfileMapper personProfileMapper = this.viewModel.get();
        final AppStateManager appStateManager = this.tracker.get();
        final TrackingEventLogger trackingEventLogger = this.session.get();
        final BookmarkProgramUseCase bookmarkProgramUseCase = this.eventBus.get();
        final ContactRepository contactRepository = this.profileRepository.get();
        final NotificationRepository notificationRepository = this.dataSource.get();
        final ToggleBookmarkExhibitorUseCase toggleBookmarkExhibitorUseCase = this.locationTracker.get();
        final MeetingActions meetingActions = this.resultCache.get();
        final Resources resources = this.resources.get();
        final WorkManager meetingRepository = this.meetingRepository.get();
        // All values are gathered before the single createPresenter call, so a provider that
        // throws stops the build before any presenter exists.
        return createPresenter(personProfileMapper, appStateManager, trackingEventLogger, bookmarkProgramUseCase, contactRepository, notificationRepository, toggleBookmarkExhibitorUseCase, meetingActions, resources, meetingRepository);
    }
}
