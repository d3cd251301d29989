/*
 * Shows a paged list of products for one event and view, optionally narrowed to a category, and
 * routes list interactions to other screens. Factory.newInstance stores the ids in the fragment
 * arguments, and three lazy delegates read them back on first use. onAttach hands those ids,
 * together with filterCommunicator, to the view model, so that field must be assigned before the
 * fragment is attached. The view model drives rendering, paging through the scroll listener, the
 * grid or list mode, and the My Visits menu entry. Adapter callbacks either start activities or
 * navigate within the host's navigation graph.
 */
package com.dravono.apps.android.ui.product.list;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.product.ProductCarouselActivity;
import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType;
import com.dravono.apps.core.data.db.room.model.event.MyVisitsConfig;
import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.feature.myvisits.MyVisitsActivity;

import java.util.List;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.SimpleItemAnimator;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import net.pelvevik.androidcolocator.catalog.ProductCategory;
import net.pelvevik.androidcolocator.filter.FilterCommunicator;
import net.pelvevik.androidcolocator.products.ProductListViewModel;
import net.pelvevik.androidcolocator.products.ProductListViewState;
import net.pelvevik.androidcolocator.products.ProductsDirections;
import net.pelvevik.androidcolocator.products2.ListItem;
import net.pelvevik.androidcolocator.products2.Product;
import net.pelvevik.androidcolocator.products2.ProductListAdapter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class ProductsListFragment
    extends PagingListFragment<ListItem, ProductListViewState, ProductListViewModel>
    implements ProductListAdapter.ListCallbacks {

    /**
     * Single entry point for building the fragment with its required arguments; the marker
     * constructor lets this static field be created while the no-arg constructor stays private.
     */
    public static final Factory FACTORY = new Factory(null);

    /**
     * Read lazily from the arguments bundle, so the first access must come after setArguments;
     * requireArguments throws if no bundle was set.
     */
    private final kotlin.Lazy eventId$delegate = kotlin.LazyKt.lazy(
        new EventIdArgument());

    private final kotlin.Lazy viewId$delegate = kotlin.LazyKt.lazy(
        new ViewIdArgument());

    /**
     * Unlike the event and view ids, this one is never null-checked, so a fragment built without a
     * category reads null here.
     */
    private final kotlin.Lazy categoryId$delegate = kotlin.LazyKt.lazy(
        new CategoryIdArgument());

    /**
     * Assigned from outside this class; it must hold a value before onAttach, because onAttach
     * reads it through getFilterCommunicator.
     */
    public FilterCommunicator filterCommunicator;

    /**
     * Passes this fragment as the adapter's callbacks, so category, favorite, see-all and
     * product-position events all arrive in the methods below.
     */
    private final ProductListAdapter productsAdapter = new ProductListAdapter(this);

    @Override
    public ProductListViewModel createViewModel() {
        // Scoped to this fragment and built with the base class's factory, so configuration
        // changes reuse the same view model and its initialized state.
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(ProductListViewModel.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[ProductsListViewModel::class.java]");
        return (ProductListViewModel) viewModel;
    }

    private final String getCategoryId() {
        return (String) this.categoryId$delegate.getValue();
    }

    private final String getEventId() {
        return (String) this.eventId$delegate.getValue();
    }

    @Override
    protected ProductListAdapter getAdapter() {
        return this.productsAdapter;
    }

    /**
     * Throws UninitializedPropertyAccessException when the field was never set; the throw null
     * after it only satisfies the compiler and is never reached.
     */
    public final FilterCommunicator getFilterCommunicator() {
        FilterCommunicator filterCommunicator = this.filterCommunicator;
        if (filterCommunicator != null) {
            return filterCommunicator;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("filterCommunicator");
        throw null;
    }

    private final String getViewId() {
        return (String) this.viewId$delegate.getValue();
    }

    /**
     * Does nothing when the view model has no visits config or the fragment is detached, so the
     * menu tap is silently ignored in those cases.
     */
    private final void openMyVisits() {
        MyVisitsConfig visitsConfig = getViewModel().visitsConfig();
        if (visitsConfig == null) {
            return;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        String eventTitle = getViewModel().eventTitle();
        if (eventTitle == null) {
            // A missing event title becomes an empty string, because the intent factory takes a
            // title that is not null.
            eventTitle = "";
        }
        MyVisitsActivity.Companion companion = MyVisitsActivity.Companion;
        String eventId = getEventId();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventId, "eventId");
        // The last argument is the tab position, 0 as the default.
        startActivity(companion.createIntent(context, eventId, eventTitle, visitsConfig, MyVisitTabType.PRODUCTS, 0));
    }

    /**
     * Opens a new ProductsActivity for the chosen category instead of filtering this list,
     * carrying over the current view and event ids with the category's id, name and color.
     */
    @Override
    public void onCategorySelected(ProductCategory category) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "category");
        Context context = getContext();
        if (context == null) {
            return;
        }

        ProductsActivity.Companion companion = ProductsActivity.COMPANION;
        String viewId = getViewId();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewId, "viewId");
        String categoryId = category.getId();
        String eventId = getEventId();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventId, "eventId");
        startActivity(companion.createIntent(context, viewId, categoryId, eventId, category.getName(), category.getColor()));
    }

    @Override
    public void onFavoriteClick(Product product) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(product, "product");
        // Bookmarking is delegated to the view model; the adapter redraws from the state it emits
        // afterwards.
        getViewModel().bookmarkProduct(product);
    }

    /**
     * Initializes the view model from the arguments before any view exists, so the first state can
     * be ready by the time the list is rendered. A missing event or view id fails here.
     */
    @Override
    public void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        ProductListViewModel vm = getViewModel();
        String eventId = getEventId();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventId, "eventId");
        String viewId = getViewId();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewId, "viewId");
        vm.initialize(eventId, viewId, getCategoryId(), getFilterCommunicator());
        // Without this call the options menu callbacks below are never invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_fragment_products_list, menu);
    }

    /**
     * Only the My Visits item is handled here; every other item falls through to the base
     * implementation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() != R.id.actionMyVisit) {
            return super.onOptionsItemSelected(item);
        }
        openMyVisits();
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
        super.onPrepareOptionsMenu(menu);
        // Re-evaluated whenever the menu is prepared, so the item is shown only while the view
        // model reports a products tab.
        menu.findItem(R.id.actionMyVisit).setVisible(getViewModel().hasProductsTab());
    }

    /**
     * Sets the adapter's selection mode from the grid flag before the base class renders the
     * state, so the items are bound in the matching mode.
     */
    @Override
    public void onRenderState(ProductListViewState state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        getAdapter().setSelectionMode(getViewModel().isGrid());
        super.onRenderState(state);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Context requireContext = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        view.setBackgroundColor(ViewExtensionsKt.getContextColor(requireContext, R.color.theme_background));
        RecyclerView recyclerView = getRecyclerView();
        Context viewContext = view.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewContext, "view.context");
        // The custom layout manager is given the adapter as well as the context.
        recyclerView.setLayoutManager(new ProductsLayoutManager(viewContext,
            getAdapter()));
        RecyclerView.ItemAnimator itemAnimator = getRecyclerView().getItemAnimator();
        SimpleItemAnimator pVar = itemAnimator instanceof SimpleItemAnimator ? (SimpleItemAnimator) itemAnimator : null;
        if (pVar != null) {
            // Turning off change animations makes updated rows, for example after a bookmark
            // toggle, redraw in place without a cross-fade; other animators are left untouched.
            pVar.setSupportsChangeAnimations(false);
        }
        // Removes any scroll listeners already on the list, so only the paging listener added next
        // is active and repeated view creation does not stack listeners.
        getRecyclerView().clearOnScrollListeners();
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // This check runs on every scroll callback, so loadNextPage can be requested many times
                // while the condition holds.
                if (ViewExtensionsKt.isAtBottom(recyclerView)) {
                    ProductsListFragment.viewModelOf(ProductsListFragment.this).loadNextPage();
                }
            }
        });
    }

    /**
     * Navigates within the navigation graph instead of starting an activity, and passes the grid
     * flag so the recommended products screen opens in the same layout mode.
     */
    @Override
    public void onSeeAll() {
        ProductsDirections.ActionRecommendedProducts actionRecommendedProducts = ProductsDirections.actionRecommendedProducts(getViewId(), getCategoryId(), getEventId(),
            getViewModel().isGrid());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(actionRecommendedProducts, "actionRecommendedProducts(viewId, categoryId, eventId, viewModel.isGrid)");
        NavHostFragment.findNavController(this).navigate(actionRecommendedProducts);
    }

    /**
     * Opens the carousel over the whole list the adapter passes, starting at the tapped position;
     * nothing happens while the fragment is detached.
     */
    @Override
    public void onProductPositioned(Product product, List<Product> allProducts, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(product, "product");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(allProducts, "allProducts");
        Context context = getContext();
        if (context == null) {
            return;
        }

        ProductCarouselActivity.Companion companion = ProductCarouselActivity.COMPANION;
        String eventId = getEventId();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventId, "eventId");
        startActivity(companion.createIntentAt(context, allProducts, position, eventId));
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * viewId and eventId must not be null, but categoryId may be; all four values go into the
         * arguments bundle under the keys that the argument readers look up.
         */
        public final ProductsListFragment newInstance(String viewId, String categoryId, String eventId, int color) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewId, "viewId");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventId, "eventId");

            ProductsListFragment productsListFragment = new ProductsListFragment();
            productsListFragment.setArguments(BundleKt.bundleOf(
                TuplesKt.to("view_id", viewId),
                TuplesKt.to("category_id", categoryId),
                TuplesKt.to("event_id", eventId),
                TuplesKt.to("color", color)));

            return productsListFragment;
        }
    }

    /**
     * Reads the category key with no null check, which is what lets getCategoryId return null.
     */
    public final class CategoryIdArgument extends kotlin.jvm.internal.Lambda<String>
        implements kotlin.jvm.functions.Function0<String> {
        CategoryIdArgument() {
            super(0);
        }

        @Override
        public final String invoke() {
            return ProductsListFragment.this.requireArguments().getString("category_id");
        }
    }

    /**
     * checkNotNull throws a NullPointerException when the event id key is absent, so a fragment
     * not built through the factory fails on first access.
     */
    public final class EventIdArgument extends kotlin.jvm.internal.Lambda<String>
        implements kotlin.jvm.functions.Function0<String> {
        EventIdArgument() {
            super(0);
        }

        @Override
        public final String invoke() {
            String eventId = ProductsListFragment.this.requireArguments().getString("event_id");
            kotlin.jvm.internal.Intrinsics.checkNotNull(eventId);
            return eventId;
        }
    }

    /**
     * Static accessor that lets the anonymous scroll listener reach this fragment's view model.
     */
    public static final ProductListViewModel viewModelOf(ProductsListFragment parent) {
        return parent.getViewModel();
    }

    /**
     * Same contract as the event id reader: throws when the view id key is absent.
     */
    public final class ViewIdArgument extends kotlin.jvm.internal.Lambda<String>
        implements kotlin.jvm.functions.Function0<String> {
        ViewIdArgument() {
            super(0);
        }

        @Override
        public final String invoke() {
            String viewId = ProductsListFragment.this.requireArguments().getString("view_id");
            kotlin.jvm.internal.Intrinsics.checkNotNull(viewId);
            return viewId;
        }
    }
}
