/*
 * Loads one exhibitor's products page by page for SimplePagingList and keeps the list state the
 * screen observes. initExhibitorProducts must run first to set the exhibitor, categories and
 * event. getNextPageObservable then queries the events repository with the current page key, and
 * toPage turns each response into products while replacing the stored sub-categories. mergeItems
 * rebuilds the whole list from those. onNextPageStart and onPageError add and remove loading
 * placeholders around each request. toggleFavorite sends a bookmark change through
 * ToggleBookmarkUseCase and swaps the returned product into the state.
 */
package net.pelvevik.androidcolocator.exhibitorproducts;

import android.content.res.Resources;

import com.apollographql.apollo.api.Input;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.coreapi.ExhibitorProductsWithCategoryQuery;
import com.dravono.apps.android.coreapi.type.Core_ProductsFilterInput;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.kotlin.SubscribersKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.auth.TaskExtensionsKt;
import net.pelvevik.androidcolocator.catalog.ProductCategory;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import net.pelvevik.androidcolocator.paging.SimplePagingList;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.products2.CategoryList;
import net.pelvevik.androidcolocator.products2.Header;
import net.pelvevik.androidcolocator.products2.ListItem;
import net.pelvevik.androidcolocator.products2.LoadingItem;
import net.pelvevik.androidcolocator.products2.Product;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkUseCase;

/**
 * Products of one exhibitor in one category, page by page. The sub-categories of that category
 * head the list, followed by an "all" header and the products.
 */
public final class ExhibitorProductsViewModel extends SimplePagingList<ListItem> {
    /**
     * Number of products requested per page.
     */
    private static final int PAGE_SIZE = 20;

    private final ToggleBookmarkUseCase toggleBookmarkUseCase;
    private final String allLabel;
    /**
     * Empty, not refreshing, no error: the state before any page arrives.
     */
    private final SimplePagingViewState<ListItem> initialState =
            new SimplePagingViewState<>(CollectionsKt.emptyList(), false, null);

    private String exhibitorId;
    private String rootCategoryId;
    private String categoryId;
    /**
     * Replaced by toPage on every response, and read by mergeItems to head the list.
     */
    private List<ProductCategory> subcategories = CollectionsKt.emptyList();

    public ExhibitorProductsViewModel(Resources resources, ToggleBookmarkUseCase toggleBookmarkUseCase) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(toggleBookmarkUseCase, "toggleBookmarkUseCase");
        this.toggleBookmarkUseCase = toggleBookmarkUseCase;
        // Text of the header placed between the sub-categories and the products.
        this.allLabel = resources.getString(R.string.common_all);
    }

    /** Only the first call counts, like the other exhibitor lists. */
    public final void initExhibitorProducts(String exhibitorId, String rootCategoryId, String categoryId, String eventId) {
        Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        // A later call with other ids is ignored too, so the exhibitor cannot be switched on this
        // instance.
        if (this.exhibitorId != null) {
            return;
        }
        this.exhibitorId = exhibitorId;
        this.rootCategoryId = rootCategoryId;
        this.categoryId = categoryId;
        setEventId(eventId);
    }

    @Override
    public SimplePagingViewState<ListItem> getInitialState() {
        return initialState;
    }

    /**
     * Products are filtered by the selected category; the sub-categories come from the category
     * itself, or from the root category when none is selected.
     */
    @Override
    public Observable<CursorPaginatedResponse<ListItem>> getNextPageObservable() {
        String exhibitor = this.exhibitorId;
        if (exhibitor == null) {
            // Paging before initExhibitorProducts throws the Kotlin uninitialized-property
            // exception, so the throw below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("exhibitorId");
            throw null;
        }
        // Example: with categoryId "c2", the query carries one filter on c2 and asks for c2's
        // children. With categoryId null and rootCategoryId "r1", it has no filter and asks for
        // r1's children. If both are null, an empty parent id is sent.
        List<Core_ProductsFilterInput> filters = categoryId == null
                ? CollectionsKt.emptyList()
                : CollectionsKt.listOf(new Core_ProductsFilterInput(Input.absent(), Input.fromNullable(categoryId)));
        String parentId = categoryId != null ? categoryId : rootCategoryId;
        return getEventsRepository()
                .getExhibitorProducts(exhibitor, getPageKey(), filters, PAGE_SIZE, parentId == null ? "" : parentId, getEventId())
                .map(this::toPage);
    }

    private CursorPaginatedResponse<ListItem> toPage(ExhibitorProductsWithCategoryQuery.Data data) {
        // mergeItems reads this field rather than the page, so each response's categories replace
        // the earlier ones.
        subcategories = toCategories(data.getCategories());
        ExhibitorProductsWithCategoryQuery.Products products = data.getProducts();
        List<ListItem> items = new ArrayList<>(products.getNodes().size());
        for (ExhibitorProductsWithCategoryQuery.Node node : products.getNodes()) {
            items.add(Product.factory.fromBasicInfo(node.getFragments().getProductBasicInfo()));
        }
        // Wraps the products with the response's page info and total count.
        return TaskExtensionsKt.toBisPageResult(products.getPageInfo().getFragments().getPageInfoBis(), items,
                products.getTotalCount());
    }

    private static List<ProductCategory> toCategories(ExhibitorProductsWithCategoryQuery.Categories categories) {
        List<ProductCategory> result = new ArrayList<>();
        // Missing categories give an empty list, which drops the category block and the "all"
        // header from the merged list.
        if (categories == null) {
            return result;
        }
        // The response holds either a normal or a root category, each with its own sub-category
        // type, and only one branch runs.
        if (categories.getAsCore_ProductCategory() != null) {
            for (ExhibitorProductsWithCategoryQuery.Subcategory child : categories.getAsCore_ProductCategory().getSubcategories()) {
                result.add(toCategory(child.getFragments().getProductCategory()));
            }
        } else if (categories.getAsCore_RootProductCategory() != null) {
            for (ExhibitorProductsWithCategoryQuery.Subcategory1 child : categories.getAsCore_RootProductCategory().getSubcategories()) {
                result.add(toCategory(child.getFragments().getProductCategory()));
            }
        }
        return result;
    }

    private static ProductCategory toCategory(com.dravono.apps.android.coreapi.fragment.ProductCategory category) {
        String color = category.getColor();
        // A missing color becomes 0, and 0 is also the fallback passed for a string that fails to
        // parse.
        return new ProductCategory(category.getId(), category.getName(),
                color == null ? 0 : ViewExtensionsKt.parseColorOrDefault(color, 0), category.getImageUrl());
    }

    /**
     * The sub-categories and the header are rebuilt on every page; the products keep their order
     * and a product listed twice keeps its first place.
     */
    @Override
    protected List<ListItem> mergeItems(List<? extends ListItem> current, List<? extends ListItem> newItems) {
        Map<String, Product> products = new LinkedHashMap<>();
        // Example: current [CategoryList, Header, P1, P2, Loading] plus new [P2, P3] gives P1, P2,
        // P3. Only Products are collected, so the old category block, header and placeholder are
        // dropped.
        for (ListItem item : CollectionsKt.plus(current, newItems)) {
            if (item instanceof Product && !products.containsKey(((Product) item).getId())) {
                products.put(((Product) item).getId(), (Product) item);
            }
        }
        List<ListItem> merged = new ArrayList<>();
        // Without sub-categories the "all" header is left out too, and the list holds products
        // only.
        if (!subcategories.isEmpty()) {
            merged.add(new CategoryList(subcategories));
            merged.add(new Header(allLabel));
        }
        merged.addAll(products.values());
        return merged;
    }

    @Override
    protected void onNextPageStart() {
        super.onNextPageStart();
        List<ListItem> items = getState().getItems();
        // Placeholders are added once: seven on a refresh, one below a further page.
        if (!(CollectionsKt.lastOrNull(items) instanceof LoadingItem)) {
            items = CollectionsKt.plus(items, Collections.nCopies(isRefreshing() ? 7 : 1, LoadingItem.instance));
        }
        // Posts the items with their placeholders, the refreshing flag and no error.
        BaseEventViewModel.postStateDefault(this, new SimplePagingViewState<>(items, isRefreshing(), null), null, 2, null);
    }

    @Override
    protected void onPageError(Throwable throwable) {
        Logger.error(throwable, "Error fetching exhibitor products");
        List<ListItem> items = new ArrayList<>();
        // Keeps everything except placeholders and attaches the error message.
        for (ListItem item : getState().getItems()) {
            if (!(item instanceof LoadingItem)) {
                items.add(item);
            }
        }
        BaseEventViewModel.postStateDefault(this,
                new SimplePagingViewState<>(items, false, getExceptionHandler().messageFor(throwable)), null, 2, null);
    }

    @Override
    public void onItemsInserted(int index, int count) {
    }

    /** The returned product replaces every copy of it in the list. */
    public final void toggleFavorite(Product product) {
        Intrinsics.checkNotNullParameter(product, "product");
        // The toggle runs on the IO scheduler, and its subscription is registered with
        // trackDisposable.
        trackDisposable(SubscribersKt.subscribeBy(
                toggleBookmarkUseCase.toggleBookmark(product).subscribeOn(getSchedulerProvider().getIoScheduler()),
                error -> {
                    Logger.error(error, "Error bookmarking product");
                    // Mask 3 keeps the current items and refreshing flag and replaces only the
                    // error message.
                    postState(SimplePagingViewState.copy$default(getState(), null, false,
                            getExceptionHandler().messageFor(error), 3, null), error);
                    return Unit.INSTANCE;
                },
                () -> Unit.INSTANCE,
                updated -> {
                    updateProduct(updated);
                    return Unit.INSTANCE;
                }));
    }

    private void updateProduct(Product product) {
        List<ListItem> items = new ArrayList<>();
        for (ListItem item : getState().getItems()) {
            // Matched by id, so the updated product replaces the listed one even though its fields
            // differ.
            boolean same = item instanceof Product && Intrinsics.areEqual(((Product) item).getId(), product.getId());
            items.add(same ? product : item);
        }
        // Mask 6 keeps the current refreshing flag and error and replaces only the items.
        BaseEventViewModel.postStateDefault(this, SimplePagingViewState.copy$default(getState(), items, false, null, 6, null), null, 2, null);
    }
}
