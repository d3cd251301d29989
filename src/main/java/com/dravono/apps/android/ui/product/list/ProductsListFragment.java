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

import net.pelvevik.androidcolocator.ui.c0;
import net.pelvevik.androidcolocator.catalog.c;
import net.pelvevik.androidcolocator.ck.t;
import net.pelvevik.androidcolocator.products2.p;
import net.pelvevik.androidcolocator.g1.b;
import net.pelvevik.androidcolocator.ok.f;
import net.pelvevik.androidcolocator.products.g;

/**
 * Paged product list for one view, with an optional category, inside one event. It is also the
 * adapter's listener, so category, product and recommended-entry taps arrive in the overrides
 * below.
 */
public final class ProductsListFragment
    extends PagingListFragment<p, net.pelvevik.androidcolocator.va.a, g>
    implements net.pelvevik.androidcolocator.dc.k.a {

    public static final Factory FACTORY = new Factory(null);

    /**
     * The three ids are read lazily from the arguments written by Factory.newInstance. Reading
     * them before arguments are set makes requireArguments throw.
     */
    private final net.pelvevik.androidcolocator.ck.i eventId$delegate = net.pelvevik.androidcolocator.ck.j.a(
        new EventIdArgument());

    private final net.pelvevik.androidcolocator.ck.i viewId$delegate = net.pelvevik.androidcolocator.ck.j.a(
        new ViewIdArgument());

    private final net.pelvevik.androidcolocator.ck.i categoryId$delegate = net.pelvevik.androidcolocator.ck.j.a(
        new CategoryIdArgument());

    /**
     * Must be assigned before onAttach runs, because onAttach hands it to the view model. If it is
     * still unassigned, getFilterCommunicator fails.
     */
    public net.pelvevik.androidcolocator.pc.g filterCommunicator;

    private final net.pelvevik.androidcolocator.dc.k productsAdapter = new net.pelvevik.androidcolocator.dc.k(this, false,
        2, null);

    @Override
    public g createViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(g.class);
        net.pelvevik.androidcolocator.ok.j.g(viewModel, "ViewModelProviders.of(this, viewModelFactory)[ProductsListViewModel::class.java]");
        return (g) viewModel;
    }

    private final String getCategoryId() {
        return (String) this.categoryId$delegate.getValue();
    }

    private final String getEventId() {
        return (String) this.eventId$delegate.getValue();
    }

    @Override
    protected net.pelvevik.androidcolocator.dc.k getAdapter() {
        return this.productsAdapter;
    }

    /**
     * Never returns null. An unassigned field is reported and the method then throws instead of
     * returning a value.
     */
    public final net.pelvevik.androidcolocator.pc.g getFilterCommunicator() {
        net.pelvevik.androidcolocator.pc.g filterCommunicator = this.filterCommunicator;
        if (filterCommunicator != null) {
            return filterCommunicator;
        }
        net.pelvevik.androidcolocator.ok.j.t("filterCommunicator");
        throw null;
    }

    private final String getViewId() {
        return (String) this.viewId$delegate.getValue();
    }

    /**
     * Does nothing when the view model has no visits config or the fragment has no context. A
     * missing event title becomes an empty string and does not block the launch.
     */
    private final void openMyVisits() {
        MyVisitsConfig visitsConfig = getViewModel().k1();
        if (visitsConfig == null) {
            return;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        String eventTitle = getViewModel().m1();
        if (eventTitle == null) {
            eventTitle = "";
        }
        MyVisitsActivity.Companion companion = MyVisitsActivity.COMPANION;
        String eventId = getEventId();
        net.pelvevik.androidcolocator.ok.j.g(eventId, "eventId");
        startActivity(MyVisitsActivity.Companion.createIntent$default(companion, context, eventId, eventTitle, visitsConfig, MyVisitTabType.PRODUCTS, 0, 32, null));
    }

    /**
     * A category tap opens another ProductsActivity for that category, keeping this fragment's
     * view and event ids. Nothing happens while detached.
     */
    @Override
    public void F0(c category) {
        net.pelvevik.androidcolocator.ok.j.h(category, "category");
        Context context = getContext();
        if (context == null) {
            return;
        }

        ProductsActivity.Companion companion = ProductsActivity.COMPANION;
        String viewId = getViewId();
        net.pelvevik.androidcolocator.ok.j.g(viewId, "viewId");
        String categoryId = category.b();
        String eventId = getEventId();
        net.pelvevik.androidcolocator.ok.j.g(eventId, "eventId");
        startActivity(companion.createIntent(context, viewId, categoryId, eventId, category.d(), category.a()));
    }

    @Override
    public void Q0(net.pelvevik.androidcolocator.dc.j product) {
        net.pelvevik.androidcolocator.ok.j.h(product, "product");
        getViewModel().y1(product);
    }

    // Uses the interface's default item click handling.
    @Override
    public void c(net.pelvevik.androidcolocator.dc.j product) {
        net.pelvevik.androidcolocator.dc.k.a.a_2.a(this, product);
    }

    /**
     * The view model is set up on attach, before any view exists. The category id may be null
     * here, since neither the factory nor its argument reader requires it.
     */
    @Override
    public void onAttach(Context context) {
        net.pelvevik.androidcolocator.ok.j.h(context, "context");
        super.onAttach(context);
        g vm = getViewModel();
        String eventId = getEventId();
        net.pelvevik.androidcolocator.ok.j.g(eventId, "eventId");
        String viewId = getViewId();
        net.pelvevik.androidcolocator.ok.j.g(viewId, "viewId");
        vm.o1(eventId, viewId, getCategoryId(), getFilterCommunicator());
        // Without this, the menu create and prepare callbacks below are never called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        net.pelvevik.androidcolocator.ok.j.h(menu, "menu");
        net.pelvevik.androidcolocator.ok.j.h(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_fragment_products_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        net.pelvevik.androidcolocator.ok.j.h(item, "item");
        if (item.getItemId() != R.id.actionMyVisit) {
            return super.onOptionsItemSelected(item);
        }
        openMyVisits();
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        net.pelvevik.androidcolocator.ok.j.h(menu, "menu");
        super.onPrepareOptionsMenu(menu);
        // Visibility is recomputed on every menu preparation. findItem assumes the inflated menu
        // contains actionMyVisit.
        menu.findItem(R.id.actionMyVisit).setVisible(getViewModel().n1());
    }

    @Override
    public void onRenderState(net.pelvevik.androidcolocator.va.a state) {
        net.pelvevik.androidcolocator.ok.j.h(state, "state");
        // The adapter is updated from the view model before the base class renders the state, so
        // binding uses the current value. r() passes the same value as the grid flag.
        getAdapter().Z(getViewModel().p1());
        super.onRenderState(state);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        net.pelvevik.androidcolocator.ok.j.h(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Context requireContext = requireContext();
        net.pelvevik.androidcolocator.ok.j.g(requireContext, "requireContext()");
        view.setBackgroundColor(c0.E(requireContext, R.color.theme_background));
        RecyclerView recyclerView = getRecyclerView();
        Context viewContext = view.getContext();
        net.pelvevik.androidcolocator.ok.j.g(viewContext, "view.context");
        recyclerView.setLayoutManager(new ProductsLayoutManager(viewContext,
            getAdapter()));
        RecyclerView.ItemAnimator itemAnimator = getRecyclerView().getItemAnimator();
        // Only the matching animator type is changed; any other animator is left as it is.
        androidx.recyclerview.widget.p pVar = itemAnimator instanceof androidx.recyclerview.widget.p ? (androidx.recyclerview.widget.p) itemAnimator : null;
        if (pVar != null) {
            pVar.Q(false);
        }
        getRecyclerView().t();
        getRecyclerView().k(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                net.pelvevik.androidcolocator.ok.j.h(recyclerView, "recyclerView");
                // This check runs on every scroll callback, so p0 can be requested many times
                // while the condition holds.
                if (c0.P(recyclerView)) {
                    ProductsListFragment.viewModelOf(ProductsListFragment.this).p0();
                }
            }
        });
    }

    /**
     * Navigates to recommended products, passing the current ids and the view model's grid flag.
     */
    @Override
    public void r() {
        net.pelvevik.androidcolocator.va.c.b actionRecommendedProducts = net.pelvevik.androidcolocator.va.c.a(getViewId(), getCategoryId(), getEventId(),
            getViewModel().p1());
        net.pelvevik.androidcolocator.ok.j.g(actionRecommendedProducts, "actionRecommendedProducts(viewId, categoryId, eventId, viewModel.isGrid)");
        net.pelvevik.androidcolocator.e2.a.a(this).t(actionRecommendedProducts);
    }

    /**
     * Opens the carousel over the full list it receives, starting at position; the position
     * indexes into allProducts.
     */
    @Override
    public void y(net.pelvevik.androidcolocator.dc.j product, List<net.pelvevik.androidcolocator.dc.j> allProducts, int position) {
        net.pelvevik.androidcolocator.ok.j.h(product, "product");
        net.pelvevik.androidcolocator.ok.j.h(allProducts, "allProducts");
        Context context = getContext();
        if (context == null) {
            return;
        }

        ProductCarouselActivity.Companion companion = ProductCarouselActivity.COMPANION;
        String eventId = getEventId();
        net.pelvevik.androidcolocator.ok.j.g(eventId, "eventId");
        startActivity(companion.createIntentAt(context, allProducts, position, eventId));
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(f marker) {
            this();
        }

        /**
         * viewId and eventId are required. categoryId may be null. color is stored in the
         * arguments but this class never reads it.
         */
        public final ProductsListFragment newInstance(String viewId, String categoryId, String eventId, int color) {
            net.pelvevik.androidcolocator.ok.j.h(viewId, "viewId");
            net.pelvevik.androidcolocator.ok.j.h(eventId, "eventId");

            ProductsListFragment productsListFragment = new ProductsListFragment();
            productsListFragment.setArguments(b.a(
                t.a("view_id", viewId),
                t.a("category_id", categoryId),
                t.a("event_id", eventId),
                t.a("color", color)));

            return productsListFragment;
        }
    }

    public final class CategoryIdArgument extends net.pelvevik.androidcolocator.ok.k<String>
        implements net.pelvevik.androidcolocator.nk.a<String> {
        CategoryIdArgument() {
            super(0);
        }

        @Override
        public final String c() {
            // There is no presence check here, unlike the view and event ids, so a missing
            // category id is returned as null.
            return ProductsListFragment.this.requireArguments().getString("category_id");
        }
    }

    public final class EventIdArgument extends net.pelvevik.androidcolocator.ok.k<String>
        implements net.pelvevik.androidcolocator.nk.a<String> {
        EventIdArgument() {
            super(0);
        }

        @Override
        public final String c() {
            String string = ProductsListFragment.this.requireArguments().getString("event_id");
            // Unlike the category id, this value goes through a check before it is returned.
            net.pelvevik.androidcolocator.ok.j.f(string);
            return string;
        }
    }

    /**
     * Static accessor the scroll listener uses to reach the view model.
     */
    public static final g viewModelOf(ProductsListFragment parent) {
        return parent.getViewModel();
    }

    public final class ViewIdArgument extends net.pelvevik.androidcolocator.ok.k<String>
        implements net.pelvevik.androidcolocator.nk.a<String> {
        ViewIdArgument() {
            super(0);
        }

        @Override
        public final String c() {
            String string = ProductsListFragment.this.requireArguments().getString("view_id");
            net.pelvevik.androidcolocator.ok.j.f(string);
            return string;
        }
    }
}
