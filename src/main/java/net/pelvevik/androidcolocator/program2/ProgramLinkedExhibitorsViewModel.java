/*
 * Pages in the exhibitors linked to one program and lets the user toggle an exhibitor's bookmark.
 * setProgramId must be called before the base class asks for a page, because getNextPageObservable
 * reads the program id and throws when it is unset. The repository's exhibitor list becomes a
 * single page of Exhibitor items. A bookmark toggle runs on the IO scheduler; its result replaces
 * the matching items in the current state, and a failure posts a message instead. Both error paths
 * log the throwable and turn it into a message through the exception handler.
 */
package net.pelvevik.androidcolocator.program2;

import com.dravono.apps.android.coreapi.fragment.BasicExhibitorInfo;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.exhibitor.ListItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import net.pelvevik.androidcolocator.paging.SimplePagingList;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import io.reactivex.rxjava3.core.Observable;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkExhibitorUseCase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProgramLinkedExhibitorsViewModel extends SimplePagingList<ListItem> {
    private final ToggleBookmarkExhibitorUseCase bookmarkExhibitorUseCase;
    /**
     * Stays null until setProgramId or a direct assignment sets it; getProgramId reports null as
     * an uninitialized property.
     */
    public String programId;
    /**
     * Starts false, and shouldThrottleState returns its value.
     */
    private boolean paginationEnabled;

    public ProgramLinkedExhibitorsViewModel(ToggleBookmarkExhibitorUseCase bookmarkExhibitorUseCase) {
        super();
        Intrinsics.checkNotNullParameter(bookmarkExhibitorUseCase, "bookmarkExhibitorUseCase");
        this.bookmarkExhibitorUseCase = bookmarkExhibitorUseCase;
    }

    // Entry points used by the function references created in toggleBookmark.
    public static final void access$onBookmarkError(ProgramLinkedExhibitorsViewModel viewModel, Throwable throwable) {
        viewModel.onBookmarkError(throwable);
    }

    public static final void access$updateExhibitor(ProgramLinkedExhibitorsViewModel viewModel, Exhibitor exhibitor) {
        viewModel.updateExhibitor(exhibitor);
    }

    /**
     * Converts each BasicExhibitorInfo with Exhibitor.Companion.from, keeping the order, and
     * returns the whole list as one response. The response's count is the list size, so an empty
     * list yields an empty response with count 0. The two flags are false and the remaining fields
     * are null.
     */
    private static final CursorPaginatedResponse<ListItem> toExhibitorPage(List<BasicExhibitorInfo> list) {
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // collectionSizeOrDefault returns the list's size here, so the array is sized exactly. The
        // default of 10 would apply only to an iterable that is not a collection.
        List<ListItem> exhibitors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (BasicExhibitorInfo info : list) {
            exhibitors.add(Exhibitor.Companion.from(info));
        }
        return new CursorPaginatedResponse<>(false, false, null, null, exhibitors.size(), null, exhibitors);
    }

    private final void onBookmarkError(Throwable throwable) {
        Logger.d(throwable, "Error bookmarking exhibitor");
        String message = getExceptionHandler().messageFor(throwable);
        // Under Kotlin's copy$default convention, mask 3 sets bits 0 and 1. The state's first two
        // properties are therefore kept and only the third becomes message, and the null and false
        // passed for them are ignored. Unlike onPageError, no throwable is passed on.
        postState(SimplePagingViewState.copy$default(getState(), null, false, message, 3, null), null);
    }

    private final void updateExhibitor(Exhibitor exhibitor) {
        // Rebuilds the item list in the same order, swapping in the new exhibitor for every
        // Exhibitor whose id equals its id. All other items, including non-exhibitors, are kept.
        // If nothing matches, an equal copy of the list is still posted.
        List items = getState().getItems();
        ArrayList updated = new ArrayList<>(items.size());
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            ListItem item = (ListItem) iterator.next();
            if ((item instanceof Exhibitor) && Intrinsics.areEqual(((Exhibitor) item).getId(), exhibitor.getId())) {
                item = exhibitor;
            }
            updated.add(item);
        }
        // Mask 2 keeps only the second property. The first becomes the updated list and the third
        // is set to null, which clears any earlier error message.
        postState(SimplePagingViewState.copy$default(getState(), updated, false, null, 2, null), null);
    }

    @Override
    public Observable<CursorPaginatedResponse<ListItem>> getNextPageObservable() {
        // The program id is read when the observable is built, so it must already be set. Each
        // emitted list maps to one full page through toExhibitorPage.
        Observable map = getEventsRepository().getProgramExhibitors(getProgramId()).map(list -> toExhibitorPage(list));
        Intrinsics.checkNotNullExpressionValue(map, "eventsRepository\n            .getProgramLinkedExhibitors(programId)\n            .map {\n                val exhibitors = it.map { Exhibitor.from(it) as Item }\n                CursorPaginatedListResponse.just(exhibitors)\n            }");
        return map;
    }

    @Override
    protected void onPageError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Logger.d(throwable, "Error fetching linked exhibitors");
        String message = getExceptionHandler().messageFor(throwable);
        // Same copy as in onBookmarkError, but the throwable is also handed to postState.
        postState(SimplePagingViewState.copy$default(getState(), null, false, message, 3, null), throwable);
    }

    @Override
    public void onItemsInserted(int position, int itemCount) {
    }

    /**
     * Throws UninitializedPropertyAccessException naming programId when it has not been set.
     */
    public final String getProgramId() {
        String programId = this.programId;
        if (programId != null) {
            return programId;
        }
        Intrinsics.throwUninitializedPropertyAccessException("programId");
        throw null;
    }

    public final void setProgramId(String programId) {
        Intrinsics.checkNotNullParameter(programId, "<set-?>");
        this.programId = programId;
    }

    public final void toggleBookmark(Exhibitor exhibitor) {
        Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
        // Wraps updateExhibitor as a Kotlin Function1 bound to this view model. invoke casts its
        // argument to Exhibitor and calls through the static access method.
        final class UpdateExhibitorReference extends FunctionReference implements Function1 {
            UpdateExhibitorReference(ProgramLinkedExhibitorsViewModel viewModel) {
                super(1, viewModel, ProgramLinkedExhibitorsViewModel.class, "updateExhibitor",
                        "updateExhibitor(Lcom/dravono/apps/core/ui/adapter/exhibitor/Exhibitor;)V", 0);
            }

            @Override
            public Object invoke(Object value) {
                update((Exhibitor) value);
                return Unit.INSTANCE;
            }

            public final void update(Exhibitor exhibitor) {
                Intrinsics.checkNotNullParameter(exhibitor, "p0");
                ProgramLinkedExhibitorsViewModel.access$updateExhibitor((ProgramLinkedExhibitorsViewModel) receiver, exhibitor);
            }
        }
        UpdateExhibitorReference exhibitorUpdateCallback = new UpdateExhibitorReference(this);
        // Wraps onBookmarkError the same way, taking a Throwable.
        final class BookmarkErrorReference extends FunctionReference implements Function1 {
            BookmarkErrorReference(ProgramLinkedExhibitorsViewModel viewModel) {
                super(1, viewModel, ProgramLinkedExhibitorsViewModel.class, "onBookmarkError", "onBookmarkError(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public Object invoke(Object value) {
                handle((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void handle(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "p0");
                ProgramLinkedExhibitorsViewModel.access$onBookmarkError((ProgramLinkedExhibitorsViewModel) receiver, error);
            }
        }
        BookmarkErrorReference bookmarkErrorCallback = new BookmarkErrorReference(this);
        // Only subscribeOn is applied. The callbacks therefore run on whatever thread the use case
        // emits on, and postState is called from that thread.
        Observable<Exhibitor> bookmarkObservable = this.bookmarkExhibitorUseCase.toggleExhibitorBookmark(exhibitor).subscribeOn(getSchedulerProvider().getIoScheduler());
        Intrinsics.checkNotNullExpressionValue(bookmarkObservable, "bookmarkExhibitorUseCase.toggleExhibitorBookmark(exhibitor)\n                .subscribeOn(schedulerProvider.ioScheduler)");
        // Each emitted exhibitor goes to updateExhibitor and any error goes to onBookmarkError.
        // The resulting Disposable is passed to trackDisposable.
        trackDisposable(bookmarkObservable.subscribe(exhibitorUpdateCallback::invoke, bookmarkErrorCallback::invoke));
    }

    @Override
    protected boolean shouldThrottleState() {
        return this.paginationEnabled;
    }
}
