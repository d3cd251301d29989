/*
 * Loads the user's videos for one event page by page, keeps them as a list of distinct items and
 * posts each change as a new paging view state. Pages arrive through getNextPageObservable and
 * toProgramPage and are stored by submitItems; while a page loads, onNextPageStart appends footer
 * placeholders, which submitItems and onPageError remove again. Bookmark changes enter in two
 * ways: toggleBookmark sends the change to the use case, and subscribeToUpdates listens for
 * bookmark events from the events repository. Both paths end in onProgramUpdated, which swaps the
 * changed program into the current list. setEvent must be called first, because each page request
 * uses the stored event id.
 */
package net.pelvevik.androidcolocator.myvideos;

import com.dravono.apps.android.coreapi.PlanningsQuery;
import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo;
import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.core.ui.base.list.PagingViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.program.BookmarkProgramUseCase;
import net.pelvevik.androidcolocator.program.DistinctItem;
import net.pelvevik.androidcolocator.program.FooterItem;
import net.pelvevik.androidcolocator.program.Program;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import net.pelvevik.androidcolocator.ui.TimeFormatter;

/**
 * Presenter that manages the paginated list of the user's videos.
 */
public final class MyVideosPresenter extends PagingViewModel<DistinctItem, SimplePagingViewState<DistinctItem>> {
    /**
     * Performs the bookmark toggle for toggleBookmark; injected through the constructor.
     */
    private final BookmarkProgramUseCase bookmarkProgramUseCase;
    /**
     * Built once with an empty item list; getInitialState returns this same instance.
     */
    private final SimplePagingViewState<DistinctItem> listState;

    public MyVideosPresenter(BookmarkProgramUseCase bookmarkProgramUseCase) {
        Intrinsics.checkNotNullParameter(bookmarkProgramUseCase, "bookmarkProgramUseCase");
        this.bookmarkProgramUseCase = bookmarkProgramUseCase;
        this.listState = new SimplePagingViewState<DistinctItem>(CollectionsKt.emptyList(), false, null, 6, null);
    }

    /**
     * Calls super first so the base subscriptions start before the bookmark stream is added.
     */
    @Override
    public void subscribeToUpdates() {
        super.subscribeToUpdates();
        final class BookmarkedHandler extends FunctionReferenceImpl implements Function1 {
            BookmarkedHandler(MyVideosPresenter presenter) {
                super(1, presenter, MyVideosPresenter.class, "onProgramBookmarked", "onProgramBookmarked(Lkotlin/Pair;)V", 0);
            }

            @Override
            public Object invoke(Object result) {
                handleBookmark((Pair) result);
                return Unit.INSTANCE;
            }

            public final void handleBookmark(Pair<String, Boolean> result) {
                Intrinsics.checkNotNullParameter(result, "p0");
                MyVideosPresenter.forwardBookmarkResult((MyVideosPresenter) receiver, result);
            }
        }
        // Each bookmark event is a pair of program id and new bookmarked flag and goes to
        // onProgramBookmarked. Errors go to RxJavaPlugins through onUnhandledError and completion
        // does nothing. trackDisposable holds the subscription for the presenter's lifetime.
        this.trackDisposable(SubscribersKt.subscribeBy(this.getEventsRepository().observeBookmarkedPrograms(), MyVideosPresenter::onUnhandledError, () -> Unit.INSTANCE, new BookmarkedHandler(this)));
    }

    @Override
    public SimplePagingViewState<DistinctItem> getInitialState() {
        return this.listState;
    }

    public final void setEvent(String eventId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        this.setEventId(eventId);
    }

    /**
     * The use case runs on the IO scheduler. The program it emits replaces the old one through
     * onProgramUpdated, and an error goes to onProgramBookmarkError. The handler classes reach the
     * private methods through the static forward methods.
     */
    public final void toggleBookmark(Program program) {
        Intrinsics.checkNotNullParameter(program, "program");
        final class ProgramUpdateHandler extends FunctionReferenceImpl implements Function1 {
            ProgramUpdateHandler(MyVideosPresenter presenter) {
                super(1, presenter, MyVideosPresenter.class, "onProgramUpdated",
                        "onProgramUpdated(Lcom/dravono/apps/core/ui/adapter/program/Program;)V", 0);
            }

            @Override
            public Object invoke(Object updated) {
                handleUpdate((Program) updated);
                return Unit.INSTANCE;
            }

            public final void handleUpdate(Program program) {
                Intrinsics.checkNotNullParameter(program, "p0");
                MyVideosPresenter.forwardProgramUpdate((MyVideosPresenter) receiver, program);
            }
        }
        ProgramUpdateHandler updateHandler = new ProgramUpdateHandler(this);
        final class BookmarkErrorHandler extends FunctionReferenceImpl implements Function1 {
            BookmarkErrorHandler(MyVideosPresenter presenter) {
                super(1, presenter, MyVideosPresenter.class, "onProgramBookmarkError", "onProgramBookmarkError(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public Object invoke(Object error) {
                handleError((Throwable) error);
                return Unit.INSTANCE;
            }

            public final void handleError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "p0");
                MyVideosPresenter.forwardBookmarkError((MyVideosPresenter) receiver, error);
            }
        }
        BookmarkErrorHandler errorHandler = new BookmarkErrorHandler(this);
        Observable<Program> observable = this.bookmarkProgramUseCase.toggleBookmark(program).subscribeOn(this.getSchedulerProvider().getIoScheduler());
        Intrinsics.checkNotNullExpressionValue(observable, "bookmarkProgramUseCase.toggleBookmarkProgram(program)\n                .subscribeOn(schedulerProvider.ioScheduler)");
        this.trackDisposable(SubscribersKt.subscribeBy(observable, errorHandler, () -> Unit.INSTANCE, updateHandler));
    }

    /**
     * Keeps the current items and records the user-facing message from the exception handler, then
     * posts the state together with the throwable.
     */
    private final void onProgramBookmarkError(Throwable throwable) {
        Logger.error(throwable, "Error bookmarking program!");
        String message = this.getExceptionHandler().messageFor(throwable);
        this.postState(SimplePagingViewState.copy$default((SimplePagingViewState) this.getState(), null, false, message, 3, null), throwable);
    }

    /**
     * Looks for the first Program in the current state whose id equals the event's id and copies
     * it with the new bookmarked flag. Events for programs that are not on screen are dropped.
     */
    private final void onProgramBookmarked(Pair<String, Boolean> result) {
        String programId = result.getFirst();
        boolean bookMarked = result.getSecond().booleanValue();
        Iterator iterator = CollectionsKt.filterIsInstance(((SimplePagingViewState) this.getState()).getItems(), Program.class).iterator();

        Object found;
        // Linear search; found stays null when the iterator runs out without a match.
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!Intrinsics.areEqual(((Program) found).getId(), programId));

        Program program = (Program) found;
        if (program != null) {
            this.onProgramUpdated(Program.copy$default(program, null, null, null, null, null, bookMarked, null, null, null, 0, 0, null, false, null, false, null, null, null, 262111, null));
        }

    }

    /**
     * Builds a new list of the same size and order in which every Program with the same id as the
     * argument is replaced and every other item is kept, then posts it with loading set to false.
     */
    private final void onProgramUpdated(Program program) {
        List items = ((SimplePagingViewState) this.getState()).getItems();
        ArrayList destination = new ArrayList<>(items.size());
        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            DistinctItem distinctItem = (DistinctItem) item;
            boolean isMatch = distinctItem instanceof Program && Intrinsics.areEqual(((Program) distinctItem).getId(), program.getId());
            destination.add(isMatch ? program : item);
        }

        List updatedItems = CollectionsKt.toList(destination);
        BaseEventViewModel.postStateDefault(this, SimplePagingViewState.copy$default((SimplePagingViewState) this.getState(), updatedItems, false, null, 2, null), null, 2, null);
    }

    /**
     * Maps a query result to a page of programs. A missing core_plannings or node list gives an
     * empty page, and null nodes or nodes without a ProgramBasicInfo fragment are skipped.
     * Example: nodes [valid, null, valid] give two programs, and 2 is passed as the size.
     */
    private static final CursorPaginatedResponse toProgramPage(PlanningsQuery.Data data) {
        PlanningsQuery.Core_plannings corePlannings = data.getCore_plannings();
        List programs = null;
        if (corePlannings != null) {
            Iterable nodes = corePlannings.getNodes();
            if (nodes != null) {
                ArrayList mapped = new ArrayList<>();
                for (PlanningsQuery.Node node : (Iterable<PlanningsQuery.Node>) nodes) {
                    Program program;
                    PlanningsQuery.Node.Fragments fragments;
                    ProgramBasicInfo programBasicInfo;
                    if (node != null && (fragments = node.getFragments()) != null
                            && (programBasicInfo = fragments.getProgramBasicInfo()) != null) {
                        program = Program.Companion.fromBasicInfo$default(Program.companion, programBasicInfo, null, 2, null);
                    } else {
                        program = null;
                    }
                    if (program != null) {
                        mapped.add(program);
                    }
                }
                programs = mapped;
            }
        }

        List result = programs == null ? CollectionsKt.emptyList() : programs;
        return new CursorPaginatedResponse(false, false, null, null, result.size(), null, result);
    }

    /**
     * Each page is requested with the stored event id and the current page key, and the result is
     * mapped through toProgramPage.
     */
    @Override
    public Observable<CursorPaginatedResponse<DistinctItem>> getNextPageObservable() {
        Observable observable = this.getEventsRepository().getMyVideos(this.getEventId(), this.getPageKey()).map(data -> toProgramPage(data));
        Intrinsics.checkNotNullExpressionValue(observable, "eventsRepository.getMyVideos(requireEventId(), nextCursor)\n                    .map {\n                        val programs = it.core_plannings?.nodes?.mapNotNull {\n                            it?.fragments?.programBasicInfo?.run {\n                                Program.from(this)\n                            }\n                        } ?: emptyList()\n                        CursorPaginatedListResponse.just(programs)\n                    }");
        return observable;
    }

    /**
     * Footer placeholders are removed before the items are posted, so the placeholders added by
     * onNextPageStart disappear once real data arrives.
     */
    @Override
    protected void submitItems(List<? extends DistinctItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        ArrayList filtered = new ArrayList<>();
        Iterator<? extends DistinctItem> iterator = items.iterator();

        while (iterator.hasNext()) {
            DistinctItem item = iterator.next();
            if (!(item instanceof FooterItem)) {
                filtered.add(item);
            }
        }

        BaseEventViewModel.postStateDefault(this, new SimplePagingViewState<DistinctItem>(filtered, false, null, 6, null), null, 2, null);
    }

    /**
     * Adds footer placeholders so the adapter shows skeleton rows while the page loads.
     */
    @Override
    protected void onNextPageStart() {
        super.onNextPageStart();
        List currentItems = ((SimplePagingViewState) this.getState()).getItems();
        // The check on the last item stops a second load from stacking another set of
        // placeholders.
        if (!(CollectionsKt.lastOrNull(currentItems) instanceof FooterItem)) {
            // A refresh gets five placeholder rows; loading one more page gets one.
            int loadSize = this.isRefreshing() ? 5 : 1;
            currentItems = CollectionsKt.plus(currentItems, TimeFormatter.repeatValue(FooterItem.instance, loadSize));
        }

        BaseEventViewModel.postStateDefault(this, new SimplePagingViewState<DistinctItem>(currentItems, this.isRefreshing(), null, 4, null), null, 2, null);
    }

    /**
     * Logs the error, removes the footer placeholders and posts the remaining items with loading
     * off and the user-facing message.
     */
    @Override
    protected void onPageError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Logger.error(throwable, "Error fetching my videos!");
        String message = this.getExceptionHandler().messageFor(throwable);
        Iterable items = ((SimplePagingViewState) this.getState()).getItems();
        ArrayList filtered = new ArrayList<>();

        for (Object item : items) {
            if (!((DistinctItem) item instanceof FooterItem)) {
                filtered.add(item);
            }
        }

        BaseEventViewModel.postStateDefault(this, new SimplePagingViewState<DistinctItem>(filtered, false, message, 2, null), null, 2, null);
    }

    @Override
    public void onItemsInserted(int positionStart, int itemCount) {
    }

    /** What subscribeBy does with an error nobody handles. */
    private static Unit onUnhandledError(Throwable error) {
        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(new io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException(error));
        return Unit.INSTANCE;
    }

    /**
     * Static entry points that let the local handler classes call the presenter's private methods
     * on the presenter they were built with.
     */
    public static final void forwardBookmarkResult(MyVideosPresenter presenter, Pair<String, Boolean> result) {
        presenter.onProgramBookmarked(result);
    }

    public static final void forwardProgramUpdate(MyVideosPresenter presenter, Program program) {
        presenter.onProgramUpdated(program);
    }

    public static final void forwardBookmarkError(MyVideosPresenter presenter, Throwable throwable) {
        presenter.onProgramBookmarkError(throwable);
    }
}
