/*
 * Loads, page by page, the products the user bookmarked at one event and keeps them in a paging
 * state held by the base list class. getNextPageObservable asks the events repository for the page
 * at the current key and maps the response to ListItems together with the page info. Page errors
 * post a message and keep the items. toggleBookmark runs the use case on the IO scheduler and
 * swaps the returned product into the list by id.
 */
package net.pelvevik.androidcolocator.df;

import com.dravono.apps.android.coreapi.BookmarkedProductsQuery;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.auth.TaskExtensionsKt;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import net.pelvevik.androidcolocator.paging.SimplePagingList;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.products2.ListItem;
import net.pelvevik.androidcolocator.products2.Product;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkUseCase;

/**
 * Paged list of the products the user bookmarked at one event (My visit, PRODUCTS tab).
 * setEvent must be called before the first page is requested.
 */
public final class MyProductsViewModel extends SimplePagingList<ListItem> {
    private final ToggleBookmarkUseCase toggleBookmarkUseCase;

    public MyProductsViewModel(ToggleBookmarkUseCase toggleBookmarkUseCase) {
        super();
        Intrinsics.checkNotNullParameter(toggleBookmarkUseCase, "toggleBookmarkUseCase");
        this.toggleBookmarkUseCase = toggleBookmarkUseCase;
    }

    public final void setEvent(String eventId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        setEventId(eventId);
    }

    private static CursorPaginatedResponse<ListItem> toPage(BookmarkedProductsQuery.Data data) {
        BookmarkedProductsQuery.Bookmarks bookmarks = data.getProducts().getBookmarks();
        // Presized to the node count; each node becomes exactly one ListItem, in the order the
        // response gives them.
        List<ListItem> items = new ArrayList<>(bookmarks.getNodes().size());
        for (BookmarkedProductsQuery.Node node : bookmarks.getNodes()) {
            items.add(Product.factory.fromBasicInfo(node.getFragments().getProductBasicInfo()));
        }
        return TaskExtensionsKt.toBisPageResult(bookmarks.getPageInfo().getFragments().getPageInfoBis(), items, bookmarks.getTotalCount());
    }

    @Override
    public Observable<CursorPaginatedResponse<ListItem>> getNextPageObservable() {
        // Uses the event id stored by setEvent and the page key the base class currently holds.
        return getEventsRepository().getBookmarkedProducts(getEventId(), getPageKey()).map(MyProductsViewModel::toPage);
    }

    @Override
    protected void onPageError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Logger.d(throwable, "Error fetching bookmarked products");
        String message = getExceptionHandler().messageFor(throwable);
        // Mask 3 keeps the state's first two fields at their current values, so only the third
        // becomes the message; the null and false passed for those two are ignored, and the
        // throwable goes along to postState.
        postState(SimplePagingViewState.copy$default(getState(), null, false, message, 3, null), throwable);
    }

    @Override
    public void onItemsInserted(int position, int itemCount) {
    }

    /**
     * Toggles the product's bookmark on the IO scheduler; the product stays in the list with its new
     * state. An error keeps the items and shows a message.
     */
    public final void toggleBookmark(Product product) {
        Intrinsics.checkNotNullParameter(product, "product");
        trackDisposable(this.toggleBookmarkUseCase.toggleBookmark(product)
                .subscribeOn(getSchedulerProvider().getIoScheduler())
                .subscribe(this::onProductUpdated, this::onBookmarkError));
    }

    private void onProductUpdated(Product product) {
        List<ListItem> updated = new ArrayList<>();
        for (ListItem item : getState().getItems()) {
            // Matches by id rather than identity, so every Product with that id is replaced and
            // items of other types pass through unchanged; for items [A id 1, B id 2] and an
            // updated B, the result is [A, new B].
            boolean same = item instanceof Product && Intrinsics.areEqual(((Product) item).getId(), product.getId());
            updated.add(same ? product : item);
        }
        // Mask 2 keeps only the second field as it is, so the items become the rebuilt list and
        // the message is cleared to null.
        postState(SimplePagingViewState.copy$default(getState(), updated, false, null, 2, null), null);
    }

    private void onBookmarkError(Throwable throwable) {
        Logger.d(throwable, "Error bookmarking product");
        String message = getExceptionHandler().messageFor(throwable);
        // The same state update as onPageError, except that postState receives null instead of the
        // throwable.
        postState(SimplePagingViewState.copy$default(getState(), null, false, message, 3, null), null);
    }
}
