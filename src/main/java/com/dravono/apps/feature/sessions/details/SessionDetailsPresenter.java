/*
 * Drives the session details screen by holding one program's view state as an ordered list of
 * sections, building it from the repository's program details and then patching it as bookmarks,
 * contact statuses and exhibitor changes arrive. initialize must run before anything else, because
 * most methods read the stored initial program info and throw without it. loadProgram then posts a
 * placeholder state and fetches details, which applyProgramData turns into the final sections. The
 * cached query data, the summary and video sections, and the video timer are shared by the fetch
 * path, the timer path and the roundtable join. Roundtable join progress goes out on its own
 * relay, separate from the view state.
 */
package com.dravono.apps.feature.sessions.details;

import com.dravono.apps.android.coreapi.JoinRoundtableMutation;
import com.dravono.apps.android.coreapi.ProgramQuery;
import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo;
import com.dravono.apps.android.coreapi.fragment.RoundtableComponent;
import com.dravono.apps.android.coreapi.notifications.ToggleBookmarkProgramMutation;
import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.core.ui.adapter.vh.VideoStream;
import com.dravono.apps.core.ui.base.BaseEventViewModel;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.base.ActionCallback;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.contacts.ConnectionStatus;
import net.pelvevik.androidcolocator.util.DateProvider;
import net.pelvevik.androidcolocator.errors.LoginRequiredError;
import com.jakewharton.rxrelay3.PublishRelay;
import io.reactivex.rxjava3.disposables.Disposable;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.exhibitor.ListItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.program.ProgramQueryData;
import net.pelvevik.androidcolocator.people.PeopleCard;
import net.pelvevik.androidcolocator.people.PersonListItem;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.program.BookmarkProgramUseCase;
import net.pelvevik.androidcolocator.program.DistinctItem;
import net.pelvevik.androidcolocator.program.Program;
import net.pelvevik.androidcolocator.program.ProgramCard;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import net.pelvevik.androidcolocator.program2.ClassNamedBase;
import net.pelvevik.androidcolocator.program2.EmptySection;
import net.pelvevik.androidcolocator.program2.ExhibitorsSection;
import net.pelvevik.androidcolocator.program2.JoinRoundtable;
import net.pelvevik.androidcolocator.program2.JoiningRoundtable;
import net.pelvevik.androidcolocator.program2.PeopleSectionWrapper;
import net.pelvevik.androidcolocator.program2.PlanningsSection;
import net.pelvevik.androidcolocator.program2.ProgramInfoMapper;
import net.pelvevik.androidcolocator.program2.ProgramViewState;
import net.pelvevik.androidcolocator.program2.SimpleProgramInfo;
import net.pelvevik.androidcolocator.program2.SummarySection;
import net.pelvevik.androidcolocator.program2.VideoSection;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import org.threeten.bp.ZonedDateTime;
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkExhibitorUseCase;
import net.pelvevik.androidcolocator.usecase.ExhibitorListSection;

/**
 * Implementing ActionCallback means any such action reloads the program with the video section
 * flagged for refresh.
 */
public final class SessionDetailsPresenter extends BaseEventViewModel<ProgramViewState> implements ActionCallback {

    private final ToggleBookmarkExhibitorUseCase bookmarkExhibitorUseCase;

    private final BookmarkProgramUseCase bookmarkProgramUseCase;

    private final AppStateManager appStateManager;

    private final PreferencesManager preferencesManager;

    private final ProgramInfoMapper sectionGenerator;

    private final TrackingEventLogger dravonoAnalytics;

    private final DateProvider dateProvider;

    private final ContactRepository userRepository;

    /**
     * Emits roundtable join progress: an in-progress value when a join starts, then a value
     * carrying the join payload on success or an empty one on failure.
     */
    private final PublishRelay<JoiningRoundtable> joinStateRelay;

    /**
     * Last program details received from the repository; the roundtable join and the video timer
     * reuse it without fetching again.
     */
    private ProgramQueryData programData;
    /**
     * Video section from the last applied details, with its refresh flag set; scheduleVideoRefresh
     * reads its start and end times.
     */
    private VideoSection videoItem;
    /**
     * Summary section from the last applied details; null until details arrive, and reset by
     * initialize.
     */
    private SummarySection sessionItem;
    /**
     * Start of the screen-time measurement that trackScreenEnd reports.
     */
    private ZonedDateTime lastFetchTime;
    /**
     * Set while a details fetch is subscribed, so loadProgram ignores overlapping calls.
     */
    private boolean isRefreshing;
    /**
     * Initial program info passed to initialize; getInitData throws while it is null.
     */
    private SimpleProgramInfo initData;
    private boolean refreshEnabled;
    /**
     * Pending timer that reapplies the program data when the video stream starts or ends; disposed
     * and replaced each time it is rescheduled.
     */
    private Disposable hintTimer;

    public SessionDetailsPresenter(
            ContactRepository userRepository,
            ToggleBookmarkExhibitorUseCase bookmarkExhibitorUseCase,
            BookmarkProgramUseCase bookmarkProgramUseCase,
            AppStateManager appStateManager,
            PreferencesManager preferencesManager,
            ProgramInfoMapper sectionGenerator,
            TrackingEventLogger dravonoAnalytics,
            DateProvider dateProvider
    ) {
        this.userRepository = userRepository;
        this.bookmarkExhibitorUseCase = bookmarkExhibitorUseCase;
        this.bookmarkProgramUseCase = bookmarkProgramUseCase;
        this.appStateManager = appStateManager;
        this.preferencesManager = preferencesManager;
        this.sectionGenerator = sectionGenerator;
        this.dravonoAnalytics = dravonoAnalytics;
        this.dateProvider = dateProvider;
        // Seeded here so trackScreenEnd has a start time even if trackScreenStart was never
        // called.
        lastFetchTime = dateProvider.now();
        this.joinStateRelay = PublishRelay.create();
    }

    public final PublishRelay<JoiningRoundtable> getRoundtableState() {
        return joinStateRelay;
    }

    public final String getDisplayTitle() {
        // Prefers the title from fetched details and falls back to the initial info, so the title
        // is available before the first fetch completes.
        String summaryTitle = sessionItem == null ? null : sessionItem.getTitle();
        String title = summaryTitle;
        if (title == null) {
            title = getInitData().getTitle();
        }
        return title;
    }

    public final void initialize(SimpleProgramInfo program) {
        Intrinsics.checkNotNullParameter(program, "program");
        // Clearing the summary makes the next loadProgram build its placeholder from this
        // program's initial info rather than a previous program's section.
        initData = program;
        sessionItem = null;
        // Posts an empty section list at once, so the view never shows sections left over from a
        // previous program.
        setStateImmediately(new ProgramViewState(CollectionsKt.emptyList(), false, false, null, 12, null));
        // Only rating events for this program pass the filter; each one triggers onAction, which
        // reloads the details. Each call to initialize adds another such subscription.
        Observable<ProgramBasicInfo> itemCradObs = getEventsRepository().observeRatedProgram()
                .filter(program1 -> isSameProgram(SessionDetailsPresenter.this, program1));
        Intrinsics.checkNotNullExpressionValue(itemCradObs, "eventsRepository.ratedProgramObservable\n                .filter { it.id == initData.id }");
        trackDisposable(
                itemCradObs.subscribe(
                        program1 -> {
                            SessionDetailsPresenter.this.onAction();
                        })
        );
    }

    public final boolean isStreamLive(VideoStream stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        ZonedDateTime now = dateProvider.now();
        // A missing start or end counts as unbounded on that side. Example: with a start at 10:00,
        // an end at 11:00 and now at 10:30, both checks pass and the stream is live; at 11:05 the
        // end check fails.
        return ((stream.getStartsAt() != null ? now.isAfter(stream.getStartsAt()) : true) || stream.getStartsAt() == null) &&
                ((stream.getEndsAt() != null ? now.isBefore(stream.getEndsAt()) : true) || stream.getEndsAt() == null);
    }

    public final void joinRoundtable() {
        // Signals that a join is in progress before the network call, so the view can show it
        // while waiting.
        joinStateRelay.accept(new JoiningRoundtable(true, null));
        Single<JoinRoundtableMutation.Data> joinCall = getEventsRepository().joinRoundtable(getInitData().getId())
                .subscribeOn(getSchedulerProvider().getIoScheduler());
        Intrinsics.checkNotNullExpressionValue(joinCall, "eventsRepository.joinRoundtable(initData.id)\n                .subscribeOn(schedulerProvider.ioScheduler)");
        trackDisposable(joinCall.subscribe(
                data -> {
                    // Success still has to find room data and the roundtable settings from the
                    // cached details; otherwise it is turned into an error.
                    onRoundtableJoined(data);
                },
                throwable -> {
                    onRoundtableJoinError(throwable);
                }
        ));
    }

    public final void dismissProgramHint() {
        // Stores the preference that the hint was already launched, so shouldShowProgramHint
        // returns false on later state builds.
        setProgramHintShown(false);
        postState(ProgramViewState.copy$default(getState(), null, false, false, null, 13, null), null);
    }

    @Override
    public void subscribeToUpdates() {
        super.subscribeToUpdates();
        // Contact status changes are keyed by person id and patched into any people section.
        Observable<Pair<String, ConnectionStatus>> personStatusChanges = userRepository.observePersonStatusChanges();
        trackDisposable(personStatusChanges.subscribe(statusChange -> {
            onPersonStatusChanged(statusChange);
        }));
        // Bookmark changes are keyed by program id and patched into planning sections without
        // refetching.
        Observable<Pair<String, Boolean>> bookmarkChanges = getEventsRepository().observeBookmarkedPrograms();
        trackDisposable(bookmarkChanges.subscribe(statusChange -> {
            onProgramBookmarked(statusChange);
        }));
    }


    public final void loadProgram(boolean refreshVideo) {
        // A fetch already in flight will post its own state, so a second call does nothing.
        if (isRefreshing) return;

        SummarySection currentSession = sessionItem;
        // Before the first fetch the placeholder summary comes from the initial info; afterwards
        // the last fetched summary is reused.
        SummarySection sessionBase = currentSession == null ? toSessionItem(getInitData()) : currentSession;
        SummarySection sessionCopy = SummarySection.copy$default(sessionBase, null, null, false, false, 0, 0, null, null, null, null, null, null, null, false, null, null, null, false, 262141, null);

        VideoSection currentVideo = videoItem;
        // A video whose start lies in the future is left out of the placeholder; one with no start
        // time, or one that has already started, is kept with its refresh flag set to
        // refreshVideo.
        boolean streamNotStarted = false;
        if (currentVideo != null) {
            ZonedDateTime startsAt = currentVideo.getStartsAt();
            if (startsAt != null) {
                streamNotStarted = startsAt.isAfter(dateProvider.now());
            }
        }
        VideoSection videoToSet = null;
        if (!streamNotStarted || currentVideo == null) {
            if (currentVideo != null) {
                videoToSet = VideoSection.copy$default(currentVideo, null, null, refreshVideo, 3, null);
            }
        }

        // listOfNotNull drops the video when there is none; the EmptySection entry is the one
        // onProgramFetchError removes if the fetch fails.
        List<? extends ClassNamedBase> sections = CollectionsKt.listOfNotNull(
                videoToSet,
                sessionCopy,
                EmptySection.EMPTY
        );
        // Placeholder state shown while the details load; applyProgramData replaces the whole
        // section list later.
        ProgramViewState state = new ProgramViewState(sections, shouldShowProgramHint(), false, null, 12, null);
        postState(state, null);

        // isRefreshing becomes true when the fetch is subscribed and false on completion, error or
        // disposal, which is what the guard at the top relies on.
        Observable<ProgramQueryData> detailsObs = getEventsRepository().getProgramDetails(getInitData().getId())
                .subscribeOn(getSchedulerProvider().getIoScheduler())
                .doOnSubscribe(d -> markRefreshStarted(this, d))
                .doFinally(() -> markRefreshFinished(this));

        Intrinsics.checkNotNullExpressionValue(detailsObs, "eventsRepository.getProgramDetails(initData.id).subscribeOn(schedulerProvider.ioScheduler)\n                .doOnSubscribe { isRefreshing = true }\n                .doFinally { isRefreshing = false }");
        // Fetched details rebuild every section; refreshVideo is passed through to the video
        // section's refresh flag.
        trackDisposable(detailsObs.subscribe(pd -> {
            Intrinsics.checkNotNullExpressionValue(pd, "it");
            applyProgramData(pd, null, refreshVideo);
        }, throwable -> {
            onProgramFetchError(throwable);
        }));
    }

    public final void trackScreenStart() {
        // The event id is set only in applyProgramData here, so nothing is logged before details
        // have arrived.
        final String eventId = getEventIdOrNull();
        if (eventId == null) {
            return;
        }
        ZonedDateTime now = dateProvider.now();
        Intrinsics.checkNotNullExpressionValue(now, "dateProvider.now()");
        // Restarts the measurement, so the reported duration covers only the time since the screen
        // last started.
        lastFetchTime = now;
        dravonoAnalytics.logPlanningStreamStart(eventId, getInitData().getId());
    }

    public final void trackScreenEnd() {
        final String eventId = getEventIdOrNull();
        if (eventId == null) {
            return;
        }
        // Milliseconds between start and stop. Example: a start at 12:00:00.000 and an end at
        // 12:00:05.250 logs 5250.
        long total = dateProvider.now().toInstant().toEpochMilli() - lastFetchTime.toInstant().toEpochMilli();
        dravonoAnalytics.logPlanningStreamStop(eventId, getInitData().getId(), total);
    }

    @Override
    public void onAction() {
        loadProgram(true);
    }

    private boolean shouldShowProgramHint() {
        // Shown until the preference records that the hint was already launched.
        return !preferencesManager.getAlreadyLaunchedProgramHint();
    }

    public final void toggleBookmark() {
        // Without a login, a message for LoginRequiredError is set on the state and the error
        // itself goes along with it, so the view can react to the missing login.
        if (!isLoggedIn()) {
            String loginRequiredMessage = getExceptionHandler().messageFor(new LoginRequiredError());
            ProgramViewState state = ProgramViewState.copy$default(getState(), null, false, false, loginRequiredMessage, 7, null);
            postState(state, new LoginRequiredError());
            return;
        }
        // Bookmarking counts as having seen the hint, so it is not offered again.
        setProgramHintShown(false);
        Single<ToggleBookmarkProgramMutation.Data> bookmarkSingle = getEventsRepository().bookmarkProgram(getInitData().getId())
                .subscribeOn(getSchedulerProvider().getIoScheduler());
        Intrinsics.checkNotNullExpressionValue(bookmarkSingle, "eventsRepository.toggleBookmarkProgram(initData.id)\n                .subscribeOn(schedulerProvider.ioScheduler)");
        trackDisposable(bookmarkSingle.subscribe(
                data -> {
                    // Reloads the full details to show the new bookmark state, without forcing a
                    // video refresh.
                    handleBookmarkSuccess();
                },
                throwable -> {
                    onBookmarkError(throwable);
                }
        ));
    }

    public final void toggleExhibitorBookmark(Exhibitor exhibitor) {
        Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
        // Emits the updated exhibitor, which replaces the matching items in place without a full
        // reload.
        Observable<Exhibitor> obs = bookmarkExhibitorUseCase.toggleExhibitorBookmark(exhibitor)
                .subscribeOn(getSchedulerProvider().getIoScheduler());
        Intrinsics.checkNotNullExpressionValue(obs, "bookmarkExhibitorUseCase.toggleExhibitorBookmark(exhibitor)\n                .subscribeOn(schedulerProvider.ioScheduler)");
        trackDisposable(obs.subscribe(updatedExhibitor -> {
            updateExhibitor(updatedExhibitor);
        }, throwable -> {
            onBookmarkExhibitorError(throwable);
        }));
    }

    public final void toggleProgramBookmark(Program program) {
        Intrinsics.checkNotNullParameter(program, "program");
        // Emits the updated program, which replaces matching items in planning sections in place.
        Observable<Program> obs = bookmarkProgramUseCase.toggleBookmark(program)
                .subscribeOn(getSchedulerProvider().getIoScheduler());
        Intrinsics.checkNotNullExpressionValue(obs, "bookmarkProgramUseCase.toggleBookmarkProgram(program)\n                .subscribeOn(schedulerProvider.ioScheduler)");
        trackDisposable(obs.subscribe(
                updatedProgram -> {
                    updateProgram(updatedProgram);
                },
                throwable -> {
                    onBookmarkProgramError(throwable);
                }
        ));
    }

    @Override
    protected boolean shouldThrottleState() {
        // The base class reads this to decide whether posted states are throttled.
        return refreshEnabled;
    }

    public final SimpleProgramInfo getInitData() {
        SimpleProgramInfo simpleProgramInfo = initData;
        if (simpleProgramInfo != null) {
            return simpleProgramInfo;
        }
        // Reached only when initialize has not yet been called; everything that needs the program
        // id fails here.
        Intrinsics.throwUninitializedPropertyAccessException("initData");
        throw null;
    }

    private void onProgramFetchError(Throwable throwable) {
        Logger.error(throwable, "Error fetching program data!");
        String message = getExceptionHandler().messageFor(throwable);
        // Drops only the EmptySection placeholder added by loadProgram and keeps any sections
        // already shown, then posts the error message with them.
        Iterable sections = getState().getSections();
        ArrayList remainingSections = new ArrayList();
        Iterator iterator = sections.iterator();
        while (iterator.hasNext()) {
            Object section = iterator.next();
            if (!((ClassNamedBase) section instanceof EmptySection)) {
                remainingSections.add(section);
            }
        }
        ProgramViewState state = ProgramViewState.copy$default(getState(), (List) remainingSections, false, false, message, 2, null);
        postState(state, null);
    }

    /**
     * Unlike the exhibitor and program item handlers below, this one posts the message without
     * passing the throwable along with the state.
     */
    private void onBookmarkError(Throwable throwable) {
        Logger.error(throwable, "Error bookmarking the program!");
        String message = getExceptionHandler().messageFor(throwable);
        ProgramViewState state = ProgramViewState.copy$default(getState(), null, false, false, message, 7, null);
        postState(state, null);
    }

    private void onBookmarkExhibitorError(Throwable throwable) {
        Logger.error(throwable, "Error bookmarking exhibitor");
        String message = getExceptionHandler().messageFor(throwable);
        ProgramViewState state = ProgramViewState.copy$default(getState(), null, false, false, message, 7, null);
        postState(state, throwable);
    }

    private void onBookmarkProgramError(Throwable throwable) {
        Logger.error(throwable, "Error bookmarking program item");
        String message = getExceptionHandler().messageFor(throwable);
        ProgramViewState state = ProgramViewState.copy$default(getState(), null, false, false, message, 7, null);
        postState(state, throwable);
    }

    private void handleBookmarkSuccess() {
        // A successful toggle re-fetches the details; the video section is rebuilt with its
        // refresh flag false.
        loadProgram(false);
    }

    private void onPersonStatusChanged(Pair<String, ? extends ConnectionStatus> statusPair) {
        // Status changes that arrive before any state exists are ignored, since there are no
        // sections to patch.
        if (!hasState()) return;

        Iterable sections = getState().getSections();
        // Only people sections change; withPersonStatus returns every other section as it is.
        Collection updatedSections = new ArrayList(CollectionsKt.collectionSizeOrDefault(sections, 10));
        Iterator iterator = sections.iterator();
        while (iterator.hasNext()) {
            ClassNamedBase section = (ClassNamedBase) iterator.next();
            updatedSections.add(withPersonStatus(section, statusPair.getFirst(), statusPair.getSecond()));
        }

        ProgramViewState updatedState = ProgramViewState.copy$default(
                getState(), (List) updatedSections, false, false, null, 6, null
        );
        postState(updatedState, null);
    }

    private void applyProgramData(ProgramQueryData details, Boolean forceResetVideo, boolean isRefreshVideo) {
        // The mapper builds the full section list; the first summary and video sections found are
        // kept in fields for later placeholder and timer use.
        List<ClassNamedBase> sections = sectionGenerator.buildItems(details, forceResetVideo);
        programData = details;

        SummarySection summarySection;
        {
            ArrayList summarySections = new ArrayList();
            for (final Object section : sections) {
                if (section instanceof SummarySection) summarySections.add(section);
            }
            summarySection = (SummarySection) CollectionsKt.firstOrNull(summarySections);
        }
        sessionItem = summarySection;

        VideoSection videoSection;
        {
            ArrayList videoSections = new ArrayList();
            for (final Object section : sections) {
                if (section instanceof VideoSection) videoSections.add(section);
            }
            videoSection = (VideoSection) CollectionsKt.firstOrNull(videoSections);
        }

        // Every applied video gets the caller's refresh flag, so the timer path passes true to
        // reload the stream.
        videoSection = videoSection != null ? VideoSection.copy$default(videoSection, null, null, isRefreshVideo, 3, null) : null;
        videoItem = videoSection;

        // The event id comes from the program's event and may be null, which switches off
        // screen-time logging.
        ProgramQuery.Event eventFromProgramData = details.getData().getProgram().getEvent();
        String eventIdFromProgramData = eventFromProgramData == null ? null : eventFromProgramData.getId();
        setEventId(eventIdFromProgramData);

        final VideoSection vs = videoItem;
        List newItems;
        // The video stays when its stream is live now, or when the summary does not display a
        // start time; otherwise it is dropped and a timer is set for its start or end.
        if (vs != null && (isStreamLive(vs.getStream()) || (sessionItem != null && !sessionItem.isDisplayStartsAt()))) {
            // Puts the re-flagged video copy in place of the mapper's original video section,
            // keeping the section order.
            List withVideo = new ArrayList(sections.size());
            for (ClassNamedBase section : sections) {
                if (section instanceof VideoSection) {
                    withVideo.add(vs);
                } else {
                    withVideo.add(section);
                }
            }

            // Summary sections are also replaced by copies made through copy$default, while every
            // other section passes through unchanged.
            newItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(withVideo, 10));
            for (Object item : withVideo) {
                ClassNamedBase section = (ClassNamedBase) item;
                if (section instanceof SummarySection) {
                    section = SummarySection.copy$default(
                            (SummarySection) section,
                            null,
                            null,
                            false,
                            false,
                            0,
                            0,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            false,
                            262141,
                            null
                    );
                }
                newItems.add(section);
            }
        } else {
            // Without a showable video, drop its section and refresh once the stream starts or ends
            scheduleVideoRefresh();
            newItems = new ArrayList();
            for (ClassNamedBase section : sections) {
                if (!Intrinsics.areEqual(section.getId(), vs == null ? null : vs.getId())) {
                    newItems.add(section);
                }
            }
        }

        ProgramViewState state = new ProgramViewState(newItems, shouldShowProgramHint(), false, null, 12, null);
        postState(state, null);
    }

    private void onProgramBookmarked(Pair<String, Boolean> statusPair) {
        final String id = statusPair.getFirst();
        final boolean isBookmarked = statusPair.getSecond().booleanValue();

        // Collects the program lists of every planning card to find the first program with this
        // id.
        Iterable<ClassNamedBase> sections = getState().getSections();
        Collection programLists = new ArrayList();
        for (final ClassNamedBase section : sections) {
            PlanningsSection planningsSection = section instanceof PlanningsSection ? (PlanningsSection) section : null;
            List<DistinctItem> programs = null;
            if (planningsSection != null) {
                ProgramCard card = planningsSection.getWrapped();
                if (card != null) {
                    programs = card.getProgram();
                }
            }
            if (programs != null) programLists.add(programs);
        }

        Iterator iterator = CollectionsKt.flatten(programLists).iterator();
        DistinctItem found = null;

        while (iterator.hasNext()) {
            DistinctItem item = (DistinctItem) iterator.next();
            // Items that are not programs are skipped even if they share the id.
            if (item instanceof Program && Intrinsics.areEqual(((Program) item).getId(), id)) {
                found = item;
                break;
            }
        }

        if (found != null) {
            // Copies the found program with only its bookmarked flag taken from the event; a
            // program id that is not shown in any section leaves the state untouched.
            Program programById = Program.copy$default(
                    (Program) found,
                    null,
                    null,
                    null,
                    null,
                    null,
                    isBookmarked,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    false,
                    null,
                    false,
                    null,
                    null,
                    null,
                    262111,
                    null
            );
            // updateProgram replaces every program with this id across all planning sections, not
            // only the one found here.
            updateProgram(programById);
        }
    }

    private void onRoundtableJoinError(Throwable throwable) {
        String message = getExceptionHandler().messageFor(throwable);
        // Resets the join state with no payload, so the view leaves its in-progress display.
        joinStateRelay.accept(new JoiningRoundtable(false, null));
        ProgramViewState state = ProgramViewState.copy$default(getState(), null, false, false, message, 7, null);
        postState(state, null);
    }

    private void onRoundtableJoined(JoinRoundtableMutation.Data data) {
        String programId = getInitData().getId();

        // Only room data of this specific subtype carries the session id, token and key the
        // payload needs.
        JoinRoundtableMutation.RoomData roomData = data.getCore_joinRoundtableRoom().getRoomData();
        JoinRoundtableMutation.AsCore_VonageRoundtableRoomData roomData2 = roomData == null ? null : roomData.getAsCore_VonageRoundtableRoomData();

        // Roundtable settings come from the last fetched details; if none were fetched yet, the
        // join is reported as failed.
        ProgramQueryData programDetails = programData;
        ProgramQuery.Data dataObj = programDetails == null ? null : programDetails.getData();
        ProgramQuery.Program program = dataObj == null ? null : dataObj.getProgram();
        ProgramQuery.Roundtable roundtable = program == null ? null : program.getRoundtable();
        ProgramQuery.Roundtable.Fragments fragments = roundtable == null ? null : roundtable.getFragments();
        RoundtableComponent roundtableComponent = fragments == null ? null : fragments.getRoundtableComponent();

        JoinRoundtable joinPayload;
        JoiningRoundtable joiningRoundtable;
        // Both the room credentials and the roundtable settings are required; when either is
        // missing the join goes through the error path with a generated exception.
        if (roomData2 != null && roundtableComponent != null) {
            joinPayload = new JoinRoundtable(
                    programId,
                    roundtableComponent.getVideoBackgroundImageUrl(),
                    roomData2.getSessionId(),
                    roomData2.getToken(),
                    roomData2.getApiKey(),
                    roundtableComponent.getAudioOnly(),
                    roundtableComponent.getModeratedStage()
            );
            joiningRoundtable = new JoiningRoundtable(false, joinPayload);
            joinStateRelay.accept(joiningRoundtable);
        } else {
            onRoundtableJoinError(new IllegalStateException("Didn't succeed to join roundtable!"));
        }
    }

    /**
     * Filter used by initialize: keeps only rated-program events whose id matches the initial
     * program.
     */
    private static final boolean isSameProgram(SessionDetailsPresenter presenter,
                                               ProgramBasicInfo it
    ) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        return Intrinsics.areEqual(it.getId(), presenter.getInitData().getId());
    }

    /**
     * Subscription hook for the details fetch; marks a refresh as running.
     */
    private static final void markRefreshStarted(SessionDetailsPresenter presenter, Disposable it) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        presenter.isRefreshing = true;
    }

    /**
     * Completion hook for the details fetch; runs on success, error and disposal, so the guard in
     * loadProgram is always released.
     */
    private static final void markRefreshFinished(SessionDetailsPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        presenter.isRefreshing = false;
    }

    private void onStreamTimerFired() {
        ProgramQueryData pd = programData;
        boolean programDataPresent = pd != null;
        // Without earlier details there is nothing to reapply.
        if (!programDataPresent) return;

        // Reapplies the cached details with the video flagged for refresh, then sets the next
        // timer, for example the stream's end once its start has passed.
        applyProgramData(pd, null, true);
        scheduleVideoRefresh();
    }

    private void scheduleVideoRefresh() {
        // Only one timer is pending at a time; the previous one is disposed before a new one is
        // chosen.
        Disposable disposable = hintTimer;
        if (disposable != null) disposable.dispose();
        hintTimer = null;

        final VideoSection vs = videoItem;
        boolean nullFlag = vs == null;
        if (!nullFlag) {
            ZonedDateTime now = dateProvider.now();

            // Refresh at the stream's start, or at its end once it has started
            ZonedDateTime targetTime;
            {
                // Picks the next boundary: the start if it is still ahead, else the end if that is
                // still ahead; with neither ahead, no timer is set.
                ZonedDateTime startsAt = vs.getStartsAt();
                boolean startsLater = startsAt != null && now.isBefore(startsAt);
                if (startsLater) {
                    targetTime = vs.getStartsAt();
                } else {
                    ZonedDateTime endsAt = vs.getEndsAt();
                    boolean endsLater = endsAt != null && now.isBefore(endsAt);
                    if (!endsLater) {
                        return;
                    }
                    targetTime = vs.getEndsAt();
                }
            }

            // Delay until the boundary. Example: now 10:00 with a start at 10:30 gives 1,800,000
            // ms; now 10:45 after the start with an end at 11:00 gives 900,000 ms.
            long timeMs = targetTime.toInstant().toEpochMilli() - now.toInstant().toEpochMilli();
            Completable completable = Completable.timer(timeMs, TimeUnit.MILLISECONDS, getSchedulerProvider().getComputationScheduler());
            Intrinsics.checkNotNullExpressionValue(completable, "timer(timeMs, TimeUnit.MILLISECONDS, schedulerProvider.computationScheduler)");

            // The timer is also tracked with the base class's disposables, so it ends with the
            // other subscriptions.
            hintTimer = trackDisposable(completable.subscribe(
                    () -> {
                        onStreamTimerFired();
                    }
            ));
        }
    }

    private void setProgramHintShown(boolean show) {
        // The stored preference is the inverse of the argument: passing false records that the
        // hint was already launched.
        preferencesManager.setAlreadyLaunchedProgramHint(!show);
    }

    private SummarySection toSessionItem(SimpleProgramInfo data) {
        // Placeholder summary built only from the initial info: title, bookmark flag, start, end
        // and format, with the rest left at defaults until details arrive.
        return new SummarySection(
                data.getTitle(),
                null,
                data.isBookmarked(),
                false,
                -1,
                0,
                data.getStartsAt(),
                data.getEndsAt(),
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                data.getFormat(),
                false,
                188416,
                null);
    }

    private void updateExhibitor(Exhibitor updatedExhibitor) {
        Iterable sections = getState().getSections();
        Collection updatedSections = new ArrayList(CollectionsKt.collectionSizeOrDefault(sections, 10));
        Iterator iterator = sections.iterator();

        while (iterator.hasNext()) {
            ClassNamedBase section = (ClassNamedBase) iterator.next();

            // Inside each exhibitors section, every exhibitor with the updated id is swapped for
            // the new one and the other items keep their order.
            if (section instanceof ExhibitorsSection) {
                ExhibitorsSection exhibitorsSection = (ExhibitorsSection) section;

                List<ListItem> items = exhibitorsSection.getWrapped().getItems();
                Collection replacedItems = new ArrayList(items.size());
                Iterator<ListItem> itemIterator = items.iterator();

                while (itemIterator.hasNext()) {
                    ListItem item = itemIterator.next();

                    if (item instanceof Exhibitor && Intrinsics.areEqual(((Exhibitor) item).getId(), updatedExhibitor.getId())) {
                        replacedItems.add(updatedExhibitor);
                    } else {
                        replacedItems.add(item);
                    }
                }

                // The section is rebuilt around a copy of its list that holds the replaced items.
                ExhibitorListSection copiedSection = ExhibitorListSection.copy$default(exhibitorsSection.getWrapped(), null, (List) replacedItems, 0, 5, null);
                section = new ExhibitorsSection(copiedSection);
            }

            updatedSections.add(section);
        }

        ProgramViewState state = ProgramViewState.copy$default(getState(), (List) updatedSections, false, false, null, 6, null);
        postState(state, null);
    }

    private ClassNamedBase withPersonStatus(ClassNamedBase section,
                                            String personId,
                                            ConnectionStatus status
    ) {
        ClassNamedBase result;

        if (!(section instanceof PeopleSectionWrapper)) {
            result = section;
        } else {
            // Maps the status to the UI status model by its enum name, so both must share constant
            // names.
            com.dravono.apps.core.ui.model.ConnectionStatus statusModel = com.dravono.apps.core.ui.model.ConnectionStatus.Companion.fromValue(status.name());
            PeopleSectionWrapper peopleSection = (PeopleSectionWrapper) section;
            PeopleCard people = peopleSection.getWrapped();

            Iterable members = people.getMembers();
            Collection updatedMembers = new ArrayList(CollectionsKt.collectionSizeOrDefault(members, 10));
            Iterator iterator = members.iterator();

            while (iterator.hasNext()) {
                PersonListItem entry = (PersonListItem) iterator.next();
                PersonListItem outItem = entry;

                // Only Person entries whose id matches are given the new status; all other members
                // are kept as they are.
                if (entry instanceof Person && ((Person) entry).matchesId(personId)) {
                    outItem = ((Person) entry).withStatus(statusModel);
                }
                updatedMembers.add(outItem);
            }

            PeopleCard copiedPeopleCard = PeopleCard.copy$default(people, null, (List) updatedMembers, 0, null, 13, null);
            result = new PeopleSectionWrapper(copiedPeopleCard);
        }

        return result;
    }

    private void updateProgram(Program updatedProgram) {
        Iterable sections = getState().getSections();
        Collection updatedSections = new ArrayList(CollectionsKt.collectionSizeOrDefault(sections, 10));
        Iterator iterator = sections.iterator();

        while (iterator.hasNext()) {
            ClassNamedBase section = (ClassNamedBase) iterator.next();

            if (section instanceof PlanningsSection) {
                PlanningsSection programsSection = (PlanningsSection) section;

                List<DistinctItem> items = programsSection.getWrapped().getProgram();
                Collection replacedItems = new ArrayList(items.size());
                Iterator<DistinctItem> itemIterator = items.iterator();

                while (itemIterator.hasNext()) {
                    DistinctItem item = itemIterator.next();

                    if (item instanceof Program && Intrinsics.areEqual(((Program) item).getId(), updatedProgram.getId())) {
                        replacedItems.add(updatedProgram);
                    } else {
                        replacedItems.add(item);
                    }
                }

                // Rebuilds the planning section around a copy of its card that holds the replaced
                // program items; other sections pass through unchanged.
                section = new PlanningsSection(ProgramCard.copy$default(programsSection.getWrapped(), null, (List) replacedItems, 0, false, null, null, 61, null));
            }

            updatedSections.add(section);
        }

        ProgramViewState state = ProgramViewState.copy$default(getState(), (List) updatedSections, false, false, null, 6, null);
        postState(state, null);
    }
}
