/*
 * Loads pages of one event's bookmarked exhibitors and lets the user toggle a bookmark in place.
 * The paging base asks getNextPageObservable for each page, using the event id stored by setEvent
 * and its current page key, and toPage turns each answer into ListItems plus page info.
 * toggleBookmark runs the use case on the IO scheduler; a success swaps the returned exhibitor
 * into the current items by id. Page and toggle failures both post the exception handler's
 * message, but only page failures pass the throwable to postState.
 */
package net.pelvevik.androidcolocator.we;

import com.dravono.apps.android.coreapi.BookmarkedExhibitorsQuery;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.auth.TaskExtensionsKt;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.exhibitor.ListItem;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import net.pelvevik.androidcolocator.paging.SimplePagingList;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkExhibitorUseCase;

/**
 * Paged list of the exhibitors the user bookmarked at one event (My visit, EXHIBITORS tab).
 * setEvent must be called before the first page is requested.
 */
public final class BookmarkedExhibitorsViewModel extends SimplePagingList<ListItem> {
    /**
     * Performs the bookmark toggle; its result is the exhibitor with its new bookmark state.
     */
    private final ToggleBookmarkExhibitorUseCase bookmarkExhibitorUseCase;

    public BookmarkedExhibitorsViewModel(ToggleBookmarkExhibitorUseCase bookmarkExhibitorUseCase) {
        super();
        Intrinsics.checkNotNullParameter(bookmarkExhibitorUseCase, "bookmarkExhibitorUseCase");
        this.bookmarkExhibitorUseCase = bookmarkExhibitorUseCase;
    }

    public final void setEvent(String eventId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        setEventId(eventId);
    }

    /** One page of bookmarked exhibitors; nodes the server left null are skipped. */
    private static CursorPaginatedResponse<ListItem> toPage(BookmarkedExhibitorsQuery.Data data) {
        BookmarkedExhibitorsQuery.Exhibitors exhibitors = data.getExhibitors();
        List<ListItem> items = new ArrayList<>();
        // A missing exhibitors object or node list gives an empty page rather than an error.
        if (exhibitors != null && exhibitors.getNodes() != null) {
            // Example: nodes [A, null, B] give a page of two items, A then B.
            for (BookmarkedExhibitorsQuery.Node node : exhibitors.getNodes()) {
                if (node != null) {
                    items.add(Exhibitor.Companion.from(node.getFragments().getBasicExhibitorInfo()));
                }
            }
        }
        BookmarkedExhibitorsQuery.PageInfo pageInfo = exhibitors == null ? null : exhibitors.getPageInfo();
        // With no exhibitors object, the page info passed on is null along with an empty item
        // list.
        return TaskExtensionsKt.toPageResult(pageInfo == null ? null : pageInfo.getFragments().getPageInfo(), items);
    }

    @Override
    public Observable<CursorPaginatedResponse<ListItem>> getNextPageObservable() {
        // The request uses the id stored by setEvent and the paging base's current page key.
        return getEventsRepository().getBookmarkedExhibitors(getEventId(), getPageKey()).map(BookmarkedExhibitorsViewModel::toPage);
    }

    @Override
    protected void onPageError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Logger.d(throwable, "Error fetching bookmarked exhibitors");
        String message = getExceptionHandler().messageFor(throwable);
        // The throwable is passed along with the posted state here, unlike onBookmarkError.
        postState(SimplePagingViewState.copy$default(getState(), null, false, message, 3, null), throwable);
    }

    @Override
    public void onItemsInserted(int position, int itemCount) {
    }

    /**
     * Toggles the exhibitor's bookmark on the IO scheduler. The exhibitor stays in the list with its
     * new bookmark state (so it can be bookmarked again); an error keeps the items and shows a message.
     */
    public final void toggleBookmark(Exhibitor exhibitor) {
        Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
        trackDisposable(this.bookmarkExhibitorUseCase.toggleExhibitorBookmark(exhibitor)
                .subscribeOn(getSchedulerProvider().getIoScheduler())
                .subscribe(this::onExhibitorUpdated, this::onBookmarkError));
    }

    private void onExhibitorUpdated(Exhibitor exhibitor) {
        List<ListItem> updated = new ArrayList<>();
        for (ListItem item : getState().getItems()) {
            // Matching is by id only, and non-exhibitor items pass through unchanged; for example,
            // items [E1, E2, E3] and an updated E2 give [E1, E2 updated, E3].
            boolean same = item instanceof Exhibitor && Intrinsics.areEqual(((Exhibitor) item).getId(), exhibitor.getId());
            updated.add(same ? exhibitor : item);
        }
        // Posts the rebuilt list as the new items.
        postState(SimplePagingViewState.copy$default(getState(), updated, false, null, 2, null), null);
    }

    private void onBookmarkError(Throwable throwable) {
        Logger.d(throwable, "Error bookmarking exhibitor");
        String message = getExceptionHandler().messageFor(throwable);
        // Same message lookup as a page error, but postState gets null instead of the throwable.
        postState(SimplePagingViewState.copy$default(getState(), null, false, message, 3, null), null);
    }
}
