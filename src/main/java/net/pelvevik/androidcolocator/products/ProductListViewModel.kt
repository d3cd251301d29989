/*
 * Drives a paginated, filterable product list for one event view. It fetches pages through the
 * events repository and assembles each list from subcategories, a recommendations strip, a header
 * and the products, then posts new view states. initialize must run first, because it sets the
 * event id, view id, search query and filter communicator that paging and filtering read. For each
 * loaded page, onProductsLoaded caches the view mode, subcategories and recommendations and
 * publishes the available filters, and toPaginatedResponse then records the total count that
 * mergeItems checks. Bookmark changes, whether toggled here or observed from the repository, are
 * applied by mapping the current items and posting a new state.
 */
package net.pelvevik.androidcolocator.products

import android.content.res.Resources
import com.dravono.apps.android.confex.R
import com.dravono.apps.android.coreapi.ProductViewQuery
import com.dravono.apps.android.coreapi.type.Core_EventFilterInInput
import com.dravono.apps.android.coreapi.type.Core_EventProductCategoryFilterInput
import com.dravono.apps.android.coreapi.type.Core_EventProductExpressionFilterInput
import com.dravono.apps.android.coreapi.type.Core_EventProductExpressionFiltersInput
import com.dravono.apps.android.coreapi.type.Core_EventProductsQueryFilterInput
import com.dravono.apps.android.coreapi.type.Core_FilterOperation
import com.dravono.apps.android.coreapi.type.Core_IdFilter
import com.dravono.apps.android.coreapi.type.Core_ViewModeEnum
import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType
import com.dravono.apps.core.data.db.room.model.event.MyVisitsConfig
import com.dravono.apps.core.ui.base.filter.FilterList
import com.apollographql.apollo.api.Input
import net.pelvevik.androidcolocator.auth.TaskExtensionsKt
import net.pelvevik.androidcolocator.catalog.ProductCategory
import net.pelvevik.androidcolocator.coloring.AppColoringManager
import net.pelvevik.androidcolocator.filter.FilterCommunicator
import io.reactivex.rxjava3.kotlin.subscribeBy
import net.pelvevik.androidcolocator.logging.Logger
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse
import net.pelvevik.androidcolocator.products2.CategoryList
import net.pelvevik.androidcolocator.products2.Header
import net.pelvevik.androidcolocator.products2.HorizontalProductList
import net.pelvevik.androidcolocator.products2.ListItem
import net.pelvevik.androidcolocator.products2.LoadingItem
import net.pelvevik.androidcolocator.products2.Placeholder
import net.pelvevik.androidcolocator.products2.Product
import io.reactivex.rxjava3.core.Observable
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger
import net.pelvevik.androidcolocator.ui.parseColorOrDefault
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkUseCase
import net.pelvevik.androidcolocator.util.StringUtils

/**
 * Builds on FilterList, whose selectedFilters, state, postState and paging callbacks are used
 * throughout; this class supplies the query, the list assembly and the state transitions.
 */
class ProductListViewModel(
    res: Resources,
    private val appColoringManager: AppColoringManager,
    private val bookmarkProductUseCase: ToggleBookmarkUseCase,
    private val analytics: TrackingEventLogger
) : FilterList<ListItem, ProductListViewState, Core_EventProductsQueryFilterInput>() {

    /**
     * Set only in initialize, so reading it before that call throws.
     */
    private lateinit var viewId: String
    /**
     * Sent as the category id in both filter builders below, not just as text; a non-null value
     * also counts as an active filter.
     */
    private var searchQuery: String? = null

    /**
     * Overwritten by every page from toPaginatedResponse and compared with
     * minimumProductCountForRecommendations in mergeItems.
     */
    private var productsTotalCount = 0
    /**
     * Rebuilt on each load and null when the response has no recommended products.
     */
    private var recommendations: HorizontalProductList? = null
    private var subcategories: List<ProductCategory>? = null
    private var isGrid: Boolean = false

    private var myVisitsConfig: MyVisitsConfig? = null
    private var hasProductsTab: Boolean = false

    private val allLabel = res.getString(R.string.common_all)
    private var eventTitle: String? = ""
    /**
     * Filter value ids already logged, so each id reaches analytics at most once for this view
     * model.
     */
    private val trackedQueryIds = mutableListOf<String>()

    private val viewState: ProductListViewState = ProductListViewState()

    fun visitsConfig() = myVisitsConfig
    fun hasProductsTab() = hasProductsTab
    fun eventTitle() = eventTitle
    fun isGrid() = isGrid

    /**
     * True when either a search query or any selected filter is present; either one hides
     * categories and recommendations in mergeItems.
     */
    private fun hasActiveFilters() = searchQuery != null || selectedFilters.isNotEmpty()

    override fun getInitialState() = viewState

    fun initialize(eventId: String, viewId: String, searchQuery: String?, filterCommunicator: FilterCommunicator) {
        this.eventId = eventId
        this.viewId = viewId
        this.searchQuery = searchQuery
        this.filterCommunicator = filterCommunicator

        // A missing event, missing tabs or an empty tab list all yield null, which makes
        // hasProductsTab false.
        myVisitsConfig = eventsRepository.getCachedEvent(eventId)?.tabs?.nullIfEmptyCollection()?.let(::MyVisitsConfig)
        eventTitle = eventsRepository.getCachedEvent(eventId)?.title
        hasProductsTab = myVisitsConfig?.tabs?.contains(MyVisitTabType.PRODUCTS) ?: false

        // Keeps list items in sync with bookmark changes made elsewhere; the subscription is
        // registered through addDisposable.
        addDisposable(eventsRepository.observeBookmarkedProducts().subscribeBy(onNext = ::onProductBookmarked))
    }

    /**
     * Runs the toggle on the io scheduler; the returned product replaces its copies through
     * updateProduct, and failures surface through onError.
     */
    fun bookmarkProduct(product: Product) {
        bookmarkProductUseCase.toggleBookmark(product)
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribeBy(onError = ::onError, onNext = ::updateProduct)
    }

    override fun getNextPageObservable(): Observable<CursorPaginatedResponse<ListItem>> {
        // Scopes results to the category named by searchQuery, including nested categories.
        val categoryFilter = Core_EventProductCategoryFilterInput(Input.optional(searchQuery), Input.optional(true))

        // Once filters are selected, the first mapped filter is used; it already carries the same
        // category scope from mapSelectedFilters.
        val filter = when {
            selectedFilters.isNotEmpty() -> selectedFilters.firstOrNull()
            else -> Core_EventProductsQueryFilterInput(
                category = Input.optional(categoryFilter)
            )
        }

        // doOnNext runs before map, so the cached subcategories and recommendations are updated
        // before the page is converted.
        return eventsRepository.getProductView(viewId, getSearchQuery(), pageKey, filter)
            .doOnNext(::onProductsLoaded)
            .map(::toPaginatedResponse)
    }

    override fun onNextPageStart() {
        // While the refresh placeholder is showing, no loading row is appended.
        if (state.items.firstOrNull() is Placeholder) return
        // Appends one loading row and keeps the refresh flag and error message unchanged.
        postState(state.copy(state.items + LoadingItem.instance, state.isRefreshing, state.errorMessage), null)
    }

    override fun submitItems(items: List<ListItem>) {
        // Replaces the whole list, which drops any loading row, and clears both the refresh flag
        // and the error.
        postState(ProductListViewState(items, false, null), null)
    }

    override fun onPageError(throwable: Throwable) {
        // Keeps the loaded items, stops refreshing and shows the mapped error message.
        Logger.d(throwable, "Error fetching next page of products!")
        postState(
            state.copy(
                state.items, false,
                exceptionHandler.messageFor(throwable)
            ), null
        )
    }

    override fun onRefreshStart() {
        super.onRefreshStart()
        // The list is reduced to a single placeholder for the duration of the refresh.
        postState(ProductListViewState(listOf(Placeholder.INSTANCE), isRefreshing, null), null)
    }

    override fun onItemsInserted(index: Int, count: Int) = Unit

    override fun saveSearch(eventId: String, query: String) {
        analytics.logProductsViewQuery(eventId, viewId, query)
    }

    /**
     * Rebuilds the list from scratch on every merge, so only Product rows survive from the current
     * and new lists. For example, current [CategoryList, A, B, LoadingItem] with new [B, C] gives
     * products A, B, C, deduplicated by id with the first occurrence kept.
     */
    override fun mergeItems(current: List<ListItem>, list: List<ListItem>): List<ListItem> {
        val categoryList = subcategories?.nullIfEmptyCollection()?.let(::CategoryList)
            .takeUnless { hasActiveFilters() }
        val products = (current.asSequence() + list)
            .filterIsInstance<Product>()
            .distinctBy { it.id }
            .toList()
            .toTypedArray()
        // Recommendations show only when no filter is active and the total count is at least the
        // threshold: a total of 49 hides them, 50 shows them.
        val recommendations = recommendations
            .takeIf { !hasActiveFilters() && productsTotalCount >= minimumProductCountForRecommendations }
        // The header is added only when something is listed above the products.
        val header = Header(allLabel)
            .takeIf { categoryList != null || recommendations != null }

        return listOfNotNull(
            categoryList,
            recommendations,
            header,
            *products
        )
    }

    /**
     * Each selected filter becomes one expression whose values are alternatives, and all
     * expressions must hold. For example, colour {red, blue} plus size {L} means (red or blue) and
     * L.
     */
    override fun mapSelectedFilters(filters: List<Core_EventFilterInInput>): Core_EventProductsQueryFilterInput {
        val filter = Core_EventProductExpressionFiltersInput(
            operation = Input.optional(Core_FilterOperation.ALL_MUST_MATCH),
            expressions = filters.map { filter ->
                Core_EventProductExpressionFilterInput(
                    eventFilterValueIds = Core_IdFilter(
                        operation = Core_FilterOperation.SOME_SHOULD_MATCH,
                        ids = filter.values
                    )
                )
            }
        )
        val categoryFilter = Core_EventProductCategoryFilterInput(
            id = Input.optional(searchQuery),
            recursive = Input.optional(true)
        )
        return Core_EventProductsQueryFilterInput(
            expressionFilters = Input.optional(filter),
            category = Input.optional(categoryFilter)
        )
    }

    override fun applyFilters(newFilters: Core_EventProductsQueryFilterInput) {
        val filterParams = newFilters.expressionFilters.value
        // Only the first expression decides whether the filters count as empty.
        val selectedIds = filterParams?.expressions?.firstOrNull()?.eventFilterValueIds?.ids.orEmpty()

        when {
            // With no selected ids, the selection is cleared and super is not called.
            selectedIds.isEmpty() -> selectedFilters = emptyList()
            else -> super.applyFilters(newFilters)
        }
    }

    override fun saveFilters(eventId: String, filters: Core_EventProductsQueryFilterInput) {
        val filterParams = filters.expressionFilters.value

        // Logs every newly seen value id once, across all expressions.
        filterParams?.expressions?.forEach { expression ->
            expression.eventFilterValueIds.ids.forEach { id ->
                if (id !in trackedQueryIds) {
                    trackedQueryIds.add(id)
                    analytics.logProductsViewFilter(eventId, viewId, id)
                }
            }
        }
    }

    private fun onProductsLoaded(data: ProductViewQuery.Data) {
        // Any view mode other than GRID is treated as a list.
        isGrid = data.list.viewMode == Core_ViewModeEnum.GRID
        // A category without a colour takes the secondary colour of the current app colouring.
        subcategories = data.list.eventProducts.subcategories.categories.map { result ->
            ProductCategory(
                result.category.fragments.productCategory.id,
                result.category.fragments.productCategory.name,
                result.category.fragments.productCategory.color?.parseColorOrDefault() ?: appColoringManager.current.secondaryColor,
                result.category.fragments.productCategory.imageUrl
            )
        }

        val productsCount = data.list.eventProducts.recommended.totalCount
        // An empty recommendation list becomes null, so no strip is built.
        val products = data.list.eventProducts.recommended.nodes.map { Product.factory.fromBasicInfo(it.fragments.productBasicInfo) }.nullIfEmptyCollection()
        // The more flag is set when the server total exceeds the nodes returned; for example, a
        // total of 12 with 10 nodes gives true.
        recommendations = products?.let { HorizontalProductList(products, productsCount > products.size) }

        // Pushes this view's available filters to the shared communicator on every load.
        data.list.eventProducts.filters.map { it.fragments.eventFilter }
            .also { filterCommunicator.filtersRelay.accept(it) }
    }

    private fun toPaginatedResponse(data: ProductViewQuery.Data): CursorPaginatedResponse<ListItem> {
        val products: List<ListItem> = data.list.eventProducts.products.nodes.map { node -> Product.factory.fromBasicInfo(node.fragments.productBasicInfo) }
        // Stored before the result is built, so the next mergeItems sees the count for this page.
        productsTotalCount = data.list.eventProducts.products.totalCount
        return TaskExtensionsKt.toBisPageResult(data.list.eventProducts.products.pageInfo.fragments.pageInfoBis, products, productsTotalCount)
    }

    private fun onProductBookmarked(result: Pair<String, Boolean>) {
        // The first value is matched against product ids.
        val (programId, isBookmarked) = result

        val items = state.items.map { item ->
            when {
                // Rebuilds the matching product so it carries the new bookmark flag.
                item is Product && item.id == programId -> Product.copyWithDefaults(item, null, null, null, null, isBookmarked, null, null, 111, null)
                // Products inside the recommendations strip are updated as well.
                item is HorizontalProductList -> item.withBookmark(programId, isBookmarked)
                else -> item
            }
        }

        // Any previous error message is cleared.
        postState(state.copy(items, state.isRefreshing, null), null)
    }

    private fun onError(error: Throwable) {
        Logger.d(error, "Error bookmarking program")
        val errorMessage = exceptionHandler.messageFor(error)
        // Keeps the items and passes the throwable along with the message.
        postState(state.copy(state.items, state.isRefreshing, errorMessage), error)
    }

    private fun updateProduct(product: Product) {
        val items = state.items.map { item ->
            when {
                // Replaces the list row with the same id with the returned product.
                item is Product && item.id == product.id -> product
                item is HorizontalProductList -> item.replaceProduct(product)
                else -> item
            }
        }

        postState(state.copy(items, state.isRefreshing, null), null)
    }

    /**
     * Turns an empty collection into null so the let chains above skip building empty sections.
     */
    private fun <C : Collection<*>> C.nullIfEmptyCollection(): C? = StringUtils.nullIfEmptyCollection(this)

    private companion object {
        // Threshold compared with productsTotalCount before recommendations are shown.
        private const val minimumProductCountForRecommendations = 50
    }
}
