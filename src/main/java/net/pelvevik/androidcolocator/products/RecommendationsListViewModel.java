/*
 * Loads a cursor-paged list of recommended products for one view and category, and keeps the shown
 * state up to date. setArguments must run before the first page load, because
 * getNextPageObservable sends the stored viewId and categoryId with every request. While a page
 * loads, onNextPageStart appends LoadingItem placeholders; mergeItems keeps only Product entries,
 * so placeholders do not survive a merge. Bookmark changes arrive from the repository's bookmark
 * stream and from toggleBookmark results, and both end in updateProduct, which posts a new state
 * with the matching product swapped in.
 */
package net.pelvevik.androidcolocator.products;

import com.dravono.apps.android.coreapi.fragment.PageInfoBis;
import com.dravono.apps.android.coreapi.type.Core_EventProductCategoryFilterInput;
import com.dravono.apps.android.coreapi.type.Core_EventProductsQueryFilterInput;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.apollographql.apollo.api.Input;
import net.pelvevik.androidcolocator.auth.TaskExtensionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import net.pelvevik.androidcolocator.paging.SimplePagingList;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import io.reactivex.rxjava3.core.Observable;
import net.pelvevik.androidcolocator.products2.LoadingItem;
import net.pelvevik.androidcolocator.products2.Product;
import net.pelvevik.androidcolocator.products2.ListItem;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import java.util.Collections;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkUseCase;

public final class RecommendationsListViewModel extends SimplePagingList<ListItem> {
    /**
     * Performs the bookmark toggle for toggleBookmark; supplied through the constructor.
     */
    private final ToggleBookmarkUseCase bookmarkProductUseCase;
    /**
     * Set only by setArguments and read on every page request.
     */
    private String viewId;
    private String categoryId;

    public RecommendationsListViewModel(ToggleBookmarkUseCase bookmarkProductUseCase) {
        super();
        this.bookmarkProductUseCase = bookmarkProductUseCase;
    }

    /**
     * Lets the superclass merge current and new items, then filters the result down to Product
     * instances, keeping the superclass's order but dropping every non-Product item, such as a
     * LoadingItem.
     */
    @Override
    protected List<ListItem> mergeItems(List<? extends ListItem> current,
                                                List<? extends ListItem> newItems) {
        // Only products are shown, so drop any other list items
        return (List) CollectionsKt.filterIsInstance(super.mergeItems(current, newItems), Product.class);
    }

    /**
     * Load next page of content
     */
    @Override
    public Observable<CursorPaginatedResponse<ListItem>> getNextPageObservable() {
        // Input.fromNullable sends a null categoryId as an explicit null field rather than leaving
        // the field out.
        Core_EventProductCategoryFilterInput categoryFilter =
                new Core_EventProductCategoryFilterInput(Input.fromNullable(categoryId),
                        Input.fromNullable(true));

        // Only the category filter is set; the other two fields stay absent, so Apollo leaves them
        // out of the query variables.
        Core_EventProductsQueryFilterInput filter = new Core_EventProductsQueryFilterInput(
                Input.absent(), Input.fromNullable(categoryFilter), Input.absent());

        // The cursor from getPageKey selects the page. The mapping turns each recommended node
        // into a Product and pairs the items with the page info and total count for the paging
        // base class.
        return getEventsRepository().getProductRecommendations(viewId, getPageKey(), filter)
                .map(data -> {
                    int totalCount = data.getList().getEventProducts().getRecommended().getTotalCount();
                    List<ListItem> items = data.getList().getEventProducts().getRecommended().getNodes().stream()
                            .map(item -> (ListItem) Product.factory.fromBasicInfo(item.getFragments().getProductBasicInfo()))
                            .collect(Collectors.toList());

                    PageInfoBis pageInfo =
                            data.getList().getEventProducts().getRecommended().getPageInfo().getFragments().getPageInfoBis();

                    return TaskExtensionsKt.toBisPageResult(pageInfo, items, totalCount);
                });
    }

    /**
     * Record the beginning of nextPage load
     * <p>
     * Unless the list already ends with a LoadingItem, appends LoadingItems to it:
     * seven while refreshing, otherwise one
     */
    @Override
    protected void onNextPageStart() {
        // The superclass runs first; the placeholders are then built from the state as it stands
        // after that call.
        super.onNextPageStart();

        List<ListItem> items = getState().getItems();
        ListItem lastItem = CollectionsKt.lastOrNull(items);
        // Checking the last item stops repeated starts from stacking placeholders. With [P1, P2]
        // and no refresh, the list becomes [P1, P2, Loading]; a second start sees Loading last and
        // posts the list unchanged.
        if (!(lastItem instanceof LoadingItem)) {
            int nPlaceholders = isRefreshing() ? 7 : 1;
            items = CollectionsKt.plus(items,
                    Collections.nCopies(nPlaceholders, LoadingItem.instance));
        }
        BaseEventViewModel.postStateDefault(this,
                new SimplePagingViewState<>(items, isRefreshing(), null, 4, null), null, 2, null);
    }

    /**
     * Handle error returned when loading page of content
     */
    @Override
    protected void onPageError(Throwable throwable) {
        // Logs the failure, then posts a copy of the current state carrying the message the
        // exception handler gives for this throwable.
        Logger.error(throwable, "Error fetching recommended products");
        BaseEventViewModel.postStateDefault(this, SimplePagingViewState.copy$default(getState(), null, false,
                getExceptionHandler().messageFor(throwable), 3, null), null, 2, null);
    }

    /**
     * Handler for ListItems added to list
     * <p>
     * No Action required
     */
    @Override
    public void onItemsInserted(int index, int count) {
        // Nothing to do on item added
    }

    /**
     * Subscribe to Product bookmark state changes
     */
    @Override
    public void subscribeToUpdates() {
        super.subscribeToUpdates();

        // Stream errors go to onUnhandledError and completion is ignored. Each change, a product
        // id paired with its bookmarked flag, is applied to the list. The subscription is
        // registered with trackDisposable.
        trackDisposable(SubscribersKt.subscribeBy(getEventsRepository().observeBookmarkedProducts(), RecommendationsListViewModel::onUnhandledError, () -> Unit.INSTANCE,
                change -> {
                    onProductBookmarkChange(change);
                    return Unit.INSTANCE;
                }));
    }

    /**
     * Handle bookmark change events by updating current list of ListItems
     */
    private void onProductBookmarkChange(final Pair<String, Boolean> change) {
        String id = change.getFirst();
        boolean isBookmarked = change.getSecond();
        // Only the first Product with an equal id serves as the source; when no loaded product has
        // that id, the change is ignored.
        Product currentProduct = CollectionsKt.firstOrNull(CollectionsKt.filterIsInstance(
                getState().getItems(), Product.class), p -> Intrinsics.areEqual(p.getId(), id));
        if (currentProduct != null) {
            // Copies the product, taking only the bookmarked flag from the change; the result goes
            // to updateProduct only when it is not null.
            Product updatedProduct =
                    Product.copyWithDefaults(currentProduct, null, null, null, null, isBookmarked, null, null, 111, null);
            if (updatedProduct != null) {
                updateProduct(updatedProduct);
            }
        }
    }

    /**
     * Toggle the bookmark of the given product
     */
    public final void toggleBookmark(final Product product) {
        // The toggle runs on the IO scheduler. A failure goes to onError, which logs it and shows
        // a message, and the product the use case emits replaces its entry.
        trackDisposable(SubscribersKt.subscribeBy(
                bookmarkProductUseCase.toggleBookmark(product)
                        .subscribeOn(getSchedulerProvider().getIoScheduler()),
                error -> {
                    onError(error);
                    return Unit.INSTANCE;
                },
                () -> Unit.INSTANCE,
                updated -> {
                    updateProduct(updated);
                    return Unit.INSTANCE;
                }));
    }

    /**
     * Replace existing ListItem with updated contents
     */
    private void updateProduct(Product product) {
        // Builds a fresh list rather than editing the state's list. Each Product with the given id
        // is replaced, and all other items, LoadingItems included, keep their place: [A, B,
        // Loading] with an updated B becomes [A, B', Loading].
        List<ListItem> mutableList = new ArrayList<>();

        for (ListItem p : getState().getItems()) {
            if ((p instanceof Product) && Intrinsics.areEqual(((Product) p).getId(), product.getId())) {
                mutableList.add(product);
            } else {
                mutableList.add(p);
            }
        }

        SimplePagingViewState newState = new SimplePagingViewState(mutableList, false, null, 6, null);

        BaseEventViewModel.postStateDefault(this, newState, null, 2, null);
    }

    /**
     * Error handler
     * <p>
     * Show error message in UI and log
     */
    private void onError(final Throwable throwable) {
        Logger.error(throwable, "Error fetching recommended products");

        // Unlike onPageError, this hands the throwable itself to postState along with the message.
        postState(SimplePagingViewState.copy$default(getState(), null, false,
                getExceptionHandler().messageFor(throwable), 3, null), throwable);
    }

    /** What subscribeBy does with an error nobody handles. */
    private static Unit onUnhandledError(Throwable error) {
        // Wraps the error in OnErrorNotImplementedException and passes it to RxJava's global error
        // hook.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(new io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException(error));
        return Unit.INSTANCE;
    }

    /**
     * Set the view and category the recommendations are loaded for
     */
    public final void setArguments(String viewId, String categoryId) {
        // No checks are made here; a null value passes straight into the next page request.
        this.viewId = viewId;
        this.categoryId = categoryId;
    }
}
