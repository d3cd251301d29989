/*
 * Holds the state of a session playlist screen. initialize stores the view id and follows bookmark
 * changes, and it must run before loadPlaylist. loadPlaylist fetches the plannings on the IO
 * scheduler and keeps the programs that have not ended. showPlaylist then picks the selected
 * program, posts the state and arms a timer that reloads the playlist once that program ends.
 * Bookmark toggles and bookmark updates from the repository both go through
 * onProgramBookmarkChanged, which rewrites the matching programs in the current state.
 */
package com.dravono.apps.feature.sessions.playlist;

import com.dravono.apps.android.coreapi.ProgramPlaylistQuery;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.auth.EventRepository;
import org.threeten.bp.chrono.ChronoZonedDateTime;
import kotlin.collections.CollectionsKt;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.playlist.PlaylistState;
import net.pelvevik.androidcolocator.program.BookmarkProgramUseCase;
import net.pelvevik.androidcolocator.program.Program;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import org.threeten.bp.ZonedDateTime;
import net.pelvevik.androidcolocator.util.DateProvider;

public final class PlaylistViewModel extends BaseEventViewModel<PlaylistState> {
    private final DateProvider dateProvider;
    private final BookmarkProgramUseCase programBookmarkProgramUseCase;

    /**
     * Set by initialize; loadPlaylist throws an uninitialized-property exception while it is still
     * null.
     */
    private String viewId;
    /**
     * The pending reload timer. Every path that sets it first disposes the previous one, so at
     * most one reload is scheduled.
     */
    private Disposable autoPlayTimer;
    /**
     * The most recent playlist request, disposed when a newer load starts.
     */
    private Disposable playlistLoad;

    public PlaylistViewModel(final DateProvider dateProvider,
                             final BookmarkProgramUseCase programBookmarkProgramUseCase) {
        super();
        Intrinsics.checkNotNullParameter(dateProvider, "dateProvider");
        Intrinsics.checkNotNullParameter(programBookmarkProgramUseCase,
                "programBookmarkProgramUseCase");

        this.dateProvider = dateProvider;
        this.programBookmarkProgramUseCase = programBookmarkProgramUseCase;
    }

    /**
     * Maps each planning node to a Program built from its basic info, with a fixed set of fields
     * reset. It then drops programs whose end is not strictly after now, so a program ending
     * exactly now is excluded. Runs inside the map step of loadPlaylist, after the IO
     * subscription.
     */
    private static final List<Program> toUpcomingPrograms(PlaylistViewModel viewModel, ProgramPlaylistQuery.Data data) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");

        Iterable<ProgramPlaylistQuery.Node> nodes = data.getRoot().getPlannings().getNodes();
        ArrayList<Program> list = new ArrayList<Program>(CollectionsKt.collectionSizeOrDefault(nodes, 10));
        for (ProgramPlaylistQuery.Node node : nodes) {
            list.add(Program.copy$default(Program.Companion.fromBasicInfo$default(Program.companion,
                    node.getFragments().getProgramBasicInfo(), null, 2, null), null, null, null, null, null, false,
                    null, null, CollectionsKt.emptyList(), -1, 0, null, false, null, false, null, null, null, 225343, null));
        }
        // Keep only the programs that have not ended yet.
        ArrayList<Program> upcoming = new ArrayList<Program>();
        Iterator<Program> iterator = list.iterator();
        while (iterator.hasNext()) {
            Program program = iterator.next();
            if (program.getEndsAt().isAfter(viewModel.dateProvider.now())) {
                upcoming.add(program);
            }
        }
        return upcoming;
    }

    /**
     * Selects the program whose id equals sessionId, falling back to the first program, or null
     * when the list is empty or no id matches and the list is empty. Synchronized with
     * loadPlaylist so timer replacement and state posting do not interleave.
     */
    private final synchronized void showPlaylist(List<Program> list, String sessionId) {
        Program program = CollectionsKt.firstOrNull(list);
        if (sessionId != null) {
            Iterator<Program> iterator = list.iterator();
            Program match = null;
            while (iterator.hasNext()) {
                Program candidate = iterator.next();
                if (Intrinsics.areEqual(candidate.getId(), sessionId)) {
                    match = candidate;
                    break;
                }
            }
            if (match != null) {
                program = match;
            }
        }
        // Cancel any earlier reload before deciding whether to schedule a new one.
        Disposable autoPlayTimer = this.autoPlayTimer;
        if (autoPlayTimer != null) {
            autoPlayTimer.dispose();
        }
        Disposable newTimer = null;
        if (program != null) {
            ChronoZonedDateTime endsAt = program.getEndsAt();
            // Only a program that is still running gets a timer; for one already over,
            // autoPlayTimer stays null.
            if (endsAt != null && this.dateProvider.now().isBefore(endsAt)) {
                // Reload the playlist a few seconds after the current session ends.
                long duration = endsAt.toEpochSecond() - this.dateProvider.now().toEpochSecond() + 3;
                Logger.info("Setting auto play for next session in " + duration + " seconds");
                Completable timer = Completable.timer(duration, TimeUnit.SECONDS);
                Intrinsics.checkNotNullExpressionValue(timer, "timer(duration, TimeUnit.SECONDS)");
                Function0<Unit> onComplete = () -> {
                    // The reload passes null, so after it the first remaining program is selected,
                    // not the one chosen before.
                    loadPlaylist(null);
                    return Unit.INSTANCE;
                };
                newTimer = trackDisposable(timer.subscribe(onComplete::invoke));
            }
        }
        this.autoPlayTimer = newTimer;
        // The empty flag is derived from the list, so an empty result shows an empty screen rather
        // than an error.
        postState(new PlaylistState(program, list, false, list.isEmpty(), null, 4, null), null);
    }

    /**
     * Keeps the current state and adds the message produced by the exception handler. Unlike a
     * bookmark error, the throwable is not passed on to postState.
     */
    private final void onPlaylistLoadError(Throwable error) {
        Logger.error(error, "Error loading playlist");

        String errorMessage = getExceptionHandler().messageFor(error);
        postState(PlaylistState.copy$default(getState(), null, null, false, false, errorMessage, 11, null), null);
    }

    /**
     * Rebuilds the program list in its original order and replaces every program whose id equals
     * the pair's first value with a copy carrying the pair's boolean as its bookmark flag. When no
     * id matches, an unchanged copy of the list is still posted.
     */
    private final void onProgramBookmarkChanged(Pair<String, Boolean> pair) {
        Iterable<Program> iterable = getState().getPrograms();
        ArrayList<Program> list = new ArrayList<Program>(CollectionsKt.collectionSizeOrDefault(iterable, 10));

        Iterator<Program> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Program program = iterator.next();
            if (Intrinsics.areEqual(program.getId(), pair.getFirst())) {
                program = Program.copy$default(program, null, null, null, null, null, pair.getSecond().booleanValue(), null, null, null, 0, 0, null, false, null, false, null, null, null, 262111, null);
            }
            list.add(program);
        }
        postState(PlaylistState.copy$default(getState(), null, list, false, false, null, 13, null), null);
    }

    private final void onProgramBookmarkError(Throwable error) {
        Logger.error(error, "Error bookmarking program");
        String errorMessage = getExceptionHandler().messageFor(error);
        // The throwable is passed to postState here, while the playlist load error passes null.
        postState(PlaylistState.copy$default(getState(), null, null, false, false, errorMessage, 15, null), error);
    }

    /**
     * Cancels the reload timer and the previous request so a stale response cannot overwrite the
     * new one. It then posts a loading state with an empty list and subscribes to the new request.
     */
    public final synchronized void loadPlaylist(String sessionId) {
        Disposable autoPlayTimer = this.autoPlayTimer;
        if (autoPlayTimer != null) {
            autoPlayTimer.dispose();
        }
        this.autoPlayTimer = null;
        if (this.playlistLoad != null) {
            this.playlistLoad.dispose();
        }
        postState(new PlaylistState(null, CollectionsKt.emptyList(), true, false, null, 24, null), null);
        Function1<Throwable, Unit> onError = throwable -> {
            onPlaylistLoadError(throwable);
            return Unit.INSTANCE;
        };
        EventRepository eventsRepository = getEventsRepository();
        String viewId = this.viewId;
        if (viewId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewId");
            throw null;
        }
        // Queries from twelve hours back so that long sessions which started earlier but are still
        // running are returned. The map step then drops the ones that have ended.
        ZonedDateTime from = this.dateProvider.now().minusHours(12L);
        Intrinsics.checkNotNullExpressionValue(from, "dateProvider.now().minusHours(12)");
        Single<List<Program>> programs = eventsRepository.getProgramPlaylist(viewId, from)
                .subscribeOn(getSchedulerProvider().getIoScheduler())
                .map(data -> toUpcomingPrograms(this, data));
        Intrinsics.checkNotNullExpressionValue(programs, "eventsRepository.getProgramPlaylist(viewId, dateProvider.now().minusHours(12))\n            .subscribeOn(schedulerProvider.ioScheduler)\n            .map { data ->\n                data.root.plannings.nodes\n                    .map {\n                        Program.from(it.fragments.programBasicInfo).copy(\n                            tags = null, infoItems = null,\n                            exhibitors = emptyList(), attendeesLimit = -1, attendeesCount = 0,\n                            description = null, aggregation = null\n                        )\n                    }\n                    .filter { it.endsAt.isAfter(dateProvider.now()) }\n            }");
        Function1<List<Program>, Unit> onSuccess = list -> {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            // sessionId is captured from this call, so the selection requested here applies only
            // to this load's result.
            showPlaylist(list, sessionId);
            return Unit.INSTANCE;
        };
        this.playlistLoad = trackDisposable(programs.subscribe(onSuccess::invoke, onError::invoke));
    }

    /**
     * Stores the view id that loadPlaylist needs and subscribes to repository bookmark changes for
     * the lifetime of the tracked disposables.
     */
    public final void initialize(String viewId) {
        Intrinsics.checkNotNullParameter(viewId, "viewId");

        this.viewId = viewId;
        Function1<Pair<String, Boolean>, Unit> onBookmarkChanged = pair -> {
            onProgramBookmarkChanged(pair);
            return Unit.INSTANCE;
        };
        trackDisposable(getEventsRepository().observeBookmarkedPrograms().subscribe(onBookmarkChanged::invoke));
    }

    /**
     * Runs the toggle on the IO scheduler. Each updated program it emits is turned into an id and
     * bookmark pair and applied to the current list, and errors are posted through
     * onProgramBookmarkError.
     */
    public final void toggleBookmark(Program program) {
        Intrinsics.checkNotNullParameter(program, "program");
        Function1<Throwable, Unit> onError = throwable -> {
            onProgramBookmarkError(throwable);
            return Unit.INSTANCE;
        };
        Observable<Program> bookmarkToggles = programBookmarkProgramUseCase.toggleBookmark(program)
                .subscribeOn(getSchedulerProvider().getIoScheduler());
        Intrinsics.checkNotNullExpressionValue(bookmarkToggles, "programBookmarkProgramUseCase.toggleBookmarkProgram(program)\n            .subscribeOn(schedulerProvider.ioScheduler)");
        Function1<Program, Unit> onNext = updated -> {
            onProgramBookmarkChanged(TuplesKt.to(updated.getId(), updated.isBookmarked()));
            return Unit.INSTANCE;
        };
        bookmarkToggles.subscribe(onNext::invoke, onError::invoke);
    }
}
